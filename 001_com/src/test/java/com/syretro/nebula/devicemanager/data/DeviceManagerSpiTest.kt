/*
 * Drives the device manager through its IDeviceManagerSpi on a Robolectric app, which startApp
 * starts afresh for each test. The tests feed it shadowed Wi-Fi scan results, BLE advertisements,
 * radio broadcasts and direct calls, then check what it lists, stores and passes on to its
 * plug-ins. The manager finishes much of its work on other threads or on the main looper. So each
 * assertion comes after an await whose condition shows that the work is done. Paired rows are read
 * straight from the Room table for user 10001, and plug-ins are fetched from Koin by pid to see
 * what the manager asked of them.
 */
package com.syretro.nebula.devicemanager.data

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.service.controls.actions.BooleanAction
import android.service.controls.actions.ControlAction
import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.device.base.ScanedDevice
import com.syretro.nebula.device.base.callback.IDeviceConnectStateCallback
import com.syretro.nebula.devicemanager.data.db.database.DeviceManagerDataBase
import com.syretro.nebula.devicemanager.data.service.DeviceControlsProviderService
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.librarybase.constant.PidConsts
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.PairedDeviceBean
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.ScanDeviceInfo
import com.syretro.nebula.librarybase.utils.DataStoreUtil
import com.syretro.nebula.librarybase.utils.ScanModel
import java.util.concurrent.Flow
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import com.syretro.nebula.app.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.device.DeviceStandIn

@RunWith(AppTestRunner::class)
class DeviceManagerSpiTest {
    private val app = RuntimeEnvironment.getApplication()
    private val mifi = PidConsts.MIFI_TR109_PID
    private val watch = PidConsts.OSW_10

    /**
     * Fetches the plug-in for a pid from the current Koin context, so it belongs to the latest
     * start. The cast fails if that pid's device is of another type.
     */
    private fun plugIn(pid: String) = GlobalContext.get().get<DeviceManager>().getDevice(pid) as DeviceStandIn

    /**
     * Reads addresses straight from the DAO rather than from the manager's lists, so it shows what
     * was actually written.
     */
    private fun storedAddresses() = GlobalContext.get().get<DeviceManagerDataBase>().pairedDeviceDao().getPairedDevices(10001).map { it.deviceAddress }

    /**
     * Grants the location and Bluetooth permissions and turns on location and the adapter in the
     * shadows. The tests call it before startApp, so the start already sees these settings.
     */
    private fun allowScanning() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    }

    /** A BLE device nearby, its manufacturer data holding the 33 55 the scanners look for, or not. */
    private fun advertise(address: String, name: String, marked: Boolean = true) {
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        val device = adapter.getRemoteDevice(address)
        shadowOf(device).setName(name)
        // The marked and unmarked records differ in a single byte, so two advertisers are alike in
        // everything but that byte.
        val record = ScanRecord.parseFromBytes(byteArrayOf(5, 0xFF.toByte(), 0x33, if (marked) 0x55 else 0x56, 1, 2))
        shadowOf(adapter.bluetoothLeScanner).addScanResult(android.bluetooth.le.ScanResult(device, record, -50, 0L))
    }

    @Test
    fun supportedDevicesComeFromTheServerListAndThePlugIns() = runBlocking {
        val spi = startApp()

        // The stored cold launch time is cleared before the request, so the day check treats the
        // list as not yet fetched.
        DataStoreUtil.input(app, "key_cold_launch_time", 0L)
        spi.requestOnlineDeviceList(true)
        // A request already on its way is not repeated; the list is there once it is answered.
        await { runBlocking { spi.getSupportDeviceList() }.any { it.pid == PidConsts.ROUTER_AX1800_PID } }
        assertEquals("Wi-Fi router", spi.getSupportDevice(PidConsts.ROUTER_AX1800_PID)?.displayName)
        assertEquals("Pocket MiFi", spi.getSupportDevice(mifi)?.displayName)
        // The process's store keeps the day of the request; later tests' starts ask again.
        DataStoreUtil.input(app, "key_cold_launch_time", 0L)
    }

    @Test
    fun wifiScanListsTheDeviceOfAPidInformationElement() {
        val spi = startApp()
        // Turns the pid's hex text after 0x into bytes, two digits per byte. For example, 0x0A0B
        // would give the bytes 10 and 11.
        val pid = mifi.removePrefix("0x").chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        // The vendor element: its OUI, the pid's nine bytes, then the PSN.
        val element = byteArrayOf(0x4C, 0xA3.toByte(), 0xA7.toByte(), 0) + pid + "PSN1".toByteArray()
        // Element id 221 is the vendor-specific element type of the 802.11 standard, which is the
        // type the Wi-Fi scan reads the pid from.
        val result = ScanResult().apply {
            BSSID = "0A:00:00:00:00:01"
            SSID = "TR109"
            informationElements = arrayOf(ScanResult.InformationElement(221, 0, element))
        }
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(listOf(result))
        spi.startScan(ScanModel.getWifScanModel())
        // The scanned list uses the BSSID as mDid, and the equality requires that address to be
        // the only entry.
        await { spi.getScannedDeviceListLiveData().value?.map { it.mDid } == listOf("0A:00:00:00:00:01") }
        // The assertions expect state 0 while the scan runs and state 1 after stopScan.
        assertEquals(0, spi.getScanStateMutableLiveData().value)
        spi.stopScan(true)
        await { spi.getScanStateMutableLiveData().value == 1 }
    }

    @Test
    fun bleScanListsAnAdvertisingDeviceByItsName() {
        allowScanning()
        advertise("0B:00:00:00:00:01", "oraimo Tempo W")
        // The unmarked advertiser uses the same name, so only the marker byte can explain why it
        // is left out of the list.
        advertise("0B:00:00:00:00:06", "oraimo Tempo W", marked = false)
        val spi = startApp()
        // The two scan models are bit flags, so combining them with or starts a BLE and a Wi-Fi
        // scan together.
        spi.startScan(ScanModel.getBleScanModel() or ScanModel.getWifScanModel())
        await { spi.getScannedDeviceListLiveData().value?.map { it.pid } == listOf(watch) }
        // A further 300 ms gives a late result for the unmarked address time to arrive before the
        // list is checked for it.
        val settled = System.currentTimeMillis() + 300
        await { System.currentTimeMillis() > settled }
        assertEquals(listOf("0B:00:00:00:00:01"), spi.getScannedDeviceListLiveData().value!!.map { it.mDid })
        spi.stopScan(true)
        await { spi.getScanStateMutableLiveData().value == 1 }
    }

    @Test
    fun legacyScanReportsResultsThenTimesOut() {
        allowScanning()
        // The flow is collected on another thread, so both the collector and the check lock on the
        // list itself.
        val states = mutableListOf<WelifeDevice.ScanResultCallback.ScanState>()
        val spi = startApp()
        val scanned = spi.getScannedDeviceLiveData()
        GlobalScope.launch { spi.getOnScanStateChangeSharedFlow().collect { synchronized(states) { states += it.newState } } }
        val result = ScanResult().apply {
            BSSID = "0A:00:00:00:00:02"
            SSID = "TR109"
            informationElements = arrayOf(ScanResult.InformationElement(221, 0, byteArrayOf(0x4C, 0xA3.toByte(), 0xA7.toByte(), 0, 5, 8, 0, 3, 0, 0x11, 0, 0, 1)))
        }
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(listOf(result))
        advertise("0B:00:00:00:00:04", "oraimo Tempo W")
        spi.startScan(255, 1500, 255, arrayListOf())
        // The legacy live data is keyed by address, so the Wi-Fi device and the BLE device must
        // both be present.
        await { scanned.value?.keys == setOf("0A:00:00:00:00:02", "0B:00:00:00:00:04") }
        // The timeout state shows that the scan ended on its own, since stopScan is never called.
        await { synchronized(states) { WelifeDevice.ScanResultCallback.ScanState.SCAN_STATE_TIME_OUT in states } }
    }

    @Test
    fun connectedDeviceIsBoundToTheFamilyAndListedAsPaired() {
        val spi = startApp()
        // Login runs in the background. The test waits for the family id to move off -1 before it
        // creates a device.
        GlobalScope.launch { FamilyManager.onLogin() }
        await { FamilyManager.mCurFamilyId != -1L }
        var device: ScanedDevice? = null
        // creatScanedDevice suspends, so it runs in a coroutine and its result is read through the
        // captured var.
        GlobalScope.launch { device = spi.creatScanedDevice(mifi, "0A:00:00:00:00:06", ScanModel.getWifScanModel()) }
        await { device != null && spi.getScannedDeviceListLiveData().value!!.any { it.mDid == "0A:00:00:00:00:06" } }
        val states = mutableListOf<Int>()
        GlobalScope.launch {
            device!!.connect(object : IDeviceConnectStateCallback {
                override fun onConnectStateChange(deviceAddress: String, newState: Int) { states += newState }
            })
        }
        // State 1 reported to the callback is taken as connected.
        await { 1 in states }
        // Once connected, the device must be listed as paired, written to the table, and removed
        // from the scanned list.
        assertTrue(runBlocking { spi.getPairedDeviceList() }.any { it.mDid == "0A:00:00:00:00:06" })
        assertTrue("0A:00:00:00:00:06" in storedAddresses())
        assertTrue(spi.getScannedDeviceListLiveData().value!!.none { it.mDid == "0A:00:00:00:00:06" })
    }

    @Test
    fun pairedDevicesAreStoredListedAndFollowTheirDevice() = runBlocking {
        val spi = startApp()
        // The bean's time of 5 is the baseline that updateLastConnectedTime must raise.
        spi.initPairedDeviceList(arrayListOf(PairedDeviceBean(mifi, "0A:00:00:00:00:03", 5L)))
        assertEquals(listOf("0A:00:00:00:00:03"), spi.getPairedDeviceList().map { it.mDid })
        assertEquals(listOf("0A:00:00:00:00:03"), storedAddresses())
        val paired = spi.getPairedDevice(mifi, "0A:00:00:00:00:03")!!
        // The time update and the UI state both arrive asynchronously, so the next check waits for
        // both.
        spi.updateLastConnectedTime("0A:00:00:00:00:03")
        spi.onUiStateChange(mifi, "0A:00:00:00:00:03", mapOf(7 to "82%"))
        await { paired.mLastConnectTime > 5L && paired.uiState.value?.get(7) == "82%" }
        // A later update merges into the state the device first sent, whatever map it sent it in.
        spi.onUiStateChange(mifi, "0A:00:00:00:00:03", mapOf(8 to "on"))
        await { paired.uiState.value?.get(7) == "82%" && paired.uiState.value?.get(8) == "on" }
    }

    @Test
    fun customBoundDeviceIsPairedAndUnbindingRemovesIt() = runBlocking {
        val spi = startApp()
        // Custom binding pairs the device at once, with its display name taken from the support
        // list. Its table row appears later.
        spi.onCustomBind(true, mifi, "0A:00:00:00:00:04")
        assertEquals("Pocket MiFi", spi.getPairedDevice(mifi, "0A:00:00:00:00:04")?.displayName)
        await { storedAddresses() == listOf("0A:00:00:00:00:04") }
        // Connected from its home card, it is an added device too, which the family would upload again.
        spi.connect(ScanDeviceInfo("Pocket MiFi", "0A:00:00:00:00:04", mifi, "")) {}
        await { spi.getAddDeviceList().any { it.mac == "0A:00:00:00:00:04" } && runBlocking { spi.getPairdDeviceList_2_0() }.isNotEmpty() }
        // Unbinding must clear all four places: the table, the paired list, the added list and the
        // 2.0 paired list.
        spi.unBindDevic(mifi, "0A:00:00:00:00:04")
        await { storedAddresses().isEmpty() && runBlocking { spi.getPairedDeviceList() }.isEmpty() }
        await { spi.getAddDeviceList().isEmpty() && runBlocking { spi.getPairdDeviceList_2_0() }.isEmpty() }
    }

    @Test
    fun radioStateFollowsBluetoothAndWifi() {
        allowScanning()
        val spi = startApp()
        val bluetooth = spi.observerBluetoothState()
        await { spi.getBleState().value == true && spi.getWifiState().value == true }
        // The adapter shadow and the broadcast both say off, so the expected state holds whichever
        // of the two the manager reads.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        app.sendBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED))
        await { spi.getBleState().value == false && spi.getWifiState().value == false }
        assertEquals(2, bluetooth.value)
        assertEquals(2, spi.observerWifiState().value)
    }

    @Test
    fun bluetoothReturnReconnectsTheLastConnectedBleDevice() = runBlocking {
        allowScanning()
        // Bluetooth starts off, so the paired devices load without any reconnect. Turning
        // Bluetooth on afterwards is the event under test.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        val spi = startApp()
        // Times of 200 and 100 make 0B:00:00:00:00:02 the more recently connected device, which is
        // the one expected to reconnect.
        spi.initPairedDeviceList(arrayListOf(PairedDeviceBean(watch, "0B:00:00:00:00:02", 200L), PairedDeviceBean(watch, "0B:00:00:00:00:03", 100L)))
        // Reading the list first makes sure the manager has taken in both devices before Bluetooth
        // comes back.
        spi.getPairedDeviceList()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        await { "0B:00:00:00:00:02" in plugIn(watch).connected }
        // Only one device reconnects; the one connected earlier stays disconnected.
        assertFalse("0B:00:00:00:00:03" in plugIn(watch).connected)
    }

    @Test
    fun deviceControlsPublishTheAddedDevicesAndRouteActions() {
        val spi = startApp()
        var connected = false
        // Connecting from a ScanDeviceInfo puts the device in the added list, which the controls
        // service publishes.
        spi.connect(ScanDeviceInfo("TR109", "0A:00:00:00:00:05", mifi, "")) { connected = it }
        await { connected && spi.getAddDeviceList().any { it.mac == "0A:00:00:00:00:05" } }
        val service = Robolectric.buildService(DeviceControlsProviderService::class.java).create().get()
        val controlIds = mutableListOf<String>()
        service.createPublisherForAllAvailable().subscribe(object : Flow.Subscriber<android.service.controls.Control> {
            // Asks for every item at once, so the publisher sends all controls without waiting for
            // further requests.
            override fun onSubscribe(subscription: Flow.Subscription) = subscription.request(Long.MAX_VALUE)
            override fun onNext(item: android.service.controls.Control) { controlIds += item.controlId }
            override fun onError(throwable: Throwable) = throw throwable
            override fun onComplete() {}
        })
        // A control id joins the pid, the address and the control name with #. One added device
        // with a power control gives exactly one id.
        assertEquals(listOf("$mifi#0A:00:00:00:00:05#power"), controlIds)
        service.createPublisherFor(controlIds)
        var response = -1
        // The "power" action set to true must reach the plug-in as power on for that address, as
        // checked below.
        service.performControlAction(controlIds[0], BooleanAction("power", true)) { response = it }
        assertEquals(ControlAction.RESPONSE_OK, response)
        assertEquals(true, plugIn(mifi).controls.power["0A:00:00:00:00:05"])
    }
}
