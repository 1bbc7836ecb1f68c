/*
 * Error handler for the remote family-list request: it clears FamilyManager.needAthena, reports
 * load completion to remoteDeviceStateSpi if one is set, logs the code and message, then cancels
 * the held job, if any.
 */
package com.syretro.nebula.family.repository

import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.utils.LogUtil
import com.syretro.nebula.librarybase.net.ResponseThrowable
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class GetRemoteFamilyListError(private val job: Ref.ObjectRef<Job?>) :
    (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {
        FamilyManager.needAthena = false
        FamilyManager.remoteDeviceStateSpi?.onFamilyLoadComplete()
        LogUtil.e("getRemoteFamilyList error : ${it.code},${it.errMsg}")
        job.element?.cancel()
    }
}
