/*
 * Defines the Room row for a stored device, with its primary key on the MAC address. Equality and
 * hashing use only that key, so two entities with different names or status but the same MAC are
 * equal, and a set keeps just one of them.
 */
package com.syretro.nebula.librarybase.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Without a tableName, Room uses the class name as the table name.
 */
@Entity
data class DeviceInfoEntity constructor(
    var deviceIcon: String,
    var deviceName: String,
    var userDefineName: String,
    @PrimaryKey var macAddress: String,
    var deviceType: Int,
    var deviceSubType: Int,
    var deviceIotType: Int,
    var deviceConnectType: Int,
    var deviceConnectProcedure: Int,
    var deviceScene: Int,
    var locationRoom: Int,
    var deviceStatus: Int,
    var deviceChannel: Int,
    var bluetoothUUIDFilter: String,
    var bluetoothBRFilter: String,
    var connectGuidePage: String,
    var addTime: Long,
    var dest: String
) {
    // Two entities are the same device when their MAC addresses match.
    override fun equals(other: Any?): Boolean {
        return (other is DeviceInfoEntity && macAddress == other.macAddress)
    }

    /**
     * This matches equals by hashing only macAddress, so changing macAddress while the entity sits
     * in a HashSet or HashMap key would hide it from lookup.
     */
    override fun hashCode(): Int {
        return macAddress.hashCode()
    }

    override fun toString(): String {
        return "DeviceInfoEntity(deviceIcon=$deviceIcon, deviceName=$deviceName, userDefineName=$userDefineName, macAddress=$macAddress, deviceType=$deviceType, deviceSubType=$deviceSubType, deviceIotType=$deviceIotType, deviceConnectType=$deviceConnectType, deviceConnectProcedure=$deviceConnectProcedure, deviceScene=$deviceScene, locationRoom=$locationRoom, deviceStatus=$deviceStatus, deviceChannel=$deviceChannel, bluetoothUUIDFilter=$bluetoothUUIDFilter, bluetoothBRFilter=$bluetoothBRFilter, connectGuidePage=$connectGuidePage, addTime=$addTime, dest=$dest)"
    }

}
