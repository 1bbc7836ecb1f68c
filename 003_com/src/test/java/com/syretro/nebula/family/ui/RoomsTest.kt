/*
 * From the current family's settings, opens the room manager, adds a room named with a short clock
 * suffix and waits for it in the list. It then opens the room and renames it through the input
 * dialog by adding a plus sign. Last, it waits until the database finds the room under its new
 * name for the current family.
 */
package com.syretro.nebula.family.ui

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.app.AppTestRunner
import com.syretro.nebula.family.R
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.repository.RoomRepository
import com.syretro.nebula.family.ui.fragment.AddRoomFragment
import com.syretro.nebula.family.ui.fragment.FamilySettingFragment
import com.syretro.nebula.family.ui.fragment.RoomInfoFragment
import com.syretro.nebula.family.ui.fragment.RoomManagerFragment
import org.junit.Test
import org.junit.runner.RunWith

/** Job 3: a family's rooms: one is added from the room list, opened and renamed. */
@RunWith(AppTestRunner::class)
class RoomsTest {
    @Test
    fun aRoomAddedFromTheRoomListIsListedOpenedAndRenamed() {
        val screen = Screen()
        screen.openFamilySettings(FamilyManager.currentFamily!!.familyName)
        // Waiting for the signed-in user's row shows the settings page has loaded its members
        // before the room count row is tapped.
        screen.until { screen.texts(screen.view(R.id.rv_member_list)).any { it.contains("Ada") } }
        screen.tap(R.id.it_family_room_num)
        screen.on<RoomManagerFragment>()
        screen.tapText(screen.activity.getString(R.string.module_family_add_room))
        screen.on<AddRoomFragment>()
        // The % 10000 keeps the suffix to at most four digits; a nanoTime of 123456789 gives
        // Study-6789.
        val room = "Study-${System.nanoTime() % 10000}"
        screen.type(R.id.et_room_name, room)
        Thread.sleep(1000) // saving ignores a tap within a second of the last one
        screen.head()
        screen.on<RoomManagerFragment>()
        screen.until { screen.texts(screen.view<RecyclerView>(R.id.rv_room_list)).any { it.contains(room) } }
        screen.tapText(room)
        screen.on<RoomInfoFragment>()
        screen.tap(R.id.room_item_view)
        // The rename dialog's views live in its own window, so its decor view is the search root
        // for the input and the confirm button.
        val input = screen.latestDialog().window!!.decorView
        // Set directly, because type() only searches the fragment's tree, not the dialog.
        screen.view<EditText>(R.id.et_input, input).setText("$room+")
        screen.tap(R.id.tv_confirm, input)
        screen.until { screen.call { RoomRepository.getRoomFromDbByRoomName(FamilyManager.mCurFamilyId, "$room+") } != null }
    }
}
