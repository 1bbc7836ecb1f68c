/*
 * Parcelable device route entry holding name, mac, pid, optional icon, online status and router
 * mac, so it can be put in a Bundle or Intent.
 */
package com.syretro.nebula.device

import android.os.Parcelable
import com.syretro.nebula.device.base.DeviceTypeIcon
import kotlinx.parcelize.Parcelize

/**
 * 设备路由信息
 */
@Parcelize
data class ARouterDeviceInfo(
    var name: String,
    var mac: String,
    var icon: DeviceTypeIcon?,
    var pid: String,
    var onlineStatus: Boolean? = false,
    var routerMac: String? = null,
) : Parcelable {

    /**
     * Four-argument form that sets onlineStatus to false and routerMac to null.
     */
    constructor(name: String, mac: String, icon: DeviceTypeIcon?, pid: String) : this(name, mac, icon, pid, false, null)
}
