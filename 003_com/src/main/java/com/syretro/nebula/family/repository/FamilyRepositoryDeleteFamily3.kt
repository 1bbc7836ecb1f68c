/*
 * Success handler for family deletion: reports true to the caller first, then removes the family
 * from the local DAO when one is set.
 */
package com.syretro.nebula.family.repository

import com.syretro.nebula.family.bean.FamilyBean

internal class FamilyRepositoryDeleteFamily3(
    private val result: (Boolean) -> Unit,
    private val familyBean: FamilyBean
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        result(true)
        FamilyRepository.familyDao?.deleteFamily(familyBean)
    }

}
