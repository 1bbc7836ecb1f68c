/*
 * Checks that the home screen shows the current family's name, and that choosing another family in
 * the title's popup switches FamilyManager and the title to it.
 */
package com.syretro.nebula.family.ui

import android.widget.TextView
import com.syretro.nebula.app.AppTestRunner
import com.syretro.nebula.family.R
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.repository.FamilyRepository
import com.syretro.nebula.family.ui.fragment.FamilyMainFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Job 1: the home screen's family, and switching family from its popup. */
@RunWith(AppTestRunner::class)
class HomeTest {
    @Test
    fun switchingFamilyFromThePopupShowsTheOtherFamily() {
        val screen = Screen()
        val name = "Home-${System.nanoTime()}"
        screen.call { FamilyRepository.addFamily(name, arrayListOf("R1"), { _, _, _ -> }) }
        // The popup lists FamilyManager's families, so the new family is loaded there before the
        // title is tapped.
        screen.call { FamilyRepository.getRemoteFamilyList() }
        screen.until { FamilyManager.familyList!!.any { it.familyName == name } }
        val title = screen.view<TextView>(R.id.tv_family_name)
        assertEquals(FamilyManager.currentFamily!!.familyName, title.text.toString())

        title.performClick()
        // The new family is picked by its name inside the popup's content view.
        screen.tapText(name, (screen.top() as FamilyMainFragment).mFamilyChangePopWindow!!.contentView)
        screen.until { title.text.toString() == name }
        assertEquals(name, FamilyManager.currentFamily!!.familyName)
    }
}
