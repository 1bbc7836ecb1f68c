/*
 * Declares operations to register, unregister and update a paired device's IoT card, and to map a
 * control id to an address.
 */
package com.syretro.nebula.librarybase.interfaces.devicemanager

import com.syretro.nebula.device.base.PairedDevice

interface IDeviceManagerIotCardSpi {
    fun registerIotCard(pairedDevice: PairedDevice)
    fun unregisterIotCard(pairedDevice: PairedDevice)
    fun updateIotCard(pairedDevice: PairedDevice)
    fun getDeviceAddressByControlId(iotControlId: String): String
}
