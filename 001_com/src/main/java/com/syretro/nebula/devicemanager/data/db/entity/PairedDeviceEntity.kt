/*
 * Room table of paired devices keyed by deviceAddress, giving one row per address; only
 * lastConnectedTime can change.
 */
package com.syretro.nebula.devicemanager.data.db.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class PairedDeviceEntity(
    @PrimaryKey val deviceAddress: String,
    val pid: String,
    var lastConnectedTime: Long,
    val userId: Long
)
