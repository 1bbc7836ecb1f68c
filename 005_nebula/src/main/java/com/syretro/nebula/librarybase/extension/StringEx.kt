/*
 * Exposes String extension functions as read-only properties; each read calls its function again,
 * with nothing cached.
 */
package com.syretro.nebula.librarybase.extension

// The pid rules of StringExKt in property form.
val String.isValid: Boolean get() = isValid()

val String.deviceType: Int get() = getDeviceType()

val String.deviceSubType: Int get() = getDeviceSubType()

val String.wirelessChannel: Int get() = getWirelessChannel()

val String.isNeedLocationPermissionGoDetail: Boolean get() = isNeedLocationPermissionGoDetail()
