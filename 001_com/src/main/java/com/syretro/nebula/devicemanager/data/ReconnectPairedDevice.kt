/*
 * Reconnects a paired device, first pausing for the delay from data_long() when asked to.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.base.PairedDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun data_do.reconnectPairedDevice(
    needWait: Boolean,
    device: PairedDevice
) {
    if (needWait) {
        // The caller suspends until the delay ends, so connect() runs only after the pause.
        withContext(Dispatchers.Default) {
            delay(data_long())
        }
    }
    log.d("${data_void()},reconnectBlePairedDevice :$device")
    device.connect()
}
