/*
 * Receives a possibly null family detail and launches a coroutine on the repository scope that
 * runs a sync task for it and this family.
 */
package com.syretro.nebula.family.repository

import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.bean.FamilyDetailData

import kotlinx.coroutines.launch

internal class FamilyDetailCallback(
    private val familyBean: FamilyBean
) : (FamilyDetailData?) -> Unit {
    override fun invoke(detail: FamilyDetailData?) {
        FamilyRepository.mScope.launch {
            FamilyDetailSyncTask(detail, familyBean).execute()
        }
    }
}
