/*
 * Robolectric tests that drive the add-device flow from the home screen's add button, with shadow
 * Wi-Fi, Bluetooth, location and connectivity services playing the phone around it. Each test
 * opens the app through openAddDevice. It then moves between screens by tapping views found by id
 * or by row text. Between taps it waits with await, which advances the main looper and real time
 * together so background scans and loads can finish.
 */
package com.syretro.nebula.devicemanager.ui

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.app.MainActivity
import com.syretro.nebula.app.NewProcessTestRunner
import com.syretro.nebula.devicemanager.ui.view.fragment.ConnectFailedFragment
import com.syretro.nebula.devicemanager.ui.view.fragment.ConnectGuideFragment
import com.syretro.nebula.devicemanager.ui.view.fragment.MifiConnectGuideFragment
import com.syretro.nebula.devicemanager.ui.view.fragment.SupportDevicesFragment
import com.syretro.nebula.devicemanager.ui.view.fragment.TvConnectGuideFragment
import com.syretro.nebula.devicemanager.ui.view.fragment.TvConnectTypeFragment
import com.syretro.nebula.devicemanager.ui.view.fragment.search.SearchAllDevicesFragment
import com.syretro.nebula.devicemanager.ui.view.fragment.search.SearchFragment
import com.syretro.nebula.devicemanager.ui.view.fragment.search.SearchManualDevicesFragment
import com.syretro.nebula.family.ui.fragment.AddDeviceRoomFragment
import com.syretro.nebula.family.ui.fragment.FamilyMainFragment
import com.syretro.nebula.librarybase.constant.PidConsts
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.interfaces.family.IFamilyDeviceSpi
import kotlinx.coroutines.runBlocking
import java.util.ServiceLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

/** A Wi-Fi scan within 20 s of the last one first waits out the rest (the phone's scan throttling). */
private const val WIFI_SCAN = 40

@RunWith(NewProcessTestRunner::class)
class AddDeviceScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    /**
     * Set by openAddDevice and read by stopScanning, so every test must open the add-device
     * screen, or the lateinit read fails after it.
     */
    private lateinit var launched: ActivityController<MainActivity>


    /** The scan the screens started, and the screen, end with the test: its app goes on running beside the next test's. */
    @After
    fun stopScanning() {
        // Takes the first provider ServiceLoader finds; stopScan(true) and the scan state live
        // data both come from it.
        val spi = ServiceLoader.load(IDeviceManagerSpi::class.java).first()
        spi.stopScan(true)
        // Passes once the state is anything but 0; a null value also passes, since null != 0.
        await("the scan to stop") { spi.getScanStateMutableLiveData().value != 0 }
        launched.pause().stop().destroy()
    }

    /** The app's clock goes on as the user waits. */
    private fun idle(ms: Long) {
        // Runs for ms of wall clock. Each pass advances the looper by 20 ms and then sleeps 20 ms,
        // so idle(500) moves the looper about 500 ms over some 25 passes.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * Polls condition, idling 50 ms between checks, and fails once seconds have passed. The
     * failure message is built on every pass, so state runs each time and should stay cheap.
     */
    private fun await(what: String, state: () -> Any? = { null }, seconds: Int = 10, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            assertTrue("timed out waiting for $what: ${state()}", System.currentTimeMillis() < end)
            idle(50)
        }
    }

    /**
     * Returns the first visible fragment of type T, or null. By default it searches only the
     * activity's fragments, so a child such as MifiConnectGuideFragment needs its parent's
     * childFragmentManager.
     */
    private inline fun <reified T : Fragment> shown(manager: androidx.fragment.app.FragmentManager = activity.supportFragmentManager): T? =
        manager.fragments.filterIsInstance<T>().firstOrNull { it.isVisible }

    /**
     * Collects texts depth first in child order, keeping only TextViews that are shown and not
     * empty, so hidden labels never count toward a row.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() && view.isShown })

    /**
     * Has one entry per attached child, so rows off screen or not yet laid out are absent.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { texts(list.getChildAt(it)) }

    /**
     * Grants the location and Bluetooth scan and connect permissions, then switches on location
     * and the default Bluetooth adapter.
     */
    private fun allowScanning() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    }

    /** A BLE device nearby, advertising the manufacturer data the scanners look for. */
    private fun bleDeviceNearby(address: String, name: String) {
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        val device = adapter.getRemoteDevice(address)
        shadowOf(device).setName(name)
        // The record bytes are used as they stand. They are parsed into a ScanRecord and reported
        // with an RSSI of -50 and a timestamp of 0.
        val record = ScanRecord.parseFromBytes(byteArrayOf(5, 0xFF.toByte(), 0x33, 0x55, 1, 2))
        shadowOf(adapter.bluetoothLeScanner).addScanResult(android.bluetooth.le.ScanResult(device, record, -50, 0L))
    }

    /** The manual search's results; a search that ended with nothing found is retried once. */
    private fun searchResults(): RecyclerView {
        val search = shown<SearchManualDevicesFragment>()!!.requireView()
        val retry = search.findViewById<View>(R.id.tbv_manual_retry)
        val results = search.findViewById<RecyclerView>(R.id.rv_manual_result)
        // Waits up to WIFI_SCAN seconds for either the retry bar or a first result row.
        await("the search to find or end", seconds = WIFI_SCAN) { retry.isShown || results.childCount > 0 }
        // Tapping retry's top button restarts the search once. The list may come back still empty,
        // so callers await its contents.
        if (retry.isShown) retry.findViewById<View>(com.syretro.nebula.main.devicesmanager.R.id.btn_top).performClick()
        return results
    }

    private fun tapRow(list: RecyclerView, text: String) {
        // The user scrolls down to a row below the screen.
        await("$text in the list", { rows(list) }) { rows(list).any { text in it }.also { if (!it) list.scrollBy(0, 100) } }
        // Takes the first attached row whose texts include the label. A row group without its own
        // click listener is clicked through its first child instead.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
        ((row as? ViewGroup)?.takeIf { !it.hasOnClickListeners() }?.getChildAt(0) ?: row).performClick()
    }

    /** Devices of a pid (a plug-in that the server lists) in reach of a Wi-Fi scan, each its SSID and PSN. */
    private fun wifiDevicesNearby(pidHex: String, vararg ssidAndPsn: Pair<String, String>) {
        allowScanning()
        // Drops 0x, then turns each pair of hex digits into a byte; for example, 0x1A2B gives the
        // bytes 0x1A and 0x2B.
        val pid = pidHex.removePrefix("0x").chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(ssidAndPsn.mapIndexed { i, (ssid, psn) ->
            ScanResult().apply {
                // Each result gets its own BSSID ending in its 1-based index: the first ends in
                // 01, the second in 02.
                BSSID = "0C:00:00:00:00:0${i + 1}"
                SSID = ssid
                // The element's bytes are the fixed prefix, then the pid bytes, then the PSN's
                // bytes, in that order.
                informationElements = arrayOf(ScanResult.InformationElement(221, 0, byteArrayOf(0x4C, 0xA3.toByte(), 0xA7.toByte(), 0) + pid + psn.toByteArray()))
            }
        })
    }

    private fun joinWifi(ssid: String) =
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(WifiInfo.Builder().setSsid(ssid.toByteArray()).build())

    /** The app started, its home screen shown, and the home screen's add button tapped. */
    private fun openAddDevice(): SupportDevicesFragment {
        // setup takes the activity through create, start and resume, and the controller is kept in
        // launched for stopScanning.
        launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = launched.get()
        idle(500)
        activity.findViewById<View>(com.syretro.nebula.family.R.id.tv_add_device).performClick()
        await("the add-device screen") { shown<SupportDevicesFragment>() != null }
        return shown()!!
    }

    /** A device is added once the user's role in the family is known, which the start loads. */
    private fun awaitFamily() {
        val family = ServiceLoader.load(IFamilyDeviceSpi::class.java).first()
        // getFamilyMemberRule answers through a callback. A non-null rule means the family has
        // loaded, and the wait allows up to WIFI_SCAN seconds.
        await("the family", seconds = WIFI_SCAN) { var rule: Int? = null; runBlocking { family.getFamilyMemberRule { rule = it } }; rule != null }
    }

    /**
     * The strip lives in the SearchFragment that SupportDevicesFragment hosts as a child, so it is
     * looked up in that child manager.
     */
    private fun strip(support: SupportDevicesFragment): RecyclerView =
        shown<SearchFragment>(support.childFragmentManager)!!.requireView().findViewById(R.id.rv_strip)

    @Test
    fun deviceTypesStandBesideTheGridAndATypeScrollsIt() {
        val screen = openAddDevice().requireView()
        val types = screen.findViewById<RecyclerView>(R.id.recycler_type)
        val grid = screen.findViewById<RecyclerView>(R.id.recycler_device_list)
        // Waits for 3 type rows and 8 grid items. The grid is counted by adapter items, since rows
        // below the screen are not attached.
        await("the types and the devices", { rows(types) to rows(grid) }) { types.childCount == 3 && grid.adapter!!.itemCount == 8 }
        assertEquals(listOf(listOf("Wearable"), listOf("TV"), listOf("Gateway")), rows(types))
        (types.getChildAt(1) as ViewGroup).getChildAt(0).performClick()
        // Advances 2 s of looper time in 20 steps of 100 ms, with no real sleep, so the scroll
        // started by tapping the second type, TV, can run.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        // A first visible position above 0 shows the grid has moved off its top.
        assertTrue((grid.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() > 0)
        assertTrue(rows(grid).flatten().containsAll(listOf("TV", "Smart TV")))
    }

    @Test
    fun aNearbyDeviceShowsInTheStripAndTheFullList() {
        // Set before the app starts, so the results are already there for whichever scan runs
        // first.
        wifiDevicesNearby(PidConsts.MIFI_TR109_PID, "TR109" to "PSN1")
        val support = openAddDevice()
        val strip = strip(support)
        // The strip row shows only the device name, while the full list below also shows the SSID.
        await("the MiFi in the strip", { rows(strip) }, WIFI_SCAN) { rows(strip) == listOf(listOf("Pocket MiFi")) }
        support.requireView().findViewById<View>(R.id.iv_scan).performClick()
        await("the full list") { shown<SearchAllDevicesFragment>() != null }
        val all = shown<SearchAllDevicesFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_all_devices)
        await("the MiFi in the full list", { rows(all) }) { rows(all) == listOf(listOf("Pocket MiFi", "TR109")) }
    }

    @Test
    fun mifiGuideLeadsToTheSearchForItsPidWhereItsConnectGoesOnToTheRoomPage() {
        wifiDevicesNearby(PidConsts.MIFI_TR109_PID, "TR109" to "PSN1")
        val grid = openAddDevice().requireView().findViewById<RecyclerView>(R.id.recycler_device_list)
        awaitFamily()
        tapRow(grid, "Pocket MiFi")
        // The guide is a child of ConnectGuideFragment, so it is looked up in that fragment's
        // child manager.
        await("the MiFi guide") { shown<ConnectGuideFragment>()?.let { shown<MifiConnectGuideFragment>(it.childFragmentManager) } != null }
        // tv_next is found through the parent's view, which contains the child guide's button that
        // MifiConnectGuideFragment wired.
        shown<ConnectGuideFragment>()!!.requireView().findViewById<View>(R.id.tv_next).performClick()
        // The search is added to the activity's own manager, so the default lookup in shown finds
        // it.
        await("the search for the MiFi") { shown<SearchManualDevicesFragment>() != null }
        val found = searchResults()
        await("the MiFi found", { rows(found) }, WIFI_SCAN) { rows(found) == listOf(listOf("Pocket MiFi", "TR109")) }
        // The phone is on the MiFi's Wi-Fi, as its guide asks.
        joinWifi("TR109")
        tapRow(found, "Pocket MiFi")
        await("the room page", { activity.supportFragmentManager.fragments }) { shown<AddDeviceRoomFragment>() != null }
    }

    @Test
    fun tvGuideOpensFromTheGridOnWifi() {
        val grid = openAddDevice().requireView().findViewById<RecyclerView>(R.id.recycler_device_list)
        awaitFamily()
        tapRow(grid, "Smart TV")
        await("the TV's connection types") { shown<ConnectGuideFragment>()?.let { shown<TvConnectTypeFragment>(it.childFragmentManager) } != null }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The active network becomes a connected Wi-Fi one only here, just before the Wi-Fi type
        // is tapped.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val guide = shown<ConnectGuideFragment>()!!
        shown<TvConnectTypeFragment>(guide.childFragmentManager)!!.requireView().findViewById<View>(R.id.cl_type_wifi).performClick()
        await("the TV guide") { shown<TvConnectGuideFragment>(guide.childFragmentManager) != null }
    }

    @Test
    fun aWatchFromTheManualSearchFailsWithBluetoothOffThenConnectsOnRetryAndGoesOn() {
        allowScanning()
        // Both the permissions and the nearby watch are set before the app starts.
        bleDeviceNearby("0B:00:00:00:00:07", "oraimo Tempo W")
        val grid = openAddDevice().requireView().findViewById<RecyclerView>(R.id.recycler_device_list)
        awaitFamily()
        tapRow(grid, "Smart watch")
        await("the search for the watch") { shown<SearchManualDevicesFragment>() != null }
        val found = searchResults()
        await("the watch found", { rows(found) }, WIFI_SCAN) { rows(found).any { "Smart watch" in it } }
        // A nearby watch is listed once, however often the scan reports it.
        idle(1500)
        assertEquals(1, rows(found).size)
        // Bluetooth is switched off just before the tap, so the first connect ends on the failed
        // page.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        tapRow(found, "Smart watch")
        await("the failed page") { shown<ConnectFailedFragment>() != null }
        // Switched back on before retry, so the second attempt can succeed.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shown<ConnectFailedFragment>()!!.requireView().findViewById<View>(R.id.twv_back_retry)
            .findViewById<View>(com.syretro.nebula.main.devicesmanager.R.id.btn_top).performClick()
        // Success is read from the latest toast, which must match the connect-success string.
        await("connected", { ShadowToast.getTextOfLatestToast() }) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.module_device_manger_connect_success) }
        await("the home screen", { activity.supportFragmentManager.fragments }) { activity.supportFragmentManager.findFragmentById(R.id.fl_container) is FamilyMainFragment }
    }
}
