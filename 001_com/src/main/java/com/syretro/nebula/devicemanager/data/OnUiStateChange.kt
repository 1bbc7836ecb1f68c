/*
 * Applies a UI state update for a device address while holding the mutex, so cache reads and
 * writes do not interleave. If the paired device is known, any cached parameters are merged with
 * the new ones, the cache entry is removed, the device gets the merged map and is then emitted on
 * pairedDeviceFlow. If the device is unknown, the parameters are kept in deviceParameterMap until
 * a later call finds it.
 */
package com.syretro.nebula.devicemanager.data

import kotlinx.coroutines.sync.withLock
import unnamed.DeviceManagerDataLog

suspend fun DeviceManagerBusinessCore.onUiStateChange(
    deviceAddress: String,
    parameterMap: Map<Int, Any>,
    pid: String
) {
    mutex.withLock {
        dataCore.getPairedDevice(deviceAddress)?.let { pairedDevice ->
            DeviceManagerDataLog.logger.d(
                "$tag,onUiStateChange pid:${pairedDevice.pid},name:${pairedDevice.displayName}, deviceAddress:${deviceAddress},parameterMap:${parameterMap}"
            )
            if (deviceParameterMap.containsKey(deviceAddress)) {   //先处理缓存数据 再处理当前数据
                val cacheParameterMap = deviceParameterMap[deviceAddress]

                // New values overwrite cached ones with the same key: a cache of {1:a, 2:b} plus
                // new {2:c} gives {1:a, 2:c}.
                parameterMap.forEach { (key, value) ->
                    cacheParameterMap?.set(key, value)
                }

                deviceParameterMap.remove(deviceAddress)

                cacheParameterMap?.let {
                    pairedDevice.onUiStateChange(pid, deviceAddress, it)
                }
            } else {
                pairedDevice.onUiStateChange(pid, deviceAddress, parameterMap)
            }

            pairedDeviceFlow.emit(pairedDevice)
        } ?: run {
            DeviceManagerDataLog.logger.w(
                "$tag,onUiStateChange cache not found paired device pid:${pid}, deviceAddress:${deviceAddress},parameterMap:${parameterMap}"
            )
            // 设备未找到时先缓存参数
            if (deviceParameterMap.containsKey(deviceAddress)) {
                val cacheParameterMap = deviceParameterMap[deviceAddress]

                parameterMap.forEach { (key, value) ->
                    cacheParameterMap?.set(key, value)
                }
            } else {
                // The caller's read-only Map is copied into a mutable map because later merges
                // write into the cached entry with set.
                val newParameterMap = hashMapOf<Int, Any>()
                parameterMap.forEach { (key, value) ->
                    newParameterMap[key] = value
                }
                deviceParameterMap[deviceAddress] = newParameterMap
            }
        }
    }
}
