package com.syretro.nebula.family.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.syretro.nebula.family.bean.RoomBean

@Dao
interface RoomDao {

    /**
     * REPLACE drops any row with the same primary key before inserting, so re-syncing a room
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRoom(roomBean: RoomBean)

    /**
     * Matches by primary key; a room not yet stored is not written.
     */
    @Update
    fun updateRoom(roomBean: RoomBean)

    @Delete
    fun deleteRoom(roomBean: RoomBean)

    /**
     * 获取当前家庭中的所有房间
     * @param familyId Long
     * @return LiveData<List<RoomBean>>
     */
    @Query("SELECT * FROM RoomBean where familyId = :familyId")
    fun queryAll(familyId: Long): LiveData<MutableList<RoomBean>>

    /**
     * 获取当前家庭中的特定房间
     * @param familyId Long
     * @return RoomBean, or null when the family has no room of that name
     */
    @Query("SELECT * FROM RoomBean where familyId = :familyId and roomName = :roomName")
    fun querySingleRoom(familyId: Long,roomName: String): RoomBean?
}
