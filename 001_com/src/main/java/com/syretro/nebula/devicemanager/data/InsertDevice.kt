/*
 * Writes one device entity through the database's device DAO; if the DAO is null, it returns
 * without inserting.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.librarybase.db.DbUtils
import com.syretro.nebula.librarybase.db.DeviceEntity

suspend fun insertDevice(device: DeviceEntity) {
    val dao = DbUtils.getDb().deviceInfoDao() ?: return
    dao.insert(device)
}
