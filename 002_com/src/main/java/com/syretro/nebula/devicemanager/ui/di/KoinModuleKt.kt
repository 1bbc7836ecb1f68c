/*
 * Wires Koin definitions so one IDeviceManagerSpi instance feeds a single DeviceRepository and
 * three view models, combined into one module list.
 */
package com.syretro.nebula.devicemanager.ui.di

import androidx.annotation.Keep
import com.syretro.nebula.devicemanager.ui.repository.DeviceRepository
import com.syretro.nebula.devicemanager.ui.viewmodel.AddDeviceViewModel
import com.syretro.nebula.devicemanager.ui.viewmodel.DeviceViewModel
import com.syretro.nebula.devicemanager.ui.viewmodel.SearchViewModel
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import java.util.ServiceLoader
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 *  Koin Modules
 */
@Keep
private val deviceModule = module {
    // The device manager implementation is discovered through ServiceLoader
    single<IDeviceManagerSpi> { ServiceLoader.load(IDeviceManagerSpi::class.java).first() }
}

@Keep
private val repositoryModule = module {
    // Resolving the repository first creates the SPI singleton, which fails when ServiceLoader
    // finds no provider, because first() throws on an empty loader.
    single { DeviceRepository(get<IDeviceManagerSpi>()) }
}

@Keep
private val mvvmModule = module {
    viewModel { AddDeviceViewModel(androidApplication(), get<DeviceRepository>()) }
    // This view model and SearchViewModel take the SPI directly rather than going through the
    // repository.
    viewModel { DeviceViewModel(androidApplication(), get<IDeviceManagerSpi>()) }
    viewModel { SearchViewModel(androidApplication(), get<IDeviceManagerSpi>()) }
}

@JvmField
val modules: List<Module> = deviceModule + repositoryModule + mvvmModule

fun getModules() = modules
