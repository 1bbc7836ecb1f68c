package com.syretro.nebula.family.ui

import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.app.AppTestRunner
import com.syretro.nebula.family.R
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.ui.fragment.AddRoomFragment
import com.syretro.nebula.family.ui.fragment.FamilySettingFragment
import com.syretro.nebula.family.ui.fragment.RoomInfoFragment
import com.syretro.nebula.family.ui.fragment.RoomManagerFragment
import org.junit.Test
import org.junit.runner.RunWith

/** Job 3: a family's rooms: one is added from the room list and opened. */
@RunWith(AppTestRunner::class)
class RoomsTest {
    @Test
    fun aRoomAddedFromTheRoomListIsListedAndOpens() {
        val screen = Screen()
        screen.openFamilySettings(FamilyManager.currentFamily!!.familyName)
        screen.tap(R.id.it_family_room_num)
        screen.on<RoomManagerFragment>()
        screen.tapText(screen.activity.getString(R.string.module_family_add_room))
        screen.on<AddRoomFragment>()
        val room = "Study-${System.nanoTime() % 10000}"
        screen.type(R.id.et_room_name, room)
        Thread.sleep(1000) // saving ignores a tap within a second of the last one
        screen.head()
        screen.on<RoomManagerFragment>()
        screen.until { screen.texts(screen.view<RecyclerView>(R.id.rv_room_list)).any { it.contains(room) } }
        screen.tapText(room)
        screen.on<RoomInfoFragment>()
    }
}
