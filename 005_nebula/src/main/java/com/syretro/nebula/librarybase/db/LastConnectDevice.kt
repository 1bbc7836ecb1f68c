/*
 * Room row storing one last-connected device per type, with its MAC and timestamp.
 */
package com.syretro.nebula.librarybase.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
@Deprecated("3.0 deprecated")
data class LastConnectDevice(
    @PrimaryKey var type: Int,
    var mac: String,
    var timestamp: Long,
)
