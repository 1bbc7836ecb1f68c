/*
 * Adds a selection flag to DeviceTypeLocalBean and reports its type as the primary type.
 */
package com.syretro.nebula.devicemanager.ui.bean

import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.DeviceTypeLocalBean
import unnamed.PrimaryItem

/**
 * One entry of the add-device screen's device-type list; choosed marks the type shown as selected.
 */
class UiDeviceTypeBean(name: String, type: Int) : DeviceTypeLocalBean(name, type), PrimaryItem {
    /**
     * Starts false for each new entry.
     */
    var choosed: Boolean = false

    override fun getPrimaryType(): Int = type
}
