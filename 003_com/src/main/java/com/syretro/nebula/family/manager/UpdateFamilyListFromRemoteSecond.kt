/*
 * Same body as updateFamilyListFromRemoteFirst: replaces the list with a mutable copy.
 */
package com.syretro.nebula.family.manager

import com.syretro.nebula.family.bean.FamilyBean

internal fun updateFamilyListFromRemoteSecond(familyList: List<FamilyBean>) {
    FamilyManager.mFamilyList.value = familyList.toMutableList()
}
