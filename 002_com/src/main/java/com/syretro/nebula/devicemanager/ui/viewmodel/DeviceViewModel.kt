/*
 * Turns the paged stream of added devices from an IDeviceManagerSpi into home-screen card models
 * and keeps the delete-mode UI state in LiveData. getAddedDevice maps each entity by reading ten
 * card fields through getContent and casting each one with a fallback default. It then appends a
 * bottom-button item after the last card. The selectStatus map is shared between that mapping and
 * the delete-mode screens: a device seen for the first time is stored as unselected. The other
 * methods pass calls straight to the SPI, and some use an instance passed in by the caller instead
 * of the held one.
 */
package com.syretro.nebula.devicemanager.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map

import com.syretro.nebula.device.WelifeDevice.CardDataType.*
import com.syretro.nebula.devicemanager.ui.bean.HomeCardUIModel
import com.syretro.nebula.librarybase.extension.getDeviceSubType
import com.syretro.nebula.librarybase.extension.isSynixTV
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.utils.GlobalLogUtil

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import unnamed.DeviceManagerLog

class DeviceViewModel(application: Application, private val mDeviceRequest: IDeviceManagerSpi) :
    AndroidViewModel(application), LifecycleOwner {
    val isDelete = MutableLiveData<Boolean>()//Delete Mode
    var hasDeleteData = MutableLiveData<Boolean>()//Has device to delete
    val isEmptyData = MutableLiveData(false)//Whether the home page data is empty
    val selectDeviceCount = MutableLiveData(0)
    val allSelected = MutableLiveData(false)
    var extraStringStatus = MutableLiveData<HashMap<String, String>>()
    /**
     * Keyed by device mac. The map is changed in place, so observers only hear about a change when
     * the LiveData value is set or posted again.
     */
    val selectStatus = MutableLiveData(hashMapOf<String, Boolean>())

    /**
     * Gives the nullable LiveData fields starting values, so code reading .value sees false and an
     * empty map rather than null.
     */
    init {
        isDelete.value = false
        hasDeleteData.value = false
        extraStringStatus.value = hashMapOf()
    }

    fun getAddedDevice(): Flow<PagingData<HomeCardUIModel>> =
        mDeviceRequest.getAddedDevice().map {
            // Each getContent result is cast with as? below, so a missing or wrongly typed value
            // becomes 0, "" or false, and the card is still fully built.
            it.map { entity ->
                val firstImg = mDeviceRequest.getContent(entity.pid, entity.mac, CARD_DATA_TYPE_FIRST_ICON)
                val firstTitle = mDeviceRequest.getContent(entity.pid, entity.mac, CARD_DATA_TYPE_FIRST_LABEL)
                val firstContent = mDeviceRequest.getContent(entity.pid, entity.mac, CARD_DATA_TYPE_FIRST_CONTENT)
                val secondImg = mDeviceRequest.getContent(entity.pid, entity.mac, CARD_DATA_TYPE_SECOND_ICON)
                val secondTitle = mDeviceRequest.getContent(entity.pid, entity.mac, CARD_DATA_TYPE_SECOND_LABEL)
                val secondContent = mDeviceRequest.getContent(entity.pid, entity.mac, CARD_DATA_TYPE_SECOND_CONTENT)
                val thirdContent = mDeviceRequest.getContent(entity.pid, entity.mac, CARD_DATA_TYPE_STATUS_CONTENT)
                val cardBatterValue = mDeviceRequest.getContent(entity.pid, entity.mac, CARD_DATA_TYPE_BATTERY_VALUE)
                val batteryChange = mDeviceRequest.getContent(entity.pid, entity.mac, CARD_DATA_TYPE_BATTERY_IS_CHARGING)
                val getState = mDeviceRequest.getContent(entity.pid, entity.mac, CARD_DATA_TYPE_STATUS)
                // When the pid's sub-type is 7 and isSynixTV holds, the card shows a fixed name
                // instead of entity.displayName.
                val displayName = if ((entity.pid.getDeviceSubType() == 7 && entity.pid.isSynixTV())) {
                    "Syinix TV"
                } else {
                    entity.displayName
                }

                val homeCardUIModel = (HomeCardUIModel.HomeCardItemData(
                    displayName, entity.deviceIcon,
                    entity.mac,
                    entity.pid,
                    cardBatterValue as? Int ?: 0,
                    getState as? Int ?: 0,
                    firstImg as? CharSequence ?: "",
                    firstTitle as? CharSequence ?: "",
                    firstContent as? CharSequence ?: "",
                    secondImg as? CharSequence ?: "",
                    secondTitle as? CharSequence ?: "",
                    secondContent as? CharSequence ?: "",
                    thirdContent as? CharSequence ?: "",
                    entity.controlPagePath,
                    batteryChange as? Boolean ?: false,
                    selectStatus.value?.get(entity.mac) ?: run {
                        // The first time a mac appears, it is stored as false and the same map is
                        // posted back so selectStatus observers fire. postValue works from any
                        // thread, but observers get the update later, after this card is already
                        // built with false.
                        selectStatus.apply {
                            value?.put(entity.mac, false)
                            postValue(value)
                        }
                        false
                    }
                ))
                DeviceManagerLog.instance.i("DeviceManger-->homeCardItemData:$homeCardUIModel")
                homeCardUIModel


            }
        }.map { pagingData ->
            pagingData.insertSeparators { before, after ->
                if (before != null && after == null) HomeCardUIModel.HomeCardBottomButton("")
                else null
            }
        }

    fun requestAllDeviceList() {
        mDeviceRequest.requestAddedDevice()
    }

    fun deleteAddedDevice(mac: String) {
        mDeviceRequest.deleteAddedDevice(mac)
    }

    /**
     * These observers query the passed deviceResult, not the held mDeviceRequest, so the caller
     * chooses which SPI instance to watch.
     */
    fun observerWifiState(deviceResult: IDeviceManagerSpi): LiveData<Int> = deviceResult.observerWifiState()

    fun observerBluetoothState(deviceResult: IDeviceManagerSpi): LiveData<Int> = deviceResult.observerBluetoothState()

    fun observerLocationState(deviceResult: IDeviceManagerSpi): LiveData<Boolean> = deviceResult.observerLocationState()

    fun deleteScannedDevices(deviceResult: IDeviceManagerSpi, wirelessType: Int) {
        deviceResult.deleteScannedDevices(wirelessType)
    }

    fun connectAllAddedDevice() {
        mDeviceRequest.connectAllAddedDevice()
    }

    fun stopConnectAllAddedDevice() {
        // Stops connecting through stopScan with a fixed argument, not through a separate
        // stop-connect call.
        mDeviceRequest.stopScan(255)
    }
    override fun getLifecycle(): Lifecycle {
        TODO("Not yet implemented")
    }
}
