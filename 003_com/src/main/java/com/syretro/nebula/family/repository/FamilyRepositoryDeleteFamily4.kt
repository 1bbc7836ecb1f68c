/*
 * Failure handler for family deletion: reports false to the caller, then logs the error code and
 * message.
 */
package com.syretro.nebula.family.repository

import com.syretro.nebula.family.utils.LogUtil
import com.syretro.nebula.librarybase.net.ResponseThrowable

internal class FamilyRepositoryDeleteFamily4(private val result: (Boolean) -> Unit) :
    (ResponseThrowable) -> Unit {

    override fun invoke(throwable: ResponseThrowable) {
        result(false)
        LogUtil.e("deleteFamily : ${throwable.code},${throwable.errMsg}")
    }

}
