/*
 * Turns a nullable millisecond timestamp into a year/month/day string, returning an empty string
 * for null.
 */
package com.syretro.nebula.family.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {

    fun getDateStr(dateLong: Long?) =
        dateLong?.let {
            //获取系统默认
            val dateFormat = SimpleDateFormat("yyyy/MM/dd",Locale.getDefault())
            dateFormat.format(Date(it))
        } ?: ""
}
