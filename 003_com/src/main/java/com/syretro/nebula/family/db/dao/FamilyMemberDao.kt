/*
 * Room data access for the FamilyMemberBean table, where a member is found within a family by the
 * pair familyId and memberId. Writes match rows by the entity's primary key; reads return a
 * family's members or one member, as LiveData that re-emits on table changes or as a one-time
 * result.
 */
package com.syretro.nebula.family.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.syretro.nebula.family.bean.FamilyMemberBean

@Dao
interface FamilyMemberDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMember(familyMemberBean: FamilyMemberBean)

    @Update
    fun updateMember(familyMemberBean: FamilyMemberBean)

    @Delete
    fun deleteMember(familyMemberBean: FamilyMemberBean)

    @Delete
    fun deleteMembers(familyMembers: List<FamilyMemberBean>)

    /**
     * 获取某个家庭内的所有成员
     * @param familyId Long
     * @return LiveData<List<FamilyMemberBean>>
     */
    @Query("SELECT * FROM FamilyMemberBean WHERE familyId=:familyId")
    fun queryAllByIdLD(familyId: Long): LiveData<MutableList<FamilyMemberBean>>

    /**
     * No ORDER BY, so the member order is whatever SQLite returns and callers should not rely on
     * it.
     */
    @Query("SELECT * FROM FamilyMemberBean WHERE familyId=:familyId")
    fun queryAllById(familyId: Long): MutableList<FamilyMemberBean>

    @Query("SELECT * FROM FamilyMemberBean WHERE familyId = :familyId AND memberId = :userId")
    fun querySingleMember(familyId: Long,userId: Long): FamilyMemberBean?

    @Query("SELECT * FROM FamilyMemberBean WHERE familyId = :familyId AND memberId = :userId")
    fun querySingleMemberLD(familyId: Long,userId: Long): LiveData<FamilyMemberBean>
}
