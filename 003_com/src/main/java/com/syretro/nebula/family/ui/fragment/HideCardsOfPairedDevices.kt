package com.syretro.nebula.family.ui.fragment

import com.syretro.nebula.device.base.PairedDevice
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi

/**
 * Calls onCardHide on every paired device; does nothing when no manager is loaded or the list is
 * null.
 */
private suspend fun hideCardsOfPairedDevices() {
    val iDeviceManagerSPI =
        ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java) as IDeviceManagerSpi? ?: return
    iDeviceManagerSPI.getPairedDeviceList()
        ?.forEach { pairedDevice: PairedDevice -> pairedDevice.onCardHide() }
}
