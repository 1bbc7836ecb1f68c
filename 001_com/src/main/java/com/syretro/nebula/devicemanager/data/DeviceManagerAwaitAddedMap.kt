package com.syretro.nebula.devicemanager.data

import android.util.ArrayMap

import com.syretro.nebula.librarybase.db.DeviceEntity

import kotlinx.coroutines.delay

/**
 * Returns the added device map, waiting 100 ms once if it is not initialized yet.
 */
suspend fun DeviceManager.awaitAddedMap(): ArrayMap<String, DeviceEntity> {
   if (initAddedMap) {
      return mAddedDeviceMap
   }
   // Waits only once and then returns the map, whether or not initialization has finished.
   delay(100)
   unnamed.DeviceManagerDataLog.logger.w(TAG + ",getAddedMap delay 100,thread:" + Thread.currentThread().name)
   return mAddedDeviceMap
}
