/*
 * Room DAO for the last-connected-device table: it reads all rows, saves a row keyed by type, and
 * deletes rows by MAC.
 */
package com.syretro.nebula.librarybase.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
@Deprecated("3.0 deprecated")
interface LastConnectDeviceDao {

    @Query("SELECT * FROM lastconnectdevice")
    fun getAll(): List<LastConnectDevice>

    /**
     * REPLACE makes a device with an already stored type overwrite the earlier row, so each type
     * keeps one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConnectDevice(device: LastConnectDevice)

    /**
     * Removes every row with this MAC, whatever its type; nothing happens if none match.
     */
    @Query("DELETE FROM lastconnectdevice WHERE mac =:mac")
    fun delete(mac: String)
}
