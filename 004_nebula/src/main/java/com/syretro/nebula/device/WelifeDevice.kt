/*
 * Abstract base for one kind of device: subclasses provide card content, a DeviceConfig, and
 * connect, disconnect and remove, while scanning goes to whatever scan processor the injected
 * IDeviceManger returns for this instance. Outgoing data passes through one listener stored in the
 * companion object, so every WelifeDevice instance shares it, and update turns key/value pairs
 * into a map for that listener. The nested enums and DeviceConfig.Builder define card slots, scan
 * outcomes and device identity.
 */
package com.syretro.nebula.device

import android.content.Context
import android.os.Parcelable
import com.syretro.nebula.device.base.AdapterScanDeviceInfo
import com.syretro.nebula.lib.IWelifeDevice
import com.syretro.nebula.process.AbsScanProcessor
import com.syretro.nebula.process.IScanProcessorFilter
import java.util.UUID

abstract class WelifeDevice(
    private val context: Context,
    private val manger: IDeviceManger
): IWelifeDevice {
    companion object{
        /**
         * Held in the companion object, so it is shared across all subclasses and instances.
         * Setting it through any device replaces it for every device. While it is null, update
         * drops its data.
         */
        private var mUpdateListener:((String, Map<Int, Any>)->Unit)? = null

    }

    @Deprecated("3.0 deprecated")
    abstract fun isCardCanExpend():Boolean

    abstract fun getCardContent(isExpended:Boolean,did:String, cardDataType: CardDataType):Any?

    abstract fun getCardContents(isExpended:Boolean,did:String):HashMap<Int,Any>

    open fun onCardShow(did:String){

    }

    open fun onCardHide(did:String){

    }
    abstract fun getDeviceConfig():DeviceConfig


    @Deprecated("instead startScan")
    open fun startScan(context: Context, callback: ScanResultCallback): ScanOperateState {
        // Reports success without scanning and never calls the callback unless a subclass
        // overrides it.
        return ScanOperateState.SCAN_OPERATE_STATE_SUCCESS
    }
    @Deprecated("instead stopScanProcessor()")
    open fun stopScan() {

    }
    /**
     * Returns SCAN_OPERATE_STATE_NONE when the manager has no processor for this device. Otherwise
     * filter and reconnect are passed to the processor unchanged.
     */
    fun startScan(filter:IScanProcessorFilter?=null,reconnect:Boolean=false):ScanOperateState{
       return getScanProcess()?.startScan(filter,reconnect)?:ScanOperateState.SCAN_OPERATE_STATE_NONE
    }
    fun stopScanProcessor(){
        // Does nothing when no processor exists. The processor is looked up through the manager on
        // each call, not cached.
        getScanProcess()?.stopScan()
    }
    open fun isCustomProccessor() = false

    @Deprecated("3.0 replace with ILinkHelper")
    open fun getCustomScanProcess(): AbsScanProcessor?{
        return null
    }


    fun getScanProcess(): AbsScanProcessor? {
        // Passes this instance so the manager can choose a processor for this device.
        return manger.getScanProcess(this)
    }

    @Deprecated("3.0 replace with ILinkHelper")
    open fun getScanProcessorWirelessChannelPid():String{
        // Reads the pid from a freshly requested config on every call.
        return getDeviceConfig().pid
    }

    @Deprecated("3.0 replace with ILinkHelper")
    fun getScanProcessorId(): Int {
        // Returns -1 when the manager supplies no processor.
        return getScanProcess()?.getScanProcessorId()?:-1
    }


    abstract fun connect(deviceInfo: IScannedDeviceInfo)

    open fun connect(did:String,extra:Any?){
        // Ignores extra. It builds scan info from the config's displayName and pid, the given did
        // and an empty extra string, then routes to the abstract connect.
        connect(AdapterScanDeviceInfo(getDeviceConfig().displayName,did,getDeviceConfig().pid,""))
    }

    abstract fun disconnect(did:String)

    abstract fun remove(did:String)

    /**
     * Later pairs overwrite earlier ones with the same key. For example, update("d1", 1 to "a", 1
     * to "b") delivers {1="b"}. With no params the listener gets an empty map.
     */
    fun update(did:String,vararg params:Pair<Int,Any>){
        mUpdateListener?.let {
            // The map is built only when a listener is set.
            val dataMap = HashMap<Int,Any>()
            params.forEach {
                dataMap[it.first] = it.second
            }
            it(did,dataMap)
        }
    }

    /**
     * Overwrites any previously set listener for all devices.
     */
    fun setUpdateListener(listener:((String, Map<Int, Any>)->Unit)){
        mUpdateListener = listener
    }

    /**
     * The default never invokes callback, so callers get no result unless a subclass overrides
     * this.
     */
    open fun getDeviceExtraInfo(param: String?, callback: IWelifeDeviceParameterCallback) {

    }

    enum class ParamsType{
        PARAMS_TYPE_STATUS, PARAMS_TYPE_CARD_CONTENT
    }
    enum class ConnectState{
        CONNECT_STATE_CONNECTING, CONNECT_STATE_CONNECTED,CONNECT_STATE_DISCONNECTED
    }

    enum class IconType{
        ICON_TYPE_RESOURCE, ICON_TYPE_BATTERY,ICON_TYPE_SIGNAL
    }

    enum class CardDataType{
        CARD_DATA_TYPE_FIRST_ICON,
        CARD_DATA_TYPE_FIRST_LABEL,
        CARD_DATA_TYPE_FIRST_CONTENT,
        CARD_DATA_TYPE_SECOND_ICON,
        CARD_DATA_TYPE_SECOND_LABEL,
        CARD_DATA_TYPE_SECOND_CONTENT,
        CARD_DATA_TYPE_STATUS_CONTENT,
        CARD_DATA_TYPE_STATUS,CARD_DATA_TYPE_BATTERY_VALUE,CARD_DATA_TYPE_BATTERY_IS_CHARGING,

        CARD_TYPE_COLLAPSED_TEXT_THIRD,
        CARD_TYPE_COLLAPSED_IMG_FIRST,
        CARD_TYPE_COLLAPSED_IMG_SECOND,
        CARD_TYPE_COLLAPSED_IMG_THIRD,
        CARD_TYPE_EXPENDED_TEXT_FIRST,
        CARD_TYPE_EXPENDED_TEXT_SECOND,
        CARD_TYPE_EXPENDED_TEXT_THIRD
    }
    enum class WirelessType{
        WIRELESS_TYPE_WIFI,WIRELESS_TYPE_AP,WIRELESS_TYPE_BLE,WIRELESS_TYPE_NONE
    }


    /**
     * SCAN_OPERATE_STATE_NONE is what startScan returns when no processor is available.
     */
    enum class ScanOperateState{
        SCAN_OPERATE_STATE_NEED_NEARBY_DEVICE_PERMISSION,
        SCAN_OPERATE_STATE_NEED_OPEN_BLE,
        SCAN_OPERATE_STATE_NEED_OPEN_WIFI,
        SCAN_OPERATE_STATE_NEED_OPEN_AP,
        SCAN_OPERATE_STATE_NEED_OPEN_LOCATION,
        SCAN_OPERATE_STATE_NEED_REQUEST_PERMISSION,
        SCAN_OPERATE_STATE_SUCCESS,
        SCAN_OPERATE_STATE_NONE
    }

    /**
     * The private constructor means instances come only from Builder. The properties are var, so
     * they can still change after build.
     */
    class DeviceConfig private constructor(
            var displayName: String,
            var icon: String,
            var controlPagePath: String,
            var pid: String,
            var deviceControlProvide: AbstractDeviceControlProvide?,
            var controlPageClassName: String,

            ) {
        class Builder {
            private var mDisplayName = ""
            private var mIcon = ""
            private var mControlPagePath = ""
            /**
             * Each Builder gets a fresh random UUID as its pid. Configs built without setPid
             * therefore get a different pid each time a builder is created.
             */
            private var mPid = UUID.randomUUID().toString()
            private var mDeviceControlProvide: AbstractDeviceControlProvide? = null
            private var mControlPageClassName = ""


            fun setDisplayName(displayName: String): Builder {
                mDisplayName = displayName
                return this
            }


            fun setIcon(icon: String): Builder {
                mIcon = icon
                return this
            }


            fun setControlPath(controlPagePath: String): Builder {
                mControlPagePath = controlPagePath
                return this
            }


            fun setPid(pid: String): Builder {
                mPid = pid
                return this
            }


            fun setDeviceControlProvide(deviceControlProvide: AbstractDeviceControlProvide): Builder {
                mDeviceControlProvide = deviceControlProvide
                return this
            }

            fun setControlPageClassName(controlPageClassName: String): Builder {
                mControlPageClassName = controlPageClassName
                return this
            }


            /**
             * Performs no validation, so empty strings and a null control provider pass straight
             * through.
             */
            fun build(): DeviceConfig {
                return DeviceConfig(mDisplayName, mIcon, mControlPagePath, mPid, mDeviceControlProvide, mControlPageClassName)
            }
        }
    }

    /**
     * Extends Parcelable so implementations can travel in an Android Parcel, such as Intent or
     * Bundle extras.
     */
    interface IScannedDeviceInfo: Parcelable {
        var did: String
        var deviceName: String
        var pid: String
        var extraString:String
    }

    @Deprecated("3.0 replace with ILinkHelper")
    interface ScanResultCallback{
        @Deprecated("instead  IDeviceManger#onScanResult")
        fun onResult(wirelessChannel: WirelessType, scannedDeviceInfo: IScannedDeviceInfo)
        @Deprecated("instead  IDeviceManger#onScanError")
        fun onError(wirelessChannel: Int, errorCode: Int)
        @Deprecated("instead  IDeviceManger#onScanStateChange")
        fun onStateChange(wirelessType: Int ,newState: ScanState)
        /**
         * Scan lifecycle states reported to onStateChange by the deprecated callback.
         */
        enum class ScanState {
            SCAN_STATE_SCANNING,
            SCAN_STATE_COMPLETE,
            SCAN_STATE_TIME_OUT,
            SCAN_STATE_ERROR,
            SCAN_STATE_HW_CLOSED;
        }
    }

    interface IWelifeDeviceParameterCallback {
        fun onResult(result: String?)
    }


}
