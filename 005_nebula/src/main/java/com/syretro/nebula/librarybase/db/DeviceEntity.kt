/*
 * Stores one device as a Room row keyed by its MAC address and lets the same object pass between
 * Android components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so the two must change together. The type getters pick the local
 * values when the remote type is negative or isLocalSupport is 0, and the remote values otherwise.
 */
package com.syretro.nebula.librarybase.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DeviceEntity(
    var displayName: String, // 设备名称
    var deviceName: String, // 产品名称
    var deviceIcon: String,
    var deviceConnectType: Int, // 连接类型
    var deviceSubType: Int,
    var deviceType: Int,
    var deviceTypeNameLocal: String,
    var wirelessType: Int,
    var controlPagePath: String,
    var pid: String,
    var deviceIconRemote: String,
    var deviceTypeRemote: Int,
    var deviceTypeNameRemote: String,
    var isLocalSupport: Int, //本地是否支持
    var addTime: Long, //添加时间
    var leastConnectTime: Long, //最近连接时间
    var deviceStatus: Int,

    @PrimaryKey var mac: String
) : Parcelable {
    /**
     * Any null string read back becomes an empty string so the non-null properties stay valid; a
     * new field needs its read at the same position as its write.
     */
    constructor(parcel: Parcel):this(
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()?:"",
        parcel.readInt(),
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readInt(),
        parcel.readString()?:"",
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()?:""
    )

    /**
     * A negative deviceTypeRemote, such as -1, marks a record with no remote type data.
     */
    fun isLocalData(): Boolean {
        return deviceTypeRemote < 0
    }

    fun localSupport(): Boolean {
        return isLocalSupport == 0
    }

    /**
     * 获取设备DeviceType
     */
    fun getDeviceTypeIntValue(): Int {
        // Example: deviceTypeRemote 5 with isLocalSupport 1 returns 5; with isLocalSupport 0, or
        // deviceTypeRemote -1, it returns deviceType.
        return if(isLocalData() || localSupport()){
            deviceType
        } else {
            deviceTypeRemote
        }
    }
    /**
     * 获取设备DeviceType名称
     */
    fun getDeviceTypeName(): String {
        // Uses the same rule as getDeviceTypeIntValue, so the name always matches the returned
        // type.
        return if(isLocalData() || localSupport()){
            deviceTypeNameLocal
        } else {
            deviceTypeNameRemote
        }
    }

    /**
     * This write order is the contract with the Parcel constructor; mac is written last and read
     * last.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(deviceName)
        parcel.writeString(deviceIcon)
        parcel.writeInt(deviceConnectType)
        parcel.writeInt(deviceSubType)
        parcel.writeInt(deviceType)
        parcel.writeString(deviceTypeNameLocal)
        parcel.writeInt(wirelessType)
        parcel.writeString(controlPagePath)
        parcel.writeString(pid)
        parcel.writeString(deviceIconRemote)
        parcel.writeInt(deviceTypeRemote)
        parcel.writeString(deviceTypeNameRemote)
        parcel.writeInt(isLocalSupport)
        parcel.writeLong(addTime)
        parcel.writeLong(leastConnectTime)
        parcel.writeInt(deviceStatus)
        parcel.writeString(mac)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceEntity> {
        override fun createFromParcel(parcel: Parcel): DeviceEntity {
            return DeviceEntity(parcel)
        }

        override fun newArray(size: Int): Array<DeviceEntity?> {
            return arrayOfNulls(size)
        }
    }
}
