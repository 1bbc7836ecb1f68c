/*
 * Callback with no arguments that only writes a login-failure line to the log, prefixed with the
 * fragment's TAG.
 */
package com.syretro.nebula.family.ui.fragment

import com.syretro.nebula.family.utils.LogUtil

class ClickLoginFailed(private val fragment: FamilyMainFragment) : (() -> Unit) {
    override fun invoke() {
        LogUtil.d("${fragment.TAG},login failed")
    }
}
