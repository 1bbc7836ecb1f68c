/*
 * Caches Retrofit instances by host and builds each one once, with a base URL made from the
 * configured scheme, the GSLBUtil result and a path. A single-permit semaphore lets only one
 * caller at a time check the map and insert into it.
 */
package com.syretro.nebula.librarybase.net

import android.content.Context
import com.syretro.nebula.librarybase.utils.LogUtil
import java.util.HashMap
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {
    private val TAG: String = "RetrofitFactory"
    /**
     * The key is the host alone, so a later call with the same host and a different path gets the
     * first instance, built with the first path.
     */
    private val mRetrofitMap: HashMap<String, Retrofit> = HashMap()
    private val mSemaphore: Semaphore = Semaphore(1)
    private var mHost: String = URLConstants.httpBaseUrl
    private val mPath: String = "/welife/"

    /**
     * The getter builds a new OkHttpClient on each read, so each cached Retrofit gets its own
     * client and connection pool.
     */
    private val okHttpClient: OkHttpClient
        get() = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .callTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(ChangeBaseUrlInterceptor())
            .addInterceptor(HeadInterceptor())
            .addInterceptor(LoggingInterceptor())
            .connectionPool(ConnectionPool(8, 15, TimeUnit.SECONDS))
            .build()


    // One Retrofit instance per host, created under the semaphore
    suspend fun getRetrofit(context: Context, host: String?, path: String?): Retrofit {
        mSemaphore.acquire()
        try {
        val lHost = host ?: mHost
        val lPath = path ?: mPath
        LogUtil.d("$TAG,getRetrofit lock")
        if (!mRetrofitMap.containsKey(lHost)) {
            val baseHost = GSLBUtil.getUrl(context, lHost)
            val baseUrl = "${URLConstants.setting("api.scheme")}://$baseHost$lPath"
            LogUtil.d("$TAG,baseUrl:$baseUrl")
            mRetrofitMap[lHost] = Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .build()
        }
        LogUtil.d("$TAG,getRetrofit unlock")
        // The entry is present here, either from an earlier call or from the insert just above,
        // made while holding the permit.
        return mRetrofitMap[lHost]!!
        } finally {
            // The permit is released even when URL lookup or building throws, so later callers do
            // not wait forever.
            mSemaphore.release()
        }
    }
}
