/*
 * Wraps one PairedDeviceEntity; @Keep stops shrinkers from removing or renaming it.
 */
package com.syretro.nebula.devicemanager.data.bean

import androidx.annotation.Keep

import com.syretro.nebula.devicemanager.data.db.entity.PairedDeviceEntity

@Keep
class PairedDeviceBean(
    val pairedDeviceEntity: PairedDeviceEntity
)
