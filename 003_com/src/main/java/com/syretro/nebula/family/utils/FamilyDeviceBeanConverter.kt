/*
 * Lets Room store a FamilyDeviceBean list in one text column by turning it to and from JSON with
 * Gson.
 */
package com.syretro.nebula.family.utils

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.syretro.nebula.family.bean.FamilyDeviceBean

class FamilyDeviceBeanConverter {

    @TypeConverter
    fun objectToString(list: List<FamilyDeviceBean>?): String? {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun stringToObject(json: String?): List<FamilyDeviceBean>? {
        // The TypeToken keeps the list's element type despite erasure.
        val listType = object : TypeToken<List<FamilyDeviceBean?>?>() {}.type
        return Gson().fromJson(json, listType)
    }

}
