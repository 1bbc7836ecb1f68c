package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.WelifeDevice

import java.util.Comparator

/**
 * Sorts devices by the wireless type of their scan process, in descending order.
 */
class WirelessTypeComparator<T> : Comparator<WelifeDevice> {
   override fun compare(v1: WelifeDevice, v2: WelifeDevice): Int {
      // The arguments are swapped to sort in descending order, so devices with a null wireless
      // type sort last.
      return compareValues(v2.scanProcess?.wirelessType, v1.scanProcess?.wirelessType)
   }
}
