/*
 * Folds incoming paired devices into one map and copies and empties it each time the 3-second
 * sample emits. It then feeds that batch one device at a time, 500 ms apart, to
 * DeviceListConsumer; flatMapConcat finishes a batch before starting the next.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.base.PairedDevice
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.scan

/**
 * 将设备流累积到 Map 中，每 3 秒取出一批，再逐个(间隔 500ms)交给 DeviceListConsumer 处理。
 */
suspend fun DeviceRepository.collectDevices() {
    val context = this
    this.devicesFlow
        .scan(
            HashMap<String, PairedDevice>()
        ) { deviceMap, device -> mergeDeviceMap(deviceMap, device) }
        .sample(3000L)
        .map {
            ArrayList<PairedDevice>().apply {
                addAll(it.values)
                // Clearing the sampled map after the copy means the emitted list keeps the batch
                // while the map is emptied.
                it.clear()
            }
        }
        .flatMapConcat {
            flow {
                // 逐个发出设备，每台之间间隔 500ms
                it.forEach {
                    emit(it)
                    delay(500L)
                }
            }
        }
        .collect(DeviceListConsumer(context))
}
