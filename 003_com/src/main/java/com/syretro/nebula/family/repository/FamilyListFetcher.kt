/*
 * Asks the repository's family service for the family list and returns its result without changes.
 */
package com.syretro.nebula.family.repository

import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.librarybase.net.BaseResult

internal class FamilyListFetcher {

    suspend fun fetch(): BaseResult<List<FamilyBean>> {
        return FamilyRepository.getFamilyService().getFamilyList()
    }
}
