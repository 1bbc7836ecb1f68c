/*
 * Passes a card-show request for a device address to the device type's onCardShow.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.base.DeviceType

internal fun DeviceManagerData.showCard(
    deviceType: DeviceType,
    deviceAddress: String
) {
    deviceType.onCardShow(deviceAddress)
}
