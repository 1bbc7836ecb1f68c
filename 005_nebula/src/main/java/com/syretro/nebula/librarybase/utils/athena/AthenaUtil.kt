/*
 * Wraps the Athena analytics SDK under one fixed app ID. init registers the app with that ID, then
 * turns the enable flag and test mode off. sendAthenaData builds, fills and submits one event per
 * call under the same ID.
 */
package com.syretro.nebula.librarybase.utils.athena

import android.content.Context
import android.os.Bundle

import com.syretro.nebula.librarybase.utils.LogUtil
import com.transsion.athenacust.AthenaCust
import com.transsion.ga.AthenaAnalytics

object AthenaUtil {

    /**
     * APP ID
     */
    private const val APP_ID = 1468

    /**
     * Reads an Android system property through reflection. Any failure, such as the class or
     * method not being found, is printed and the caller's default is returned.
     */
    private fun getSystemPropertiesBoolean(key: String, def: Boolean): Boolean {
        var result: Boolean = def
        try {
            result = Class.forName("android.os.SystemProperties")
                .getMethod("getBoolean", String::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, key, def) as Boolean
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun init(context: Context) {
        AthenaAnalytics.init(context, context.packageName, APP_ID, false, true)

        // The SDK is left with its enable flag off right after registration;
        // setAthenaEnabled(true) must be called later to turn it on.
        setAthenaEnabled(false)

        AthenaAnalytics.setTest(false)
    }

    fun setAthenaEnabled(enable: Boolean) {
        AthenaAnalytics.enable(enable)
    }

    /**
     * 发送Athena数据
     *
     * @param bundle Athena数据
     * @param eventName 事件名称
     *
     */
    fun sendAthenaData(bundle: Bundle?, eventName: String?) {
        LogUtil.i("sendAthenaData:$eventName")
        // Each call creates a new AthenaCust for the event name and passes the bundle through
        // unchanged, even when it is null.
        AthenaCust(eventName, APP_ID)
            .trackCommon(bundle, null)
            .submit()
    }
}
