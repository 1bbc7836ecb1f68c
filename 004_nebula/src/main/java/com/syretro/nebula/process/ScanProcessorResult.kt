/*
 * Holds one scanned device with the wireless type and channel of the processor that found it.
 */
package com.syretro.nebula.process

import com.syretro.nebula.device.WelifeDevice

@Deprecated("3.0 replace with ILinkHelper")
class ScanProcessorResult(val wirelessType:Int
                          ,val scanProcessorWirelessChannel:Int,
                          val scannedDeviceInfo: WelifeDevice.IScannedDeviceInfo){
}
