/*
 * Success handler for leaving a family: deletes it from the local DAO if one is set, then reports
 * true, ignoring the response value.
 */
package com.syretro.nebula.family.repository

import com.syretro.nebula.family.bean.FamilyBean

internal class FamilyRepositoryExitFamily3(
    private val familyBean: FamilyBean,
    private val result: (Boolean) -> Unit
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        FamilyRepository.familyDao?.deleteFamily(familyBean)
        result(true)
    }

}
