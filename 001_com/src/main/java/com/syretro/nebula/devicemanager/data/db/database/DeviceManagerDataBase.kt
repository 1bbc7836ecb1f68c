/*
 * Room database at schema version 1 with PairedDeviceEntity as its only table. Room generates the
 * implementation, and pairedDeviceDao returns its DAO.
 */
package com.syretro.nebula.devicemanager.data.db.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.syretro.nebula.devicemanager.data.db.entity.PairedDeviceEntity

import unnamed.PairedDeviceDao

@Database(entities = [PairedDeviceEntity::class], version = 1)
abstract class DeviceManagerDataBase: RoomDatabase() {
    abstract fun pairedDeviceDao(): PairedDeviceDao
}
