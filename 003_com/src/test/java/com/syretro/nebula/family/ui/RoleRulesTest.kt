/*
 * Makes the signed-in user an ordinary member of another account's family by calling the
 * repositories directly. The steps are: fetch the messages, find the invitation for that family,
 * agree to it and refresh the family list. In that family's settings the bottom button must read
 * leave, and tapping the name row must open no dialog. Leaving, once its dialog is confirmed, must
 * return to the manage list and drop the family from FamilyManager.
 */
package com.syretro.nebula.family.ui

import android.widget.TextView
import com.syretro.nebula.app.AppTestRunner
import com.syretro.nebula.family.R
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.repository.FamilyMemberRepository
import com.syretro.nebula.family.repository.FamilyRepository
import com.syretro.nebula.family.repository.MessageRepository
import com.syretro.nebula.family.ui.fragment.FamilyManageFragment
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** An ordinary member of a family neither renames nor deletes it, and leaves it. */
@RunWith(AppTestRunner::class)
class RoleRulesTest {
    @Test
    fun anOrdinaryMemberNeitherRenamesNorDeletesTheFamilyButLeavesIt() {
        val screen = Screen()
        val family = screen.invitedByBayo()
        // Page 1 with Int.MAX_VALUE as the size asks for every message in one fetch.
        screen.call { MessageRepository.getRemoteMessageList(1, Int.MAX_VALUE) }
        // 10001 is the account the invitation was sent to; the stored messages are polled until
        // one for this family arrives.
        screen.until { screen.call { MessageRepository.getAllById(10001) }!!.any { it.familyId == family.familyId } }
        val invitation = screen.call { MessageRepository.getAllById(10001) }!!.first { it.familyId == family.familyId }
        screen.call { FamilyMemberRepository.agreeInvitation(family.familyId, invitation.messageId) {} }
        // Agreeing alone does not update FamilyManager's list; the remote family list is fetched
        // again.
        screen.call { FamilyRepository.getRemoteFamilyList() }
        screen.until { FamilyManager.familyList!!.any { it.familyId == family.familyId } }
        screen.openFamilySettings(family.familyName)
        val leave = screen.activity.getString(R.string.module_family_exit_family)
        // An ordinary member's settings show leave, not delete, on the bottom button.
        screen.until { screen.view<TextView>(R.id.tv_bottom_btn).text.toString() == leave }
        screen.tap(R.id.it_family_name)
        // A null latest dialog shows that the rename tap opened nothing; this holds only while no
        // earlier dialog has been shown in this test.
        assertNull(ShadowDialog.getLatestDialog())
        screen.tap(R.id.tv_bottom_btn)
        // Confirms the leave dialog with its positive button.
        screen.dialog()
        screen.on<FamilyManageFragment>()
        screen.until { FamilyManager.familyList!!.none { it.familyId == family.familyId } }
    }
}
