/*
 * Refreshes one family by running three steps in order: fetch its device list by id, upload
 * locally connected devices, then fetch its remote detail.
 */
package com.syretro.nebula.family.manager

import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.repository.FamilyRepository
import com.syretro.nebula.family.utils.LogUtil

/** 刷新完整的家庭数据，单独一个家庭，不是全部的家庭 */
internal suspend fun refreshChangedFamily(familyBean: FamilyBean) {
    LogUtil.i("FamilyManager,getFamilyDeviceListById ${familyBean.familyName}")
    FamilyManager.getFamilyDeviceListById(familyBean.familyId)
    LogUtil.i("FamilyManager,uploadLocalConnectedDevice ${familyBean.familyName}")
    // This call takes no family argument, so it is not limited to this family.
    FamilyManager.uploadLocalConnectedDevice()
    LogUtil.d("FamilyManager,getRemoteFamilyDetail ${familyBean.familyName}")
    FamilyRepository.getRemoteFamilyDetail(familyBean)
}
