/*
 * Koin definitions that wire up the device manager and its storage: the Room database feeds
 * DeviceDatabaseRepository, which feeds the single DeviceManager. Both modules are merged into
 * dataModules, so they must be loaded together for cross-module lookups to resolve.
 */
package com.syretro.nebula.devicemanager.data.di

import androidx.annotation.Keep
import androidx.room.Room
import com.syretro.nebula.device.IDeviceManger
import com.syretro.nebula.devicemanager.data.DeviceManager
import com.syretro.nebula.devicemanager.data.DeviceRequest
import com.syretro.nebula.devicemanager.data.db.database.DeviceManagerDataBase
import com.syretro.nebula.devicemanager.data.repository.DeviceDatabaseRepository
import com.syretro.nebula.devicemanager.data.repository.SupportDeviceRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module

@Keep
private val deviceModule = module {
    // Device Manager
    single { DeviceManager(androidApplication(),  get<DeviceDatabaseRepository>()) }
    // Resolves the interface to the existing DeviceManager singleton instead of building a second
    // instance.
    single<IDeviceManger> { getKoin().get(DeviceManager::class) }
    // DeviceRequest shares that same DeviceManager instance.
    single { DeviceRequest(getKoin().get(DeviceManager::class)) }
    single {
        // allowMainThreadQueries stops Room from throwing when queries run on the main thread.
        Room.databaseBuilder(
            androidApplication(),
            DeviceManagerDataBase::class.java, "we-life-devicemanager"
        ).allowMainThreadQueries().build()
    }
}

@Keep
private val repositoryModule = module {
    single { SupportDeviceRepository(androidApplication(), get<DeviceManager>()) }
    single { DeviceDatabaseRepository(androidApplication(), get<DeviceManagerDataBase>()) }
}

val dataModules: List<Module> = deviceModule + repositoryModule
