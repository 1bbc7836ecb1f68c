package com.syretro.nebula.family.bean

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * isCurrentFamily is kept out of the Room table but still goes through the Parcel; familyId must
 * come from the caller, never generated.
 */
@Keep
@Parcelize
@Entity
data class FamilyBean(
    @PrimaryKey(autoGenerate = false)
    var familyId: Long,
    var createUserId: Long,
    var userId: Long,
    var familyName: String,
    var roomCount: Int,
    var deviceCount: Int,
    @Ignore
    var isCurrentFamily: Boolean,
    var defaultFamily: Boolean,
    var createUserNick: String?,
) : Parcelable {
    // No-arg constructor with empty defaults
    constructor() : this(0, 0, 0, "", 0, 0, false, false, "")

    /** The family's version as the family list reports it; neither stored nor parcelled. */
    @Ignore
    @IgnoredOnParcel
    var familyVersion: String? = null
}
