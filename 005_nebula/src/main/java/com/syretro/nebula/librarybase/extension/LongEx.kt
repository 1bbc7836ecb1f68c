/*
 * Tells whether two millisecond timestamps fall on the same calendar day in the default time zone,
 * by comparing year, month and day of year; 23:30 and 00:10 the next day give false.
 */
package com.syretro.nebula.librarybase.extension

import android.icu.util.Calendar
import androidx.annotation.Keep
import java.util.Locale

@Keep
fun Long.isTheSameDay(otherDay: Long): Boolean {
    val calendar = Calendar.getInstance(Locale.getDefault()).also {
        it.timeInMillis = this
    }

    val otherCalendar = Calendar.getInstance(Locale.getDefault()).also {
        it.timeInMillis = otherDay
    }

    return calendar.get(Calendar.YEAR) == otherCalendar.get(Calendar.YEAR) &&
            calendar.get(Calendar.MONTH) == otherCalendar.get(Calendar.MONTH) &&
            calendar.get(Calendar.DAY_OF_YEAR) == otherCalendar.get(Calendar.DAY_OF_YEAR)
}
