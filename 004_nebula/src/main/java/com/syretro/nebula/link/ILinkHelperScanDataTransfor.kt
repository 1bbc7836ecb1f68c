/*
 * Receives scan results from a link helper, namely new devices, scan state changes and removed
 * devices. It also looks up a device type by pid, which may be null. Every call suspends.
 */
package com.syretro.nebula.link

import com.syretro.nebula.device.base.DeviceType
import com.syretro.nebula.device.base.ScanedDevice

interface ILinkHelperScanDataTransfor {

    /**
     * 扫描到新设备
     */
    suspend fun  onScanNewDevice(scanedDevice: ScanedDevice)

    /**
     * 设备扫描状态改变
     */
    suspend fun  onScanStateChange(newState:Int)


    /**
     * 根据pid获取设备类型
     */
    suspend fun  getDeviceTypeByPid(pid:String):DeviceType?

    /**
     * 移除扫描到的设备
     */
    suspend fun onRemoveScanDevice(values: Collection<ScanedDevice>)
}
