/*
 * Registered as an IApplicationSpi service, it sets up shared app state when init is called. It
 * stores the Application in a static holder, initialises the AthenaUtil and DbUtils helpers and
 * the log switches, and then lets every IRetrofitClientSpi found by ServiceLoader configure itself
 * for the test or live environment. The instance also serves as an app-wide ViewModelStoreOwner
 * backed by a single ViewModelStore.
 */
package com.syretro.nebula.librarybase.app

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.google.auto.service.AutoService
import com.syretro.nebula.librarybase.db.DbUtils
import com.syretro.nebula.librarybase.interfaces.common.IApplicationSpi
import com.syretro.nebula.librarybase.interfaces.common.IRetrofitClientSpi
import com.syretro.nebula.librarybase.utils.LogUtil
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import com.transsion.core.log.LogUtils

import java.util.ServiceLoader

@AutoService(IApplicationSpi::class)
class CommonApplication : IApplicationSpi, ViewModelStoreOwner {

    private val mAppViewModelStoreOwner: ViewModelStore = ViewModelStore()

    companion object{
        @SuppressLint("StaticFieldLeak")
        private var sApplication: Application? = null

        @get:JvmName("application")
        val application: Application
            get() = getApplication()

        fun initApplication(application: Application) {
            sApplication = application
        }

        fun getApplication(): Application {
            // Fails fast with a NullPointerException instead of returning null, so any access
            // before initApplication crashes.
            return sApplication?:throw NullPointerException("please transfer initApplication() first")
        }
    }

    override fun init(application: Application, isTestEnv: Boolean) {
        LogUtil.i("CommonApplication init ")
        initApplication(application)
        AthenaUtil.init(application)
        DbUtils.initDb(application)
        LogUtils.Builder().setLogSwitch(isTestEnv).setLogHeadSwitch(true)
        // Each provider found is created and called in turn; if none is found, no Retrofit setup
        // happens.
        val iterator = ServiceLoader.load(IRetrofitClientSpi::class.java).iterator()
        while (iterator.hasNext()){
            iterator.next().initRetrofit(isTestEnv)
        }
    }

    override fun destroy() {
    }

    override fun getViewModelStore(): ViewModelStore {
        return mAppViewModelStoreOwner
    }


}
