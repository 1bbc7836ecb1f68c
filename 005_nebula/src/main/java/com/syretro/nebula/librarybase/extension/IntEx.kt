/*
 * Turns raw integer codes into connection states and device-type labels. connectStateEnum maps 0,
 * 1 and 2 to constants and anything else to null, while the is* checks compare against enum
 * ordinals, so both depend on ConnectState's declaration order.
 */
package com.syretro.nebula.librarybase.extension

import android.content.Context
import androidx.annotation.Keep
import com.syretro.nebula.device.WelifeDevice.ConnectState
import com.syretro.nebula.main.devicesmanager.R

@Keep
fun Int.connectStateEnum() : Enum<ConnectState>?{
    return when (this) {
        0 -> ConnectState.CONNECT_STATE_CONNECTING
        1 -> ConnectState.CONNECT_STATE_CONNECTED
        2 -> ConnectState.CONNECT_STATE_DISCONNECTED
        else -> null
    }
}


/**
 * A null receiver always gives false.
 */
@Keep
fun Int?.isConnecting() : Boolean = this != null && this == ConnectState.CONNECT_STATE_CONNECTING.ordinal

@Keep
fun Int?.isConnected() : Boolean = this != null && this == ConnectState.CONNECT_STATE_CONNECTED.ordinal

@Keep
fun Int?.isDisconnected() : Boolean = this != null && this == ConnectState.CONNECT_STATE_DISCONNECTED.ordinal


/**
 * Only codes 0, 1 and 5 have labels; any other code, such as 2, gives an empty string.
 */
@Keep
fun Int.getDeviceTypeString(context: Context): String {
    return when (this) {
        0 -> context.getString(R.string.module_device_manger_type_wear)
        1 -> context.getString(R.string.module_device_manger_type_tv)
        5 -> context.getString(R.string.module_commons_gateway)
        else -> ""
    }
}
