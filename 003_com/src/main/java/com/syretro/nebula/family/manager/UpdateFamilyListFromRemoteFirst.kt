/*
 * Replaces the shared family list with a mutable copy of the given list.
 */
package com.syretro.nebula.family.manager

import com.syretro.nebula.family.bean.FamilyBean

internal fun updateFamilyListFromRemoteFirst(familyList: List<FamilyBean>) {
    FamilyManager.mFamilyList.value = familyList.toMutableList()
}
