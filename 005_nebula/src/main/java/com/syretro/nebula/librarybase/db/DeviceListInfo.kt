/*
 * Holds one device-list entry as a Room row keyed by its device name, and lets the same object
 * travel between Android components as a Parcel. The Parcel constructor reads the twelve fields
 * back into the primary constructor, and CREATOR gives Android that constructor for rebuilding
 * instances.
 */
package com.syretro.nebula.librarybase.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
@Deprecated("3.0 deprecated")
data class DeviceListInfo(
    @PrimaryKey var deviceName: String, //设备名称
    var deviceType: Int,  //设备配网接口
    var deviceSubType: Int, //设备子类型
    var deviceIotType: Int,
    var deviceConnectType: Int,
    var deviceConnectProcedure: Int,
    var deviceIcon: String,//设备类型图标
    var deviceStatus: Int,//设备状态
    var deviceChannel: Int,//设备渠道
    var bluetoothUUIDFilter: String,//设备蓝牙广播UUID过滤
    var bluetoothBRFilter: String,
    var connectGuidePage: String
) : Parcelable {
    /**
     * A null string read from the parcel becomes an empty string, so the non-null String fields
     * always get a value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    /**
     * Fields are written in the same order the Parcel constructor reads them, so any field added,
     * removed or moved on one side must be matched on the other, or every later value shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceName)
        parcel.writeInt(deviceType)
        parcel.writeInt(deviceSubType)
        parcel.writeInt(deviceIotType)
        parcel.writeInt(deviceConnectType)
        parcel.writeInt(deviceConnectProcedure)
        parcel.writeString(deviceIcon)
        parcel.writeInt(deviceStatus)
        parcel.writeInt(deviceChannel)
        parcel.writeString(bluetoothUUIDFilter)
        parcel.writeString(bluetoothBRFilter)
        parcel.writeString(connectGuidePage)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceListInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceListInfo {
            return DeviceListInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeviceListInfo?> {
            return arrayOfNulls(size)
        }
    }
}
