/*
 * Pairs a device type name with an Int type; equality and hash both use the two fields.
 */
package com.syretro.nebula.librarybase.interfaces.devicemanager.bean

open class DeviceTypeLocalBean(
    var name: String,
    var type: Int
) {
    /**
     * The javaClass check makes instances of different subclasses unequal, even when their fields
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeviceTypeLocalBean

        if (name != other.name) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type
        return result
    }
}
