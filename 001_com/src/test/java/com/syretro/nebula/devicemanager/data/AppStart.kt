package com.syretro.nebula.devicemanager.data

import android.os.Looper
import com.syretro.nebula.device.all.TestDeviceList
import com.syretro.nebula.librarybase.app.CommonApplication
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.interfaces.common.IApplicationSpi
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.interfaces.family.IFamilyUserSpi
import java.util.ServiceLoader
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.cloud.CloudApiServer

private var familyPartStarted = false

/**
 * The app's start as issue 3 has it (CommonApplication, Koin, then every IApplicationSpi), until it
 * lands; the device list of the test plug-in is the one an earlier run cached. Returns the device
 * manager as the other parts load it, once its start-up has loaded the paired devices.
 *
 * These tests start the app again in one process. A process starts with no link helpers or scan
 * processors, so those are cleared; the family part keeps the device manager it first reaches for
 * the whole process, so it gets a first start of its own, synced before the tests' starts.
 */
fun startApp(): IDeviceManagerSpi {
    if (!familyPartStarted) {
        start()
        val sync = GlobalScope.launch { ServiceLoaderExt.loadFirstClass(IFamilyUserSpi::class.java)?.getFamilyListFromRemote() }
        await { sync.isCompleted }
        familyPartStarted = true
    }
    return start()
}

private fun start(): IDeviceManagerSpi {
    CloudApiServer.shared()
    val app = RuntimeEnvironment.getApplication()
    app.getSharedPreferences("deviceList", 0).edit().putStringSet("deviceList", setOf(TestDeviceList::class.java.name)).commit()
    (data_int::class.java.getDeclaredField("supportLinkHelperList").apply { isAccessible = true }.get(data_int) as MutableList<*>).clear()
    ScanProcessorFactory.processorMap.clear()
    stopKoin()
    CommonApplication.initApplication(app)
    startKoin { androidContext(app) }
    ServiceLoader.load(IApplicationSpi::class.java).sortedBy { it !is CommonApplication }.forEach { it.init(app, false) }
    val spi = ServiceLoader.load(IDeviceManagerSpi::class.java).first()
    runBlocking { spi.getPairedDeviceList() }
    // The plug-ins report to this device manager once it has indexed them by broadcast name.
    await { GlobalContext.get().get<DeviceManager>().getWelifeDeviceDisplayNameMap().isNotEmpty() }
    return spi
}

/** Runs the main looper until the condition holds, as the app's main thread would meanwhile. */
fun await(seconds: Int = 10, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
