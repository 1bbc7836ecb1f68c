package com.syretro.nebula.devicemanager.data

import kotlinx.coroutines.sync.withLock

suspend fun DeviceManagerDataCore.onUiStateChange(
    deviceAddress: String,
    parameterMap: Map<Int, Any>,
    pid: String
) {
    // Holding mutex keeps cache reads, merges and removals for an address from interleaving with
    // another call.
    mutex.withLock {
        mDeviceManagerDataCore.getPairedDevice(deviceAddress)?.let { pairedDevice ->
            DeviceLog.logger.d(
                "$TAG,onUiStateChange pid:${pairedDevice.pid},name:${pairedDevice.displayName}, deviceAddress:${deviceAddress},parameterMap:${parameterMap}"
            )
            if (cacheMap.containsKey(deviceAddress)) {   //先处理缓存数据 再处理当前数据
                val cacheParameterMap = cacheMap[deviceAddress]

                // Incoming values overwrite cached ones with the same key, so the newest value
                // wins.
                parameterMap.forEach { (key, value) ->
                    cacheParameterMap?.set(key, value)
                }

                // The entry is removed before dispatch, so cached values are delivered only once.
                cacheMap.remove(deviceAddress)

                cacheParameterMap?.let {
                    pairedDevice.onUiStateChange(pid, deviceAddress, it)
                }
            } else {
                pairedDevice.onUiStateChange(pid, deviceAddress, parameterMap)
            }

            pairedDeviceFlow.emit(pairedDevice)
        } ?: run {
            DeviceLog.logger.w(
                "$TAG,onUiStateChange cache not found paired device pid:${pid}, deviceAddress:${deviceAddress},parameterMap:${parameterMap}"
            )
            // 设备未找到时先缓存参数
            if (cacheMap.containsKey(deviceAddress)) {
                val cacheParameterMap = cacheMap[deviceAddress]

                parameterMap.forEach { (key, value) ->
                    cacheParameterMap?.set(key, value)
                }
            } else {
                // Copied into a new mutable map so later merges never write into the caller's map.
                val newParameterMap = hashMapOf<Int, Any>()
                parameterMap.forEach { (key, value) ->
                    newParameterMap[key] = value
                }
                cacheMap[deviceAddress] = newParameterMap
            }
        }
    }
}
