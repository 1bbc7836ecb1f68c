/*
 * Tracks the router-adding screen's connect state and whether the password is shown. bindDevcice
 * finds the first IFamilyDeviceSpi, uploads the device, and in the upload callback passes the
 * result both to IDeviceManagerSpi.onCustomBind and to the caller.
 */
package com.syretro.nebula.devicemanager.ui.viewmodel

import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.interfaces.family.IFamilyDeviceSpi
import kotlinx.coroutines.launch

class AddRouterDeviceViewModel : ViewModel() {

    /**
     * 设备连接状态
     */
    val connectState = ObservableInt().apply { set(DeviceConnectState.DEVICE_CONNECTING.ordinal) }

    /**
     * 设备连接状态
     */
    enum class DeviceConnectState {
        // 设备连接中
        DEVICE_CONNECTING,

        // 设备连接成功
        DEVICE_CONNECT_SUCCESS,

        // 设备连接失败
        DEVICE_CONNECT_FAILED
    }

    /**
     * 是否显示密码
     */
    val showPassword = MutableLiveData(true)

    suspend fun bindDevcice(
        mPid: String,
        mPsn: String,
        mac: String,
        password: String,
        result: ((bindResult: Boolean) -> Unit)
    ) {
        // With no implementation found, it returns and result is never called.
        val iFamilyDeviceSpi: IFamilyDeviceSpi =
            ServiceLoaderExt.loadFirstClass(IFamilyDeviceSpi::class.java) ?: return

        iFamilyDeviceSpi.uploadDevice(mPid, mPsn, mac, password) {
            // Runs in viewModelScope and is cancelled once the ViewModel is cleared; result below
            // runs without waiting for it.
            viewModelScope.launch {
                val iDeviceManagerSpi: IDeviceManagerSpi? =
                    ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java)
                iDeviceManagerSpi?.onCustomBind(it, mPid, mPsn)
            }
            result(it)
        }

    }
}
