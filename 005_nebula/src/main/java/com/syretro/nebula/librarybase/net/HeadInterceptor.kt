/*
 * Adds the app's standard headers to each outgoing OkHttp request. It fills in app version, device
 * details, GAID, a bearer token from the first IUserInfoSpi implementation and a formatted Date.
 * The version and the user-info implementation are read once when the interceptor is created. Only
 * the request id and the date change per call.
 */
package com.syretro.nebula.librarybase.net

import android.annotation.SuppressLint
import android.app.Application
import android.icu.text.SimpleDateFormat
import android.os.Build
import com.syretro.nebula.librarybase.app.CommonApplication
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.interfaces.user.IUserInfoSpi
import com.transsion.core.deviceinfo.DeviceInfo
import java.util.Date
import java.util.Locale
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

class HeadInterceptor : Interceptor {
    /**
     * One formatter is shared by every request this interceptor handles, which is why intercept
     * locks it before use.
     */
    @SuppressLint("SimpleDateFormat")
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    val application: Application = CommonApplication.getApplication()
    /**
     * Read from the package manager once at construction, not per request.
     */
    val versionName =
        application.packageManager.getPackageInfo(application.packageName, 0).versionName

    val loadFirstClass = ServiceLoaderExt.loadFirstClass(IUserInfoSpi::class.java)

    @SuppressLint("SimpleDateFormat")
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any value the caller already set under the same name, and transId gets
        // a fresh random UUID on every request.
        val builder =
            chain.request().newBuilder()
                .header("Content-Type", "application/json")
                .header("eDevId", "1000")
                .header("transId", UUID.randomUUID().toString())
                .header("appVersion", versionName)
                .header("appName", "WELIFE")
                .header("gaid", getGaid() ?: "")
                .header("brand",Build.BRAND)
                .header("deviceModel",Build.MODEL)
                .header("Authorization", "Bearer ${loadFirstClass?.getToken()}")

        // Formatting is synchronized on the shared formatter because concurrent calls reuse it,
        // and no zone is set, so the time is in the device default zone.
        val requestBuilder = builder
            .header("Date", synchronized(format) { format.format(Date()) })
        return chain.proceed(requestBuilder.build())
    }
}

/**
 * Returns an empty string when DeviceInfo throws, and the caller maps null to empty too.
 */
fun getGaid(): String? {
    return try {
        DeviceInfo.getGAId()
    } catch (e: Exception) {
        ""
    }
}
