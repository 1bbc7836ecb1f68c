/*
 * Exercises binding, reading, changing and unbinding family devices end to end. Each test binds
 * through the IFamilyDeviceSpi that ServiceLoaderExt loads, then waits for the device to appear in
 * FamilyManager's list. It then checks the device through the repository, the spi classes or the
 * router spi, and unbinds it at the end. @Before waits for sign-in and @After drains pending work,
 * because every test shares FamilyManager's static state and the main looper. Dids and psns end in
 * System.nanoTime, so each run binds a new device.
 */
package com.syretro.nebula.family

import com.syretro.nebula.app.AppTestRunner
import com.syretro.nebula.family.iml.FamilyDeviceSpi
import com.syretro.nebula.family.iml.RouterDeviceSpi
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.repository.FamilyDeviceRepository
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.interfaces.family.IFamilyDeviceSpi
import com.syretro.nebula.librarybase.interfaces.router.bean.RouterVersionBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Binding a new device to the current family, unbinding it, its state, and a router's firmware. */
@RunWith(AppTestRunner::class)
class FamilyDeviceTest {

    @Before
    fun started() = Await.signedIn()

    @After
    fun settle() = Await.settle()

    /**
     * uploadDevice reports only through its callback. If the callback has not run by the time
     * Await.call returns, bound!! fails the test.
     */
    private fun bind(pid: String, did: String, mac: String? = null): Boolean {
        var bound: Boolean? = null
        val spi = ServiceLoaderExt.loadFirstClass(IFamilyDeviceSpi::class.java)!!
        Await.call { spi.uploadDevice(pid, did, mac, "admin") { bound = it } }
        return bound!!
    }

    private fun unbind(did: String) = Await.call {
        // unbindFamilyDevice takes applianceIds rather than dids, so the stored row is looked up
        // first; the !! fails if the device is not in the database.
        val device = FamilyDeviceRepository.getFamilyDeviceByDid(FamilyManager.mCurFamilyId, did)!!
        FamilyDeviceRepository.unbindFamilyDevice(FamilyManager.mCurFamilyId, listOf(device.applianceId)) {}
    }

    @Test
    fun aNewDeviceIsBoundToTheCurrentFamilyAndUnbound() {
        val familyId = FamilyManager.mCurFamilyId
        // The did is the pid, an underscore and this address, and getDeviceNameByDid below is
        // given only the address part.
        val address = "AA:${System.nanoTime()}"
        val did = "0x000101000301101000_$address"
        assertTrue(bind("0x000101000301101000", did))
        // A successful bind does not yet put the device in FamilyManager's list; the list fills in
        // later, so the test polls for it.
        Await.until { FamilyManager.getFamilyDeviceList()!!.any { it.did == did } }
        val device = Await.call { FamilyDeviceRepository.getFamilyDeviceByDid(familyId, did) }!!
        val spi = FamilyDeviceSpi()
        var name: String? = null
        Await.call { spi.getDeviceNameByDid(address) { name = it } }
        assertEquals(device.deviceName, name)
        // A device bound without a chosen room is expected in room R13.
        assertEquals("R13", Await.call { spi.getDeviceRoomByDid(did) })
        var role: Int? = null
        Await.call { spi.getFamilyMemberRule { role = it } }
        // The signed-in user's role in the current family is expected to be 1.
        assertEquals(1, role)

        var unbound: Boolean? = null
        Await.call { FamilyDeviceRepository.unbindFamilyDevice(familyId, listOf(device.applianceId)) { unbound = it } }
        assertEquals(true, unbound)
        // The unbind changes only the cloud side first; refreshFamilyDetail is what removes the
        // device from FamilyManager's list and from the database.
        Await.call { FamilyManager.refreshFamilyDetail() }
        Await.until { FamilyManager.getFamilyDeviceList()!!.none { it.did == did } }
        assertNull(Await.call { FamilyDeviceRepository.getFamilyDeviceByDid(familyId, did) })
    }

    @Test
    fun bindingFailsWithoutAFamily() {
        val familyId = FamilyManager.mCurFamilyId
        // No family has this id. The finally block restores the real id, because mCurFamilyId is
        // shared with every later test.
        FamilyManager.mCurFamilyId = 424_242
        try {
            // The failure arrives as false in the callback, not as an exception.
            assertEquals(false, bind("0x000101000301101000", "0x000101000301101000_BB:01"))
        } finally {
            FamilyManager.mCurFamilyId = familyId
        }
    }

    @Test
    fun theOnlineStateIsRefreshedInTheStoredDevice() {
        val familyId = FamilyManager.mCurFamilyId
        val did = "0x050800030011000001_CC:${System.nanoTime()}"
        assertTrue(bind("0x050800030011000001", did))
        Await.until { FamilyManager.getFamilyDeviceList()!!.any { it.did == did } }
        // Lets the sync started by the bind finish, so it cannot overwrite the offline flags set
        // next.
        Await.settle()
        FamilyManager.getFamilyDeviceList()!!.first { it.did == did }.onlineStatus = false
        // The room saved as its room page saves it, in the cloud and the database.
        var saved: Boolean? = null
        Await.call { FamilyDeviceRepository.modifyDeviceRoom("R14", familyId, did) { ok, _ -> saved = ok } }
        assertEquals(true, saved)
        val stored = Await.call { FamilyDeviceRepository.getFamilyDeviceByDid(familyId, did) }!!
        // Both the in-memory copy and the stored row are marked offline, so only
        // refreshDeviceStatus can set onlineStatus back to true.
        Await.call { FamilyDeviceRepository.updateDevice(stored.apply { onlineStatus = false }) }
        Await.call { FamilyManager.refreshDeviceStatus() }
        val refreshed = Await.call { FamilyDeviceRepository.getFamilyDeviceByDid(familyId, did) }!!
        // The refresh must keep the room saved earlier while it updates the online state.
        assertEquals("R14", refreshed.deviceRoom)
        assertEquals(true, refreshed.onlineStatus)
        // FamilyManager's in-memory list picks up the new room later than the database does.
        Await.until { FamilyManager.getFamilyDeviceList()!!.first { it.did == did }.deviceRoom == "R14" }
        unbind(did)
    }

    @Test
    fun aRoutersFirmwareIsCheckedAndUpgraded() {
        val pid = "0x050B00030910107000"
        val psn = "SN${System.nanoTime()}"
        // A router is bound with its mac, and its psn goes where the other tests pass a did.
        assertTrue(bind(pid, psn, "a0:b1:c2:d3:e4:f5"))
        val router = RouterDeviceSpi()
        var version: RouterVersionBean? = null
        Await.call { router.getRouterVersion(pid, psn) { version = it } }
        // hasNewOta is expected to be 1 before the upgrade and 0 after it.
        assertEquals(1, version!!.hasNewOta)
        var online: Boolean? = null
        Await.call { router.getRouterState(pid, psn) { online = it } }
        assertEquals(true, online)

        var upgrade: Int? = null
        Await.call { router.upgradeRouter(pid, psn) { upgrade = it } }
        assertEquals(1, upgrade)
        val progress = mutableListOf<Int>()
        // Each getUpgradeResult poll adds one progress value when ok is true; four polls must give
        // 25, 50, 75 and 100 in that order.
        repeat(4) { Await.call { router.getUpgradeResult(pid, psn) { ok, pro -> if (ok) progress.add(pro) } } }
        assertEquals(listOf(25, 50, 75, 100), progress)
        Await.call { router.getRouterVersion(pid, psn) { version = it } }
        assertEquals(0, version!!.hasNewOta)
        assertEquals("1.1.0", version!!.curVer)
        Await.call { router.upgradeRouter(pid, psn) { upgrade = it } }
        // Once the firmware is 1.1.0, a second upgrade request is answered with -9.
        assertEquals(-9, upgrade)
        Await.call { router.getRouterVersion(pid, "unknown") { version = it } }
        // An unknown psn sets version to null, replacing the value from the earlier call.
        assertNull(version)
        unbind(psn)
    }
}
