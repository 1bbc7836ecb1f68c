/*
 * Scan filter that accepts a scan result only when its pid equals the pid in the wrapped device's
 * configuration.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.process.IScanProcessorFilter

class DevicePidFilter(private val device: WelifeDevice) : IScanProcessorFilter {
    override fun onScanResultFilter(pid: String): Boolean {
        // This is an exact, case-sensitive string match, so any other pid is rejected.
        return pid == device.deviceConfig.pid
    }
}
