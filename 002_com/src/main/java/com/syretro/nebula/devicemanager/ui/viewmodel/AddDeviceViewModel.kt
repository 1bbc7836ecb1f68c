/*
 * Holds the add-device screen's state as LiveData: the device type list with one entry flagged as
 * chosen, the chosen type value, and flags for scanning and the collapsing title bar.
 * getDeviceTypeList suspends on the repository, appends the types to the list already held and
 * selects the first entry's type. onTypeItemClick and refreshTypeList then flip the choosed flags
 * on that same list object and post it again. Paged device lists and scan control go straight
 * through to the repository or to an IDeviceManagerSpi passed in by the caller.
 */
package com.syretro.nebula.devicemanager.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import com.syretro.nebula.devicemanager.ui.bean.DeviceListUiModel
import com.syretro.nebula.devicemanager.ui.bean.UiDeviceTypeBean
import com.syretro.nebula.devicemanager.ui.repository.DeviceRepository
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.DeviceTypeLocalBean
import com.syretro.nebula.librarybase.utils.GlobalLogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import unnamed.DeviceManagerLog

class AddDeviceViewModel(application: Application, private val mSupportDeviceRepository: DeviceRepository) :
    AndroidViewModel(application) {
    /**
     * 设备大类型
     */
    val mDeviceTypeList = MutableLiveData<List<UiDeviceTypeBean>>().apply { value = arrayListOf() }

    /**
     * 选中的设备类型值
     */
    val mChooseType: MutableLiveData<Int> = MutableLiveData(-1)

    /**
     * 标题栏是否是折叠状态
     */
    val mAppbarIsCollapsed = MutableLiveData(false)

    /**
     * 是否正在扫描设备
     */
    val mIsScanningDevice = MutableLiveData(false)

    /**
     * 扫描到的设备数量
     */
    val mScanedDeviceCount = MutableLiveData(0)

    /**
     * 显示扫描到的设备数量
     */
    val mShowScanedDeviceCount = MutableLiveData(false)

    /**
     * 开始扫描动画
     */
    val mStartScanAnimation = MutableLiveData(false)

    /**
     * 设备类型选择响应
     */
    fun onTypeItemClick(type: Int) {
        // The initial -1 means nothing is chosen, so any negative type is ignored.
        if (type < 0) {
            return
        }
        // Clicking the type that is already chosen does nothing; a null current value always
        // counts as a change.
        if (mChooseType.value == null || mChooseType.value != type) {
            mDeviceTypeList.value?.let { list ->
                list.forEach {
                    // The list is changed in place and then re-posted so observers redraw.
                    with(it) {
                        this.choosed = this.type == type
                    }
                }
                mDeviceTypeList.postValue(list)
            }
            // setValue only works on the main thread, so this must be called there; the value is
            // then posted once more.
            mChooseType.value = type
            mChooseType.postValue(mChooseType.value)
            DeviceManagerLog.instance.i("onTypeItemClick mChooseType:${mChooseType.value}")
        }
    }

    /**
     * Unlike onTypeItemClick, this leaves mChooseType alone and has no guard, so a type no entry
     * has clears every flag. With entries of types 1, 3 and 5, passing 3 flags only the second
     * entry.
     */
    fun refreshTypeList(type: Int) {
        mDeviceTypeList.value?.let { list ->
            list.forEach {
                with(it) {
                    this.choosed = this.type == type
                }
            }
            mDeviceTypeList.postValue(list)
        }
    }

    /**
     * A null or empty result changes nothing. The types are added into the list already held, which
     * is then posted so observers redraw.
     */
    suspend fun getDeviceTypeList() {
        val dataResource = mSupportDeviceRepository.getDeviceTypes()
        dataResource?.let {
            if (it.isNotEmpty()) {
                // The initial value is an ArrayList, so this cast succeeds; each call appends, so
                // a second call adds the same types again.
                val list = mDeviceTypeList.value as MutableList<UiDeviceTypeBean>?
                if (list != null) {
                    list.addAll(it)
                    mDeviceTypeList.postValue(list)
                    // setValue needs the main thread, and this suspend function may run on another
                    // dispatcher.
                    withContext(Dispatchers.Main) {
                        mChooseType.value = (list[0] as DeviceTypeLocalBean).type
                    }
                }
            }
        }

    }

    /**
     * Each call returns a new paging flow from the repository.
     */
    fun getDeviceList(): Flow<PagingData<DeviceListUiModel>> = mSupportDeviceRepository.getDeviceList()

    fun getScanStateLiveData(iDeviceManagerSpi: IDeviceManagerSpi): LiveData<Int> =
        iDeviceManagerSpi.getScanStateLiveData()

    fun stopScan(
        iDeviceManagerSpi: IDeviceManagerSpi,
        wirelessType: Int
    ) {
        iDeviceManagerSpi.stopScan(wirelessType)
    }

    fun deleteAllScanDevices(iDeviceManagerSpi: IDeviceManagerSpi) {
        iDeviceManagerSpi.deleteAllScanDevices()
    }
}
