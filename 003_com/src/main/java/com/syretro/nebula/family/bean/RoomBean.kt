/*
 * Describes one room of a family, stored by Room with familyId and roomName together as the
 * primary key, so each name is unique within a family; the edit and selection flags stay in memory
 * only.
 */
package com.syretro.nebula.family.bean

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import kotlinx.parcelize.Parcelize

@Keep
@Entity(primaryKeys = ["familyId" ,"roomName"])
@Parcelize
data class RoomBean(
    var familyId: Long,
    var roomName: String,

    @Ignore
    var editState: Boolean = false,

    @Ignore
    var selected: Boolean = false, //true 选择 ，false 未选择

    var roomDeviceCount: Int = 0,    //房间下面的设备数量

    var insertTime: Long,    //插入到数据库的时间
) : Parcelable {

    /**
     * Empty constructor for Room, which cannot fill the ignored editState and selected parameters
     * of the primary one.
     */
    constructor() : this(0L, "", false, false, 0, 0L)

}
