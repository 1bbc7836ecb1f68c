/*
 * Writes a remote family detail into local storage by inserting rooms, devices and members, then
 * deleting stored devices and members that the remote data no longer reports. execute holds the
 * repository mutex for the whole sync, so overlapping callbacks apply their details one at a time.
 * FamilyManager's in-memory device and member data are refreshed only when the detail belongs to
 * the current family.
 */
package com.syretro.nebula.family.repository

import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.bean.FamilyDetailData
import com.syretro.nebula.family.bean.FamilyDeviceBean
import com.syretro.nebula.family.bean.FamilyMemberBean
import com.syretro.nebula.family.bean.RoomBean
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.utils.LogUtil

internal class FamilyDetailSyncTask(
    private val detail: FamilyDetailData?,
    private val familyBean: FamilyBean,
) {

    /**
     * If syncDetail throws, the finally block still releases the mutex, but the completion
     * notification is skipped. An early return inside syncDetail still reaches the notification.
     */
    suspend fun execute() {
        FamilyRepository.mMutexL.lock()
        try {
            syncDetail()
            FamilyManager.remoteDeviceStateSpi?.onFamilyDeviceLoadComplete()
        } finally {
            FamilyRepository.mMutexL.unlock()
        }
    }

    private suspend fun syncDetail() {
        // A null detail changes nothing in storage, but execute still signals completion.
        val detail = detail ?: return
        val familyBean = familyBean
        // Only sync the current family or the family selected in the family manager
        if (detail.familyId != FamilyManager.mCurFamilyId && FamilyManager.familyManagerSelectFamily?.familyId != detail.familyId) {
            return
        }
        // This snapshot of stored devices is taken before any insert, so whatever the loop below
        // does not remove from it becomes the list of devices to delete.
        val familyDeviceList = FamilyDeviceRepository.queryAllById(familyBean.familyId)
        val curFamilyDeviceList = mutableListOf<FamilyDeviceBean>()
        detail.roomAppliances?.forEach {
            // Rooms with this name get no room row, but their appliances are still stored as
            // devices carrying that room name.
            if (it.roomName != "R14") {
                val roomBean = RoomBean()
                roomBean.familyId = detail.familyId
                // The count is the number of reported appliances, or 0 when the room has no
                // appliance list.
                roomBean.roomDeviceCount = it.applianceInfo?.size ?: 0
                roomBean.roomName = it.roomName
                roomBean.insertTime = System.currentTimeMillis()
                FamilyRepository.mRoomDao?.insertRoom(roomBean)
            }
            it.applianceInfo?.forEach { item ->
                val deviceBean = FamilyDeviceBean()
                deviceBean.deviceRoom = it.roomName
                deviceBean.familyId = detail.familyId
                deviceBean.pid = item.pid
                deviceBean.did = item.did
                deviceBean.applianceId = item.applianceId
                deviceBean.deviceName = item.applianceName
                deviceBean.remoteUrl = item.icon
                deviceBean.deviceJoinTime = item.deviceJoinTime
                deviceBean.onlineStatus = item.onlineStatus
                deviceBean.curDevConnectNum = item.curDevConnectNum
                deviceBean.mac = item.mac
                FamilyDeviceRepository.insertDevice(deviceBean)
                curFamilyDeviceList.add(deviceBean)
                LogUtil.d("FamilyRepository,getRemoteFamilyDetail curFamilyDeviceList add did:${deviceBean.did},name:${deviceBean.deviceName},pid:${deviceBean.pairedDevice?.pid},address:${deviceBean.pairedDevice?.displayName}")
                // Devices still reported remotely are kept; whatever remains is stale
                familyDeviceList?.removeIf {
                    it.applianceId == item.applianceId && it.familyId == detail.familyId
                }
            }
        }
        curFamilyDeviceList.forEach {
            LogUtil.i("FamilyRepository,getRemoteFamilyDetail forEach did:${it.did},name:${it.deviceName},pid:${it.pairedDevice?.pid},address:${it.pairedDevice?.displayName}")
        }
        // A family that is only selected in the manager, and is not the current family, has its
        // storage updated but its in-memory list left alone.
        if (detail.familyId == FamilyManager.mCurFamilyId) {
            FamilyManager.updateFamilyDeviceListFromRemote(curFamilyDeviceList)
        }
        // Example: stored devices A, B and C, with A and C reported remotely; only B is left in
        // the snapshot and gets deleted here, after the new rows are inserted.
        if (!familyDeviceList.isNullOrEmpty()) {
            FamilyDeviceRepository.deleteDevices(familyDeviceList)
        }
        // Members follow the same pattern as devices: take a snapshot, insert every reported user,
        // and drop each matching userId from the snapshot so the leftovers are deleted.
        val familyMemberList = FamilyMemberRepository.getAllById(familyBean.familyId)
        detail.users?.forEach {
            val familyMember = FamilyMemberBean()
            familyMember.familyId = detail.familyId
            familyMember.memberName = it.nick
            familyMember.memberRule = it.userRole
            familyMember.memberId = it.userId
            familyMember.owner = it.owner
            familyMember.toBeGreed = it.toBeGreed
            familyMember.memberJoinDate = it.joinTime
            familyMember.memberIcon = it.headurl
            FamilyMemberRepository.insertFamilyMember(familyMember)
            familyMemberList?.removeIf { item ->
                item.memberId == it.userId && item.familyId == detail.familyId
            }
        }
        // The in-memory member refresh runs before stale members are deleted from storage.
        if (detail.familyId == FamilyManager.mCurFamilyId) {
            FamilyManager.updateFamilyMember()
        }
        if (!familyMemberList.isNullOrEmpty()) {
            FamilyMemberRepository.deleteFamilyMembers(familyMemberList)
        }
    }
}
