/*
 * AutoService registers this as an IApplicationSpi provider. init loads the data Koin modules,
 * turns off the protocol debug flag and then initializes the protocol library with the
 * application. destroy does nothing.
 */
package com.syretro.nebula.devicemanager.data.app

import android.app.Application

import com.google.auto.service.AutoService
import com.syretro.nebula.devicemanager.data.di.dataModules
import com.syretro.nebula.librarybase.interfaces.common.IApplicationSpi
import com.welink.protocol.CommonConstant
import com.welink.protocol.InitProtocol

import org.koin.core.context.loadKoinModules

@AutoService(IApplicationSpi::class)
class DeviceManagerDataApp : IApplicationSpi {
    override fun init(application: Application, isTestEnv: Boolean) {
        loadKoinModules(dataModules)
        CommonConstant.DEBUG = false
        InitProtocol.init(application)
    }

    override fun destroy() {

    }
}
