/*
 * Describes one message row, stored by Room as an entity keyed by messageId and passed between
 * Android components as a Parcelable; title, description and createTimeStr are marked @Ignore, so
 * they live only in memory and are never saved.
 */
package com.syretro.nebula.family.bean

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Keep
@Entity
@Parcelize
class MessageBean(

    @PrimaryKey
    var messageId: Long,
    var userId: Long,
    @Ignore
    var title: String?,
    @Ignore
    var description: String?,
    var read: Boolean,
    @Ignore
    var createTimeStr: String?,
    var createTime: Long,
    var messageType: Int,
    var operateType: Int,
    var messageParams: String?,
    var messageSeparator: String?,
    var familyId: Long?,
    var invitationUserId: Long?,
    var createFamilyUserNick: String?,
) : Parcelable {
    constructor() : this(0L, 0L, "", "", false, "", 0L, 0, 0, "", "", 0L, 0L, "")

    /**
     * Declared in the class body rather than the primary constructor, so Parcelize leaves it out
     * of the Parcel and Room does not store it.
     */
    @Ignore
    var otherData: ExtraData? = null

    @Parcelize
    data class ExtraData(
        var familyId: Long,
        var invitationUserId: Long,
        var createFamilyUserNick: String,
    ) : Parcelable
}
