/*
 * Each property calls its getter again on every read and keeps no value. scanProcess stays
 * nullable, so callers must handle a device that has no scan processor.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.process.AbsScanProcessor

// The getters of WelifeDevice and AbsScanProcessor in the property form this part reads them in.
val WelifeDevice.deviceConfig: WelifeDevice.DeviceConfig get() = getDeviceConfig()

val WelifeDevice.scanProcess: AbsScanProcessor? get() = getScanProcess()

val AbsScanProcessor.wirelessType: Int get() = getWirelessType()

val AbsScanProcessor.scanProcessorId: Int get() = getScanProcessorId()
