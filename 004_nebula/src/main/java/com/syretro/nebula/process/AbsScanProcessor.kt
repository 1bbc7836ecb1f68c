/*
 * Relays scan callbacks to the device manager, tagging each with the wireless type and processor
 * id looked up once from the device at construction. startScan(filter, reconnect) stores the
 * filter, then runs the subclass's startScan(reconnect). Results are forwarded only when no filter
 * is set or the filter accepts their pid. A completed or timed-out scan, or an error, clears the
 * filter after the manager is told.
 */
package com.syretro.nebula.process

import android.bluetooth.le.ScanResult
import android.content.Context

import com.syretro.nebula.device.IDeviceManger
import com.syretro.nebula.device.WelifeDevice

/**
 * 功能描述: 扫描的处理类, 具体的接口实现由子类实现
 */
@Deprecated("3.0 replace with ILinkHelper")
abstract class AbsScanProcessor(protected val mContext: Context
                                , protected val mIDeviceManger:IDeviceManger,
                                welifeDevice: WelifeDevice):IScanProcessor{
    protected var mIsScanning:Boolean = false
    protected val mWirelessType: Int
    protected val mScanProcessorId : Int

    /**
     * Null forwards every result; the filter lasts for one scan and is reset when that scan ends.
     */
    protected var mScanFilter: IScanProcessorFilter? = null

    init {
        mWirelessType = mIDeviceManger.getWirelessType(welifeDevice)
        mScanProcessorId = mIDeviceManger.getScanProcessorId(welifeDevice)
    }
    override fun onScanResult(scannedDeviceInfo: WelifeDevice.IScannedDeviceInfo) {
        if (this.mScanFilter == null) {
            mIDeviceManger.onScanResult(mWirelessType,mScanProcessorId,scannedDeviceInfo)
            return
        }
        // A false answer from the filter drops the device silently.
        if (mScanFilter?.onScanResultFilter(scannedDeviceInfo.pid) == true) {
            mIDeviceManger.onScanResult(mWirelessType,mScanProcessorId,scannedDeviceInfo)
        }

    }

    override fun onScanStateChange(newState: WelifeDevice.ScanResultCallback.ScanState) {
        mIDeviceManger.onScanStateChange(mWirelessType,mScanProcessorId,newState)
        if(newState == WelifeDevice.ScanResultCallback.ScanState.SCAN_STATE_COMPLETE
                || newState == WelifeDevice.ScanResultCallback.ScanState.SCAN_STATE_TIME_OUT){
            // Clearing stops a later scan started through startScan(reconnect) from reusing this
            // filter.
            mScanFilter = null
        }
    }

    override fun onScanError(errorCode: Int) {
        mIDeviceManger.onScanError(mWirelessType,mScanProcessorId,errorCode)
        mScanFilter = null
    }

    /**
     * The filter is set before scanning starts, so the earliest results are already checked.
     */
    fun startScan(filter: IScanProcessorFilter? = null, reconnect: Boolean = false): WelifeDevice.ScanOperateState {
        this.mScanFilter = filter
        return startScan(reconnect)
    }

    open fun getWirelessType(): Int {
        return mWirelessType
    }

    open fun getScanProcessorId(): Int {
        return mScanProcessorId
    }

    open fun creatScanResultAndSend(scanResult: ScanResult,deviceInfo:Any){
        //Do nothing
    }

}
