/*
 * Applies a device's param update: a status entry updates the connecting device, the stored entity
 * and connect-state listeners. All params, status included, then go to the UI-state listeners.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.librarybase.extension.isDisconnected

/**
 * Handles a device update: applies a changed connect state, then forwards all params to the listeners.
 */
fun DeviceManager.onDeviceUpdate(deviceAddress: String, params: Map<Int, Any>) {
   unnamed.DeviceManagerDataLog.logger.i(TAG + ",mDeviceUpdateListener status change deviceAddress:" + deviceAddress + " params keys:[" + params.keys + ",values:" + params.values + "],thread:" + Thread.currentThread().name)
   if (params.containsKey(WelifeDevice.CardDataType.CARD_DATA_TYPE_STATUS.ordinal)) {
      // The status value must be an Int, or this cast throws before any listener runs.
      val connectState = params[WelifeDevice.CardDataType.CARD_DATA_TYPE_STATUS.ordinal] as Int
      // The pending connection is cleared only when it belongs to this address and the new state
      // counts as disconnected, so another device's pending connection stays in place.
      if (mConnectingDevice?.did == deviceAddress && connectState.isDisconnected()) {
         mConnectingDevice = null
      }
      // An address missing from the added map skips this store, but the listeners below are still
      // notified.
      getAddedMap()[deviceAddress]?.deviceStatus = connectState
      unnamed.DeviceManagerDataLog.logger.i(TAG + ",mDeviceUpdateListener update connect state,newConnectState:" + connectState + ", change deviceAddress:" + deviceAddress + " params:" + params.keys)
      mConnectStateChangeListener?.invoke(deviceAddress, connectState)
      mBusinessCore.onConnectStateChange(deviceAddress, connectState)
   }
   // Runs whether or not a status entry was present.
   mRequestDeviceStateChangeListener?.invoke(deviceAddress, params)
   mBusinessCore.onUiStateChange("", deviceAddress, params)
}
