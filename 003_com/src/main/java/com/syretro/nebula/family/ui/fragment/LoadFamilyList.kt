/*
 * Fetches the remote family list, then hides the loading dialog on the main dispatcher, where
 * fragment UI calls must run.
 */
package com.syretro.nebula.family.ui.fragment

import com.syretro.nebula.family.repository.FamilyRepository
import com.syretro.nebula.family.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FamilyMainFragment.loadFamilyList() {
    FamilyRepository.getRemoteFamilyList()
    withContext(Dispatchers.Main) {
        LogUtil.d("$TAG, hideLoadingDialog after getRemoteFamilyList")
        hideLoadingDialog()
    }
}
