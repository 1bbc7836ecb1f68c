/*
 * Moves the active connection from one paired device to another. It marks the new device as
 * connecting, disconnects the old one, waits 50 ms, records the connect time, then connects by a
 * route chosen from the pid. Afterwards it hands the device and dialog to GoToDevicePage on the
 * main thread. Each manager call is skipped when mDeviceManagerSpi is null.
 */
package com.syretro.nebula.family.ui.fragment

import android.content.DialogInterface
import com.syretro.nebula.device.base.PairedDevice
import com.syretro.nebula.librarybase.extension.getDeviceSubType
import com.syretro.nebula.librarybase.extension.getDeviceType
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.ScanDeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class DisconnectAndConnectNewDevice(
    private val connectDevice: PairedDevice,
    private val fragment: FamilyMainFragment,
    private val disconnectDeviceInfo: PairedDevice,
    private val dialog: DialogInterface
) {
    suspend fun run() {
        // The device's mDid fills both the second and the fourth argument.
        val scannedDeviceInfo = ScanDeviceInfo(
            connectDevice.displayName,
            connectDevice.mDid,
            connectDevice.pid,
            connectDevice.mDid
        )
        fragment.mDeviceManagerSpi?.setConnectingDevice(scannedDeviceInfo)
        //立即断开已连接
        fragment.mDeviceManagerSpi?.disconnect(disconnectDeviceInfo.mDid)
        //间隔一段时间后再进行连接
        delay(50)
        fragment.mDeviceManagerSpi?.updateLastConnectedTime(connectDevice.mDid)
        // The sub type is checked first, so a pid with sub type 0 takes the wearable callback even
        // if its device type is 8. Only a type of 8 takes the Mifi callback, and every other pid
        // goes through ConnectNeedScanPaired on a background dispatcher.
        if (scannedDeviceInfo.pid.getDeviceSubType() == 0) {
            fragment.mDeviceManagerSpi?.connect(
                scannedDeviceInfo,
                WearableConnectResult(fragment, scannedDeviceInfo)
            )
        } else if (scannedDeviceInfo.pid.getDeviceType() == 8) {
            fragment.mDeviceManagerSpi?.connect(
                scannedDeviceInfo,
                MifiConnectResult(fragment, scannedDeviceInfo)
            )
        } else {
            withContext(Dispatchers.Default) {
                ConnectNeedScanPaired(fragment, connectDevice)()
            }
        }
        // This runs once the chosen connect call returns, whichever branch was taken.
        withContext(Dispatchers.Main) {
            GoToDevicePage(fragment, connectDevice, dialog)()
        }
    }
}
