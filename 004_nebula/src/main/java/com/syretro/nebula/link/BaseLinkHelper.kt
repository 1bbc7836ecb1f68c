/*
 * Holds the state that link helpers share: a cache of scanned devices keyed by mDid, a scanning
 * flag, and the scope, scan data listener and connect helper that initLinkHelper sets. Found
 * devices come in through addCustomerScanedDevice and are reported to the listener.
 * clearScanDevice empties the cache in a launched coroutine. Connect, unbind and card calls are
 * passed on to the connect helper.
 */
package com.syretro.nebula.link

import android.content.Context
import com.syretro.nebula.device.base.ScanedDevice
import com.syretro.nebula.device.base.callback.IDeviceConnectStateCallback
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseLinkHelper: ILinkHelper {
    /**
     * Clears are launched in GlobalScope until initLinkHelper replaces this scope.
     */
    protected var mCoroutineScope: CoroutineScope = GlobalScope
    protected val mIsScanning = AtomicBoolean()
    protected var mContext: Context? = null
    protected var mLinkHelperScanDataTransfor: ILinkHelperScanDataTransfor? = null
    protected var mLinkConnectHelper: ILinkConnectHelper? = null
    protected val mScanedScanedDeviceMap: kotlin.collections.HashMap<String, ScanedDevice> = hashMapOf()
    protected var mScanModle: Int = 0
    /**
     * The last clear that clearScanDevice started, each after the one before; a device found after
     * that call waits for them, so a scan started right after a clear keeps what it finds.
     */
    protected var mClearJob: Job? = null

    override fun initLinkHelper(
        context: Context,
        coroutineScope: CoroutineScope,
        iLinkHelperScanDataTransfor: ILinkHelperScanDataTransfor,
        iLinkConnectHelper: ILinkConnectHelper
    ) {
        this.mContext = context
        this.mCoroutineScope = coroutineScope
        this.mLinkHelperScanDataTransfor = iLinkHelperScanDataTransfor
        this.mLinkConnectHelper = iLinkConnectHelper
    }

    /**
     * A device whose mDid is already cached is ignored, so the listener hears of each mDid only
     * once between clears.
     */
    open suspend fun addCustomerScanedDevice(scanedDevice: ScanedDevice) {
        mClearJob?.join()
        if (!mScanedScanedDeviceMap.containsKey(scanedDevice.mDid)) {
            mScanedScanedDeviceMap.put(scanedDevice.mDid, scanedDevice)
            mLinkHelperScanDataTransfor?.onScanNewDevice(scanedDevice)
        }
    }

    /**
     * Unlike connect, this is not passed on to the connect helper and does nothing.
     */
    override suspend fun disConnect(deviceAddress:String,iDeviceConnectStateCallback: IDeviceConnectStateCallback?) {
    }

    override suspend fun connect(deviceAddress:String,
                         extras: Any?,iDeviceConnectStateCallback: IDeviceConnectStateCallback) {
        mLinkConnectHelper?.connect(deviceAddress, extras,iDeviceConnectStateCallback)
    }

    /**
     * 清除扫描缓存的设备
     */
    override  fun clearScanDevice() {
        val previous = mClearJob
        // Each clear waits for the clear before it to finish, so clears run in the order they were
        // called.
        mClearJob = mCoroutineScope.launch {
            previous?.join()
            // The listener is given the cache's live values view, which is emptied only after it
            // returns, so it can still read the devices being removed.
            mLinkHelperScanDataTransfor?.onRemoveScanDevice(mScanedScanedDeviceMap.values)
            mScanedScanedDeviceMap.clear()
        }
    }


    override suspend fun unBind(deviceAddress:String) {
        mLinkConnectHelper?.unBind(deviceAddress)
    }

    override fun onCardShow(deviceAddress:String) {
        mLinkConnectHelper?.onCardShow(deviceAddress)
    }

    override fun onCardHide(deviceAddress:String) {
        mLinkConnectHelper?.onCardHide(deviceAddress)
    }


    override fun isScanning(): Boolean {
        return mIsScanning.get()
    }


}
