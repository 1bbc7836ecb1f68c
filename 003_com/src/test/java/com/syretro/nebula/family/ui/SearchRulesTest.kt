/*
 * Opens member search in a fresh family's settings for each test. One test searches by mail, first
 * for an address of a user who is already a member and then for an unknown one, and expects the
 * matching toast each time. The other checks that the phone tab shows the 234 code without any
 * choice and that a phone search reaches the invite page.
 */
package com.syretro.nebula.family.ui

import android.widget.TextView
import com.syretro.nebula.app.AppTestRunner
import com.syretro.nebula.family.R
import com.syretro.nebula.family.ui.fragment.InviteFamilyMemberFragment
import com.syretro.nebula.family.ui.fragment.SearchFamilyMemberFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/** The member search tells an existing member from no such user; by phone it starts with the user's country's phone code. */
@RunWith(AppTestRunner::class)
class SearchRulesTest {
    /** A new family's settings, its invite-member entry tapped. */
    private fun Screen.openMemberSearch(family: String) {
        // A fresh family each time, so earlier invitations or members do not affect the search
        // results.
        openFamilySettings(newFamily(family))
        tapText(activity.getString(R.string.module_family_invite_member))
        on<SearchFamilyMemberFragment>()
    }

    private fun Screen.toast(id: Int) = until(activity.getString(id)) { ShadowToast.getTextOfLatestToast() == activity.getString(id) }

    @Test
    fun searchingTellsAnExistingMemberFromNoSuchUser() {
        val screen = Screen()
        screen.openMemberSearch("Search")
        // The mail field is looked up only once shown, so its tab is opened first.
        screen.tap(R.id.tv_mail_tab)
        screen.type(R.id.mail_edit_text, "ada@example.com")
        screen.tap(R.id.confirm_button)
        screen.toast(R.string.module_family_member_exist)
        // The toast helper compares only the latest toast, so this second check passes only
        // because its expected text differs from the first.
        screen.type(R.id.mail_edit_text, "nobody@example.com")
        screen.tap(R.id.confirm_button)
        screen.toast(R.string.module_family_search_no_result)
    }

    @Test
    fun thePhoneSearchsDefaultCodeIsTheCountrysPhoneCode() {
        val screen = Screen()
        screen.openMemberSearch("Code")
        // contains lets the label hold more than the digits, such as a leading sign.
        screen.until { screen.view<TextView>(R.id.tv_select_country_code).text.contains("234") }
        screen.type(R.id.phone_edit_text, "8039876543")
        screen.tap(R.id.confirm_button)
        screen.on<InviteFamilyMemberFragment>()
    }
}
