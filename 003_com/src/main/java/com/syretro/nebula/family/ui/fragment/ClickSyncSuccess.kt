/*
 * Callback with no arguments that only logs a sync success, prefixed with the fragment's TAG.
 */
package com.syretro.nebula.family.ui.fragment

import com.syretro.nebula.family.utils.LogUtil

class ClickSyncSuccess(private val fragment: FamilyMainFragment) : (() -> Unit) {
    override fun invoke() {
        LogUtil.d("${fragment.TAG},sync success")
    }
}
