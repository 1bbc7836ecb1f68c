/*
 * Success handler for the rename request, which ignores the response body. It writes the new name
 * into the bean, saves it through familyDao when one exists, makes it FamilyManager's selected
 * family, then reports success with no error.
 */
package com.syretro.nebula.family.repository

import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.librarybase.net.ResponseThrowable

class ModifyFamilyNameSuccess(
    private val familyBean: FamilyBean,
    private val familyName: String,
    private val callback: (Boolean, ResponseThrowable?) -> Unit
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        familyBean.familyName = familyName
        FamilyRepository.familyDao?.updateFamily(familyBean)
        FamilyManager.familyManagerSelectFamily = familyBean
        callback(true, null)
    }
}
