/*
 * Room DAO that loads a watch configuration by MAC address and saves it either by insert or by
 * update.
 */
package com.syretro.nebula.librarybase.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface WatchConfigDao {

    /**
     * Returns null when no row has this MAC.
     */
    @Query("SELECT * FROM watchconfigentity WHERE macAddress=:mac")
    fun getWatchConfig(mac: String): WatchConfigEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWatchConfig(watchConfigEntity: WatchConfigEntity)

    /**
     * Update only changes a row matched by its primary key and creates none, so a first save must
     * go through insertWatchConfig.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateWatchConfig(watchConfigEntity: WatchConfigEntity)
}
