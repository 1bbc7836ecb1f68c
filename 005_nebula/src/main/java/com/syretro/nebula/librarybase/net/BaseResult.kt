/*
 * Generic server response wrapper that counts as a success only when flag equals 1.
 */
package com.syretro.nebula.librarybase.net

//服务器返回数据基类
data class BaseResult<T>(
    val msg: String,
    val flag: Int,
    val ret: T?
) {
    val isSuccess: Boolean get() = flag == 1
}
