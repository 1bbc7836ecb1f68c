/*
 * Like showCard, it hands card display for an address to the device type's onCardShow.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.base.DeviceType

internal fun DeviceManagerData.showDeviceTypeCard(
    deviceType: DeviceType,
    deviceAddress: String
) {
    deviceType.onCardShow(deviceAddress)
}
