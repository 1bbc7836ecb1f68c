/*
 * Binds each message into a data-bound row that sits inside a swipe layout. The base adapter
 * compares items with DiffConfig.messageCallback. Each bind attaches the message and the item
 * click listener, then builds one right-side delete menu item. Menu taps go to the listener given
 * by the caller.
 */
package com.syretro.nebula.family.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.MessageBean
import com.syretro.nebula.family.databinding.AdapterItemMessageBinding
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter
import com.transsion.iot.commons.adapter.SampleDataBindingAdapter
import com.transsion.widgetslib.view.swipmenu.OSSwipeMenuLayout
import com.transsion.widgetslib.view.swipmenu.SwipeMenuItem

class MessageListAdapter(
    var context: Context,
    var onItemClickListener: BaseDataBindingAdapter.OnItemClickListener<MessageBean>,
    var onMenuItemClickListener: OSSwipeMenuLayout.OnMenuItemClickListener,
) : SampleDataBindingAdapter<MessageBean, AdapterItemMessageBinding>(
    context,
    R.layout.adapter_item_message,
    DiffConfig.messageCallback
) {
    override fun onBindItem(
        binding: AdapterItemMessageBinding?,
        item: MessageBean?,
        holder: RecyclerView.ViewHolder
    ) {
        binding?.message = item
        binding?.clickListener = onItemClickListener;
        (binding?.root as OSSwipeMenuLayout).let { swipMenu ->
            swipMenu.isRtl = false
            // The holder's binding adapter position is read when the creator runs and passed to
            // the delete item.
            swipMenu.setMenuCreator { _, rightMenu ->
                rightMenu.addMenuItem(
                    SwipeMenuItem(
                        context,
                        holder.bindingAdapterPosition
                    ).apply {
                        setText(R.string.module_device_manger_delete)
                        setBackgroundColorResource(R.color.os_swipe_menu_delete_bg_color)
                    }
                )
            }
            // Every row shares this one menu listener.
            swipMenu.setOnMenuItemClickListener(onMenuItemClickListener)
        }
    }
}
