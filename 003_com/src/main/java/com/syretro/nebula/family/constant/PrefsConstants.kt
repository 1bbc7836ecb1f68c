/*
 * Name of the preferences file and the keys for the current family and country.
 */
package com.syretro.nebula.family.constant

object PrefsConstants {
    const val PREFS_FILE_NAME = "family"
    const val PREFS_KEY_CUR_FAMILY_ID = "cur_family_id"
    const val PREFS_KEY_CUR_COUNTRY_CODE = "cur_country_code"
}
