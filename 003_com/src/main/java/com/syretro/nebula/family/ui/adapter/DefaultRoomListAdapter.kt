/*
 * Shows the suggested room names of the add-room screen through data binding. It hands each bound
 * item and the click listener to the row layout. The layout draws the selection and sends taps
 * back. The list goes through the base adapter, which compares items by room name with DiffConfig.
 */
package com.syretro.nebula.family.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.DefaultRoomBean
import com.syretro.nebula.family.databinding.FamilyItemRoomDefaultNameBinding
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter
import com.transsion.iot.commons.adapter.SampleDataBindingAdapter

/**
 * The recommended room names of the add-room screen; the layout draws the tapped one as selected.
 */
class DefaultRoomListAdapter(
    context: Context,
    var onItemClickListener: BaseDataBindingAdapter.OnItemClickListener<DefaultRoomBean>
) : SampleDataBindingAdapter<DefaultRoomBean, FamilyItemRoomDefaultNameBinding>(
    context, R.layout.family_item_room_default_name, DiffConfig.defaultRoomCallback
) {
    override fun onBindItem(
        binding: FamilyItemRoomDefaultNameBinding?,
        item: DefaultRoomBean?,
        holder: RecyclerView.ViewHolder
    ) {
        // The binding may be null. Reassigning onItemClickListener affects rows only when they are
        // next bound.
        binding?.defaultRoomBean = item
        binding?.itemClickListener = onItemClickListener
    }
}
