/*
 * Checks the repository calls that create, rename and delete families and rooms, and that move and
 * rename devices, against both the cloud and the database. addFamily creates a family with rooms
 * R1 and R6 and hands back the bean and error from its callback, and room reads one room by name
 * from the database. Each test creates what it edits under a nanoTime-unique name and deletes it
 * at the end. Sign-in is awaited before each test and posts are drained after it.
 */
package com.syretro.nebula.family

import com.syretro.nebula.app.AppTestRunner
import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.bean.RoomBean
import com.syretro.nebula.family.iml.FamilyDeviceSpi
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.repository.FamilyDeviceRepository
import com.syretro.nebula.family.repository.FamilyRepository
import com.syretro.nebula.family.repository.RoomRepository
import com.syretro.nebula.librarybase.net.ResponseThrowable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Creating, renaming and deleting a family, its rooms, and the devices in them. */
@RunWith(AppTestRunner::class)
class FamilyEditTest {

    @Before
    fun started() = Await.signedIn()

    @After
    fun settle() = Await.settle()

    private fun addFamily(name: String): Pair<FamilyBean?, ResponseThrowable?> {
        var result: Pair<FamilyBean?, ResponseThrowable?>? = null
        // result stays null if the callback never ran, and the !! below then fails the test.
        Await.call { FamilyRepository.addFamily(name, arrayListOf("R1", "R6"), { _, bean, error -> result = bean to error }) }
        return result!!
    }

    private fun room(familyId: Long, name: String) = Await.call { RoomRepository.getRoomFromDbByRoomName(familyId, name) }

    @Test
    fun aFamilyIsCreatedRenamedAndDeleted() {
        val name = "Edit-${System.nanoTime()}"
        val family = addFamily(name).first!!
        // The two starting rooms give a roomCount of 2; 10001 is the user whose families these
        // queries read.
        assertEquals(2, Await.call { FamilyRepository.querySingleFamily(10001, family.familyId) }!!.roomCount)
        // Adding a second family under the same name returns error code -19 and no bean.
        assertEquals(-19, addFamily(name).second!!.code)

        var renamed: Boolean? = null
        Await.call { FamilyRepository.modifyFamilyName(family, "$name-2") { ok, _ -> renamed = ok } }
        assertEquals(true, renamed)
        assertEquals("$name-2", Await.call { FamilyRepository.querySingleFamily(10001, family.familyId) }!!.familyName)

        var deleted: Boolean? = null
        Await.call { FamilyRepository.deleteFamily(family) { deleted = it } }
        assertEquals(true, deleted)
        assertNull(Await.call { FamilyRepository.querySingleFamily(10001, family.familyId) })
    }

    @Test
    fun roomsAreAddedRenamedSortedAndDeleted() {
        val family = addFamily("Rooms-${System.nanoTime()}").first!!
        // modifyRoomName below takes no family id, so the test selects the family first and waits
        // until the selection holds.
        FamilyManager.familyManagerSelectFamily = family
        Await.until { FamilyManager.familyManagerSelectFamily?.familyId == family.familyId }
        var added: Boolean? = null
        Await.call { RoomRepository.addRoom(family.familyId, "Attic") { ok, _ -> added = ok } }
        assertEquals(true, added)
        // Three rooms now: R1, R6 and Attic.
        assertEquals(3, Await.call { FamilyRepository.querySingleFamily(10001, family.familyId) }!!.roomCount)
        var error: ResponseThrowable? = null
        Await.call { RoomRepository.addRoom(family.familyId, "Attic") { _, e -> error = e } }
        assertEquals(-19, error!!.code)

        var renamed: RoomBean? = null
        Await.call { RoomRepository.modifyRoomName("Attic", "Loft") { _, room, _ -> renamed = room } }
        assertEquals("Loft", renamed!!.roomName)
        // After the rename, the old name no longer finds a row in the database.
        assertNull(room(family.familyId, "Attic"))

        var sorted: Boolean? = null
        // The wanted order is Loft, R6, R1, so modifyRoomOrder gets the stored beans in that
        // order.
        val order = listOf("Loft", "R6", "R1").map { room(family.familyId, it)!! }
        Await.call { RoomRepository.modifyRoomOrder(order) { sorted = it } }
        assertEquals(true, sorted)
        val times = listOf("Loft", "R6", "R1").map { room(family.familyId, it)!!.insertTime }
        // The order is read back through insertTime: after sorting, the times must rise in the
        // wanted order, with Loft's below R6's and R6's below R1's.
        assertEquals(times.sorted(), times)

        var deleted: Boolean? = null
        val loft = room(family.familyId, "Loft")!!
        Await.call { RoomRepository.deleteRoom(loft) { deleted = it } }
        assertEquals(true, deleted)
        assertNull(room(family.familyId, "Loft"))
        // Deleting Loft brings the count back to the two starting rooms.
        assertEquals(2, Await.call { FamilyRepository.querySingleFamily(10001, family.familyId) }!!.roomCount)
        Await.call { FamilyRepository.deleteFamily(family) {} }
    }

    @Test
    fun aDeviceIsMovedToARoomAndRenamed() {
        val familyId = FamilyManager.mCurFamilyId
        val did = "0x000000000301101002_AA:${System.nanoTime()}"
        var bound: Boolean? = null
        Await.call { FamilyDeviceSpi().uploadDevice("0x000000000301101002", did) { bound = it } }
        assertEquals(true, bound)
        // Lets the sync started by the bind finish before the device is edited.
        Await.settle()

        var moved: Boolean? = null
        Await.call { FamilyDeviceRepository.modifyDeviceRoom("R14", familyId, did) { ok, _ -> moved = ok } }
        assertEquals(true, moved)
        var renamed: Boolean? = null
        Await.call { FamilyDeviceRepository.modifyDeviceName(familyId, "Kitchen watch", did) { renamed = it } }
        assertEquals(true, renamed)
        // Both edits must be visible in the device's database row.
        val device = Await.call { FamilyDeviceRepository.querySingleDevice(familyId, did) }!!
        assertEquals("R14", device.deviceRoom)
        assertEquals("Kitchen watch", device.deviceName)
        Await.call { FamilyDeviceRepository.unbindFamilyDevice(familyId, listOf(device.applianceId)) {} }
    }
}
