/*
 * Flow collector that logs each paired device and forwards it to updateIotCard on the result of
 * data_case().
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.base.PairedDevice
import kotlinx.coroutines.flow.FlowCollector

private class UpdateIotCardCollector(val dataDo: data_do) : FlowCollector<PairedDevice> {
    override suspend fun emit(value: PairedDevice) {
        log.i("${dataDo.data_void()},mSharedPairedDeviceBufferFlow updateIotCard:$value")
        // When data_case() returns null, the value is only logged.
        dataDo.data_case()?.updateIotCard(value)
    }
}
