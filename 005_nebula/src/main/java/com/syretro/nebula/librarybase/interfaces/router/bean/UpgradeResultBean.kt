/*
 * Pairs an OTA flag with a progress value, kept from shrinking by @Keep.
 */
package com.syretro.nebula.librarybase.interfaces.router.bean

import androidx.annotation.Keep

@Keep
data class UpgradeResultBean(
    var otaFlag:Int,
    var otaProgress:Int
)
