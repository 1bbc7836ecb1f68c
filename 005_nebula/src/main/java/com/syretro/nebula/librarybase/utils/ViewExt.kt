/*
 * Null or whitespace-only text counts as blank; hiding a view uses GONE, so it gives up its space.
 */
package com.syretro.nebula.librarybase.utils

import android.view.View

fun checkTrimIsEmptyOrBlank(text: String?): Boolean = text?.trim().isNullOrEmpty()

fun View.visible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}
