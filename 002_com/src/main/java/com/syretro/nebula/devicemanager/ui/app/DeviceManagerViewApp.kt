/*
 * Adds the device manager UI's Koin modules when the application starts, through an
 * IApplicationSpi entry registered by AutoService; teardown does nothing.
 */
package com.syretro.nebula.devicemanager.ui.app

import android.app.Application

import com.google.auto.service.AutoService
import com.syretro.nebula.devicemanager.ui.di.modules
import com.syretro.nebula.librarybase.interfaces.common.IApplicationSpi

import org.koin.core.context.loadKoinModules

@AutoService(IApplicationSpi::class)
class DeviceManagerViewApp : IApplicationSpi {
    override fun init(application: Application, isMainProcess: Boolean) {
        loadKoinModules(modules)
    }

    override fun destroy() {

    }
}
