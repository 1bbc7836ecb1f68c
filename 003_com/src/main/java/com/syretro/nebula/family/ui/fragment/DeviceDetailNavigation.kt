/*
 * Opens a paired device's page through ARouter. When the device has no control page path, it opens
 * the family device detail activity. Otherwise it opens that control page with an
 * ARouterDeviceInfo parcel and the reconnect flag. The display name, online status and router MAC
 * come from the caller and from the fragment.
 */
package com.syretro.nebula.family.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.syretro.nebula.device.ARouterDeviceInfo
import com.syretro.nebula.device.base.PairedDevice
import com.syretro.nebula.librarybase.utils.ArouterUtil

internal class DeviceDetailNavigation(
    private val pairedDevice: PairedDevice,
    private val deviceName: String,
    private val fragment: FamilyMainFragment,
    private val needReconnect: Boolean
) {
    fun run() {
        // A device whose control page is not in this app opens the family's device detail.
        if (pairedDevice.controlPagePath.isEmpty()) {
            ARouter.getInstance().build(ArouterUtil.FAMILY_DEVICE_DETAIL_ACTIVITY)
                .withString("bundle_key_device_pid", pairedDevice.pid)
                .withString("bundle_key_device_address", pairedDevice.mDid)
                .withString("bundle_key_device_router_mac", fragment.mMac)
                .navigation(fragment.requireActivity())
            // Returning here keeps both pages from opening for the same tap.
            return
        }
        // Here the path is non-empty, so the route itself comes from the device, and the name plus
        // the device fields travel together under deviceInfo.
        ARouter.getInstance().build(pairedDevice.controlPagePath)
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
