/*
 * Ties one bound device, keyed by mDid, to its DeviceType and an ILinkConnectHelper. Connection,
 * unbinding and card visibility calls go to the helper with mDid, and connect and disConnect hand
 * it this object as the callback. The callbacks drop events for other addresses and publish
 * through LiveData, and uiState merges each update into the previous map. The name, icons, pid and
 * control page are read through from the DeviceType.
 */
package com.syretro.nebula.device.base

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.syretro.nebula.device.base.callback.IDeviceConnectStateCallback
import com.syretro.nebula.device.base.callback.IDeviceUiStateCallback
import com.syretro.nebula.link.ILinkConnectHelper
import java.util.HashMap

class PairedDevice(
        private val mDeviceType: DeviceType,
        val mDid: String,
        private val mLinkConnectHelper: ILinkConnectHelper,
        var mLastConnectTime: Long = 0
) : IDeviceConnectStateCallback, IDeviceUiStateCallback {
  private val TAG = "javaClass"

  /**
   * 设备连接状态（子类型为11时初始为4，否则为2）
   */
  val connectState: MutableLiveData<Int> =
          MutableLiveData(if (pid.getDeviceSubType() == 11) 4 else 2)

  /**
   * 扩展连接所需要的信息
   */
  var extraObject: Any? = null
  /**
   * extraObject is read at call time, so set it before connecting.
   */
  suspend fun connect() {
    mLinkConnectHelper.connect(mDid, extraObject, this)
  }

  suspend fun disConnect() {
    mLinkConnectHelper.disConnect(mDid, this)
  }

  override fun onConnectStateChange(deviceAddress: String, newState: Int) {

    if (deviceAddress == mDid) {
      // Only state 1 stamps mLastConnectTime with the wall clock time; other states leave it
      // unchanged.
      if (newState == 1) {
        mLastConnectTime = System.currentTimeMillis()
      }
      //设备连接状态变更，通知对应观察者
      connectState.postValue(newState)
    }


  }

  /**
   * UI状态
   */
  val uiState: MutableLiveData<Map<Int, Any>> = MutableLiveData()


  override fun onUiStateChange(pid: String, deviceAddress: String, parameterMap: Map<Int, Any>) {
    //只处理本设备的状态
    if (deviceAddress == mDid) {
      // The first update is posted as it is; later ones merge into the current map.
      if (uiState.value == null) {
        uiState.postValue(parameterMap)
      } else {
        // Merges into the posted map when it is a HashMap, else into a HashMap copy of it, so keys
        // missing from parameterMap keep their earlier values.
        val value = uiState.value as? HashMap<Int, Any> ?: HashMap(uiState.value!!)
        // Example: current {1=on, 2=50} and update {2=60, 3=x} give {1=on, 2=60, 3=x}. Both
        // branches store the new value.
        parameterMap.forEach {
          if (value.containsKey(it.key)) {
            value[it.key] = it.value
          } else {
            value[it.key] = it.value
          }
        }
        uiState.postValue(value)
      }

    }
  }

  /*************需要设备实体的一些信息，可以使用这种方法映射过来************ **/
  val pid:String
    get() {
      return mDeviceType.pid
    }
  val displayName:String
    get() = mDeviceType.displayName

  /**
   * 获取一些常用的业务层资源，如图标或者跳转页面路由
   */
  val icons:DeviceTypeIcon
    get()= mDeviceType.icons
  val controlPagePath:String
    get()=mDeviceType.controlPagePath
  val controlPageClassName:String
    get(){
      return mDeviceType.getControlPageClassName()
    }

  val isSupportRoomProperty:Boolean
    get() {
      return mDeviceType.isSupportRoomProperty()
    }

  suspend fun unbind() {
    mLinkConnectHelper.unBind(mDid)
  }

  fun onCardShow() {
    mLinkConnectHelper.onCardShow(mDid)
  }

  fun onCardHide() {
    mLinkConnectHelper.onCardHide(mDid)
  }

  override fun toString(): String {
    return "pid:$pid,name:$displayName,deviceAddress:${mDid},connect state:${connectState.value}"
  }

  /**
  获取设备的子类型
   */
  @Keep
  fun String.getDeviceSubType(): Int {

    // Parses characters 4 and 5 of the pid as hex, so 0B there gives 11 and connectState starts at
    // 4. A pid shorter than six characters, or with non-hex characters there, gives -1.
    return try {
      (this.substring(4, 6).toInt(16)  and 0xFF)
    } catch (e: Exception) {
      -1
    }
  }

}
