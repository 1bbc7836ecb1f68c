package standin.device

import android.app.PendingIntent
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.service.controls.Control
import android.service.controls.actions.BooleanAction
import android.service.controls.actions.ControlAction
import android.service.controls.templates.ControlButton
import android.service.controls.templates.ToggleTemplate
import com.syretro.nebula.device.AbstractDeviceControlProvide
import com.syretro.nebula.device.IDeviceManger
import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.librarybase.constant.PidConsts
import com.syretro.nebula.librarybase.utils.WifiUtils
import com.transsion.iot.communication.ConnectListener
import com.transsion.iot.communication.WIFIClient
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Consumer

/**
 * Stand-ins for the device plug-ins, the devices' own parts (their radios and protocols), which are
 * not on this machine; StandInDeviceList hands them to the device manager. A device connects when
 * the phone's radio for it is on (Bluetooth for BLE devices, Wi-Fi for Wi-Fi ones) and reports its
 * state through update() as a device part does; the router's connects over the router link
 * (WIFIClient). Each offers a power switch to the device controls.
 */
abstract class DeviceStandIn(protected val context: Context, manager: IDeviceManger, pid: String, name: String) :
    WelifeDevice(context, manager) {
    /** The devices (their dids) connected now. */
    val connected: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val controls = PowerControls(name)
    private val config = DeviceConfig.Builder().setPid(pid).setDisplayName(name).setDeviceControlProvide(controls).build()

    /** Whether the phone's radio that reaches this device is on. */
    abstract fun radioOn(): Boolean

    override fun getDeviceConfig() = config
    override fun isCardCanExpend() = false
    override fun getCardContent(isExpended: Boolean, did: String, cardDataType: CardDataType): Any? = null
    override fun getCardContents(isExpended: Boolean, did: String) = HashMap<Int, Any>()

    override fun connect(deviceInfo: IScannedDeviceInfo) = report(deviceInfo.did, radioOn())
    override fun disconnect(did: String) = report(did, false)
    override fun remove(did: String) = report(did, false)

    protected fun report(did: String, isConnected: Boolean) {
        if (isConnected) connected += did else connected -= did
        val state = if (isConnected) ConnectState.CONNECT_STATE_CONNECTED else ConnectState.CONNECT_STATE_DISCONNECTED
        update(did, CardDataType.CARD_DATA_TYPE_STATUS.ordinal to state.ordinal)
    }
}

abstract class BleStandIn(context: Context, manager: IDeviceManger, pid: String, name: String) : DeviceStandIn(context, manager, pid, name) {
    override fun radioOn() = context.getSystemService(BluetoothManager::class.java)?.adapter?.isEnabled == true
}

abstract class WifiStandIn(context: Context, manager: IDeviceManger, pid: String, name: String) : DeviceStandIn(context, manager, pid, name) {
    override fun radioOn() = context.getSystemService(WifiManager::class.java).isWifiEnabled
}

class WatchStandIn(context: Context, manager: IDeviceManger) : BleStandIn(context, manager, PidConsts.OSW_10, "Smart watch")

class EarbudsStandIn(context: Context, manager: IDeviceManger) : BleStandIn(context, manager, PidConsts.OFB_21, "Earbuds")

class MifiStandIn(context: Context, manager: IDeviceManger) : WifiStandIn(context, manager, PidConsts.MIFI_TR109_PID, "Pocket MiFi")

/** A TV is reached over the phone's Wi-Fi or its hotspot. */
class TvStandIn(context: Context, manager: IDeviceManger) : WifiStandIn(context, manager, PidConsts.SYINIX_32A1S, "Smart TV") {
    override fun radioOn() = super.radioOn() || WifiUtils.isWifiApOpen()
}

/** The router: connected while the router link (WIFIClient) is up. */
class RouterDeviceStandIn(context: Context, manager: IDeviceManger) : WifiStandIn(context, manager, PidConsts.ROUTER_AX1800_PID, "Wi-Fi router") {
    private var linking: String? = null

    init {
        WIFIClient.addConnectListener(object : ConnectListener {
            override fun onConnectStateChanged(connectState: Int) {
                val did = linking ?: return
                if (connectState == 3) report(did, true) else if (connectState == 0) report(did, false)
            }

            override fun onError(errMsg: String) {}
        })
    }

    override fun connect(deviceInfo: IScannedDeviceInfo) {
        linking = deviceInfo.did
        if (WIFIClient.isConnected()) report(deviceInfo.did, true) else WIFIClient.connect()
    }
}

/** A power switch a device; the controls' id is pid#mac#power. */
class PowerControls(private val name: String) : AbstractDeviceControlProvide() {
    /** Each device's power, by its mac, as the last action set it. */
    val power = ConcurrentHashMap<String, Boolean>()

    private fun intent(context: Context) = PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)

    private fun stateful(context: Context, controlId: String): Control {
        val on = power[getMac(controlId)] == true
        return Control.StatefulBuilder(controlId, intent(context)).setTitle(name).setStatus(Control.STATUS_OK)
            .setControlTemplate(ToggleTemplate(controlId, ControlButton(on, "Power"))).build()
    }

    override fun createStatelessControl(context: Context, pid: String, mac: String): MutableList<Control> =
        mutableListOf(Control.StatelessBuilder(createControlId(pid, mac, "power"), intent(context)).setTitle(name).build())

    override fun createStatefulControl(context: Context, controlIdList: MutableList<String>): MutableList<Control> =
        controlIdList.map { stateful(context, it) }.toMutableList()

    override fun performControlAction(context: Context, controlId: String, action: ControlAction, consumer: Consumer<Int>) {
        val mac = getMac(controlId)
        if (action !is BooleanAction || mac == null) return consumer.accept(ControlAction.RESPONSE_FAIL)
        power[mac] = action.newState
        consumer.accept(ControlAction.RESPONSE_OK)
        updateControlState(stateful(context, controlId))
    }
}
