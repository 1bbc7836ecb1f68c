/*
 * A property delegate that reads and writes one key in the family SharedPreferences file. The
 * storage type is taken from the runtime type of the default for reads and of the value for
 * writes.
 */
package com.syretro.nebula.family.sp

import android.content.Context
import com.syretro.nebula.family.constant.PrefsConstants
import com.syretro.nebula.librarybase.app.CommonApplication
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Long or String property kept under key in the family part's SharedPreferences file
 * (PrefsConstants.PREFS_FILE_NAME); default is read until a value is written.
 */
class FamilySharedPrefs<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    /**
     * The application's preferences are fetched on every access, so the delegate holds no Context
     * of its own.
     */
    private val prefs
        get() = CommonApplication.application
            .getSharedPreferences(PrefsConstants.PREFS_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * A Long default reads with getLong; any other default is read as a String.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        if (default is Long) prefs.getLong(key, default) as T else prefs.getString(key, default as String) as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = prefs.edit()
        if (value is Long) editor.putLong(key, value) else editor.putString(key, value as String)
        // apply stores the change in memory at once and writes it to disk in the background, so
        // the method never waits on I/O.
        editor.apply()
    }
}
