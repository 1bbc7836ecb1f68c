/*
 * Holds a scan error code with the reporting processor's wireless type and channel.
 */
package com.syretro.nebula.process

@Deprecated("3.0 replace with ILinkHelper")
class ScanProcessorErrorState(val wirelessType:Int
                              ,val scanProcessorWirelessChannel:Int,
                              val errCode: Int){
}
