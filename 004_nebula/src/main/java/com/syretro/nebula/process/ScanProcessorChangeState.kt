/*
 * Holds a scan state change with the wireless type and channel of the processor reporting it.
 */
package com.syretro.nebula.process

import com.syretro.nebula.device.WelifeDevice

@Deprecated("3.0 replace with ILinkHelper")
class ScanProcessorChangeState(val wirelessType:Int
                               ,val scanProcessorWirelessChannel:Int,
                               val newState: WelifeDevice.ScanResultCallback.ScanState
){
}
