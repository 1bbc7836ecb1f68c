/*
 * Runs a suspend block in its own coroutine scope, passes any failure other than cancellation to
 * error wrapped as a ResponseThrowable with REQUEST_ERROR, then runs complete whether or not block
 * failed.
 */
package com.syretro.nebula.librarybase.net

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object ExceptionHandle {

    suspend fun handleException(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit,
        complete: suspend CoroutineScope.() -> Unit
    ) {
        coroutineScope {
            try {
                block()
            } catch (e: Throwable) {
                // Cancellation is left unreported, so cancelling the caller's job never reaches
                // the error callback.
                if (e is CancellationException) {
                    //如果协程被取消
                    //会走到这里
                    //用于协程相关的异常处理
                    //不用处理
                } else {
                    error(ResponseThrowable(ErrorCode.REQUEST_ERROR, e))
                }
            } finally {
                complete()
            }
        }
    }
}
