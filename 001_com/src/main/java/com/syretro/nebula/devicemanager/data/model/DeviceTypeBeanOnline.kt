/*
 * Describes one navigation category with its appliance types and selection state; equality uses
 * only navigationId and name, not the list, sort or choosed.
 */
package com.syretro.nebula.devicemanager.data.model

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class DeviceTypeBeanOnline(

    val navigationId: Int = 0,

    //设备类型名称
    val name: String = "",

    //设备品牌列表
    val applianceTypeList: ArrayList<DeviceItemBeanOnline> = ArrayList(),

    //排序
    var sort: Int = 0,

    //是否被选中
    var choosed: Boolean = false

) {

    /**
     * Equal objects always share navigationId, so hashing on it alone agrees with equals.
     */
    override fun hashCode(): Int {
        return navigationId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeviceTypeBeanOnline
        if (name != other.name) return false
        if (navigationId != other.navigationId) return false

        return true
    }
}
