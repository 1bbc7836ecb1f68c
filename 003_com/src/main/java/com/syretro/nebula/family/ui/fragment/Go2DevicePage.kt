/*
 * Routes a paired device tap from the family main fragment: a product the first loaded device
 * manager marks as not locally supported gets an update dialog and stops there. Otherwise the
 * detail screen opens, though location-flagged products go through checkPermission unless their
 * connect state is 1.
 */
package com.syretro.nebula.family.ui.fragment

import com.syretro.nebula.device.base.PairedDevice
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.extension.isNeedLocationPermissionGoDetail
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.utils.UpdateDialogUtils

private suspend fun FamilyMainFragment.go2DevicePage(
    pairedDevice: PairedDevice,
    needReconnect: Boolean
) {
    // No manager, or a product it doesn't know, gives null, which skips the update check.
    val iDeviceManagerSPI =
        ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java) as IDeviceManagerSpi?
    val deviceType = iDeviceManagerSPI?.getSupportDevice(pairedDevice.pid)
    // 如果当前引擎不支持该设备类型则提示更新
    if (deviceType != null && !deviceType.localSupport()) {
        UpdateDialogUtils.showUpdateDialog(requireContext(), null)
        return
    }

    // 如果需要去定位权限页 则需要判断当前是否已经连接
    if (pairedDevice.pid.isNeedLocationPermissionGoDetail) {
        if (pairedDevice.connectState.value == 1) {
            go2DeviceDetailActivity(pairedDevice, needReconnect)
        } else {
            checkPermission(pairedDevice, needReconnect)
        }
    } else {
        go2DeviceDetailActivity(pairedDevice, needReconnect)
    }
}
