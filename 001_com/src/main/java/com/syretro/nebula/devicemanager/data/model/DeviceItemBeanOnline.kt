/*
 * Holds one appliance type entry with its image urls, name, pid and sort; each field has a default
 * value.
 */
package com.syretro.nebula.devicemanager.data.model

import androidx.annotation.Keep

@Keep
data class DeviceItemBeanOnline(
    //家电类型Id
    val applianceTypeId: Int? = 0,

    //设备类型图片地址
    val pointUrl: String = "",

    //设备类型名称
    val name: String = "",

    //设备标识
    val pid: String = "",

    //排序
    val sort: Int = 0,

    //品牌名称
    val brand: String = "",

    //蓝牙图片
    val url: String? = "",

    val roomProperty: Boolean? = false
)
