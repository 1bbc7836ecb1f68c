/*
 * Logs a paired device, then stores it in the receiver map under its mDid and returns that same
 * map.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.base.PairedDevice

private suspend fun HashMap<String, PairedDevice>.addPairedDeviceToMap(device: PairedDevice, dataDo: data_do): HashMap<String, PairedDevice> {
    log.d("${dataDo.data_void()},mSharedPairedDeviceBufferFlow add device:" + device)
    // A repeated mDid overwrites the earlier entry.
    this[device.mDid] = device
    return this
}
