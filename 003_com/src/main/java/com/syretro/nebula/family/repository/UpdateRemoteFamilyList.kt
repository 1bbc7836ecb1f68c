/*
 * Reconciles one user's local families with the remote list. It tags each remote family with
 * openId, inserts it and collects it, and passes the collected list to FamilyManager. Local rows
 * missing remotely are then deleted, completion is reported and the held job is cancelled.
 */
package com.syretro.nebula.family.repository

import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.manager.FamilyManager
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

suspend fun updateRemoteFamilyList(
    openId: Long,
    remoteList: List<FamilyBean>?,
    job: Ref.ObjectRef<Job?>
) {
    val localList = FamilyRepository.familyDao?.queryAllById(openId)
    val curFamilyList = ArrayList<FamilyBean>()
    remoteList?.forEach {
        it.userId = openId
        FamilyRepository.insertFamily(it)
        curFamilyList.add(it)

        // Removes local entries that match by familyId. For example, local ids 1,2,3 and remote
        // ids 2,4 leave 1 and 3.
        localList?.removeIf { localBean -> localBean.familyId == it.familyId }
    }
    FamilyManager.updateFamilyListFromRemote(curFamilyList)
    // A null remote list skips the loop, so the user's whole local snapshot is deleted.
    if (!localList.isNullOrEmpty()) {
        FamilyRepository.familyDao?.deleteFamilyList(localList)
    }
    FamilyManager.remoteDeviceStateSpi?.onFamilyLoadComplete()
    job.element?.cancel()
}
