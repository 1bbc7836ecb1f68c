/*
 * Sends the delete request for one family's id and returns the service's BaseResult unchanged,
 * without touching local data.
 */
package com.syretro.nebula.family.repository

import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.librarybase.net.BaseResult
import com.syretro.nebula.librarybase.net.getRequestBody
import java.util.TreeMap

internal class FamilyRepositoryDeleteFamily2(private val familyBean: FamilyBean) {

    suspend operator fun invoke(): BaseResult<Any> {
        // A TreeMap keeps the parameter keys sorted before they become the request body.
        val treeMap = TreeMap<String, String>()
        treeMap["familyId"] = familyBean.familyId.toString()
        return FamilyRepository.getFamilyService().deleteFamily(treeMap.getRequestBody(false))
    }

}
