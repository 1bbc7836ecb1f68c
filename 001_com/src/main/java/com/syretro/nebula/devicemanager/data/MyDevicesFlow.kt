/*
 * Flow of device lists built on a Boolean flow. Collecting it collects the source, and for each
 * source emission MyDevicesCollector emits one repository read.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.librarybase.db.DeviceEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyDevicesFlow(private val flow: Flow<Boolean>, private val manager: DeviceManager) : Flow<List<DeviceEntity>> {
    override suspend fun collect(collector: FlowCollector<List<DeviceEntity>>) {
        flow.collect(MyDevicesCollector(collector, manager))
    }
}
