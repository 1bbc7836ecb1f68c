/*
 * Starts and stops scanning, clears found devices, and tells whether a scan is running or a scan
 * mode is supported.
 */
package com.syretro.nebula.link

interface ILinkScanHelper {
    /**
     * 开始扫描
     */
    fun startScan()

    fun clearScanDevice()
    /**
     * 停止扫描
     */
    fun stopScan()

    fun isScanning():Boolean

    fun isSupportScanModel(scanModle:Int):Boolean

}
