/*
 * Carries out router device calls by finding the Retrofit client through ServiceLoader, building a
 * RouterService proxy from it and running each request inside HttpRequest on the IO dispatcher.
 * All four methods repeat this lookup on every call and share no state. Results reach the caller
 * only through the result callback. The second HttpRequest block handles the response, and the
 * third block supplies a fallback value.
 */
package com.syretro.nebula.family.iml

import com.google.auto.service.AutoService
import com.syretro.nebula.family.api.RouterService
import com.syretro.nebula.librarybase.interfaces.common.IRetrofitClientSpi
import com.syretro.nebula.librarybase.interfaces.router.IRouterDeviceSpi
import com.syretro.nebula.librarybase.interfaces.router.bean.RouterVersionBean
import com.syretro.nebula.librarybase.net.HttpRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ServiceLoader

/**
 * AutoService generates the service registration entry so that
 * ServiceLoader.load(IRouterDeviceSpi) can find this class.
 */
@AutoService(IRouterDeviceSpi::class)
class RouterDeviceSpi : IRouterDeviceSpi {

    override suspend fun getRouterState(mPid: String, mPsn: String, result: (Boolean) -> Unit) {
        // first() throws when no IRetrofitClientSpi provider is registered, and the !! below
        // throws when getRetrofit returns null. Either failure is thrown to the caller before any
        // request starts, so the result callback is not invoked.
        val mRetrofitServiceSpi = ServiceLoader.load(IRetrofitClientSpi::class.java).first()
        val mRetrofit = mRetrofitServiceSpi.getRetrofit()
        val mRouterService = mRetrofit!!.create(RouterService::class.java)
        withContext(Dispatchers.IO) {
            HttpRequest(
                {
                    mRouterService.getRouterState(mPid, mPsn)
                },
                {
                    result.invoke(true)
                },
                {
                    result.invoke(false)
                }
            )

        }
    }

    override suspend fun getRouterVersion(
        mPid: String,
        mPsn: String,
        result: (RouterVersionBean?) -> Unit
    ) {
        val mRetrofitServiceSpi = ServiceLoader.load(IRetrofitClientSpi::class.java).first()
        val mRetrofit = mRetrofitServiceSpi.getRetrofit()
        val mRouterService = mRetrofit!!.create(RouterService::class.java)
        withContext(Dispatchers.IO) {
            HttpRequest(
                {
                    mRouterService.getRouterVersion(mPid, mPsn)
                },
                {
                    result.invoke(it)
                },
                {
                    result.invoke(null)
                }
            )
        }
    }

    override suspend fun upgradeRouter(mPid: String, mPsn: String, result: (Int) -> Unit) {
        val mRetrofitServiceSpi = ServiceLoader.load(IRetrofitClientSpi::class.java).first()
        val mRetrofit = mRetrofitServiceSpi.getRetrofit()
        val mRouterService = mRetrofit!!.create(RouterService::class.java)
        withContext(Dispatchers.IO) {
            HttpRequest(
                {
                    mRouterService.upgradeRouter(mPid, mPsn)
                },
                {
                    // On success the callback gets the fixed value 1; on error it gets the error
                    // object's own code. So one Int carries both the success marker and the
                    // failure codes.
                    result.invoke(1)
                },
                {
                    result.invoke(it.code)
                }
            )
        }
    }

    override suspend fun getUpgradeResult(
        mPid: String,
        mPsn: String,
        result: (Boolean, Int) -> Unit
    ) {
        val mRetrofitServiceSpi = ServiceLoader.load(IRetrofitClientSpi::class.java).first()
        val mRetrofit = mRetrofitServiceSpi.getRetrofit()
        val mRouterService = mRetrofit!!.create(RouterService::class.java)
        withContext(Dispatchers.IO) {
            HttpRequest(
                {
                    mRouterService.getUpgradeResult(mPid, mPsn)
                },
                {
                    // Progress falls back to 0 when either the response or its otaProgress is
                    // null. So (true, 0) can mean a completed call with no progress reported,
                    // while (false, 0) always comes from the error block.
                    result.invoke(true, it?.otaProgress ?: 0)
                },
                {
                    result.invoke(false, 0)
                }
            )
        }
    }
}
