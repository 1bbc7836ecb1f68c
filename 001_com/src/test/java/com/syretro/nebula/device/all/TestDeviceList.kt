package com.syretro.nebula.device.all

import com.syretro.nebula.devicemanager.data.TestMifiDevice
import com.syretro.nebula.devicemanager.data.TestWatchDevice
import com.syretro.nebula.lib.AbstractDeviceList

/**
 * A device plug-in's list of devices, in the package the device manager scans for such lists.
 */
class TestDeviceList : AbstractDeviceList {
    override fun getAllClasses(): MutableSet<Class<*>> = mutableSetOf(TestMifiDevice::class.java, TestWatchDevice::class.java)
}
