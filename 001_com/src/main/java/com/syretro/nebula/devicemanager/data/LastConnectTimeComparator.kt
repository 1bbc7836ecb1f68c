/*
 * Orders paired devices newest first by mLastConnectTime.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.base.PairedDevice

/**
 * 降序排列的比较器。
 */
class LastConnectTimeComparator<T> : Comparator<PairedDevice> {
    override fun compare(a: PairedDevice, b: PairedDevice): Int {
        // Passing b before a reverses compareValues, so later times sort first.
        return compareValues(b.mLastConnectTime, a.mLastConnectTime)
    }
}
