/*
 * Carries a scanned device's name, did, pid and extra string across Android Parcel boundaries as
 * an IScannedDeviceInfo.
 */
package com.syretro.nebula.librarybase.interfaces.devicemanager.bean

import android.os.Parcel
import android.os.Parcelable

import com.syretro.nebula.device.WelifeDevice.IScannedDeviceInfo

class ScanDeviceInfo(
    override var deviceName: String,
    override var did: String,
    override var pid: String,
    override var extraString: String
) : IScannedDeviceInfo {
    /**
     * Reads the four strings in the order writeToParcel writes them, and turns any null into an
     * empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * The write order must match the Parcel constructor, or values shift into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceName)
        parcel.writeString(did)
        parcel.writeString(pid)
        parcel.writeString(extraString)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, the static field Android looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ScanDeviceInfo> {
        override fun createFromParcel(parcel: Parcel): ScanDeviceInfo {
            return ScanDeviceInfo(parcel)
        }

        override fun newArray(size: Int): Array<ScanDeviceInfo?> {
            return arrayOfNulls(size)
        }
    }

}
