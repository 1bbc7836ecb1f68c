package com.syretro.nebula.family.app

import android.app.Application
import com.google.auto.service.AutoService
import com.syretro.nebula.family.di.mvvmModule
import com.syretro.nebula.librarybase.app.CommonApplication
import com.syretro.nebula.librarybase.interfaces.common.IApplicationSpi
import org.koin.core.context.GlobalContext

/**
 * AutoService registers this as an IApplicationSpi so a host can discover it and call init.
 * onCreate runs only when this class is the app's own Application.
 */
@AutoService(IApplicationSpi::class)
class FamilyApplication : Application(), IApplicationSpi {

    override fun onCreate() {
        super.onCreate()

        val mApplication = this@FamilyApplication
        CommonApplication.initApplication(mApplication)
        init(mApplication, false)
    }

    override fun init(application: Application, isTestEnv: Boolean) {
        // GlobalContext must already be started, otherwise loadKoinModules throws. isTestEnv is
        // unused.
        GlobalContext.loadKoinModules(mvvmModule)
    }

    override fun destroy() {

    }
}
