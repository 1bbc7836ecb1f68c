/*
 * Looks up the device's display name through the first IFamilyDeviceSpi found by the service
 * loader. It then leaves navigation to DeviceNameCallback, and does nothing when no implementation
 * is found.
 */
package com.syretro.nebula.family.ui.fragment

import com.syretro.nebula.device.base.PairedDevice
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.interfaces.family.IFamilyDeviceSpi

internal class DeviceDetailOpener(
    private val pairedDevice: PairedDevice,
    private val fragment: FamilyMainFragment,
    private val needReconnect: Boolean
) {
    suspend fun run() {
        val familyDeviceSpi =
            ServiceLoaderExt.loadFirstClass(IFamilyDeviceSpi::class.java) ?: return
        val did = pairedDevice.mDid
        // The callback, not this method, opens the page, so navigation waits on the name lookup.
        familyDeviceSpi.getDeviceNameByDid(
            did,
            DeviceNameCallback(fragment, pairedDevice, needReconnect)
        )
    }
}
