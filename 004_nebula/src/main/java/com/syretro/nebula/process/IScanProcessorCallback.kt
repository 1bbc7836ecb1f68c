/*
 * Callbacks a scan processor gets for each found device, each scan state change and each error
 * code.
 */
package com.syretro.nebula.process

import com.syretro.nebula.device.WelifeDevice

@Deprecated("3.0 replace with ILinkHelper")
interface IScanProcessorCallback {

    fun onScanResult(scannedDeviceInfo: WelifeDevice.IScannedDeviceInfo)
    fun onScanError(errorCode:Int)
    fun onScanStateChange(newState: WelifeDevice.ScanResultCallback.ScanState)

}
