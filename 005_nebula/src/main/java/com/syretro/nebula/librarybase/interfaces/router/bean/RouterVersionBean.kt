/*
 * Holds a router's firmware version details and implements Parcelable so they can be passed inside
 * Intents or Bundles. writeToParcel and the Parcel constructor must keep the same field order, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.syretro.nebula.librarybase.interfaces.router.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RouterVersionBean(
    var hasNewOta:Int,
    var curVer:String,
    var latestVer:String,
    var supportVer:String?,
    var des:String?
) : Parcelable{
    // Reads fields in the same order writeToParcel writes them
    constructor(parcel: Parcel) : this(
        parcel.readInt(),curVer=parcel.readString() ?: "",latestVer=parcel.readString() ?: "",supportVer=parcel.readString(),des = parcel.readString()
    )

    /**
     * Nullable strings are written as they are, so a null curVer or latestVer becomes an empty
     * string on read, while supportVer and des stay null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(hasNewOta)
        parcel.writeString(curVer)
        parcel.writeString(latestVer)
        parcel.writeString(supportVer)
        parcel.writeString(des)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RouterVersionBean> {
        override fun createFromParcel(parcel: Parcel): RouterVersionBean {
            return RouterVersionBean(parcel)
        }

        /**
         * Slots start as null until the caller fills them.
         */
        override fun newArray(size: Int): Array<RouterVersionBean?> {
            return arrayOfNulls(size)
        }
    }
}
