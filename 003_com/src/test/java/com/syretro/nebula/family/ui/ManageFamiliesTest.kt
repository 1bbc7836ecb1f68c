/*
 * Walks from home through the family popup's manage entry to the add-family page, gives the family
 * a unique name, adds one typed room on the add-room page and saves. It then waits for
 * FamilyManager to report that family as current and for the room database to hold the room under
 * the current family id. This checks both the app state and the stored data.
 */
package com.syretro.nebula.family.ui

import com.syretro.nebula.app.AppTestRunner
import com.syretro.nebula.family.R
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.repository.RoomRepository
import com.syretro.nebula.family.ui.fragment.AddFamilyFragment
import com.syretro.nebula.family.ui.fragment.AddRoomFragment
import com.syretro.nebula.family.ui.fragment.FamilyMainFragment
import com.syretro.nebula.family.ui.fragment.FamilyManageFragment
import org.junit.Test
import org.junit.runner.RunWith

/** Job 2: from the family popup's manage entry, a family is created with a custom room. */
@RunWith(AppTestRunner::class)
class ManageFamiliesTest {
    @Test
    fun creatingAFamilyWithACustomRoomMakesItTheCurrentOne() {
        val screen = Screen()
        screen.tap(R.id.tv_family_name)
        screen.tapText(screen.activity.getString(R.string.module_family_manage_family), (screen.top() as FamilyMainFragment).mFamilyChangePopWindow!!.contentView)
        screen.on<FamilyManageFragment>()
        screen.head()
        screen.on<AddFamilyFragment>()
        // The nanosecond suffix keeps the name from matching a family already in the list, which
        // the add page would refuse.
        val name = "Created-${System.nanoTime()}"
        screen.type(R.id.et_family_name, name)
        screen.tap(R.id.tv_add_room)
        screen.on<AddRoomFragment>()
        screen.type(R.id.et_room_name, "Attic")
        // The header action on the add-room page only hands the room back to the add-family page;
        // nothing is saved yet.
        screen.head()
        screen.on<AddFamilyFragment>()
        Thread.sleep(1000) // saving ignores a tap within a second of the last one
        screen.head()
        screen.on<FamilyMainFragment>()
        // Polled because saving and switching families finish asynchronously; while there is no
        // current family, the null-safe chain just keeps the wait going.
        screen.until { FamilyManager.currentFamily?.familyName == name }
        // This query depends on mCurFamilyId already pointing at the new family, which the wait
        // above ensures.
        screen.until { screen.call { RoomRepository.getRoomFromDbByRoomName(FamilyManager.mCurFamilyId, "Attic") } != null }
    }
}
