/*
 * Creates a family, opens its settings and searches for a member by phone after choosing a country
 * code in the code picker. It then picks the administrator role in the identity dialog and sends
 * the invitation. The test checks the pending row in the member list and the stored member record,
 * which must have its invitation flag set and rule 2. It then opens that member's page and
 * cancels, waiting until the record is gone from the repository. The invited account has id 10002,
 * the same account the Screen helpers sign in as.
 */
package com.syretro.nebula.family.ui

import com.syretro.nebula.app.AppTestRunner
import com.syretro.nebula.family.R
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.repository.FamilyMemberRepository
import com.syretro.nebula.family.repository.FamilyRepository
import com.syretro.nebula.family.ui.fragment.FamilyMemberInfoFragment
import com.syretro.nebula.family.ui.fragment.FamilySettingFragment
import com.syretro.nebula.family.ui.fragment.InviteFamilyMemberFragment
import com.syretro.nebula.family.ui.fragment.SearchFamilyMemberFragment
import com.syretro.nebula.family.ui.fragment.SelectCountryCodeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Job 4: a member found by phone (country code picked) is invited as an administrator; his page cancels the invitation. */
@RunWith(AppTestRunner::class)
class MembersTest {
    @Test
    fun aMemberFoundByPhoneIsInvitedAsAdministratorShownPendingAndCancelled() {
        val screen = Screen()
        val family = screen.newFamily("Members")
        screen.openFamilySettings(family)
        screen.tapText(screen.activity.getString(R.string.module_family_invite_member))
        screen.on<SearchFamilyMemberFragment>()
        screen.tap(R.id.tv_select_country_code)
        screen.on<SelectCountryCodeFragment>()
        // Filtering the code list first puts a row showing exactly 234 on screen for tapText to
        // find.
        screen.type(R.id.et_search, "234")
        screen.tapText("234")
        screen.on<SearchFamilyMemberFragment>()
        screen.type(R.id.phone_edit_text, "8039876543")
        // This opens the identity dialog, whose views sit outside the fragment tree, so the role
        // tap searches the dialog's decor view.
        screen.tap(R.id.layout_member_identifier)
        screen.tap(R.id.layout_admin, screen.latestDialog().window!!.decorView)
        // The positive button confirms the chosen role.
        screen.dialog()
        screen.tap(R.id.confirm_button)
        screen.on<InviteFamilyMemberFragment>()
        screen.tap(R.id.btn_invite)
        screen.on<FamilySettingFragment>()
        val pending = screen.activity.getString(R.string.module_family_wait_join)
        // texts joins each row's text views, so a single row must hold both the member's name and
        // the pending label.
        screen.until { screen.texts(screen.view(R.id.rv_member_list)).any { it.contains("Bayo") && it.contains(pending) } }
        // single throws if the invited account shows up zero times or more than once in the
        // family's stored members.
        val bayo = screen.call { FamilyMemberRepository.getAllById(FamilyManager.familyManagerSelectFamily!!.familyId) }!!.single { it.memberId == 10002L }
        assertEquals(true, bayo.toBeGreed)
        // memberRule must be 2 after the administrator choice above.
        assertEquals(2, bayo.memberRule)

        // The pending member's page cancels the invitation.
        screen.tapText("Bayo", part = true)
        screen.on<FamilyMemberInfoFragment>()
        // On the page of a member who has not yet joined, the bottom button cancels the
        // invitation.
        screen.tap(R.id.btn_bottom)
        // Repeats the repository read on the IO dispatcher until no record with the invited id
        // remains.
        screen.until { screen.call { FamilyMemberRepository.getAllById(FamilyManager.familyManagerSelectFamily!!.familyId) }!!.none { it.memberId == 10002L } }
    }
}
