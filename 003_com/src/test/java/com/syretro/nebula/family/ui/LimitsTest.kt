/*
 * Checks three caps by driving the family screens: a repeated family name is refused with a toast,
 * the add-family save fails with the maximum toast once ten families exist, and a family that
 * already holds fifteen rooms keeps the room manager on top when add room is tapped. Test data is
 * made partly by taps and partly by FamilyRepository calls run through Screen.call. After the
 * repository calls, FamilyManager's list has to be refreshed before it can be counted.
 */
package com.syretro.nebula.family.ui

import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.app.AppTestRunner
import com.syretro.nebula.family.R
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.repository.FamilyRepository
import com.syretro.nebula.family.ui.fragment.AddFamilyFragment
import com.syretro.nebula.family.ui.fragment.FamilyMainFragment
import com.syretro.nebula.family.ui.fragment.FamilyManageFragment
import com.syretro.nebula.family.ui.fragment.RoomManagerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/** A family name is used once; ten families and fifteen rooms are the most. */
@RunWith(AppTestRunner::class)
class LimitsTest {
    /**
     * Waits, within the ten seconds Screen.until allows, for the latest toast's text to equal the
     * string resource, and puts that same string in the timeout message.
     */
    private fun Screen.toast(id: Int) = until(activity.getString(id)) { ShadowToast.getTextOfLatestToast() == activity.getString(id) }

    @Test
    fun aFamilyNameIsUsedOnceATenthFamilyIsTheLastAndAFifteenthRoomTheLast() {
        val screen = Screen()
        val twin = screen.newFamily("Twin")
        screen.tap(R.id.tv_family_name)
        // The manage entry is in the popup window's content view, not in the fragment's tree, so
        // the popup is the search root.
        screen.tapText(screen.activity.getString(R.string.module_family_manage_family), (screen.top() as FamilyMainFragment).mFamilyChangePopWindow!!.contentView)
        screen.on<FamilyManageFragment>()
        screen.head()
        screen.on<AddFamilyFragment>()
        // The add-family page is given the name of the family made just before, which the save in
        // the next step must refuse.
        screen.type(R.id.et_family_name, twin)
        screen.head()
        screen.toast(R.string.module_family_name_repeat)

        // Fifteen room names, so this family starts at the room cap that the end of the test
        // checks.
        val rooms = arrayListOf("R1", "R2", "R3", "R4", "R5", "R6", "R7", "R8", "R9", "R10", "R11", "R12", "Den", "Loft", "Shed")
        screen.call { FamilyRepository.addFamily("Full", rooms, { _, _, _ -> }) }
        repeat(7) { screen.newFamily("Nth") }
        // The starting family, Twin, Full and the seven Nth families make ten, so this holds only
        // if exactly one family existed when the test began.
        assertEquals(10, FamilyManager.familyList!!.size)
        Thread.sleep(1000) // saving ignores a tap within a second of the last one
        // The add-family page still holds the repeated name, but with ten families the same save
        // now gives the maximum toast.
        screen.head()
        screen.toast(R.string.module_family_add_max)

        screen.returnToApp()
        // Back from the unsaved add-family page needs a dialog; pressing its positive button leads
        // back to the manage list.
        screen.head(0)
        screen.dialog()
        screen.on<FamilyManageFragment>()
        screen.tapText("Full")
        screen.tap(R.id.it_family_room_num)
        screen.on<RoomManagerFragment>()
        // More than fifteen items means the fifteen rooms and at least one other row have loaded
        // before add room is tapped.
        screen.until { screen.view<RecyclerView>(R.id.rv_room_list).adapter!!.itemCount > 15 }
        screen.tapText(screen.activity.getString(R.string.module_family_add_room))
        // At fifteen rooms, tapping add room leaves RoomManagerFragment on top instead of opening
        // the add-room page.
        assertTrue(screen.top() is RoomManagerFragment)
    }
}
