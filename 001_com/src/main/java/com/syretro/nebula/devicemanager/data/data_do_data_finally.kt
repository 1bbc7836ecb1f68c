/*
 * Waits data_this() milliseconds, then calls data_do(true), data_int and data_for in that order.
 */
package com.syretro.nebula.devicemanager.data

import kotlinx.coroutines.delay

suspend fun data_do.runDelayedTasks() {
    delay(data_this())
    data_do(true)
    data_int()
    data_for()
}
