package com.syretro.nebula.family.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.syretro.nebula.device.ARouterDeviceInfo
import com.syretro.nebula.device.base.PairedDevice

internal class DeviceDetailNavigation(
    private val pairedDevice: PairedDevice,
    private val deviceName: String,
    private val fragment: FamilyMainFragment,
    private val needReconnect: Boolean
) {
    fun run() {
        // Online status and MAC are read from the fragment when this runs, not from pairedDevice.
        ARouter.getInstance().build(pairedDevice.getControlPagePath())
            .withParcelable(
                "deviceInfo",
                ARouterDeviceInfo(
                    deviceName,
                    pairedDevice.mDid,
                    pairedDevice.icons,
                    pairedDevice.pid,
                    fragment.mOnlineStatus,
                    fragment.mMac
                )
            )
            .withBoolean("device_detail_reconnect", needReconnect)
            .navigation()
    }
}
