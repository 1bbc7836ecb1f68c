/*
 * Callback taking a boolean that only logs whether a connection to the scanned device succeeded,
 * along with its pid, name and did.
 */
package com.syretro.nebula.family.ui.fragment

import com.syretro.nebula.family.utils.LogUtil
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.ScanDeviceInfo

class WearableConnectResult(private val fragment: FamilyMainFragment, private val scannedDeviceInfo: ScanDeviceInfo) : ((Boolean) -> Unit) {
    override fun invoke(success: Boolean) {
        // The device details come from the ScanDeviceInfo fixed when the callback was built, and
        // the log line names the wearable device type.
        LogUtil.d("${fragment.TAG},DEVICE_TYPE_WEARABLE connect complete success:${success}, pid:${scannedDeviceInfo.pid},name:${scannedDeviceInfo.deviceName},did:${scannedDeviceInfo.did}")
    }
}
