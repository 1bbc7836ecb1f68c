/*
 * Marks a paired device connected by setting its connectState value to 1.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.base.PairedDevice

suspend fun PairedDevice.markConnected() {
    this.connectState.value = 1
}
