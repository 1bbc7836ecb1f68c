/*
 * Runs family-member and message repository calls end to end, starting from the session
 * Await.signedIn sets up. Each test makes families whose names carry System.nanoTime, so reruns
 * don't collide. Repository results arrive through callbacks that write into local variables, and
 * each call is wrapped in Await.call, so the assertion after it sees the value. Stored messages
 * are re-read with Await.until until a check holds. Await.asUser runs a block as another user, and
 * order matters: an invitation has to be sent before the invitee can fetch and answer it.
 */
package com.syretro.nebula.family

import com.syretro.nebula.app.AppTestRunner
import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.bean.FamilyMemberBean
import com.syretro.nebula.family.bean.MessageBean
import com.syretro.nebula.family.repository.FamilyMemberRepository
import com.syretro.nebula.family.repository.FamilyRepository
import com.syretro.nebula.family.repository.MessageRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Members: search, invite, role, removal; messages: list, read, delete, and answering an invitation. */
@RunWith(AppTestRunner::class)
class MemberMessageTest {

    @Before
    fun started() = Await.signedIn()

    @After
    fun settle() = Await.settle()

    /**
     * Returns the bean the add callback delivered; the !! fails the test at once if the callback
     * never set it.
     */
    private fun addFamily(): FamilyBean {
        var added: FamilyBean? = null
        Await.call { FamilyRepository.addFamily("Members-${System.nanoTime()}", arrayListOf(), { _, bean, _ -> added = bean }) }
        return added!!
    }

    /**
     * Returns the callback's code, or 0 if no callback ran; the tests expect 1 for a first invite
     * and -19 when the same user is invited again.
     */
    private fun invite(familyId: Long, userId: Long): Int {
        var code = 0
        Await.call { FamilyMemberRepository.inviteFamilyMember(familyId, userId, 3) { code = it } }
        return code
    }

    /** Fetches the signed-in user's messages from the cloud and waits until the database's meet check. */
    private fun messages(userId: Long, check: (List<MessageBean>) -> Boolean): List<MessageBean> {
        // Page 1 with Int.MAX_VALUE as the page size asks for every remote message in one request
        // before the local store is polled.
        Await.call { MessageRepository.getRemoteMessageList(1, Int.MAX_VALUE) }
        var stored = emptyList<MessageBean>()
        // Re-reads the store on each poll and keeps the last list, so the caller gets the list
        // that passed check.
        Await.until { stored = Await.call { MessageRepository.getAllById(userId) }!!; check(stored) }
        return stored
    }

    /**
     * Waits for a stored message of type 1 for this family and returns the first one; the tests
     * answer it as the invitation.
     */
    private fun invitation(userId: Long, familyId: Long) =
        messages(userId) { list -> list.any { it.familyId == familyId && it.messageType == 1 } }
            .first { it.familyId == familyId && it.messageType == 1 }

    @Test
    fun aMemberIsSearchedInvitedGivenARoleAndRemoved() {
        val family = addFamily()
        var found: Pair<Int, FamilyMemberBean?>? = null
        // Searching with 1 and a known mail is expected to find member 10002; 0 with a phone-style
        // string must give -15, and an unknown mail -11.
        Await.call { FamilyMemberRepository.searchMemberByMobileOrMail(family.familyId, 1, "bayo@example.com", 3) { code, m -> found = code to m } }
        assertEquals(10002L, found!!.second!!.memberId)
        Await.call { FamilyMemberRepository.searchMemberByMobileOrMail(family.familyId, 0, "234_8031234567", 3) { code, m -> found = code to m } }
        assertEquals(-15, found!!.first)
        Await.call { FamilyMemberRepository.searchMemberByMobileOrMail(family.familyId, 1, "nobody@example.com", 3) { code, m -> found = code to m } }
        assertEquals(-11, found!!.first)

        assertEquals(1, invite(family.familyId, 10002))
        assertEquals(-19, invite(family.familyId, 10002))
        // Only the invitee can fetch and accept its invitation, so this runs as user 10002; the
        // role change and removal below run outside the block again.
        Await.asUser(10002, "token-bayo-10002") {
            val invitation = invitation(10002, family.familyId)
            var agreed = 0
            Await.call { FamilyMemberRepository.agreeInvitation(invitation.familyId, invitation.messageId) { agreed = it } }
            assertEquals(1, agreed)
        }
        var changed: Boolean? = null
        Await.call { FamilyMemberRepository.modifyMemberRule(family.familyId, 10002, 2) { changed = it } }
        assertEquals(true, changed)
        var removed: Boolean? = null
        Await.call { FamilyMemberRepository.deleteFamilyMember(family.familyId, 10002) { removed = it } }
        assertEquals(true, removed)
        // Removes the test family so repeated runs don't pile up families.
        Await.call { FamilyRepository.deleteFamily(family) {} }
    }

    @Test
    fun anInvitationIsReadAcceptedAndTheFamilyLeftAnotherRefusedAndDeleted() {
        // User 10003 makes two families and invites 10001 to each; the pair is split into first
        // and second.
        val (first, second) = Await.asUser(10003, "token-chen-10003") {
            addFamily().also { invite(it.familyId, 10001) } to addFamily().also { invite(it.familyId, 10001) }
        }
        val invitation = invitation(10001, first.familyId)
        // A page of one, the second invitation, keeps the first one stored.
        Await.call { MessageRepository.getRemoteMessageList(1, 1) }
        Await.settle()
        assertTrue(Await.call { MessageRepository.getAllById(10001) }!!.any { it.messageId == invitation.messageId })
        var read: Boolean? = null
        Await.call { MessageRepository.readMessages("${invitation.messageId}") { read = it } }
        assertEquals(true, read)
        var code = 0
        Await.call { FamilyMemberRepository.agreeInvitation(invitation.familyId, invitation.messageId) { code = it } }
        assertEquals(1, code)
        // Accepting the same invitation a second time must fail with -19.
        Await.call { FamilyMemberRepository.agreeInvitation(invitation.familyId, invitation.messageId) { code = it } }
        assertEquals(-19, code)
        // Refreshes the family list from the cloud so the joined family is stored before
        // querySingleFamily reads it.
        Await.call { FamilyRepository.getRemoteFamilyList() }
        val joined = Await.call { FamilyRepository.querySingleFamily(10001, first.familyId) }!!
        var left: Boolean? = null
        Await.call { FamilyRepository.exitFamily(joined) { left = it } }
        assertEquals(true, left)

        val other = invitation(10001, second.familyId)
        // Refusing also passes the inviting user's id taken from the message.
        Await.call { FamilyMemberRepository.refuseInvitation(other.familyId, other.invitationUserId, other.messageId) { code = it } }
        assertEquals(1, code)
        var deleted: Boolean? = null
        Await.call { MessageRepository.deleteMessages("${other.messageId}") { deleted = it } }
        assertEquals(true, deleted)
        // messages returns only once check holds, so this waits until the deleted message is gone
        // from the store.
        messages(10001) { list -> list.none { it.messageId == other.messageId } }
    }
}
