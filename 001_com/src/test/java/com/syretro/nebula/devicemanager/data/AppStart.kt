/*
 * Gives each test a freshly started app with the device manager it exposes, and a way to wait on
 * the main looper for work that finishes later. startApp runs the application's onCreate again
 * after stopping Koin. It then trims the process-wide scan registries down to the objects of the
 * new DeviceManager. Finally it waits until the paired devices are loaded and the display names
 * are known.
 */
package com.syretro.nebula.devicemanager.data

import android.os.Looper
import com.syretro.nebula.family.app.FamilyApplication
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.link.BaseLinkHelper
import com.syretro.nebula.process.AbsScanProcessor
import java.util.ServiceLoader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app started by its own start (FamilyApplication), and its device manager as the other parts
 * load it, once its start-up has loaded the paired devices and the plug-ins report to it.
 *
 * These tests start the app again and again in one process, where a device starts it once. The
 * family part keeps the device manager it first reaches for the whole process: it is handed the
 * one of the first start, and the app is started again for the test. The link helpers and scan
 * processors of earlier starts' device managers are dropped.
 */
fun startApp(): IDeviceManagerSpi {
    FamilyManager.deviceManagerSpi?.getBleState()
    // Koin allows only one global context, so the previous start's context must be stopped before
    // onCreate starts a new one.
    stopKoin()
    (RuntimeEnvironment.getApplication() as FamilyApplication).onCreate()
    val spi = ServiceLoader.load(IDeviceManagerSpi::class.java).first()
    val deviceManager = GlobalContext.get().get<DeviceManager>()
    // The removeAll keeps only the link helpers whose transfer object is the new manager's
    // mBusinessCore, so earlier starts' helpers no longer see scan data.
    val helperCore = BaseLinkHelper::class.java.getDeclaredField("mLinkHelperScanDataTransfor").apply { isAccessible = true }
    (ScanManager::class.java.getDeclaredField("supportLinkHelperList").apply { isAccessible = true }.get(ScanManager) as MutableList<*>)
        .removeAll { helperCore.get(it) !== deviceManager.mBusinessCore }
    val processorManager = AbsScanProcessor::class.java.getDeclaredField("mIDeviceManger").apply { isAccessible = true }
    ScanProcessorFactory.processorMap.values.removeAll { processorManager.get(it) !== deviceManager }
    runBlocking { spi.getPairedDeviceList() }
    await { deviceManager.getWelifeDeviceDisplayNameMap().isNotEmpty() }
    return spi
}

/** Runs the main looper until the condition holds, as the app's main thread would meanwhile. */
fun await(seconds: Int = 10, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        // idle runs everything queued on the paused main looper, so posted callbacks and LiveData
        // updates land before the condition is checked again.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
