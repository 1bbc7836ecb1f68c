/*
 * Declares suspend callbacks for device-scan events (new, removed, state changes) and a
 * pid-to-DeviceType lookup that may return null.
 */
package com.syretro.nebula.link

import com.syretro.nebula.device.base.DeviceType
import com.syretro.nebula.device.base.ScanedDevice

/**
 * Every member is suspend, so callers must invoke them from a coroutine or another suspend
 * function.
 */
interface ILinkHelperDeviceControl : ILinkConnectHelper {

    /**
     * 扫描到新设备
     */
    suspend fun onScanNewDevice(scanedDevice: ScanedDevice)

    /**
     * 扫描状态变化
     */
    suspend fun onScanStateChange(newState: Int)

    /**
     * 根据pid获取对应的设备类型
     */
    suspend fun getDeviceTypeByPid(pid:String): DeviceType?

    suspend fun onRemoveScanDevice(values: Collection<ScanedDevice>)
}
