/*
 * Holds one country's phone code, country code, name and MCC, as searchCountryCode returns it.
 */
package com.syretro.nebula.family.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from renaming these fields, and Parcelize writes their Parcelable
 * code.
 */
@Keep
@Parcelize
class CountryCodeData(
    // 国家电话区号
    var pcc: Int,
    //国家编码
    var cy: String?,
    //国家名称
    var cn: String?,
    //国家mcc码
    var mcc: Int,
) : Parcelable
