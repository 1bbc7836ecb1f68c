/*
 * Models a family with its members and its appliances grouped by room, as Parcelable classes, but
 * only each class's constructor fields travel through a Parcel.
 */
package com.syretro.nebula.family.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FamilyDetailData(
    var familyId: Long,
    var createUserId: Long,
    var familyName: String,
    var defaultFamily: Boolean
) : Parcelable {
    /**
     * Body properties are not written to the Parcel and are left out of equals, hashCode and copy,
     * so users and roomAppliances come back null after unparceling.
     */
    @IgnoredOnParcel
    var users: List<User>? = null

    @IgnoredOnParcel
    var roomAppliances: List<RoomAppliance>? = null

    @Parcelize
    data class RoomAppliance(var roomName: String) : Parcelable {
        /**
         * A RoomAppliance read from a Parcel likewise keeps only roomName.
         */
        @IgnoredOnParcel
        var applianceInfo: List<Appliance>? = null
    }

    /**
     * onlineStatus defaults to false yet is nullable, so callers may still pass null.
     */
    @Parcelize
    data class Appliance(
        var applianceId: Long,
        var applianceName: String,
        var pid: String,
        var did: String,
        var icon: String?,
        var deviceJoinTime: Long,
        var onlineStatus: Boolean? = false,
        var curDevConnectNum: Int?,
        var mac: String?
    ) : Parcelable

    @Parcelize
    data class User(
        var userId: Long,
        var nick: String,
        var userRole: Int,
        var headurl: String,
        var owner: Boolean,
        var toBeGreed: Boolean,
        var joinTime: Long
    ) : Parcelable
}
