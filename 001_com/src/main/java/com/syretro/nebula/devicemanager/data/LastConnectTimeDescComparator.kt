/*
 * Sorts paired devices so the most recent connection comes first, by comparing mLastConnectTime in
 * reverse.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.base.PairedDevice

import java.util.Comparator

import kotlin.comparisons.compareValues

class LastConnectTimeDescComparator<T> : Comparator<PairedDevice> {
    /**
     * Passing b before a reverses ascending order, so times 5 and 9 put the device with 9 first.
     */
    override fun compare(a: PairedDevice, b: PairedDevice): Int = compareValues(
        b.mLastConnectTime,
        a.mLastConnectTime
    )
}
