package com.syretro.nebula.family.bean

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

// 关联主键
@Entity(primaryKeys = ["memberId", "familyId"])
@Keep
@Parcelize
data class FamilyMemberBean(
    var memberId: Long = 0L,
    var familyId: Long = 0L,
    var memberName: String? = "",
    var memberRule: Int = 0,
    var memberIcon: String? = "",
    var memberJoinDate: Long = 0L,
    var toBeGreed: Boolean = false,
    var owner: Boolean = false,
) : Parcelable
