/*
 * Forwards a tap on a family device row straight to the fragment's performItemClick with the
 * tapped bean; the view is not used.
 */
package com.syretro.nebula.family.ui.fragment

import android.view.View
import com.syretro.nebula.family.bean.FamilyDeviceBean
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter

internal class FamilyDeviceClickListener(private val fragment: FamilyMainFragment) :
    BaseDataBindingAdapter.OnItemClickListener<FamilyDeviceBean> {
    override fun onClick(view: View, item: FamilyDeviceBean) {
        fragment.performItemClick(item)
    }
}
