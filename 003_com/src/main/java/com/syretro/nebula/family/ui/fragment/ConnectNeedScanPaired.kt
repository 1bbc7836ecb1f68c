/*
 * Suspending action that asks the fragment's mDeviceManagerSpi to connect one paired device by its
 * mDid.
 */
package com.syretro.nebula.family.ui.fragment

import com.syretro.nebula.device.base.PairedDevice

class ConnectNeedScanPaired(private val fragment: FamilyMainFragment, private val connectDevice: PairedDevice) {
    suspend operator fun invoke() {
        // Nothing happens if mDeviceManagerSpi is null.
        val spi = fragment.mDeviceManagerSpi ?: return
        spi.connectNeedScanPairedDevice(connectDevice.mDid)
    }
}
