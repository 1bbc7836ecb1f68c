/*
 * Supplies the device types registered with DeviceManager as a suspend query.
 */
package com.syretro.nebula.devicemanager.data.repository

import android.app.Application

import com.syretro.nebula.devicemanager.data.DeviceManager
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.DeviceTypeLocalBean

class SupportDeviceRepository (val application: Application,val deviceManger: DeviceManager) {
    suspend fun getDeviceTypes(): List<DeviceTypeLocalBean> {
        val deviceList = mutableListOf<DeviceTypeLocalBean>()
        // Each registered type is added to a fresh list, so callers get a separate list holding
        // the same bean objects.
        deviceManger.getRegisterDeviceTypeList().forEachIndexed { _, deviceType ->
            deviceList.add(deviceType)
        }
        return deviceList
    }

}
