/*
 * Fetches one family's details from the remote service by its id and returns the wrapped result
 * without saving it locally.
 */
package com.syretro.nebula.family.repository

import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.bean.FamilyDetailData
import com.syretro.nebula.librarybase.net.BaseResult

internal class FamilyRepositoryGetRemoteFamilyDetail2(private val familyBean: FamilyBean) {

    suspend operator fun invoke(): BaseResult<FamilyDetailData> {
        return FamilyRepository.getFamilyService().getFamilyDetail(familyBean.familyId)
    }

}
