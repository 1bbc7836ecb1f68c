/*
 * Room stores each device-to-family link under the familyId and applianceId pair and can be passed
 * as a Parcelable; Room skips isSelected and the three body properties.
 */
package com.syretro.nebula.family.bean

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.ObservableField
import androidx.room.Entity
import androidx.room.Ignore
import com.syretro.nebula.device.base.PairedDevice
import kotlinx.parcelize.Parcelize

/**
 * @desc: 家庭设备
 */


// 关联主键
@Entity(primaryKeys = ["familyId", "applianceId"])
@Keep
@Parcelize
data class FamilyDeviceBean(
    var familyId: Long = 0L,
    var pid: String = "",
    var did: String = "",
    var deviceName: String = "",
    var remoteUrl: String? = "",
    var localRes: Int? = 0,
    var deviceRoom: String? = "",
    var applianceId: Long = 0L,
    @Ignore
    var isSelected: Boolean = false,
    var deviceJoinTime: Long = 0L,
    var onlineStatus: Boolean? = false,
    var curDevConnectNum: Int? = 0,
    var mac: String? = ""
) : Parcelable {


    /**
     * Because it is declared in the body, it is left out of the Parcel, equals and copy, so it is
     * null after unparceling.
     */
    @Ignore
    var pairedDevice: PairedDevice? = null

    /**
     * As an ObservableField, data-bound views update when the value changes; it starts at 0.
     */
    @Ignore
    var batteryValue: ObservableField<Int> = ObservableField(0)

    /**
     * This also starts at 0 and is reset by parceling or copy.
     */
    @Ignore
    var connectedCount: ObservableField<Int> = ObservableField(0)


}
