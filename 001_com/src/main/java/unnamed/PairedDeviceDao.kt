/*
 * Declares the queries on the paired-device table. PairedDeviceDao_Impl carries each one out
 * against a RoomDatabase, in its own transaction and on the calling thread.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.syretro.nebula.devicemanager.data.db.entity.PairedDeviceEntity

/**
 * The paired-device table of DeviceManagerDataBase, one row per device address and user.
 */
@Dao
interface PairedDeviceDao {
    /**
     * A row whose key is already stored is replaced whole, so inserting a device again overwrites
     * its pid, time and user instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPairedDevices(pairedDevices: List<PairedDeviceEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPairedDevice(pairedDevice: PairedDeviceEntity)

    @Update
    fun updatePairedDevice(pairedDevice: PairedDeviceEntity)

    @Delete
    fun deletePairedDevice(pairedDevice: PairedDeviceEntity)

    @Delete
    fun deletePairedDevices(pairedDevices: List<PairedDeviceEntity>)

    /**
     * Gives an empty list, not null, when the user has no rows.
     */
    @Query("SELECT * FROM PairedDeviceEntity WHERE userId = :userId")
    fun getPairedDevices(userId: Long): List<PairedDeviceEntity>
}
