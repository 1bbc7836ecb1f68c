/*
 * Reports a device's UI state changes, by pid and address, as a map from integer keys to values.
 */
package com.syretro.nebula.device.base.callback

interface IDeviceUiStateCallback {
    fun onUiStateChange(pid: String,
                        deviceAddress:String,
                        parameterMap: kotlin.collections.Map<Int, Any>)
}
