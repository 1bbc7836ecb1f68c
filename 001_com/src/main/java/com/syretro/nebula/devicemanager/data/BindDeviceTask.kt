/*
 * Binds one scanned device as a suspend task: it records the device's mDid in the manager's
 * bindingDevices map, asks the first IFamilyDeviceSpi that ServiceLoaderExt loads to upload it,
 * and handles the upload callback in a coroutine on manager.scope. On success with a supported
 * pid, it builds a paired device and hands it to the data core, the database, the IoT card SPI and
 * the event handler. On failure it disconnects the device. Every path through the callback ends by
 * removing mDid from bindingDevices, so the same device can be bound again later.
 */
package com.syretro.nebula.devicemanager.data

import android.os.Bundle
import com.syretro.nebula.device.base.ScanedDevice
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.extension.deviceType
import com.syretro.nebula.librarybase.interfaces.family.IFamilyDeviceSpi
import com.syretro.nebula.librarybase.utils.DidUtil
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DeviceManagerDataLog.logger

class BindDeviceTask(
    private val manager: DeviceManagerBusinessCore,
    private val device: ScanedDevice,
    private val deviceAddress: String,
    private val newState: Int
) {
    /**
     * Returns as soon as the upload is requested, and the result arrives later through the
     * callback. A second call for an mDid that is already binding only logs a warning.
     */
    suspend operator fun invoke() {
        val bindingDevice = manager.bindingDevices.containsKey(device.mDid)
        if (!bindingDevice) {
            logger.d(manager.tag + ",begin bind scaned device :" + device)
            // The entry is added before the upload starts, so a repeated call made while the
            // upload runs is turned away by the check above.
            manager.bindingDevices[device.mDid] = device
            val IdeviceSpi =
                ServiceLoaderExt.loadFirstClass(IFamilyDeviceSpi::class.java)
            // When loadFirstClass returns null, the safe call skips both the upload and the
            // callback.
            IdeviceSpi?.uploadDevice(
                device.pid,
                DidUtil.creatDid(device.pid, device.mDid)
            ) { success ->
                manager.scope.launch {
                    // The analytics event records "success" or "fail" and the pid before any
                    // branching.
                    val bundle = Bundle()
                    bundle.putString(
                        "wl_device_bind_result",
                        if (success) "success" else "fail"
                    )
                    bundle.putString("pid", device.pid)
                    AthenaUtil.sendAthenaData(bundle, "wl_device_bind_result")
                    if (success) {
                        logger.d(manager.tag + ",bind success:" + success)
                        val deviceType = manager.getSupportDeviceMap()
                        // A pid missing from the supported map still gets its connection state
                        // passed on, and both tracking maps are cleared, but no paired device is
                        // created.
                        if (!deviceType.containsKey(device.pid)) {
                            device.onConnectStateChange(deviceAddress, newState)
                            manager.connectingDevices.remove(deviceAddress)
                            manager.bindingDevices.remove(device.mDid)
                            return@launch
                        }
                        val pairedDevice = manager.createPairedDevice(
                            device.pid,
                            device.mDid,
                            System.currentTimeMillis()
                        )
                        if (null != pairedDevice) {
                            logger.d(manager.tag + ",add scaned device to paired device:" + pairedDevice)
                            // Only the removal from the scanned list runs on the Main dispatcher.
                            // The later steps run on the dispatcher of manager.scope.
                            withContext(Dispatchers.Main) {
                                manager.dataCore.removeScanedDevices(listOf(device))
                            }
                            manager.dataCore.addPairedDevice(pairedDevice)
                            manager.deviceDatabaseRepository.insertPairedDevice(pairedDevice)
                            manager.iotCardSpi?.registerIotCard(pairedDevice)
                            manager.eventHandler.addPairedDeviceWithScanInfo(pairedDevice, device)
                            // The connection state is passed on only after the paired device has
                            // been registered everywhere.
                            device.onConnectStateChange(deviceAddress, newState)
                            manager.connectingDevices.remove(deviceAddress)
                            manager.bindingDevices.remove(device.mDid)
                        } else {
                            // A null from createPairedDevice is handled like an unsupported pid.
                            logger.e(manager.tag + ",scaned device is not support check code! device :" + device)
                            device.onConnectStateChange(deviceAddress, newState)
                            manager.connectingDevices.remove(deviceAddress)
                            manager.bindingDevices.remove(device.mDid)
                        }
                    } else {
                        logger.e(manager.tag + ",bind failed, disconnect device")
                        // A pid whose deviceType is 0 is disconnected through disconnectDevice on
                        // Main, using its entry in the supported map, which may be null. Any other
                        // pid calls disConnect directly.
                        if (device.pid.deviceType == 0) {
                            withContext(Dispatchers.Main) {
                                val deviceTypeList = manager.getSupportDeviceMap()
                                val deviceType = deviceTypeList[device.pid]
                                withContext(Dispatchers.Main) {
                                    disconnectDevice(deviceType, deviceAddress, device)
                                }
                            }
                        } else {
                            device.disConnect()
                        }
                        manager.bindingDevices.remove(device.mDid)
                    }
                }
            }
        } else {
            logger.w(manager.tag + ",device is binding service :" + device)
        }
    }
}
