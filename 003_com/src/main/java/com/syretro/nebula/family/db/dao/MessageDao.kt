/*
 * Room data access for the MessageBean table, scoped by userId. Single and vararg writes exist
 * side by side; the vararg and list forms apply all the given beans in one call.
 */
package com.syretro.nebula.family.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.syretro.nebula.family.bean.MessageBean

@Dao
interface MessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessage(messageBean: MessageBean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg messageBean: MessageBean)

    @Update
    fun updateMessage(messageBean: MessageBean)

    @Update
    fun updateAll(vararg messageBean: MessageBean)

    @Update
    fun updateMessages(messages: List<MessageBean>)

    @Delete
    fun deleteMessage(messageBean: MessageBean)

    @Delete
    fun deleteAll(vararg messageBean: MessageBean)

    /**
     * Ascending read puts false (0) rows first, so unread messages lead, each group newest
     * messageId first: ids 5 read, 7 unread, 3 unread come back as 7, 3, 5.
     */
    @Query("SELECT * FROM MessageBean WHERE userId = :userId ORDER BY read, messageId desc")
    fun queryAllByIdLD(userId: Long): LiveData<List<MessageBean>>

    @Query("SELECT * FROM MessageBean WHERE userId = :userId ORDER BY read, messageId desc")
    fun queryAllById(userId: Long): MutableList<MessageBean>

    @Query("SELECT COUNT(*) FROM MessageBean WHERE userId = :userId AND read = :read")
    fun getMessageCountLD(userId: Long, read: Boolean): LiveData<Int>
}
