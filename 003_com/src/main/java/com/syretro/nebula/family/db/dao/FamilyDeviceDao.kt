/*
 * Room data access for the familydevicebean table, with devices looked up by familyId and did.
 * Per-family lists come back in ascending deviceJoinTime, either as LiveData that re-emits on
 * table changes or as a one-time mutable list. A lookup by did alone yields a single bean even
 * when that did appears in several families, because Room maps only the first result row.
 */
package com.syretro.nebula.family.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.syretro.nebula.family.bean.FamilyDeviceBean

@Dao
interface FamilyDeviceDao {
    /**
     * REPLACE turns this into an upsert: a row with a conflicting key is replaced by this bean.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDevice(familyDeviceBean: FamilyDeviceBean)

    @Update
    fun updateDevice(familyDeviceBean: FamilyDeviceBean)

    @Delete
    fun deleteDevice(familyDeviceBean: FamilyDeviceBean)

    @Delete
    fun deleteDevices(deviceList : List<FamilyDeviceBean>)

    @Query("SELECT * FROM familydevicebean WHERE familyId = :familyId ORDER BY deviceJoinTime")
    fun queryAllByIdLD(familyId: Long): LiveData<List<FamilyDeviceBean>>

    @Query("SELECT * FROM familydevicebean WHERE familyId = :familyId ORDER BY deviceJoinTime")
    fun queryAllById(familyId: Long): MutableList<FamilyDeviceBean>

    /**
     * 查找特定家庭中的特定设备
     */
    @Query("SELECT * FROM familydevicebean WHERE familyId = :familyId And did = :did")
    fun querySingleDevice(familyId: Long,did: String): FamilyDeviceBean?

    /**
     * 根据 did 查找设备
     */
    @Query("SELECT * FROM familydevicebean WHERE did = :did")
    fun queryDeviceByDid(did: String): FamilyDeviceBean?

    @Query("SELECT * FROM familydevicebean WHERE familyId = :familyId AND deviceRoom = :deviceRoom")
    fun queryRoomDeviceLD(familyId: Long,deviceRoom: String): LiveData<List<FamilyDeviceBean>>
}
