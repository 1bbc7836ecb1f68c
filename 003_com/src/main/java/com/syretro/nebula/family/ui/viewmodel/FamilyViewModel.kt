/*
 * Backs the family screens: at construction it copies the current family, member, device list and
 * family list from FamilyManager into LiveData, then tracks which devices the user has selected.
 * Selection methods change the device beans in place, republish the same list and recompute the
 * selected count and the select-all flag. Family detail, rename, create, delete and exit calls are
 * launched on Dispatchers.IO in viewModelScope and handed to FamilyRepository, with caller
 * callbacks passed straight through.
 */
package com.syretro.nebula.family.ui.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.bean.FamilyDeviceBean
import com.syretro.nebula.family.bean.FamilyMemberBean
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.repository.FamilyRepository
import com.syretro.nebula.family.utils.LogUtil
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerIotCardSpi
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.net.ResponseThrowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FamilyViewModel(application: Application) : AndroidViewModel(application) {

    val mTag = FamilyViewModel::class.java.simpleName

    val mFamilyList: MutableLiveData<List<FamilyBean?>?> = MutableLiveData()

    var mCurFamily: MutableLiveData<FamilyBean?> = MutableLiveData()

    var mCurMember: MutableLiveData<FamilyMemberBean?> = MutableLiveData()

    val mDeviceList: MutableLiveData<List<FamilyDeviceBean>> = MutableLiveData()

    //选择设备  行状态姿势
    val mSelectedAll = ObservableField(false)
    val mSelectItemCount = ObservableField(0)

    //家庭名
    val mFamilyInputName = ObservableField<String>()
    val mModifyFamilyName = MutableLiveData<String>()

    val mFamilyPopWindowShow = ObservableField(false)

    /**
     * Both service interfaces are resolved once per ViewModel instance and are nullable, so
     * callers must handle a missing implementation.
     */
    val mIotFirstClassSpi: IDeviceManagerIotCardSpi? =
        ServiceLoaderExt.loadFirstClass(IDeviceManagerIotCardSpi::class.java)
    val deviceManagerSpi: IDeviceManagerSpi? =
        ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java)

    /**
     * These are one-time snapshots; nothing here refreshes them when FamilyManager changes later.
     */
    init {
        mCurFamily.value = FamilyManager.getCurrentFamily()
        mCurMember.value = FamilyManager.getCurrentFamilyMember()
        mDeviceList.value = FamilyManager.getFamilyDeviceList()
        mFamilyList.value = FamilyManager.getFamilyList()
        LogUtil.d("$mTag,mFamilyList=${mFamilyList.value}")
    }

    /**
     * 更新 指定设备选中状态
     */
    fun changeFamilyDeviceState(did: String, state: Boolean) {
        // Every bean whose did matches is updated, so duplicate ids all change together.
        mDeviceList.value?.onEach {
            if (it.did == did) {
                it.isSelected = state
            }
        }
        // Reposting the same list reference makes observers redraw; the counts below read value,
        // which already holds the mutated beans.
        mDeviceList.postValue(mDeviceList.value)
        val unSelectedDeviceList = mDeviceList.value?.filter {
            !it.isSelected
        }
        // True when no unselected device remains, including when the list is null or empty; for
        // example 3 devices with 2 selected gives false and a count of 2.
        mSelectedAll.set(unSelectedDeviceList.isNullOrEmpty())
        val selectedDeviceList = mDeviceList.value?.filter {
            it.isSelected
        }
        mSelectItemCount.set(selectedDeviceList?.size ?: 0)
    }

    /**
     * 更新 全部设备选中状态
     */
    fun changeAllFamilyDeviceState(state: Boolean) {
        mDeviceList.value?.onEach {
            it.isSelected = state
        }
        // Republishes the list after every bean takes the new state.
        mDeviceList.postValue(mDeviceList.value)
        val selectedDeviceList = mDeviceList.value?.filter {
            it.isSelected
        }
        mSelectItemCount.set(selectedDeviceList?.size ?: 0)
        // Set from the argument rather than from the list, so it becomes true even when there are
        // no devices.
        mSelectedAll.set(state)
    }

    /**
     * 拿到选中ids
     */
    fun getSelectedDeviceIds(): List<Long> {
        // Ids come out in list order, and the result is empty when the device list is unset.
        val selectedDeviceIds = ArrayList<Long>()
        mDeviceList.value?.onEach {
            if (it.isSelected) {
                selectedDeviceIds.add(it.applianceId)
            }
        }
        return selectedDeviceIds
    }

    /**
     * Unlike getSelectedDeviceIds, this returns null when the device list is unset.
     */
    fun getSelectedDevices(): List<FamilyDeviceBean>? {
        return mDeviceList.value?.filter {
            it.isSelected
        }
    }

    fun getRemoteFamilyDetail(familyBean: FamilyBean) {
        // Nothing is returned to the caller here; any result has to reach the UI through the
        // repository.
        viewModelScope.launch(Dispatchers.IO) {
            FamilyRepository.getRemoteFamilyDetail(familyBean)
        }
    }

    fun modifyFamilyName(
        familyBean: FamilyBean,
        newFamilyName: String,
        callback: (Boolean, ResponseThrowable?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The callback is forwarded unchanged, so the repository decides when and on which
            // thread it runs.
            FamilyRepository.modifyFamilyName(familyBean, newFamilyName) { success, error ->
                callback.invoke(success, error)
            }
        }
    }

    fun addFamily(
        familyName: String,
        roomNames: ArrayList<String>,
        result: (Boolean, FamilyBean?, ResponseThrowable?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            FamilyRepository.addFamily(familyName, roomNames, result)
        }
    }

    fun deleteFamily(familyBean: FamilyBean?, result: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // familyBean must be non-null; a null value throws inside the launched coroutine.
            FamilyRepository.deleteFamily(familyBean!!, result)
        }
    }

    fun exitFamily(familyBean: FamilyBean?, result: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // With a null familyBean nothing is called and result is never invoked.
            familyBean?.let {
                FamilyRepository.exitFamily(it, result)
            }
        }
    }
}
