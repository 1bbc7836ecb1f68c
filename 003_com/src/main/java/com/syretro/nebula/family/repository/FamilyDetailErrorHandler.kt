/*
 * Handles a failed remote family-detail request: it logs the error code and message, clears
 * needAthena, and still tells the device-state listener that loading is complete.
 */
package com.syretro.nebula.family.repository

import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.utils.LogUtil
import com.syretro.nebula.librarybase.net.ResponseThrowable

internal object FamilyDetailErrorHandler : (ResponseThrowable) -> Unit {
    override fun invoke(error: ResponseThrowable) {
        LogUtil.e("getRemoteFamilyDetail error : ${error.code},${error.errMsg}")
        FamilyManager.needAthena = false
        FamilyManager.remoteDeviceStateSpi?.onFamilyDeviceLoadComplete()
    }
}
