/*
 * Answers whether the device's Build.BRAND, upper-cased in the default locale, matches one of
 * three brand constants, and the value is recomputed on each read, never cached.
 */
package com.syretro.nebula.librarybase.utils

import android.os.Build
import java.util.Locale

object BrandUtils {
    const val BRAND_INFINIX = "INFINIX"
    const val BRAND_ITEL = "ITEL"
    const val BRAND_TECNO = "TECNO"

    /**
     * Whether the device brand is TECNO, ITEL or INFINIX.
     */
    val isTranssionBrand: Boolean
        get() {
            val brand = Build.BRAND.uppercase(Locale.getDefault())
            return when (brand) {
                BRAND_TECNO, BRAND_ITEL, BRAND_INFINIX -> true
                else -> false
            }
        }

}
