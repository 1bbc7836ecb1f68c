/*
 * Room DAO that reads and writes DeviceListInfo rows in the devicelistinfo table.
 */
package com.syretro.nebula.librarybase.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Deprecated("3.0 deprecated")
@Dao
interface DeviceListDao {

    @Query("SELECT * FROM devicelistinfo")
    fun getAll(): List<DeviceListInfo>

    /**
     * REPLACE overwrites any row that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(deviceInfoInfo: DeviceListInfo)
    
    /**
     * This runs the same query as getAll and returns the whole list at once.
     */
    @Query("SELECT * FROM devicelistinfo") 
    fun pagingSource(): List<DeviceListInfo>
}
