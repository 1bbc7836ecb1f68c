/*
 * Decides by a device's pid whether a scan result is forwarded.
 */
package com.syretro.nebula.process

@Deprecated("3.0 replace with ILinkHelper")
interface IScanProcessorFilter {

    fun  onScanResultFilter(pid:String):Boolean
}
