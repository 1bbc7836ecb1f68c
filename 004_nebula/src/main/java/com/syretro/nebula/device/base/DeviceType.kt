/*
 * Gives every device type shared defaults. initDeviceType stores the context and both callbacks.
 * onConnectStateChange and onUiStateChange then forward events to those callbacks, and
 * onUiStateChange adds the subclass's pid. Both do nothing if called before initDeviceType. The
 * control page class name, room support and remote icon come from public mutable fields that a
 * subclass sets. Each read of icons builds a new DeviceTypeIcon from that remote icon and the
 * subclass's localResIcon.
 */
package com.syretro.nebula.device.base

import android.content.Context
import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.device.base.callback.IDeviceConnectStateCallback
import com.syretro.nebula.device.base.callback.IDeviceUiStateCallback

/**
 * 设备类型基础模型，实现基础的设备类型配置，子类只需要根据情况复写方法即可，具体方法含义可参考@IDeviceType注解
 * 配置当前设备类型支持的配置参数（mDeviceTypeRemoteIcon、mControlPageClassName、mIsSupportRoomProperty等信息）
 */
abstract class DeviceType :IDeviceType {

  protected var mContext: Context? = null
  private var mDeviceConnectStateCallback: IDeviceConnectStateCallback? = null
  private var mDeviceUiStateCallback: IDeviceUiStateCallback? = null
  var mIsSupportRoomProperty: Boolean = false
  var mControlPageClassName: String = ""
  var mDeviceTypeRemoteIcon: String? = ""

  override fun initDeviceType(
    context: Context,
    iDeviceConnectStateCallback: IDeviceConnectStateCallback,
    iDeviceUiStateCallback: IDeviceUiStateCallback,
  ) {
    mContext = context
    mDeviceConnectStateCallback = iDeviceConnectStateCallback
    mDeviceUiStateCallback = iDeviceUiStateCallback
  }

  fun onConnectStateChange(deviceAddress: String, newState: Int) {
    mDeviceConnectStateCallback?.onConnectStateChange(deviceAddress, newState)
  }

  fun onUiStateChange(deviceAddress: String, parameterMap: Map<Int, Any>) {
    mDeviceUiStateCallback?.onUiStateChange(pid, deviceAddress, parameterMap)
  }

  override fun localSupport(): Boolean {
    return true
  }

  override fun getControlPageClassName(): String {
    return mControlPageClassName
  }

  override fun isSupportRoomProperty(): Boolean {
    return mIsSupportRoomProperty
  }

  /**
   * Empty by default, so the callback is never answered unless a subclass overrides this.
   */
  override fun getDeviceExtraInfo(param: String?, callback: WelifeDevice.IWelifeDeviceParameterCallback) {

  }

  override val icons: DeviceTypeIcon
    get() = DeviceTypeIcon(mDeviceTypeRemoteIcon, localResIcon)
}
