/*
 * Drives the family module's device screens under Robolectric through a Screen helper. In the
 * first test a MiFi card is bound under a per-run address and opened into DeviceDetailActivity,
 * where the device is renamed and moved to a new room; the card is then rebound and deleted with a
 * long press. The second test unbinds a device from the detail page, and the third adds a router
 * through the room page and upgrades its firmware. Screen.call runs repository or service work and
 * Screen.until polls, so each check waits for cloud and local state. The private extensions build
 * on each other: knowsType loads the server device list, addedDevice uploads the device and waits
 * for its card, and detailOf clicks that card and builds the activity from the intent it started.
 */
package com.syretro.nebula.family.ui

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.launcher.ARouter
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.app.AppTestRunner
import com.syretro.nebula.app.MainActivity
import com.syretro.nebula.family.R
import com.syretro.nebula.family.iml.FamilyDeviceSpi
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.repository.FamilyDeviceRepository
import com.syretro.nebula.family.repository.FamilyRepository
import com.syretro.nebula.family.repository.RoomRepository
import com.syretro.nebula.family.ui.fragment.AddDeviceRoomFragment
import com.syretro.nebula.family.ui.fragment.DeviceSelectRoomFragment
import com.syretro.nebula.family.ui.activity.DeviceDetailActivity
import com.syretro.nebula.family.ui.fragment.DeleteDeviceFragment
import com.syretro.nebula.family.ui.fragment.FamilyMainFragment
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.utils.DataStoreUtil
import com.syretro.nebula.librarybase.utils.DidUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 6: a family device's card opens its detail page, where it is renamed, moved to a room or unbound; a long press deletes it. */
@RunWith(AppTestRunner::class)
class DevicesTest {
    /**
     * PID shared by every MiFi here; DidUtil.creatDid joins it with an address into the did the
     * checks look up.
     */
    private val mifi = "0x050800030011000001"

    @Test
    fun aCardOpensTheDeviceDetailToRenameAndMoveItAndALongPressDeletesIt() {
        val screen = Screen()
        // The nanoTime remainder makes the address, and with it the did and the room name, differ
        // between runs.
        val address = "MQ-${System.nanoTime() % 10000}"
        val did = DidUtil.creatDid(mifi, address)
        val room = "Cellar-$address"
        screen.call { RoomRepository.addRoom(FamilyManager.mCurFamilyId, room) { _, _ -> } }
        val detailPage = screen.detailOf(address)
        val detail = detailPage.window.decorView
        // Tapping the name row opens an input dialog; the new name is typed and confirmed, then
        // the stored device is polled until it carries that name.
        screen.tap(R.id.item_view_name, detail)
        val input = screen.latestDialog().window!!.decorView
        screen.view<android.widget.EditText>(R.id.et_input, input).setText("Hallway MiFi")
        screen.tap(R.id.tv_confirm, input)
        screen.until { screen.call { FamilyDeviceRepository.queryDeviceByDid(did) }?.deviceName == "Hallway MiFi" }
        screen.tap(R.id.item_view_room, detail)
        // Waits until DeviceSelectRoomFragment fills fl_container, so the room list read next is
        // that fragment's view.
        screen.until { detailPage.supportFragmentManager.findFragmentById(R.id.fl_container) is DeviceSelectRoomFragment }
        val rooms = detailPage.supportFragmentManager.findFragmentById(R.id.fl_container)!!.requireView()
        screen.tapText(room, rooms)
        screen.head(root = rooms)
        // Passes only when both the cloud and the detail page's room row show the new room.
        screen.until { screen.cloudRoom(did) == room && room in screen.all(detail.findViewById(R.id.item_view_room)) }

        // A card bound again keeps one observer of its device's state.
        val rebind = { screen.view<RecyclerView>(R.id.rv_devices).adapter!!.notifyDataSetChanged(); screen.idle() }
        // The paired device's uiState LiveData, whose observers are counted across rebinds.
        val state = FamilyManager.getFamilyDeviceList()!!.first { it.did == did }.pairedDevice!!.uiState
        // One rebind first, so the baseline counts the card's own observer; three more must keep
        // the count equal, for example 1 and 1 rather than 1 and 4.
        rebind()
        val observing = observers(state)
        repeat(3) { rebind() }
        assertEquals(observing, observers(state))

        screen.addedDevice(address).performLongClick()
        screen.on<DeleteDeviceFragment>()
        (screen.view<View>(R.id.iv_delete_devices).parent as View).performClick()
        screen.dialog()
        screen.on<FamilyMainFragment>()
        // Done once the family list lacks the did and the cloud holds it in no room.
        screen.until { FamilyManager.getFamilyDeviceList()!!.none { it.did == did } && screen.cloudRoom(did) == null }
    }

    @Test
    fun theDetailPagesUnbindRemovesADeviceFromTheFamily() {
        val screen = Screen()
        val address = "MQ-${System.nanoTime() % 10000}"
        val did = DidUtil.creatDid(mifi, address)
        val detail = screen.detailOf(address)
        // After tbv_view and its dialog, the device must be gone from cloud rooms and the local
        // store, and the page must start MainActivity.
        screen.tap(R.id.tbv_view, detail.window.decorView)
        screen.dialog()
        screen.until { screen.cloudRoom(did) == null && screen.call { FamilyDeviceRepository.queryDeviceByDid(did) } == null }
        assertEquals(MainActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRouterJustAddedIsPutInARoomAndItsFirmwareUpgradedFromItsDetail() {
        val screen = Screen()
        // The router PID is loaded by knowsType; psn serves as the address, and the later lookup
        // queries the stored device by psn.
        val router = "0x050B00030910107000"
        val psn = "RT${System.nanoTime() % 100000}"
        screen.call { RoomRepository.addRoom(FamilyManager.mCurFamilyId, "Lab-$psn") { _, _ -> } }
        screen.knowsType(router)
        // As the add-device screens (002) bind a router and then open the room page.
        screen.call { FamilyDeviceSpi().uploadDevice(router, psn, "a0b1c2d3e4f5", "secret") {} }
        // Builds the room page through ARouter with the pid, address and MAC extras and puts it in
        // the activity's container.
        val page = ARouter.getInstance().build("/family/add_device_room").withString("bundle_key_device_pid", router)
            .withString("bundle_key_device_address", psn).withString("bundle_key_device_router_mac", "a0b1c2d3e4f5").navigation() as Fragment
        screen.activity.supportFragmentManager.beginTransaction().replace(R.id.fl_container, page).commit()
        screen.on<AddDeviceRoomFragment>()
        screen.tap(R.id.itemview_room)
        screen.on<DeviceSelectRoomFragment>()
        screen.tapText("Lab-$psn")
        screen.head()
        screen.on<AddDeviceRoomFragment>()
        screen.tap(R.id.btn_top)
        // After btn_top, waits until the stored router sits in the chosen room and an activity has
        // been started.
        screen.until { screen.call { FamilyDeviceRepository.queryDeviceByDid(psn) }?.deviceRoom == "Lab-$psn" }
        screen.until { shadowOf(screen.activity).peekNextStartedActivity() != null }

        // The detail page is built from the intent the room page started.
        val detail = Robolectric.buildActivity(DeviceDetailActivity::class.java, shadowOf(screen.activity).nextStartedActivity).setup().get()
        // Waits for the version text to read 1.0.2 before tapping the firmware row.
        screen.until { detail.findViewById<TextView>(R.id.tvRightText).text.toString() == "1.0.2" }
        screen.tap(R.id.rlItem, detail.window.decorView)
        screen.tap(R.id.btn_top, detail.supportFragmentManager.findFragmentById(R.id.fl_container)!!.requireView())
        screen.until { ShadowToast.getTextOfLatestToast() == detail.getString(R.string.module_device_wifi_router_updata_successful) }
    }

    /** How many observers the live data holds, active or not. */
    private fun observers(data: LiveData<*>): Int = LiveData::class.java.getDeclaredField("mObservers")
        .apply { isAccessible = true }.get(data).let { it.javaClass.getMethod("size").invoke(it) as Int }

    /** The device manager has the server's device list, as the add-device screens (002) load it. */
    private fun Screen.knowsType(pid: String) {
        val devices = ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java)!!
        // Stores 0L under key_cold_launch_time before requesting the online list with true.
        DataStoreUtil.input(activity, "key_cold_launch_time", 0L)
        call { devices.requestOnlineDeviceList(true) }
        // Polls until the manager knows a supported device for this pid.
        until { call { devices.getSupportDevice(pid) } != null }
    }

    /** The detail page that the card of the MiFi of this address opens. */
    private fun Screen.detailOf(address: String): DeviceDetailActivity {
        val card = addedDevice(address)
        // Grants both location permissions to the application before the card is clicked.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        card.performClick()
        until { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        // Fails unless the card started DeviceDetailActivity; that intent then builds the returned
        // activity.
        assertEquals(DeviceDetailActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(DeviceDetailActivity::class.java, intent).setup().get()
    }

    /** The room in which the cloud holds this device, or null when it holds it nowhere. */
    private fun Screen.cloudRoom(did: String): String? = call { FamilyRepository.getFamilyService().getFamilyDetail(FamilyManager.mCurFamilyId) }
        .ret!!.roomAppliances!!.firstOrNull { room -> room.applianceInfo!!.any { it.did == did } }?.roomName

    /** The card of the MiFi of this address, bound to the current family by its own did. */
    private fun Screen.addedDevice(address: String): View {
        val did = DidUtil.creatDid(mifi, address)
        knowsType(mifi)
        // Uploads only when the family list lacks this did, so an address the list already holds
        // is not bound again.
        if (FamilyManager.getFamilyDeviceList()!!.none { it.did == did }) call { FamilyDeviceSpi().uploadDevice(mifi, address, null, null) {} }
        until {
            // Each poll refetches the current family's devices, then checks that the did is there
            // with a paired device.
            call { FamilyManager.getFamilyDeviceListById(FamilyManager.mCurFamilyId) }
            FamilyManager.getFamilyDeviceList()!!.any { it.did == did && it.pairedDevice != null }
        }
        val cards = view<RecyclerView>(R.id.rv_devices)
        // Takes the card's adapter position to be the device's index in the family list.
        val index = FamilyManager.getFamilyDeviceList()!!.indexOfFirst { it.did == did }
        // Waits until the RecyclerView has a holder for that position, because a position with no
        // laid-out view has none.
        until { cards.findViewHolderForAdapterPosition(index) != null }
        return cards.findViewHolderForAdapterPosition(index)!!.itemView
    }
}
