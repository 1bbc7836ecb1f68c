/*
 * Lets a caller hear when the connection state of a device address changes.
 */
package com.syretro.nebula.device.base.callback

interface IDeviceConnectStateCallback {
    fun  onConnectStateChange(deviceAddress:String, newState:Int)
}
