package com.syretro.nebula.family.manager

import com.syretro.nebula.family.bean.FamilyBean

/**
 * 更新家庭列表
 */
internal fun updateFamilyList(list: List<FamilyBean>) {
    /**
     * 家庭列表
     */
    FamilyManager.mFamilyList.value = list.toMutableList()
}
