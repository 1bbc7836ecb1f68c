/*
 * Runs a suspend request block on the IO dispatcher and routes its BaseResult to either the
 * success or the error callback, but first short-circuits with a NET_ERROR when the device is
 * offline; exceptions and completion are handed to ExceptionHandle.handleException.
 */
package com.syretro.nebula.librarybase.net

import com.syretro.nebula.librarybase.app.CommonApplication
import com.syretro.nebula.librarybase.utils.LogUtil
import com.syretro.nebula.librarybase.utils.WifiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

 suspend fun <T : Any> HttpRequest(
    block: suspend CoroutineScope.() -> BaseResult<T>,
    successCallBack: (T?) -> Unit,
    errorCallBack: (ResponseThrowable) -> Unit,
     complete :() ->Unit={})
{
    if (!WifiUtils.checkNetOnLine(CommonApplication.getApplication())) {
        errorCallBack(ResponseThrowable(ErrorCode.NET_ERROR, ""))
        // The offline path returns before handleException is reached, so complete is not called
        // here.
        return
    }
    ExceptionHandle.handleException(
        {
            // Both callbacks run inside this IO context, not on the caller's dispatcher.
            withContext(Dispatchers.IO) {
               var result=block()
                if (result.isSuccess) {
                    successCallBack(result.ret)
                } else {
                    // a non-success result is reported through errorCallBack
                    LogUtil.e("errorCallBack : flag:"+result.flag+"  msg : "+result.msg)
                    errorCallBack(ResponseThrowable(result.flag, result.msg))
                }
            }
        },
        {
            errorCallBack(it)
        },
        {
          complete()
        }
    )
}
