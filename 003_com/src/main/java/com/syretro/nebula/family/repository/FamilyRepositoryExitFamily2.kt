/*
 * Sends the exit-family request for one family, passing its id as a string, and returns the
 * service's result unchanged.
 */
package com.syretro.nebula.family.repository

import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.librarybase.net.BaseResult

internal class FamilyRepositoryExitFamily2(private val familyBean: FamilyBean) {

    suspend operator fun invoke(): BaseResult<Any> {
        return FamilyRepository.getFamilyService().exitFamily(familyBean.familyId.toString())
    }

}
