/*
 * Defines the rows of a device list as one sealed set of SecondaryItem models: device rows, header
 * rows and footer rows. Each row reports a primary type Int and whether it is a header. Each
 * variant overrides equals so that only chosen fields decide equality.
 */
package com.syretro.nebula.devicemanager.ui.bean

import com.syretro.nebula.device.base.IDeviceType
import com.syretro.nebula.librarybase.extension.getDeviceType

import unnamed.SecondaryItem

sealed class DeviceListUiModel : SecondaryItem {
    /**
     * 设备列表
     */
    data class DeviceItem(val deviceType: IDeviceType) : DeviceListUiModel() {
        /**
         * A device row's primary type comes from its pid through getDeviceType, while a header
         * stores its type as given.
         */
        override fun getPrimaryType(): Int = deviceType.pid.getDeviceType()
        override fun isHeader(): Boolean = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as DeviceItem
            // Only the pid decides equality, so two rows for the same pid with different
            // deviceType objects compare equal.
            if (deviceType.pid != other.deviceType.pid) return false

            return true
        }
    }

    /**
     * 设备列表头部额外样式数据
     */
    data class HeaderItem(val title: String, val type: Int) : DeviceListUiModel() {
        override fun getPrimaryType(): Int = type
        override fun isHeader(): Boolean = true

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as HeaderItem

            if (title != other.title) return false
            if (type != other.type) return false
            return true
        }
    }

    /**
     * 设备列表尾部样式数据
     */
    data class FooterItem(val description: String) : DeviceListUiModel() {
        /**
         * Footers always use the fixed primary type -1 and never count as headers.
         */
        override fun getPrimaryType(): Int = -1
        override fun isHeader(): Boolean = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as FooterItem

            if (description != other.description) return false
            return true
        }
    }
}
