/*
 * Integer request code that pairs a launched screen with the result it returns.
 */
package com.syretro.nebula.family.constant

object RequestCodeConstants {
    const val CODE_DEVICE_DETAIL = 100
}
