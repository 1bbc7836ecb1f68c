/*
 * Contract for starting and stopping scans; implementations also receive their own scan callbacks
 * through IScanProcessorCallback.
 */
package com.syretro.nebula.process

import com.syretro.nebula.device.WelifeDevice

import java.util.ArrayList

@Deprecated("3.0 replace with ILinkHelper")
interface IScanProcessor: IScanProcessorCallback{

    fun startScan(reconnect: Boolean):WelifeDevice.ScanOperateState

    fun stopScan()

    fun onScanReady(ignoreTypeList: ArrayList<Int>)  :Boolean

}
