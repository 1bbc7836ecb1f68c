/*
 * Success handler for the remote family-list request: it passes the received list, which may be
 * null, to updateRemoteFamilyList on FamilyRepository.mScope, together with the shared job holder.
 */
package com.syretro.nebula.family.repository

import com.syretro.nebula.family.bean.FamilyBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * 远端家庭列表数据更新到本地
 */
class GetRemoteFamilyListCallback(private val openId: Long, private val job: Ref.ObjectRef<Job?>) :
    (List<FamilyBean>?) -> Unit {
    override fun invoke(it: List<FamilyBean>?) {
        FamilyRepository.mScope.launch {
            updateRemoteFamilyList(openId, it, job)
        }
    }
}
