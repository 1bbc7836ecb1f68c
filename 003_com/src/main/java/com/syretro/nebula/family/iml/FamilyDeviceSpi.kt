/*
 * Answers device and membership questions from other modules about the current family, and binds
 * new devices to it. Lookups first turn the given did into the family's form by matching the
 * devices in memory. They then read the stored record on the IO dispatcher. Callback-style methods
 * call result only when there is an answer. uploadDevice refreshes the family only after the cloud
 * has accepted the device.
 */
package com.syretro.nebula.family.iml

import com.google.auto.service.AutoService
import com.syretro.nebula.family.bean.FamilyDeviceBean
import com.syretro.nebula.family.bean.FamilyDeviceRequestBean
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.repository.FamilyDeviceRepository
import com.syretro.nebula.family.repository.FamilyMemberRepository
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.extension.deviceSubType
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.interfaces.family.IFamilyDeviceSpi
import com.syretro.nebula.librarybase.utils.DidUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 家庭管理设备相关入口: the current family's devices and member for the device parts. A did is
 * taken in either form, the family's (pid and address joined) or the device's own address.
 */
@AutoService(IFamilyDeviceSpi::class)
class FamilyDeviceSpi : IFamilyDeviceSpi {

    /** The stored device; the screens show the beans in memory with their room names translated. */
    private suspend fun findDevice(did: String): FamilyDeviceBean? {
        // Example: a device in memory with pid P whose did parses to address A is found when A is
        // passed, and its family did is used. When nothing matches, or the list is null, the did
        // is looked up as given.
        val familyDid = FamilyManager.getFamilyDeviceList()?.firstOrNull { DidUtil.parseDid(it.did, it.pid) == did }?.did ?: did
        return withContext(Dispatchers.IO) { FamilyDeviceRepository.queryDeviceByDid(familyDid) }
    }

    /**
     * Returns an empty string both when the device is unknown and when it has no room.
     */
    override suspend fun getDeviceRoomByDid(did: String): String = findDevice(did)?.deviceRoom ?: ""

    /**
     * The current user's role in the current family (1 creator, 2 manager, 3 member); no answer
     * when the user is no member of it.
     */
    override suspend fun getFamilyMemberRule(result: (Int) -> Unit) {
        // The in-memory member is preferred. Otherwise the database is read on the IO dispatcher,
        // but only when a user id is known.
        val member = FamilyManager.getCurrentFamilyMember() ?: withContext(Dispatchers.IO) {
            FamilyManager.userId?.let { FamilyMemberRepository.getSingleMember(FamilyManager.mCurFamilyId, it) }
        }
        member?.let { result(it.memberRule) }
    }

    override suspend fun getDeviceNameByDid(did: String, result: (String) -> Unit) {
        // When no device is found, result is never called, so a caller waiting on it must not
        // depend on getting an answer.
        findDevice(did)?.let { result(it.deviceName) }
    }

    /**
     * Binds a newly added device to the current family, named after its device type, then refreshes
     * the family's detail; result tells whether the cloud bound it.
     */
    override suspend fun uploadDevice(
        pid: String,
        did: String,
        mac: String?,
        deviceAdminPassword: String?,
        result: (Boolean) -> Unit
    ) {
        // The family id is read once, so the request and the sync use the same family even if the
        // current family changes during the call.
        val familyId = FamilyManager.mCurFamilyId
        // The name is null when no device manager service is found or the pid is not supported;
        // the request allows that.
        val name = ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java)?.getSupportDevice(pid)?.displayName
        // Bound under the family's form of the did, the one the screens look up: a router's (sub
        // type 11) own, any other device's pid and address joined.
        val familyDid = if (pid.deviceSubType == 11) did else DidUtil.creatDid(pid, DidUtil.parseDid(did, pid))
        val request = FamilyDeviceRequestBean(pid, familyDid, familyId, name, System.currentTimeMillis(), mac, deviceAdminPassword)
        val bound = withContext(Dispatchers.IO) { FamilyDeviceRepository.syncLocalDeviceToRemote(familyId, listOf(request)) }
        // A null result means the bind failed, and the family detail is then not refreshed.
        if (bound != null) FamilyManager.refreshFamilyDetail()
        result(bound != null)
    }
}
