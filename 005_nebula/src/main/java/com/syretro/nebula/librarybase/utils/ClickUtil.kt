package com.syretro.nebula.librarybase.utils

/**
 * Guards against repeated clicks.
 **/
object ClickUtil {

    private var lastClickTime: Long = 0
    private var CLICK_TIME = 1000

    /**
     * Returns true when called again within [timeTime] milliseconds of the last accepted click.
     * @param timeTime minimum interval in milliseconds; also becomes the new default
     */
    fun isFastClick(timeTime: Int = CLICK_TIME): Boolean {
        // Each call overwrites the default, so a later call without an argument reuses the last
        // interval passed.
        CLICK_TIME = timeTime
        val currentTime = System.currentTimeMillis()
        // Rejected clicks leave lastClickTime unchanged, so the interval counts from the last
        // accepted click. Every caller shares this one timestamp.
        if ((currentTime - lastClickTime) < CLICK_TIME) {
            return true
        }
        lastClickTime = currentTime
        return false
    }
}
