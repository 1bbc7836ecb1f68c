package com.syretro.nebula.devicemanager.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.syretro.nebula.app.AppTestRunner
import com.syretro.nebula.app.MainActivity
import com.syretro.nebula.devicemanager.ui.view.fragment.ConfigureRouterDialogFragment
import com.syretro.nebula.devicemanager.ui.view.fragment.RouterGuideFragment
import com.syretro.nebula.devicemanager.ui.view.fragment.RouterToSettingFragment
import com.syretro.nebula.devicemanager.ui.view.fragment.SupportDevicesFragment
import com.syretro.nebula.librarybase.constant.PidConsts
import com.syretro.nebula.librarybase.interfaces.family.IFamilyDeviceSpi
import com.transsion.iot.communication.udp.UDPClient
import java.util.ServiceLoader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.router.RouterStandIn

@RunWith(AppTestRunner::class)
class RouterScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** The app started, its home screen's add button tapped. */
    private fun openAddDevice(): MainActivity {
        startWithPlugIns()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val family = ServiceLoader.load(IFamilyDeviceSpi::class.java).first()
        await("the family") { var rule: Int? = null; runBlocking { family.getFamilyMemberRule { rule = it } }; rule != null }
        activity.findViewById<View>(com.syretro.nebula.family.R.id.tv_add_device).performClick()
        await("the add-device screen") { shown<SupportDevicesFragment>(activity) != null }
        return activity
    }

    private inline fun <reified T : Fragment> shown(activity: MainActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isVisible }

    /** The router tells the app about itself, and the user taps it in the list of devices. */
    private fun tapRouter(activity: MainActivity, userInit: Int) {
        RouterStandIn(0, "admin123", JsonObject().apply {
            addProperty("pid", PidConsts.ROUTER_AX1800_PID)
            addProperty("psn", "RPSN1")
            addProperty("userInit", userInit)
        }).use { it.announce(UDPClient.port) }
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        val grid = shown<SupportDevicesFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.recycler_device_list)
        // The user scrolls down to the router, below the screen.
        await("the router in the list") { (0 until grid.childCount).any { "Wi-Fi router" in texts(grid.getChildAt(it)) }.also { if (!it) grid.scrollBy(0, 100) } }
        val row = (0 until grid.childCount).map { grid.getChildAt(it) }.first { "Wi-Fi router" in texts(it) }
        ((row as? ViewGroup)?.takeIf { !it.hasOnClickListeners() }?.getChildAt(0) ?: row).performClick()
    }

    @Test
    fun aRouterNotSetUpOpensItsSetUpDialog() {
        val activity = openAddDevice()
        tapRouter(activity, userInit = 0)
        await("the set-up dialog") { shown<ConfigureRouterDialogFragment>(activity) != null }
    }

    @Test
    fun aSetUpRouterOpensItsGuideThenTheWifiSettingsGuide() {
        val activity = openAddDevice()
        tapRouter(activity, userInit = 1)
        await("the router guide") { shown<RouterGuideFragment>(activity) != null }
        val guide = shown<RouterGuideFragment>(activity)!!.requireView()
        guide.findViewById<CheckBox>(R.id.cbConfirm).performClick()
        guide.findViewById<View>(R.id.tbv_router_guide_next).findViewById<View>(com.syretro.nebula.main.devicesmanager.R.id.btn_top).performClick()
        await("the Wi-Fi settings guide") { shown<RouterToSettingFragment>(activity) != null }
    }
}
