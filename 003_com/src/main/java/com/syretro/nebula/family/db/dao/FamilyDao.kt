/*
 * Room data access for the familybean table: writes take whole beans matched on the entity's
 * primary key, and reads filter by userId and familyId. The LiveData query re-emits whenever the
 * table changes, while the plain variants return a one-time result. Both per-user lists put the
 * highest defaultFamily value first, then ascending familyId.
 */
package com.syretro.nebula.family.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.syretro.nebula.family.bean.FamilyBean

@Dao
interface FamilyDao {

    /**
     * Changes only an existing row with the same primary key; a bean with no such row is left
     * unsaved.
     */
    @Update
    fun updateFamily(familyBean: FamilyBean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFamily(familyBean: FamilyBean)

    /**
     * 查询当前用户的家庭
     */
    @Query("SELECT * FROM familybean WHERE userId = :userId and familyId = :familyId")
    fun querySingeFamily(userId: Long, familyId: Long): FamilyBean?

    /**
     * 查询全部家庭
     */
    @Query("SELECT * FROM familybean")
    fun queryAllLD(): LiveData<List<FamilyBean>>

    /**
     * 查询当前用户的家庭
     */
    @Query("SELECT * FROM familybean WHERE userId = :userId ORDER BY defaultFamily desc,familyId")
    fun queryAllByUidLD(userId: Long): LiveData<List<FamilyBean>>

    /**
     * 查询当前用户的家庭
     */
    @Query("SELECT * FROM familybean WHERE userId = :userId ORDER BY defaultFamily desc,familyId")
    fun queryAllById(userId: Long): MutableList<FamilyBean>

    @Delete
    fun deleteFamily(familyBean: FamilyBean)

    /**
     * 更新创建者备注
     * @param createUserNick String
     * @param familyId Long
     */
    @Query(value = "UPDATE familybean SET createUserNick = :createUserNick WHERE familyId = :familyId")
    fun updateFamilyUserNick(createUserNick: String,familyId: Long)

    @Delete
    fun deleteFamilyList(familyBeanList: List<FamilyBean>)
}
