/*
 * Shows a wearable device's card by calling the given device type's onCardShow with the address,
 * after logging the address, pid and display name of the paired device.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.base.DeviceType
import com.syretro.nebula.device.base.PairedDevice
import com.syretro.nebula.librarybase.utils.GlobalLogUtil

internal fun DeviceManagerBusinessCore.showWearableCard(
    deviceAddress: String,
    pairedDevice: PairedDevice,
    deviceType: DeviceType
) {
    // pairedDevice is used only in this log; the card is shown by address.
    GlobalLogUtil.i("$tag,onCardShow wearable device deviceAddress:$deviceAddress,pid:${pairedDevice.pid},name:${pairedDevice.displayName}")
    deviceType.onCardShow(deviceAddress)
}
