/*
 * Robolectric tests of the router branch of the add-device flow, where router objects announce
 * themselves to the app on UDPClient.port. One test checks that a router reporting userInit 0
 * opens the set-up dialog. The other takes a userInit 1 router through the guide, the Wi-Fi
 * settings round trip and the password page to the room page. It then taps a bound MiFi at home
 * and drives it through DeviceControlsProviderService.
 */
package com.syretro.nebula.devicemanager.ui

import android.app.Activity
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.service.controls.Control
import android.service.controls.actions.BooleanAction
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.syretro.nebula.app.MainActivity
import com.syretro.nebula.app.NewProcessTestRunner
import com.syretro.nebula.devicemanager.data.service.DeviceControlsProviderService
import com.syretro.nebula.devicemanager.ui.view.fragment.AddRouterDeviceFragment
import com.syretro.nebula.devicemanager.ui.view.fragment.ConfigureRouterDialogFragment
import com.syretro.nebula.devicemanager.ui.view.fragment.RouterGuideFragment
import com.syretro.nebula.devicemanager.ui.view.fragment.RouterToSettingFragment
import com.syretro.nebula.devicemanager.ui.view.fragment.SupportDevicesFragment
import com.syretro.nebula.family.ui.fragment.AddDeviceRoomFragment
import com.syretro.nebula.librarybase.constant.PidConsts
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.interfaces.family.IFamilyDeviceSpi
import com.syretro.nebula.librarybase.utils.DidUtil
import com.transsion.iot.communication.udp.UDPClient
import java.time.Duration
import java.util.ServiceLoader
import java.util.concurrent.Flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.device.MifiStandIn
import standin.router.RouterStandIn

@RunWith(NewProcessTestRunner::class)
class RouterScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Has a fixed 20 s limit, with each pass both advancing the looper and sleeping 50 ms.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // The app's clock goes on as the user waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    /**
     * Collects every TextView's text depth first, including empty and hidden ones.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** The app started, its home screen's add button tapped. */
    private fun openAddDevice(): MainActivity {
        // The family is awaited before the add button is tapped, so every test starts with it
        // loaded.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await("the family") { var rule: Int? = null; runBlocking { family().getFamilyMemberRule { rule = it } }; rule != null }
        activity.findViewById<View>(com.syretro.nebula.family.R.id.tv_add_device).performClick()
        await("the add-device screen") { shown<SupportDevicesFragment>(activity) != null }
        return activity
    }

    /**
     * Does a fresh ServiceLoader lookup on each call, taking the first provider.
     */
    private fun family() = ServiceLoader.load(IFamilyDeviceSpi::class.java).first()

    /**
     * Searches only the activity's own fragments, returning the first visible one of type T, or
     * null.
     */
    private inline fun <reified T : Fragment> shown(activity: MainActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isVisible }

    /** The user taps the router, which has told the app about itself, in the list of devices. */
    private fun tapRouter(activity: MainActivity) {
        // Drains the main looper ten times with 50 ms of real sleep between, about half a second
        // in all, before the grid is searched.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        val grid = shown<SupportDevicesFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.recycler_device_list)
        // The user scrolls down to the router, below the screen.
        await("the router in the list") { (0 until grid.childCount).any { "Wi-Fi router" in texts(grid.getChildAt(it)) }.also { if (!it) grid.scrollBy(0, 100) } }
        // Clicks the first child when the row group has no click listener of its own.
        val row = (0 until grid.childCount).map { grid.getChildAt(it) }.first { "Wi-Fi router" in texts(it) }
        ((row as? ViewGroup)?.takeIf { !it.hasOnClickListeners() }?.getChildAt(0) ?: row).performClick()
    }

    @Test
    fun aRouterNotSetUpOpensItsSetUpDialog() {
        val activity = openAddDevice()
        // Built with userInit 0. use closes it after a single announce, so only that one report
        // reaches the app.
        RouterStandIn(0, "admin123", JsonObject().apply {
            addProperty("pid", PidConsts.ROUTER_AX1800_PID)
            addProperty("psn", "RPSN1")
            addProperty("userInit", 0)
        }).use { it.announce(UDPClient.port) }
        tapRouter(activity)
        await("the set-up dialog") { shown<ConfigureRouterDialogFragment>(activity) != null }
    }

    @Test
    fun aSetUpRouterIsBoundThroughItsAdminPasswordThenAGatewayTappedAtHomeIsConnectedAndControlled() {
        // Built with userInit 1 and a 2.4 GHz SSID, the one joined later in the settings round
        // trip.
        val router = RouterStandIn(0, "admin123", JsonObject().apply {
            addProperty("pid", PidConsts.ROUTER_AX1800_PID)
            addProperty("psn", "RZ-4711")
            addProperty("mac", "0D:00:00:00:00:01")
            addProperty("userInit", 1)
            addProperty("ssid_2_4g", "RZ-4711-2G")
        })
        // Points the router.host property at this router's own port on the loopback host, before
        // the app starts.
        System.setProperty("router.host", "127.0.0.1:${router.port()}")
        router.use {
            val activity = openAddDevice()
            // A MiFi, another gateway, was bound to the family earlier and is not connected now.
            val mifi = "0C:00:00:00:00:09"
            var mifiBound = false
            // The MiFi's did comes from DidUtil.creatDid with its pid and mac, and the callback
            // reports whether the upload worked.
            runBlocking { family().uploadDevice(PidConsts.MIFI_TR109_PID, DidUtil.creatDid(PidConsts.MIFI_TR109_PID, mifi), null, null) { mifiBound = it } }
            await("the MiFi bound") { mifiBound }
            // Unlike the first test, the router keeps announcing every second while the screens
            // move.
            it.announceEverySecond(UDPClient.port)
            tapRouter(activity)
            await("the router guide") { shown<RouterGuideFragment>(activity) != null }
            val guide = shown<RouterGuideFragment>(activity)!!.requireView()
            // Sets the view model's canGoNext through RouterGuideFragment's listener before next
            // is tapped.
            guide.findViewById<CheckBox>(R.id.cbConfirm).performClick()
            guide.findViewById<View>(R.id.tbv_router_guide_next).findViewById<View>(com.syretro.nebula.main.devicesmanager.R.id.btn_top).performClick()
            await("the Wi-Fi settings guide") { shown<RouterToSettingFragment>(activity) != null }
            shown<RouterToSettingFragment>(activity)!!.requireView().findViewById<View>(R.id.btToSetting)
                .findViewById<View>(com.syretro.nebula.main.devicesmanager.R.id.btn_top).performClick()
            // The user joins the router's Wi-Fi in the settings and comes back.
            val settings = shadowOf(activity).nextStartedActivityForResult
            // The connection is switched to the router's SSID before the result comes back, so the
            // return finds the phone on it.
            shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(WifiInfo.Builder().setSsid("RZ-4711-2G".toByteArray()).build())
            // Delivers RESULT_OK for the settings intent the fragment started, as if the user came
            // back.
            shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null)
            await("the admin password page, connected") {
                // The page counts as ready only once its password field is shown.
                shown<AddRouterDeviceFragment>(activity)?.let { page -> page.requireView().findViewById<View>(R.id.etPassword).isShown } == true
            }
            val page = shown<AddRouterDeviceFragment>(activity)!!.requireView()
            val tip = page.findViewById<TextView>(R.id.tvPwdErrorTip)
            fun save(password: String) {
                page.findViewById<EditText>(R.id.etPassword).setText(password)
                page.findViewById<View>(R.id.btSave).findViewById<View>(com.syretro.nebula.main.devicesmanager.R.id.btn_top).performClick()
            }
            save("short")
            // Asserted right after the click with no idling, so the short password must be refused
            // synchronously.
            assertTrue(tip.isShown)
            save("wrong-password")
            // The wrong password needs the router's answer, so this check is awaited and must show
            // mine_pwd_error.
            await("the wrong password refused") { tip.isShown && tip.text == app.getString(R.string.mine_pwd_error) }
            // The password the router was built with leads on to the room page.
            save("admin123")
            await("the room page") { shown<AddDeviceRoomFragment>(activity) != null }

            // Home, where the MiFi's card is tapped: the router is let go and the MiFi connected, and
            // the device controls offer it and reach it.
            shown<AddDeviceRoomFragment>(activity)!!.requireView().findViewById<View>(com.syretro.nebula.family.R.id.tbv_view)
                .findViewById<View>(com.syretro.nebula.main.devicesmanager.R.id.btn_top).performClick()
            // Re-reads the home list on each call, and is empty while rv_devices is not in the
            // view tree.
            fun cards() = activity.findViewById<RecyclerView>(com.syretro.nebula.family.R.id.rv_devices)?.let { list -> (0 until list.childCount).map { i -> list.getChildAt(i) } }.orEmpty()
            await("the MiFi's card") { cards().any { card -> "Pocket MiFi" in texts(card) } }
            cards().first { card -> "Pocket MiFi" in texts(card) }.performClick()
            val spi = ServiceLoader.load(IDeviceManagerSpi::class.java).first()
            // Connected means the device manager's added list holds an entry with the MiFi's mac.
            await("the MiFi connected") { spi.getAddDeviceList().any { device -> device.mac == mifi } }
            // Created directly through Robolectric, outside any system controls flow.
            val service = Robolectric.buildService(DeviceControlsProviderService::class.java).create().get()
            val controls = mutableListOf<String>()
            service.createPublisherForAllAvailable().subscribe(object : Flow.Subscriber<Control> {
                // Requests everything at once, so each control goes straight to onNext.
                override fun onSubscribe(subscription: Flow.Subscription) = subscription.request(Long.MAX_VALUE)
                override fun onNext(item: Control) { controls += item.controlId }
                // Rethrows, so a publisher error fails the test.
                override fun onError(throwable: Throwable) = throw throwable
                override fun onComplete() {}
            })
            // Expects exactly one control, whose id is the pid, the mac and power joined by #.
            assertEquals(listOf("${PidConsts.MIFI_TR109_PID}#$mifi#power"), controls)
            // Loads the listed controls before the action is performed on the first.
            service.createPublisherFor(controls)
            service.performControlAction(controls[0], BooleanAction("power", true)) {}
            // The action reaches the device: the power map of the device the manager returns for
            // the MiFi pid holds true for its mac.
            assertEquals(true, (spi.getDevice(PidConsts.MIFI_TR109_PID) as MifiStandIn).controls.power[mifi])
        }
    }
}
