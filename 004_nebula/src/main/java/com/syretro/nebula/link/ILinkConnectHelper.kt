/*
 * Covers connection operations for a device address: connect, disconnect and unbind suspend, while
 * onCardShow and onCardHide do not. The callback for disConnect may be left out and then defaults
 * to null.
 */
package com.syretro.nebula.link

import com.syretro.nebula.device.base.callback.IDeviceConnectStateCallback

interface ILinkConnectHelper {

    /**
     * 连接设备
     */
    suspend fun connect(deviceAddress:String, extras: Any?,iDeviceConnectStateCallback: IDeviceConnectStateCallback)

    suspend fun disConnect(deviceAddress:String,iDeviceConnectStateCallback: IDeviceConnectStateCallback?=null)

    suspend fun unBind(deviceAddress:String)

    fun onCardShow(deviceAddress:String)

    fun onCardHide(deviceAddress:String)

}
