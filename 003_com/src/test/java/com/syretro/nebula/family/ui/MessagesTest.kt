/*
 * Has the other test account create a family and invite the signed-in user, then opens that
 * invitation from the message list and agrees on its detail page. Success is checked twice: the
 * home header shows the family's name, and FamilyManager's list holds the family's id.
 */
package com.syretro.nebula.family.ui

import android.widget.TextView
import com.syretro.nebula.app.AppTestRunner
import com.syretro.nebula.family.R
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.ui.fragment.FamilyMainFragment
import com.syretro.nebula.family.ui.fragment.MessageDetailFragment
import com.syretro.nebula.family.ui.fragment.MessageListFragment
import org.junit.Test
import org.junit.runner.RunWith

/** Job 5: an invitation in the message list is opened and accepted; its family becomes the current one. */
@RunWith(AppTestRunner::class)
class MessagesTest {
    @Test
    fun acceptingAnInvitationMessageJoinsItsFamily() {
        val screen = Screen()
        val family = screen.invitedByBayo()
        screen.returnToApp()
        screen.tap(R.id.tv_message)
        screen.on<MessageListFragment>()
        // A partial match, because the message row's text holds the family name among other words.
        screen.tapText(family.familyName, part = true)
        screen.on<MessageDetailFragment>()
        screen.tap(R.id.btn_agree)
        screen.on<FamilyMainFragment>()
        // Compares the header's text, so the switch to the joined family must be visible to the
        // user and not only stored.
        screen.until { screen.view<TextView>(R.id.tv_family_name).text.toString() == family.familyName }
        screen.until { FamilyManager.familyList!!.any { it.familyId == family.familyId } }
    }
}
