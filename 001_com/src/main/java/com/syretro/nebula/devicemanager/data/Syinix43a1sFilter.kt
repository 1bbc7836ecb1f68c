/*
 * Scan filter that accepts only results whose pid equals the fixed PidConsts.SYINIX_43A1S
 * constant.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.librarybase.constant.PidConsts
import com.syretro.nebula.process.IScanProcessorFilter

class Syinix43a1sFilter : IScanProcessorFilter {
    override fun onScanResultFilter(pid: String): Boolean {
        return pid == PidConsts.SYINIX_43A1S
    }
}
