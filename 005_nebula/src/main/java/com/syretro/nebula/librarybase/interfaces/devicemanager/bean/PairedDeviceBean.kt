/*
 * Identifies a paired device by pid and address, and carries the last connect time as extra data.
 */
package com.syretro.nebula.librarybase.interfaces.devicemanager.bean

/**
 * The generated toString, copy and component functions still include lastConnectTime.
 */
data class PairedDeviceBean(
    val pid: String,
    val deviceAddress: String,
    val lastConnectTime:Long =0L
) {
    // lastConnectTime is not part of the identity
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PairedDeviceBean

        if (pid != other.pid) return false
        if (deviceAddress != other.deviceAddress) return false

        return true
    }

    /**
     * The hash is 31 times the pid hash plus the address hash, which keeps it consistent with
     * equals.
     */
    override fun hashCode(): Int {
        var result = pid.hashCode()
        result = 31 * result + deviceAddress.hashCode()
        return result
    }
}
