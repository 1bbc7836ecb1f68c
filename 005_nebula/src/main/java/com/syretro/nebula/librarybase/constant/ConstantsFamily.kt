/*
 * Bundle keys for passing a device's pid, address and router MAC, plus a message-list source key
 * whose two values are the route paths of the family and mine screens.
 */
package com.syretro.nebula.librarybase.constant

import androidx.annotation.Keep

@Keep
object ConstantsFamily {
    const val BUNDLE_KEY_DEVICE_PID = "bundle_key_device_pid"
    const val BUNDLE_KEY_DEVICE_ADDRESS = "bundle_key_device_address"
    const val BUNDLE_KEY_DEVICE_ROUTER_MAC = "bundle_key_device_router_mac"
    const val BUNDLE_KEY_MESSAGE_LIST_FROM = "message_list_from"
    const val BUNDLE_VALUE_MESSAGE_LIST_FROM_FAMILY = "/family/FamilyMainFragment"
    const val BUNDLE_VALUE_MESSAGE_LIST_FROM_MINE = "/user/MineFragment"
}
