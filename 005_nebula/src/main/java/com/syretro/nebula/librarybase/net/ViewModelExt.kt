/*
 * Runs ViewModel requests in coroutines on viewModelScope. launchRequestFlow wraps one result in a
 * cold Flow. launchRequest runs the request on the IO dispatcher, picks the success or error
 * callback by isSuccess, and passes thrown errors and completion to ExceptionHandle.
 */
package com.syretro.nebula.librarybase.net

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syretro.nebula.librarybase.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 协程
 */
private fun ViewModel.launchUI(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch { block() }

/***
 * 请求 结果用Flow 包装
 */
fun <T> ViewModel.launchRequestFlow(block: suspend () -> T): Flow<T> {
    // Nothing runs until the flow is collected, and each collection calls block again and emits
    // one value.
    return flow {
        emit(block())
    }
}

/**
 * 请求结果过滤，请求结果的判断，接口失败
 */
fun <T> ViewModel.launchRequest(
    block: suspend CoroutineScope.() -> BaseResult<T>,//请求体必须要给 suspend修饰
    successCallBack: (T?) -> Unit,//请求成功的回调
    errorCallBack: (ResponseThrowable) -> Unit,//请求异常的回调
    complete: () -> Unit = {} //请求完成的回调
): Unit {
    launchUI {
        ExceptionHandle.handleException(
            { //try
                // Both callbacks below run inside this IO context, so any UI work in them must
                // switch threads itself.
                withContext(Dispatchers.IO) {
                    block().apply {
                        if (isSuccess) {
                            successCallBack(ret)
                        } else {
                            LogUtil.i("errorCallBack : flag:${flag}  msg : ${msg}")
                            // A failed result becomes a ResponseThrowable, so server errors and
                            // thrown errors reach the same callback.
                            errorCallBack(ResponseThrowable(flag, msg))
                        }
                    }
                }
            },
            { //catch
                errorCallBack(it)
            },
            { //finally
                complete()
            }
        )
    }
}
