package com.syretro.nebula.devicemanager.data

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.service.controls.Control
import android.service.controls.actions.ControlAction
import com.syretro.nebula.device.AbstractDeviceControlProvide
import com.syretro.nebula.device.IDeviceManger
import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.librarybase.constant.PidConsts
import java.util.function.Consumer

/**
 * Device plug-ins as a device part would bring them: connecting succeeds at once, and the device
 * reports its state through update() as a real one does.
 */
open class TestDevice(context: Context, manager: IDeviceManger, pid: String, name: String) : WelifeDevice(context, manager) {
    val events = mutableListOf<String>()
    private val config = DeviceConfig.Builder().setPid(pid).setDisplayName(name).setDeviceControlProvide(TestControls(events)).build()

    override fun getDeviceConfig() = config
    override fun isCardCanExpend() = false
    override fun getCardContent(isExpended: Boolean, did: String, cardDataType: CardDataType): Any? = null
    override fun getCardContents(isExpended: Boolean, did: String) = HashMap<Int, Any>()

    override fun connect(deviceInfo: IScannedDeviceInfo) {
        events += "connect ${deviceInfo.did}"
        update(deviceInfo.did, CardDataType.CARD_DATA_TYPE_STATUS.ordinal to ConnectState.CONNECT_STATE_CONNECTED.ordinal)
    }

    override fun disconnect(did: String) {
        events += "disconnect $did"
        update(did, CardDataType.CARD_DATA_TYPE_STATUS.ordinal to ConnectState.CONNECT_STATE_DISCONNECTED.ordinal)
    }

    override fun remove(did: String) {
        events += "remove $did"
    }
}

class TestMifiDevice(context: Context, manager: IDeviceManger) : TestDevice(context, manager, PidConsts.MIFI_TR109_PID, "TR109")

class TestWatchDevice(context: Context, manager: IDeviceManger) : TestDevice(context, manager, PidConsts.OSW_16, "oraimo Watch")

class TestControls(private val events: MutableList<String>) : AbstractDeviceControlProvide() {
    private fun intent(context: Context) = PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)

    override fun createStatelessControl(context: Context, pid: String, mac: String): MutableList<Control> =
        mutableListOf(Control.StatelessBuilder(createControlId(pid, mac, "power"), intent(context)).setTitle(mac).build())

    override fun createStatefulControl(context: Context, controlIdList: MutableList<String>): MutableList<Control> =
        controlIdList.map { Control.StatefulBuilder(it, intent(context)).setStatus(Control.STATUS_OK).build() }.toMutableList()

    override fun performControlAction(context: Context, controlId: String, action: ControlAction, consumer: Consumer<Int>) {
        events += "action ${getFunction(controlId)} ${getMac(controlId)}"
        consumer.accept(ControlAction.RESPONSE_OK)
    }
}
