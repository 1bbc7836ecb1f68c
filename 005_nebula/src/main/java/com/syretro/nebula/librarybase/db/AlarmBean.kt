/*
 * An alarm record with a clock number, a week byte, hour, minute and an on/off flag, passed
 * between Android components as a Parcelable. The parcel constructor reads fields in the same
 * order that writeToParcel writes them, so the two must change together. CREATOR builds instances
 * from a parcel.
 */
package com.syretro.nebula.librarybase.db

import android.os.Parcel
import android.os.Parcelable

data class AlarmBean(
    var whichClock: Int,
    var weekPeroid: Byte,
    var hour: Int,
    var minute: Int,
    var isOpen: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    )

    // 以闹钟编号判断是否为同一个闹钟
    override fun equals(other: Any?): Boolean {
        // A null argument falls through to the inherited equals, which returns false for null. Any
        // other value equals this alarm only when it is an AlarmBean with the same whichClock.
        if (other == null) {
            return super.equals(other)
        } else {
            return other is AlarmBean && other.whichClock == whichClock
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(whichClock)
        parcel.writeByte(weekPeroid)
        parcel.writeInt(hour)
        parcel.writeInt(minute)
        // The flag is stored as 1 or 0, and the parcel constructor reads any nonzero byte back as
        // true.
        parcel.writeByte(if (isOpen) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlarmBean> {
        override fun createFromParcel(parcel: Parcel): AlarmBean {
            return AlarmBean(parcel)
        }

        override fun newArray(size: Int): Array<AlarmBean?> {
            return arrayOfNulls(size)
        }
    }


}
