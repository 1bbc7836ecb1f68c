/*
 * Handles a choice in the family switch popup. It marks the click on the fragment, closes the
 * popup, stops scanning, and logs whether the same or another home was picked. The family switch
 * then runs in the fragment's lifecycle scope.
 */
package com.syretro.nebula.family.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter
import kotlinx.coroutines.launch

internal class FamilyChangePopItemClickListener(private val fragment: FamilyMainFragment) :
    BaseDataBindingAdapter.OnItemClickListener<FamilyBean> {
    override fun onClick(view: View, item: FamilyBean) {
        fragment.isPopItemClick = true
        fragment.mFamilyChangePopWindow?.dismiss()

        fragment.stopScan()
        val bundle = Bundle()
        // The comparison runs before the switch, so it sees the family current at the moment of
        // the tap: picking the already active family logs samehome.
        bundle.putString(
            "button",
            if (FamilyManager.currentFamily?.familyId == item.familyId) "samehome" else "otherhome"
        )
        AthenaUtil.sendAthenaData(
            bundle,
            "wl_home_family_switch_choose_disappear"
        )

        // The switch is cancelled along with the scope if the fragment is destroyed first.
        fragment.lifecycleScope.launch {
            ChangeFamilyAction(item).run()
        }
    }
}
