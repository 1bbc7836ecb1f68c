/*
 * Backs the family member and device screens: LiveData fields feed the UI, and repository work
 * runs in viewModelScope. Member lists come from an observed database LiveData, are sorted and
 * then posted to mFamilyMemberBeanList. Device rename, unbind and lookup run on the IO dispatcher
 * and report through a callback or mCurrentFamilyDeviceBean.
 */
package com.syretro.nebula.family.ui.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syretro.nebula.family.bean.FamilyDeviceBean
import com.syretro.nebula.family.bean.FamilyMemberBean
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.repository.FamilyDeviceRepository
import com.syretro.nebula.family.repository.FamilyMemberRepository
import com.syretro.nebula.family.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FamilyMemberViewModel : ViewModel() {
    //定义家庭成员列表，并暴露给ui层
    var mFamilyMemberBeanList: MutableLiveData<List<FamilyMemberBean>> = MutableLiveData()

    //定义当前登录用户不是管理员用户的标志
    var mCurrentUserIsOrdinary = MutableLiveData<Boolean>()

    //定义当前家庭设备
    var mCurrentFamilyDeviceBean = MutableLiveData<FamilyDeviceBean>()

    fun getFamilyMemberList(familyId: Long, lifecycleOwner: LifecycleOwner) {

        viewModelScope.launch {
            val familyMemberLd = FamilyMemberRepository.getAllByIdLD(familyId)

            // Each call adds another observer tied to lifecycleOwner, so repeated calls handle
            // each database change once per observer.
            familyMemberLd?.observe(lifecycleOwner) {familyMemberBeanList ->
                LogUtil.i("从数据库中取到的家庭成员: $familyMemberBeanList")


                // An empty list is never posted, so the UI keeps the previous list; a non-empty
                // one is sorted in place, where compareBy looks at a later key only on ties, e.g.
                // equal toBeGreed and memberRule fall back to memberJoinDate.
                if (familyMemberBeanList.isNotEmpty()) {
                    //依次按待入组状态、成员角色、加入家庭时间排序
                    familyMemberBeanList.sortWith(
                        compareBy(
                            { it.toBeGreed },
                            { it.memberRule },
                            { it.memberJoinDate }
                        )
                    )
                    LogUtil.i("从数据库中取到的家庭成员 排序后的数据: $familyMemberBeanList")
                    mFamilyMemberBeanList.postValue(familyMemberBeanList)
                }
            }
        }
    }

    fun modifyDeviceName(applianceName: String, did: String?, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val familyId = FamilyManager.getCurrentFamily()?.familyId
            // A null did skips the update and the callback is never invoked; familyId!! requires a
            // current family.
            if (did != null) {
                FamilyDeviceRepository.modifyDeviceName(familyId!!, applianceName, did, callback)
            }
        }
    }

    fun unbindFamilyDevice(did: String?, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Requires a current family; this assertion throws before did is checked.
            val familyId = FamilyManager.getCurrentFamily()?.familyId!!

            if (did != null) {
                val familyDeviceBean = FamilyDeviceRepository.getFamilyDeviceByDid(familyId, did)
                val applianceIds = listOf(familyDeviceBean?.applianceId!!)

                // The local device row is deleted only when the unbind reports success, and only
                // after the caller's callback has run.
                FamilyDeviceRepository.unbindFamilyDevice(familyId, applianceIds) {
                    callback(it)
                    if (it) {
                        FamilyDeviceRepository.deleteDevice(familyDeviceBean)
                    }
                }
            }
        }
    }

    fun getFamilyDeviceByDid(familyId: Long, did: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // did must be non-null; if no device is found nothing is posted and the previous value
            // stays.
            val familyDeviceBean = FamilyDeviceRepository.querySingleDevice(familyId, did!!)

            if (familyDeviceBean != null) {
                mCurrentFamilyDeviceBean.postValue(familyDeviceBean)
            }
        }
    }

}
