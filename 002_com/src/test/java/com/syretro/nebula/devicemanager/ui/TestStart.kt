package com.syretro.nebula.devicemanager.ui

import com.alibaba.android.arouter.utils.PackageUtils
import com.syretro.nebula.devicemanager.data.ScanProcessorFactory
import com.syretro.nebula.devicemanager.data.data_int
import com.syretro.nebula.family.app.FamilyApplication
import java.net.DatagramSocket
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment

/**
 * The app started again as a device starts it once this version has run: the device manager reads
 * the plug-in list it stored then. A process starts with no link helpers or scan processors. The screens listen for routers on a free UDP port of this machine.
 */
fun startWithPlugIns() {
    val app = RuntimeEnvironment.getApplication()
    System.setProperty("router.udp.port", DatagramSocket(0).use { it.localPort.toString() })
    if (PackageUtils.isNewVersion(app)) PackageUtils.updateVersion(app)
    (data_int::class.java.getDeclaredField("supportLinkHelperList").apply { isAccessible = true }.get(data_int) as MutableList<*>).clear()
    ScanProcessorFactory.processorMap.clear()
    stopKoin()
    (app as FamilyApplication).onCreate()
}
