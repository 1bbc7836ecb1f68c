/*
 * Gates logcat output behind one shared level, read through reflection on SystemProperties from
 * the "debug.welife.log.switch" property, which turns every level on or off together. Each
 * instance logs under its own TAG but checks the companion's shared mLogLever. The companion's
 * static e, d, w and i forward to the LogUtil singleton.
 */
package com.syretro.nebula.librarybase.utils

import android.util.Log
import java.lang.reflect.Method

open class GlobalLogUtil(tag: String) {
    var TAG = tag

    companion object {
        const val LOG_LEVEL_NONE = 0
        const val LOG_LEVEL_V = 1
        const val LOG_LEVEL_D = 2
        const val LOG_LEVEL_I = 3
        const val LOG_LEVEL_W = 4
        const val LOG_LEVEL_E = 5
        const val LOG_LEVEL_A = 6

        private const val WELIFE_LOG_SWITCH = "debug.welife.log.switch"

        /**
         * Computed once when the companion initializes and shared by every instance; reassigning
         * it changes the threshold, e.g. 4 lets e and w through but not i, d or v.
         */
        var mLogLever = logLever

        val logLever get() =
            getProperty(WELIFE_LOG_SWITCH, "false")?.toBoolean()?.let {
                if (it) LOG_LEVEL_A else LOG_LEVEL_NONE
            }?:LOG_LEVEL_NONE

        fun getProperty(key: String?, defaultValue: String?): String? {
            var value = defaultValue
            try {
                val clazz = Class.forName("android.os.SystemProperties")
                val get: Method = clazz.getMethod("get", *arrayOf<Class<*>>(String::class.java, String::class.java))
                // The fallback passed here is "", not defaultValue, so an unset property yields ""
                // and logging stays off; defaultValue is returned only when reflection throws.
                value = get.invoke(clazz, *arrayOf<Any?>(key, "")) as String
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return value
        }

        // The static form, GlobalLogUtil.d(...), logs through LogUtil.
        fun e(mes: String) = LogUtil.e(mes)
        fun d(mes: String) = LogUtil.d(mes)
        fun w(mes: String) = LogUtil.w(mes)
        fun i(mes: String) = LogUtil.i(mes)
    }
    fun e(mes: String) {
        if (mLogLever >= LOG_LEVEL_E) {
            Log.e(TAG, mes)
        }
    }

    fun d(mes: String) {
        if (mLogLever >= LOG_LEVEL_D) {
            Log.d(TAG, mes)
        }
    }

    fun w(mes: String) {
        if (mLogLever >= LOG_LEVEL_W) {
            Log.w(TAG, mes)
        }
    }

    fun v(mes: String) {
        if (mLogLever >= LOG_LEVEL_V) {
            Log.v(TAG, mes)
        }
    }

    fun i(mes: String) {
        if (mLogLever >= LOG_LEVEL_I) {
            Log.i(TAG, mes)
        }
    }

    fun wtf(mes: String) {
        if (mLogLever >= LOG_LEVEL_A) {
            Log.wtf(TAG, mes)
        }
    }

}
