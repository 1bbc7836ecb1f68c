/*
 * Holds one scanned device's name, did, pid and extra string, and writes them to and rebuilds them
 * from an Android Parcel.
 */
package com.syretro.nebula.device.base

import android.os.Parcel
import android.os.Parcelable
import com.syretro.nebula.device.WelifeDevice

class AdapterScanDeviceInfo(
    override var deviceName: String,
    override var did: String,
    override var pid: String,
    override var extraString: String,
) : WelifeDevice.IScannedDeviceInfo {
    /**
     * Reads the strings in the order writeToParcel writes them. A null string comes back as empty,
     * so no field is null after a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order must match the read order in the Parcel constructor, or values land in
        // the wrong fields.
        parcel.writeString(deviceName)
        parcel.writeString(did)
        parcel.writeString(pid)
        parcel.writeString(extraString)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdapterScanDeviceInfo> {
        override fun createFromParcel(parcel: Parcel): AdapterScanDeviceInfo {
            return AdapterScanDeviceInfo(parcel)
        }

        override fun newArray(size: Int): Array<AdapterScanDeviceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
