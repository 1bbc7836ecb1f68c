package com.syretro.nebula.family.app

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.google.auto.service.AutoService
import com.syretro.nebula.family.di.mvvmModule
import com.syretro.nebula.librarybase.app.CommonApplication
import com.syretro.nebula.librarybase.interfaces.common.IApplicationSpi
import java.util.ServiceLoader
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/**
 * The app's Application, and, registered by AutoService, the family part's IApplicationSpi.
 */
@AutoService(IApplicationSpi::class)
class FamilyApplication : Application(), IApplicationSpi {

    override fun onCreate() {
        super.onCreate()

        val mApplication = this@FamilyApplication
        CommonApplication.initApplication(mApplication)
        startKoin { androidContext(mApplication) }
        ARouter.init(mApplication)
        // Every part's start-up as AutoService registered it, this class's init among them;
        // CommonApplication's first, as the others read its application and database.
        ServiceLoader.load(IApplicationSpi::class.java).sortedBy { it !is CommonApplication }
            .forEach { it.init(mApplication, false) }
    }

    override fun init(application: Application, isTestEnv: Boolean) {
        // GlobalContext must already be started, otherwise loadKoinModules throws. isTestEnv is
        // unused.
        GlobalContext.loadKoinModules(mvvmModule)
    }

    override fun destroy() {

    }
}
