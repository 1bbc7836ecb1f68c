/*
 * Recomputes the manager's last-connected device state by reassigning it from
 * getLastConnectDevice.
 */
package com.syretro.nebula.devicemanager.data

suspend fun DeviceManager.refreshLastConnectDevice() {
    mLastConnectDeviceCollectors = getLastConnectDevice()
}
