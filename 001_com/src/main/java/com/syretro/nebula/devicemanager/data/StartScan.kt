/*
 * Passes the scan model straight to the shared ScanController instance.
 */
package com.syretro.nebula.devicemanager.data

fun DeviceManagerDataCore.startScan(scanModel: Int) {
    ScanController.instance.startScan(scanModel)
}
