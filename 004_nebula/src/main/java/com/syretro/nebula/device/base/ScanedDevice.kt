/*
 * Represents a device found by scanning: it holds the device type, scanned address and extras, and
 * passes connect and disconnect requests to the link helper with itself as the state callback.
 * Each state change the helper reports is forwarded to an optional caller callback and also
 * emitted into a shared flow on an IO scope. A caller either passes a callback or collects the
 * flow returned by connect(). disConnect() clears the callback, flow and scope. Equality and
 * hashing use only the address.
 */
package com.syretro.nebula.device.base

import android.util.Log

import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.device.base.callback.IDeviceConnectStateCallback
import com.syretro.nebula.link.ILinkConnectHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * 单品扫描的设备类型
 */
class ScanedDevice(
    //设备类型
    private val mDeviceType: DeviceType,
    //扫描得到的设备地址
    val mDid: String,
    //额外的信息
    val mExtraString: String,
    //额外的对象
    val mExtraObject: Any? = null,
    //连接接口
    internal val mConnectHelper: ILinkConnectHelper
) : IDeviceConnectStateCallback {
    private val TAG: String = this::class.java.simpleName
    //设备状态回调
    private var mDeviceConnectStateCallback: IDeviceConnectStateCallback? = null

    //设备状态flow
    private var mStateFlow: MutableSharedFlow<Pair<String, Int>>? = null

    //协程作用域
    private var mCoroutineScope: CoroutineScope? = null


    suspend fun connect(deviceConnectStateCallback: IDeviceConnectStateCallback) {
        // Stored before connecting so that state changes reported during the connect reach this
        // callback.
        mDeviceConnectStateCallback = deviceConnectStateCallback
        mConnectHelper.connect(mDid, mExtraObject, this)
    }

    /**
     * 连接
     */
    suspend fun connect(): Flow<Pair<String, Int>>? {
        // The scope and flow are created only once, so repeated calls return the same flow until
        // disConnect() clears them.
        if (mStateFlow == null) {
            //创建协程
            mCoroutineScope = CoroutineScope(Dispatchers.IO)
            //状态flow
            mStateFlow = MutableSharedFlow<Pair<String, Int>>()
        }
        // The connect runs in the background and this method returns at once. The shared flow has
        // no replay, so states emitted before anyone collects are dropped.
        mCoroutineScope?.launch {
            async {
                mConnectHelper.connect(mDid, mExtraObject, this@ScanedDevice)
            }
        }
        return mStateFlow
    }

    /**
     * 断开
     */
    suspend fun disConnect() {
        mConnectHelper.disConnect(mDid)
        //释放设备状态回调
        mDeviceConnectStateCallback = null
        // After this, later onConnectStateChange calls find no flow or scope and emit nothing. The
        // next connect() builds a fresh flow.
        mStateFlow = null
        mCoroutineScope = null
    }

    /**
     * 设备连接状态变化
     *
     * @param deviceAddress 设备地址
     * @param newState      最新连接状态
     */
    override fun onConnectStateChange(deviceAddress: String, newState: Int) {

        Log.d(TAG, "onConnectStateChange did:$deviceAddress,newState:$newState")
        Log.d(
            TAG,
            "onConnectStateChange mCoroutineScope:$mCoroutineScope,mStateFlow:${mStateFlow}"
        )

        mDeviceConnectStateCallback?.onConnectStateChange(deviceAddress, newState)
        // UNDISPATCHED starts emit on the calling thread right away, so emissions keep the order
        // of the callbacks.
        mCoroutineScope?.launch(start = CoroutineStart.UNDISPATCHED) {
            mStateFlow?.emit(Pair(deviceAddress, newState))
        }
    }

    val pid: String
        get() = mDeviceType.pid

    val displayName: String
        get() = mDeviceType.displayName

    val icons: DeviceTypeIcon
        get() = mDeviceType.icons

    val controlPagePath: String
        get() = mDeviceType.controlPagePath

    /**
     * 获取设备的基本额外信息
     */
    fun getDeviceExtraInfo(
        parameter: String?,
        deviceParameterCallback: WelifeDevice.IWelifeDeviceParameterCallback
    ) {
        mDeviceType.getDeviceExtraInfo(
            parameter, deviceParameterCallback
        )
    }

    /**
     * Only the address counts: two instances with the same mDid but different types or extras are
     * equal, so a set keeps just one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ScanedDevice) {
            return false
        }
        if (mDid != other.mDid) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return mDid.hashCode()
    }

    override fun toString(): String {
        return ("pid:${pid},name:${displayName},deviceAddress:$mDid")
    }
}
