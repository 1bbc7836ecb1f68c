/*
 * Callback taking a boolean that only logs whether a connection to the scanned device succeeded,
 * along with its pid, name and did.
 */
package com.syretro.nebula.family.ui.fragment

import com.syretro.nebula.family.utils.LogUtil
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.ScanDeviceInfo

class MifiConnectResult(private val fragment: FamilyMainFragment, private val scannedDeviceInfo: ScanDeviceInfo) : ((Boolean) -> Unit) {
    override fun invoke(success: Boolean) {
        // The device details come from the ScanDeviceInfo fixed when the callback was built, not
        // from the moment it runs.
        LogUtil.d("${fragment.TAG},DEVICE_SUB_TYPE_MIFI connect complete success:${success}, pid:${scannedDeviceInfo.pid},name:${scannedDeviceInfo.deviceName},did:${scannedDeviceInfo.did}")
    }
}
