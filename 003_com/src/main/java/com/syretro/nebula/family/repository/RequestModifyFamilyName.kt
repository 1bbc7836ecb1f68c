/*
 * Sends the rename request. familyId and the new name go into a TreeMap, so the keys are sorted,
 * and the map becomes a request body through getRequestBody(false).
 */
package com.syretro.nebula.family.repository

import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.librarybase.net.BaseResult
import com.syretro.nebula.librarybase.net.getRequestBody
import java.util.TreeMap

/**
 * 修改家庭名称
 */
suspend fun requestModifyFamilyName(familyBean: FamilyBean, familyName: String): BaseResult<Any> =
    FamilyRepository.getFamilyService().modifyFamilyName(TreeMap<String, String>().apply {
        put("familyId", "${familyBean.familyId}")
        put("familyName", familyName)
    }.getRequestBody(false))
