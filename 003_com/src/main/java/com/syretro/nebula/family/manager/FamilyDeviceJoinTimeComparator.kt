/*
 * Orders family devices by deviceJoinTime, earliest first, by delegating to compareValues.
 */
package com.syretro.nebula.family.manager

import com.syretro.nebula.family.bean.FamilyDeviceBean

internal class FamilyDeviceJoinTimeComparator : Comparator<FamilyDeviceBean> {

    override fun compare(
        first: FamilyDeviceBean,
        second: FamilyDeviceBean
    ): Int {
        return compareValues(first.deviceJoinTime, second.deviceJoinTime)
    }

}
