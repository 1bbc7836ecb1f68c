/*
 * Saves and reads single typed values in a Preferences DataStore, blocking the calling thread on
 * each call. Writes choose the typed key from the runtime type of the value, and reads choose it
 * from the runtime type of the default. A value must therefore be read with a default of the same
 * type it was written with: an Int saved under "a" is not found through a Long key "a". Both read
 * overloads use the first snapshot only and fall back to the default when the key is absent.
 */
package com.syretro.nebula.librarybase.utils

import android.content.Context
import androidx.annotation.Keep
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

@Keep
object DataStoreUtil {

    /**
     * Name of the backing preferences file; changing it opens a different file, so values saved
     * earlier are no longer seen.
     */
    private const val DATA_STORE_NAME = "WeLife"

    inline fun <reified T> genericType(): Type { // 调用非内联函数时，Kotlin 编译器无法确定运行时类型 T。使用内联函数和具体化类型参数，编译器可以在编译时确定类型 T 的实际类型。
        return object : TypeToken<T>() {}.type
    }

    /**
     * The delegate gives one DataStore per process for this name, which the library needs so that
     * two instances never open the same file.
     */
    private val Context.mDataStore: DataStore<Preferences> by preferencesDataStore(DATA_STORE_NAME)

    /**
     * runBlocking returns only after edit has committed, so a read made right after this call sees
     * the new value. A null value or an unsupported type reaches else and throws.
     */
    fun <T> input(context: Context, key: String, value: T) {
        runBlocking {
            context.mDataStore.edit { preferences ->
                when (value) {
                    is String -> preferences[stringPreferencesKey(key)] = value
                    is Boolean -> preferences[booleanPreferencesKey(key)] = value
                    is Int -> preferences[intPreferencesKey(key)] = value
                    is Long -> preferences[longPreferencesKey(key)] = value
                    is Float -> preferences[floatPreferencesKey(key)] = value
                    is Double -> preferences[doublePreferencesKey(key)] = value
                    else -> throw IllegalArgumentException("Type not supported: $value")
                }
            }
        }
    }

    /**
     * method runs once, inside map, with the stored value or with element when the key is missing;
     * first() then stops collecting the flow.
     */
    fun <T> output(context: Context, key: String, element: T, method: (T) -> Unit) {
        return runBlocking {
            context.mDataStore.data.map { preferences ->
                when (element) {
                    is String -> preferences[stringPreferencesKey(key)]?.let { method(it as T) } ?: method(element)
                    is Boolean -> preferences[booleanPreferencesKey(key)]?.let { method(it as T) } ?: method(element)
                    is Int -> preferences[intPreferencesKey(key)]?.let { method(it as T) } ?: method(element)
                    is Long -> preferences[longPreferencesKey(key)]?.let { method(it as T) } ?: method(element)
                    is Float -> preferences[floatPreferencesKey(key)]?.let { method(it as T) } ?: method(element)
                    is Double -> preferences[doublePreferencesKey(key)]?.let { method(it as T) } ?: method(element)
                    else -> throw IllegalArgumentException("Type not supported: $key")
                }
            }.first()
        }
    }

    /**
     * result starts as element and is overwritten from the first snapshot. For example,
     * output(ctx, "count", 0) returns the stored Int, or 0 when nothing is stored.
     */
    fun <T> output(context: Context, key: String, element: T): T {
        var result: T = element

        runBlocking {
            context.mDataStore.data.map { preferences ->
                when (element) {
                    is String -> result = (preferences[stringPreferencesKey(key)] ?: element) as T
                    is Boolean -> result = (preferences[booleanPreferencesKey(key)] ?: element) as T
                    is Int -> result = (preferences[intPreferencesKey(key)] ?: element) as T
                    is Long -> result = (preferences[longPreferencesKey(key)] ?: element) as T
                    is Float -> result = (preferences[floatPreferencesKey(key)] ?: element) as T
                    is Double -> result = (preferences[doublePreferencesKey(key)] ?: element) as T
                    else -> throw IllegalArgumentException("Type not supported: $key")
                }
            }.first()
        }

        return result
    }
}
