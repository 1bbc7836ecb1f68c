package com.syretro.nebula.device.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 设备类型资源封装类
 * @param localRes      resource id
 * @param remoteUrl     远程图标地址
 */
@Parcelize
class DeviceTypeIcon(
        var remoteUrl: String?=null,
        var localRes: Int=0
) : Parcelable
