/*
 * Callback taking an int error code: it calls the fragment's hideLoadingDialog on the main
 * dispatcher and logs the code.
 */
package com.syretro.nebula.family.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.syretro.nebula.family.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClickSyncFail(private val fragment: FamilyMainFragment) : ((Int) -> Unit) {
    override fun invoke(loginCode: Int) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.hideLoadingDialog()
        }
        // This log line runs at once on the calling thread, so it can come before the hide call
        // that launch only schedules.
        LogUtil.d("${fragment.TAG},sync fail error code:$loginCode")
    }
}
