/*
 * Persists one device entity through the database DAO, then refreshes the manager's last-connected
 * device value from getLastConnectDevice.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.librarybase.db.DbUtils
import com.syretro.nebula.librarybase.db.DeviceEntity

class DeviceEntitySaver(
    private val addDeviceEntity: DeviceEntity,
    private val manager: DeviceManager,
) {
    suspend fun execute() {
        // When the DAO is null, the save is skipped without error, but the refresh below still
        // runs.
        DbUtils.getDb().deviceInfoDao()?.save(addDeviceEntity)

        manager.mLastConnectDeviceCollectors = manager.getLastConnectDevice()
    }
}
