/*
 * Holds a numeric error code and a message, optionally taken from a throwable.
 */
package com.syretro.nebula.librarybase.net

open class ResponseThrowable(
    var code: Int,
    var errMsg: String?
) {
    constructor(code: Int, e: Throwable? = null) : this(
        code,
        e?.message
    )
}
