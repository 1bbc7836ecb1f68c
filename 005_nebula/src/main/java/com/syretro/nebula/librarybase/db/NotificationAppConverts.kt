/*
 * Room type converters that store a NotificationAppInfo list as one JSON string column through
 * Gson and parse it back when read.
 */
package com.syretro.nebula.librarybase.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class NotificationAppConverts {
    @TypeConverter
    fun stringToObject(value: String): List<NotificationAppInfo> {
        // The TypeToken keeps the generic element type, so Gson builds NotificationAppInfo objects
        // rather than plain maps.
        val listType = object : TypeToken<List<NotificationAppInfo>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun objectToString(list: List<NotificationAppInfo>): String {
        return Gson().toJson(list)
    }
}
