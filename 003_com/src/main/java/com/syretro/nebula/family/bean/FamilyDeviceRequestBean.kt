package com.syretro.nebula.family.bean

import androidx.annotation.Keep

/**
 * A device to bind to a family (the body of user/family/appliance/bind); a router also sends its
 * mac and admin password.
 */
@Keep
data class FamilyDeviceRequestBean(
    val pid: String,
    val did: String,
    val familyId: Long,
    val deviceName: String?,
    val deviceJoinTime: Long,
    val mac: String? = null,
    val deviceAdminPassword: String? = null
)
