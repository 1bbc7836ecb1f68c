/*
 * Starts the remote family-list request, giving the success and error handlers the caller's job
 * holder, then suspends.
 */
package com.syretro.nebula.family.repository

import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.librarybase.net.HttpRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * 获取远端家庭列表
 */
suspend fun getRemoteFamilyListRequest(openId: Long, job: Ref.ObjectRef<Job?>) {
    HttpRequest<List<FamilyBean>>(
        { FamilyRepository.getFamilyService().getFamilyList() },
        GetRemoteFamilyListCallback(openId, job),
        GetRemoteFamilyListError(job)
    )

    // Waits up to 10 seconds. Both handlers cancel the held job, which ends this wait early if
    // this coroutine runs in that job.
    delay(10000)
}
