/*
 * Extension functions read a pid string by fixed character positions after its "0x" prefix: type
 * at 2..3, subtype at 4..5, wireless channel at 12..13 and protocol byte at 14..15, each as hex,
 * plus a decimal name code in the last four characters. Most parsers catch errors and return -1 or
 * an empty string, which the checks built on them treat as no match.
 */
package com.syretro.nebula.librarybase.extension

import android.content.Context
import androidx.annotation.Keep
import com.syretro.nebula.librarybase.constant.PidConsts
import com.syretro.nebula.librarybase.utils.LogUtil
import com.syretro.nebula.main.devicesmanager.R
import java.util.Locale

@Keep
fun String.isValid(): Boolean {
    // Exactly 18 characters follow "0x", which keeps every fixed index used below in range.
    return this.startsWith("0x") && this.length == 20
}

@Keep
fun String.getDeviceType(): Int {
    return try {
        // For example, "0x05..." gives 5, and a short or non-hex string gives -1.
        this.substring(2..3).toInt(16) and (0xFF)
    } catch (e: Exception) {
        -1
    }
}

@Keep
fun String.getDeviceSubType(): Int {
    return try {
        this.substring(4..5).toInt(16) and (0xFF)
    } catch (e: Exception) {
        -1
    }
}

@Keep
fun String.getWirelessChannel(): Int {
    return try {
        this.substring(12..13).toInt(16) and (0xFF)
    } catch (e: Exception) {
        -1
    }
}

@Keep
fun String.getDeviceNameCode(): Int {
    return try {
        // The last four characters are parsed as decimal, not hex, so "...0123" gives 123.
        val nameCode = this.substring(this.length - 4 until this.length).toInt()
        LogUtil.i("解析pid中的设备名称编码 : $nameCode")
        nameCode
    } catch (e: Exception) {
        -1
    }
}

@Keep
fun String.getDeviceNameCodeString(): String {
    return try {
        // The characters are returned unparsed, so leading zeros stay, as in "0123".
        val nameCode = this.substring(this.length - 4 until this.length)
        LogUtil.i("解析pid中的设备名称编码 : $nameCode")
        nameCode
    } catch (e: Exception) {
        ""
    }
}

/**
 * 获取设备类型的字符串描述
 */
@Keep
fun String.getDeviceTypeString(context: Context): String {
    // Unlisted types, including the parse failure -1, map to an empty string.
    return when (getDeviceType()) {
        0 -> context.getString(R.string.module_device_manger_type_wear)
        1 -> context.getString(R.string.module_device_manger_type_tv)
        5 -> context.getString(R.string.module_commons_gateway)
        else -> ""
    }
}

/**
 * 判断是否为指定电视机型号的pid
 */
@Keep
fun String.isSynixTV(): Boolean {
    return this == PidConsts.SYINIX_32A1S ||
            this == PidConsts.SYINIX_43A1S ||
            this == PidConsts.SYINIX_65F1S
}

@Keep
fun String.getBluetoothBroadcastName(): String {
    // This map must stay the exact inverse of getPidByBluetoothBroadcastName.
    return when (this) {
        PidConsts.IFB_13 -> "IFB-13"
        PidConsts.OFB_12 -> "OFB-12"
        PidConsts.OFB_21 -> "OFB-21"
        PidConsts.IFB_31 -> "IFB-31"
        PidConsts.OSW_10 -> "oraimo Tempo W"
        PidConsts.OSW_11 -> "oraimo Tempo S"
        PidConsts.OSW_20 -> "oraimo Tempo W2"
        PidConsts.OSW_16 -> "oraimo Watch"
        else -> ""
    }
}

@Keep
fun String.getPidByBluetoothBroadcastName(): String {
    return when (this) {
        "IFB-13" -> PidConsts.IFB_13
        "IFB-31" -> PidConsts.IFB_31
        "OFB-12" -> PidConsts.OFB_12
        "OFB-21" -> PidConsts.OFB_21
        "oraimo Watch" -> PidConsts.OSW_16
        "oraimo Tempo W2" -> PidConsts.OSW_20
        "oraimo Tempo S" -> PidConsts.OSW_11
        "oraimo Tempo W" -> PidConsts.OSW_10
        else -> ""
    }
}

@Keep
fun String.isNetUrl(): Boolean {
    if (this.isNullOrEmpty()) {
        return false
    }
    return this.startsWith("http")
}

@Keep
fun String.isLocalImageUrl(localIcon: String): Boolean {
    if (this.isNullOrEmpty()) {
        return false
    }
    if (!isNetUrl() || localIcon.isNullOrEmpty()) {
        return false
    }
    // The text is taken from the last slash on and compared case-insensitively, so "/Watch_A.png"
    // contains "watch".
    val localFileName =
        this.substring(this.lastIndexOf("/")).lowercase(Locale.getDefault())
            .contains(localIcon.lowercase(Locale.getDefault()))
    return localFileName
}

@Keep
fun String.getProtocolVersion(): Int {
    // There is no catch here, so a short or non-hex string throws.
    val bitValue =
        this.substring(14..15)
            .toInt(16)
    // Each nibble is written in decimal and the two are joined, so 0x12 gives 12 and 0x1A gives
    // 110.
    return ("${bitValue shr 4 and 0x0f}${bitValue and 0x0f}").toInt()
}

/**
 * 是否需要获取定位权限后才能判断绑定过后的连接情况
 */
@Keep
fun String.isNeedLocationPermissionGoDetail() =
    this.getDeviceSubType() == 8

/**
 * 是否需要扫描到已配对设备
 * 无线通道为18或49，且设备子类型不为11
 */
@Keep
fun String.isNeedScanPairedDevice(): Boolean {
    // A failed parse gives -1 and so returns false here.
    if (this.getWirelessChannel() != 18 &&
        this.getWirelessChannel() != 49
    ) {
        return false
    }
    if (this.getDeviceSubType() == 11) {
        return false
    }
    return true
}
