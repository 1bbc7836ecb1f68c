/*
 * Room type converters that store a List<AlarmBean> in one column as a Gson JSON string and read
 * it back. The TypeToken subclass keeps the element type, which erasure would otherwise lose.
 */
package com.syretro.nebula.librarybase.db

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AlarmBeanConverts {

    @TypeConverter
    fun stringToObject(value : String) : List<AlarmBean>{
        val listType = object : TypeToken<List<AlarmBean>>(){}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun objectToString(list : List<AlarmBean>) : String{
       val s= Gson().toJson(list)
        return s
    }
}
