/*
 * Failure handler for the rename request: it reports false and the error to the caller's callback,
 * then logs the error code and message.
 */
package com.syretro.nebula.family.repository

import com.syretro.nebula.family.utils.LogUtil
import com.syretro.nebula.librarybase.net.ResponseThrowable

class ModifyFamilyNameFailure(
    private val callback: (Boolean, ResponseThrowable?) -> Unit
) : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {
        callback(false, it)
        LogUtil.e("修改家庭名称失败 ： ${it.code}, ${it.errMsg}")
    }
}
