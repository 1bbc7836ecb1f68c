/*
 * Implements the Retrofit client service interface by pointing URLConstants at the chosen
 * environment and delegating every Retrofit lookup to RetrofitFactory with the application from
 * CommonApplication. initRetrofit should run first, because it refreshes the palm and API hosts
 * and then, in the background, builds the default-host instance.
 */
package com.syretro.nebula.librarybase.net

import android.app.Application
import com.google.auto.service.AutoService
import com.syretro.nebula.librarybase.app.CommonApplication
import com.syretro.nebula.librarybase.interfaces.common.IRetrofitClientSpi
import com.syretro.nebula.librarybase.utils.LogUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Retrofit

@AutoService(IRetrofitClientSpi::class)
class RetrofitClient : IRetrofitClientSpi {
    private val TAG: String = "RetrofitClient"
    private val mApplication: Application = CommonApplication.getApplication()
    private var mIsTestEnv: Boolean = false
    override fun initRetrofit(isTestEnv: Boolean) {
        mIsTestEnv = isTestEnv
        URLConstants.initPalmBaseUrl(isTestEnv)
        URLConstants.initHttpBaseUrl(isTestEnv)
        // This coroutine starts after both URL init calls, so if it is the factory's first use,
        // RetrofitFactory's default host is read from the refreshed httpBaseUrl.
        GlobalScope.launch {
            // 预创建 第一次访问不用慢
            getRetrofit()
            LogUtil.d("$TAG,initRetrofit complete isTestEnv:$isTestEnv")
        }
    }

    override suspend fun getRetrofit(): Retrofit {
        // A null host and path make the factory fall back to its own default host and path.
        return getRetrofit(null, null)
    }

    override suspend fun getRetrofit(host: String?, path: String?): Retrofit {
        return RetrofitFactory.getRetrofit(mApplication, host, path)
    }
}
