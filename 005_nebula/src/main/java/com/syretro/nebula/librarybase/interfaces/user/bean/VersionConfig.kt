/*
 * Groups the Android and iOS version details into one config object.
 */
package com.syretro.nebula.librarybase.interfaces.user.bean

import androidx.annotation.Keep

@Keep
data class VersionConfig(
    val android: Android,
    val ios: Ios
)
