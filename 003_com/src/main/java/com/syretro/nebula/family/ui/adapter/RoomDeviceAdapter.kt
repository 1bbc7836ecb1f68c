/*
 * Shows family devices as data-bound items in a grid with three per row, putting each
 * FamilyDeviceBean into the item layout through onBindItem. The item width is computed once when
 * the adapter is built, from the display width, and onBindViewHolder applies it to every item
 * after the base class has bound it.
 */
package com.syretro.nebula.family.ui.adapter

import android.content.Context
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.FamilyDeviceBean
import com.syretro.nebula.family.databinding.FamilyItemRoomDeviceBinding
import com.syretro.nebula.librarybase.utils.dp2px
import com.transsion.iot.commons.adapter.SampleDataBindingAdapter

class RoomDeviceAdapter(val context: Context) :
    SampleDataBindingAdapter<FamilyDeviceBean, FamilyItemRoomDeviceBinding>(
        context, R.layout.family_item_room_device, DiffConfig.familyDeviceCallback
    ) {

    private var mSceneWidth = 0
    private var mSceneHeight = 0
    /**
     * Example: on a 1080 px wide display, if dp2px gives 72 for 24 and 33 for 11, the width is
     * (1080 - 144 - 66) / 3 = 290 px.
     */
    private var mItemWidth = 0

    init {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        mSceneWidth = wm.defaultDisplay.width
        mSceneHeight = wm.defaultDisplay.height
        // three items per row: screen width minus side paddings and the gaps between items
        mItemWidth = (mSceneWidth-2 * 24.dp2px(context) - 2 * 11.dp2px(context))/ 3
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast requires a GridLayoutManager; under any other layout manager it throws
        // ClassCastException.
        val layoutParams = holder.itemView.layoutParams as GridLayoutManager.LayoutParams
        layoutParams.width = mItemWidth
        // Each item gets an end margin equal to the gap counted in mItemWidth, and the changed
        // params are assigned back so the view is laid out again.
        layoutParams.marginEnd = 11.dp2px(context)
        holder.itemView.layoutParams = layoutParams
    }

    override fun onBindItem(
        binding: FamilyItemRoomDeviceBinding?,
        item: FamilyDeviceBean?,
        holder: RecyclerView.ViewHolder
    ) {
        binding?.familyDeviceBean = item
    }
}
