/*
 * Room generates the SQL for DeviceEntity rows keyed by mac. Only insert suspends; the other calls
 * block, so they belong off the main thread.
 */
package com.syretro.nebula.librarybase.db

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface DeviceInfoDao {
    /**
     * If a row with this mac exists, it is kept and the new one is dropped without error; use save
     * to change it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(deviceInfo: DeviceEntity)

    @Query("SELECT * FROM deviceentity")
    fun getAll(): List<DeviceEntity>

    @Query("SELECT * FROM deviceentity")
    fun pagingSource(): PagingSource<Int, DeviceEntity>

    @Query("DELETE FROM deviceentity WHERE mac = :mac ")
    fun delete(mac: String)

    @Query("SELECT deviceType FROM deviceentity WHERE mac=:mac")
    fun getDeviceType(mac: String): Int

    /**
     * Returns null when no row has this mac.
     */
    @Query("SELECT * FROM deviceentity WHERE mac=:mac")
    fun getDeviceInfo(mac: String): DeviceEntity?

    @Query("SELECT * FROM deviceentity WHERE deviceType=:type")
    fun getTypedDevice(type: Int): List<DeviceEntity>

    /**
     * The caller supplies the LIKE wildcards, e.g. "%abc%" for names containing abc.
     */
    @Query("SELECT * FROM deviceentity WHERE deviceName LIKE :name")
    fun getDeviceInfoByName(name: String): List<DeviceEntity>

    /**
     * Matches by mac; an entity with no stored row changes nothing.
     */
    @Update
    fun save(deviceEntity: DeviceEntity)

    @Update
    fun saveList(list: List<DeviceEntity>)
}
