/*
 * Compares devices only by addTime; equal times return zero, so a stable sort keeps their input
 * order.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.librarybase.db.DeviceEntity

/**
 * 按添加时间升序排序
 */
class AddTimeComparator : Comparator<DeviceEntity> {
    override fun compare(o1: DeviceEntity, o2: DeviceEntity): Int =
        compareValues(o1.addTime, o2.addTime)
}
