/*
 * Carries the four string identifiers of a scanned device as an IScannedDeviceInfo and makes them
 * Parcelable so they can be passed between Android components; the parcel constructor must read
 * fields in the same order writeToParcel writes them.
 */
package com.syretro.nebula.devicemanager.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.syretro.nebula.device.WelifeDevice.IScannedDeviceInfo

@Keep
data class BleScannedDeviceInfo(
    override var did: String,
    override var pid: String,
    override var deviceName: String,
    override var extraString: String
) : IScannedDeviceInfo, Parcelable {
    /**
     * A null string read from the parcel becomes an empty string, so no field is null after
     * unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(did)
        parcel.writeString(pid)
        parcel.writeString(deviceName)
        parcel.writeString(extraString)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BleScannedDeviceInfo> {
        override fun createFromParcel(parcel: Parcel): BleScannedDeviceInfo {
            return BleScannedDeviceInfo(parcel)
        }

        override fun newArray(size: Int): Array<BleScannedDeviceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
