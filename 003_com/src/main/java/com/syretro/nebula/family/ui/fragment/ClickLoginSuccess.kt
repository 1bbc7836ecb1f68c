/*
 * Callback with no arguments that logs a successful login, then calls the fragment's
 * showLoadingDialog.
 */
package com.syretro.nebula.family.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.syretro.nebula.family.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClickLoginSuccess(private val fragment: FamilyMainFragment) : (() -> Unit) {
    override fun invoke() {
        LogUtil.d("${fragment.TAG},login success")
        // The call runs on the main thread whatever thread invoked the callback, and
        // lifecycleScope drops it once the fragment's lifecycle is destroyed.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.showLoadingDialog()
        }
    }
}
