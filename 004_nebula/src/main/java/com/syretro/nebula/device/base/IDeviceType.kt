package com.syretro.nebula.device.base

import android.content.Context
import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.device.base.callback.IDeviceConnectStateCallback
import com.syretro.nebula.device.base.callback.IDeviceUiStateCallback
import java.util.HashMap

/**
 * Contract for one device type. initDeviceType should run before the other calls, because
 * DeviceType keeps the callbacks it receives and drops connect and UI state changes until then.
 * deviceAddress identifies a single device and is matched against PairedDevice.mDid. One type
 * instance can therefore serve several paired devices. Only localSupport, getControlPageClassName
 * and isSupportRoomProperty have defaults in DeviceType.
 */
interface IDeviceType {

  /**
   * 设备初始化
   *
   * @param context 上下文
   * @param iDeviceConnectStateCallback 连接状态变更
   * @param iDeviceUiStateCallback      展示信息变更
   */
  fun initDeviceType(
    context: Context,
    iDeviceConnectStateCallback: IDeviceConnectStateCallback,
    iDeviceUiStateCallback: IDeviceUiStateCallback
  )

  /**
   * 返回设备PID
   */
  val pid:String

  /**
   * 展示名称
   */
  val displayName:String

  /**
   * 本地资源图标
   */
  val localResIcon:Int

  /**
   * 设备类型图标（远程图标地址与本地资源）
   */
  val icons:DeviceTypeIcon

  /**
   * 控制页面路由路径
   */
  val controlPagePath:String


  /**
   * 设备连接
   * @param deviceAddress 设备连接ID
   * @param extras 设备更多信息
   */
  fun connect(deviceAddress: String,extras: Any?)

  /**
   * 断开连接设备。
   * @param deviceAddress 设备连接ID
   */
  fun disconnect(deviceAddress: String)

  /**
   * 取消绑定设备。
   * @param deviceAddress 设备连接ID
   */
  fun unbind(deviceAddress: String)

  /**
   * 此设备类型是否支持本地连接。
   * @return 是否支持本地连接
   */
  fun localSupport(): Boolean

  /**
   * 获取设备主控页类名
   * @return 设备控制页面类名
   */

  fun getControlPageClassName(): String

  /**
   * 是否支持放在房间内
   */
  fun isSupportRoomProperty(): Boolean


  /**
   * 获取设备卡片某个参数内容
   * @param isExpended 扩展态or主界面前3条
   * @param deviceAddress 设备DID
   * @param cardDataType 卡片参数类型
   * @return 参数内容
   */
  fun getCardContent(
        isExpended: Boolean,
        deviceAddress: String,
        cardDataType: WelifeDevice.CardDataType
  ): Any?

  /**
   * 获取卡片所有内容
   * @param isExpended 是扩展态or主界面前3条
   * @param deviceAddress 设备DID
   * @return 设备卡片上呈现的所有数据
   */
  fun getCardContents(isExpended: Boolean, deviceAddress: String): HashMap<Int, Any>

  /**
   * 获取设备额外信息
   * @param param 请求参数
   * @param callback 设备参数回执接口
   */
  fun getDeviceExtraInfo(param: String?, callback: WelifeDevice.IWelifeDeviceParameterCallback)


  /**
   * 卡片显示。
   */
  fun onCardShow(deviceAddress: String)

  /**
   * 卡片隐藏。
   */
  fun onCardHide(deviceAddress: String)

}
