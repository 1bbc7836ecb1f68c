/*
 * Refreshes the last-connected device state first, then asks the business core to unbind the given
 * address.
 */
package com.syretro.nebula.devicemanager.data

suspend fun DeviceManager.unbindDevice(deviceAddress: String) {
    mLastConnectDeviceCollectors = getLastConnectDevice()
    mBusinessCore.unBind(deviceAddress)
}
