/*
 * String keys shared by the code that stores a value and the code that reads it back. Both sides
 * must use the same text, so changing one of these strings breaks that pairing.
 */
package com.syretro.nebula.family.constant

object BundleConstants {
    const val BUNDLE_KEY_FAMILY_MEMBER = "family_member"
    const val BUNDLE_KEY_FAMILY_BEAN = "family_bean"
    const val BUNDLE_KEY_ROOM_BEAN = "room_bean"
    const val BUNDLE_KEY_CURRENT_LOGIN_MEMBER = "current_member"
    const val BUNDLE_KEY_INTENT_TYPE = "intent_type"
    const val BUNDLE_KEY_FAMILY_DEVICE_ID = "family_device_id"
    const val BUNDLE_KEY_FROM_DETAIL_ACTIVITY = "from_detail_activity"
    const val BUNDLE_KEY_DEVICE_DID = "device_did"
    const val BUNDLE_KEY_MESSAGE_BEAN = "message_bean"
    const val BUNDLE_KEY_COUNTRY_CODE = "country_code"
}
