/*
 * Checks how the signed-in user's families flow from the cloud into the database, FamilyManager
 * and the "family" shared preferences. It covers the first load, switching to another family and
 * falling back to the default when that family is deleted, the detail sync dropping local-only
 * rows, and clearing everything on sign-out until the next load. Every check polls, because these
 * updates arrive through main-thread posts after the repository call returns.
 */
package com.syretro.nebula.family

import android.content.Context
import com.syretro.nebula.app.AppTestRunner
import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.bean.FamilyDeviceBean
import com.syretro.nebula.family.bean.FamilyMemberBean
import com.syretro.nebula.family.iml.FamilyUserSpi
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.repository.FamilyDeviceRepository
import com.syretro.nebula.family.repository.FamilyMemberRepository
import com.syretro.nebula.family.repository.FamilyRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import unnamed.CurrentTypeHolder

/** The signed-in user's families reach the database and FamilyManager; switching; signing out. */
@RunWith(AppTestRunner::class)
class FamilySyncTest {

    @Before
    fun started() = Await.signedIn()

    @After
    fun settle() = Await.settle()

    private fun addFamily(name: String): FamilyBean {
        var added: FamilyBean? = null
        // The new family gets one room, R1; added stays null if the callback never ran, so the !!
        // fails the test.
        Await.call { FamilyRepository.addFamily(name, arrayListOf("R1"), { _, bean, _ -> added = bean }) }
        return added!!
    }

    @Test
    fun signInLoadsTheFamiliesWithTheCurrentOneAndItsMember() {
        // Fetching the list again can choose the current family again, so the test waits as
        // @Before does.
        Await.call { FamilyUserSpi().getFamilyListFromRemote() }
        Await.signedIn()
        val current = FamilyManager.currentFamily!!
        assertTrue(current.defaultFamily)
        assertTrue(FamilyManager.familyList!!.any { it.familyId == current.familyId && it.isCurrentFamily })
        assertTrue(Await.call { FamilyRepository.queryAllById(10001) }!!.any { it.familyId == current.familyId })
        // The current member's role is expected to be 1.
        assertEquals(1, FamilyManager.getCurrentFamilyMember()!!.memberRule)
    }

    @Test
    fun switchingKeepsTheFamilyInThePrefsAndDeletingItFallsBackToTheDefault() {
        val home = FamilyManager.currentFamily!!
        val other = addFamily("Switch-${System.nanoTime()}")
        Await.call { FamilyManager.changeFamily(other) }
        Await.until { FamilyManager.currentFamily?.familyId == other.familyId }
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("family", Context.MODE_PRIVATE)
        // The chosen family's id is saved under cur_family_id in the "family" preferences file.
        assertEquals(other.familyId, prefs.getLong("cur_family_id", -1))

        var deleted = false
        Await.call { FamilyRepository.deleteFamily(other) { deleted = it } }
        assertTrue(deleted)
        // The fallback to the home family is checked only after the family list has been fetched
        // again.
        Await.call { FamilyRepository.getRemoteFamilyList() }
        Await.until { FamilyManager.currentFamily?.familyId == home.familyId }
        assertEquals(home.familyId, prefs.getLong("cur_family_id", -1))
        assertTrue(FamilyManager.familyList!!.none { it.familyId == other.familyId })
    }

    @Test
    fun detailSyncDropsLocalDevicesAndMembersTheCloudNoLongerHas() {
        val familyId = FamilyManager.mCurFamilyId
        Await.call {
            // A device and a member with id 99_999 exist only in the database, and the detail sync
            // must remove both.
            FamilyDeviceRepository.insertDevice(FamilyDeviceBean(familyId = familyId, pid = "0x1", did = "gone", applianceId = 99_999))
            FamilyMemberRepository.insertFamilyMember(FamilyMemberBean(memberId = 99_999, familyId = familyId))
        }
        Await.call { FamilyManager.refreshFamilyDetail() }
        Await.until {
            // Each Await.call in the condition idles the main looper itself, so database reads can
            // be polled from inside until.
            Await.call { FamilyDeviceRepository.queryAllById(familyId)!!.none { it.applianceId == 99_999L } } &&
                Await.call { FamilyMemberRepository.getAllById(familyId)!!.none { it.memberId == 99_999L } }
        }
        // The signed-in user, member 10001, must survive the sync.
        assertTrue(Await.call { FamilyMemberRepository.getAllById(familyId) }!!.any { it.memberId == 10001L })
    }

    /** 002's connect check waits for the load state: 0 signed out, 4 once the family's devices are in. */
    @Test
    fun signOutClearsTheFamiliesAndSignInBringsThemBack() {
        FamilyUserSpi().clearFamilyInfo()
        Await.until {
            // Sign-out must empty FamilyManager, the device list and the stored families, and
            // reset the load state to 0.
            FamilyManager.currentFamily == null && FamilyManager.familyList!!.isEmpty() && CurrentTypeHolder.currentType == 0 &&
                FamilyManager.getFamilyDeviceList()!!.isEmpty() && Await.call { FamilyRepository.queryAllById(10001) }!!.isEmpty()
        }
        Await.call { FamilyUserSpi().getFamilyListFromRemote() }
        // Loading again must bring back a current family and load state 4.
        Await.until { FamilyManager.currentFamily != null && CurrentTypeHolder.currentType == 4 }
    }
}
