/*
 * Handles a long press on a family device row by opening DeleteDeviceFragment for its did in
 * fl_container, unless the current member's rule is 3.
 */
package com.syretro.nebula.family.ui.fragment

import android.view.View
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.FamilyDeviceBean
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter

internal class FamilyDeviceLongClickListener(private val fragment: FamilyMainFragment) :
    BaseDataBindingAdapter.OnItemLongClickListener<FamilyDeviceBean> {
    override fun onLongClick(view: View, item: FamilyDeviceBean): Boolean {
        val memberRule = fragment.mFamilyViewModel.mCurMember.value?.memberRule
        // Returning false leaves the press unconsumed. A null member or rule is not 3, so the
        // delete page still opens.
        if (memberRule == 3) return false

        FragmentUtil.replaceFragment(
            fragment,
            DeleteDeviceFragment.newInstance(item.did),
            R.id.fl_container,
        )
        return true
    }
}
