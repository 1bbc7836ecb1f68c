/*
 * Lists the rooms a device can be moved to. The selected room shows a mark, and a tap reports the
 * room with its current position. The adapter holds the caller's mutable list as it is, so changes
 * to that list appear only after the caller notifies the adapter.
 */
package com.syretro.nebula.family.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.family.bean.RoomBean
import com.syretro.nebula.family.databinding.FamilyItemDeviceSelectRoomBinding
import com.syretro.nebula.family.utils.FamilyUserHelper

/**
 * The rooms a device can be put in, the selected one marked; a tap reports the room and its
 * position. Changes to the list appear after a notify call.
 */
class DeviceSelectRoomAdapter(
    val context: Context,
    val roomList: MutableList<RoomBean>
) : RecyclerView.Adapter<DeviceSelectRoomAdapter.MyViewHolder>() {

    private var mItemCallback: ((RoomBean, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(FamilyItemDeviceSelectRoomBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val itemData = roomList[position]
        holder.binding.tvItemRoomName.text = FamilyUserHelper.getRoomNameByFlag(itemData.roomName)
        // INVISIBLE rather than GONE keeps the mark's space, so room names stay aligned whether or
        // not they are selected.
        holder.binding.ivSelect.visibility = if (itemData.selected) View.VISIBLE else View.INVISIBLE
        // The room is captured when the row is bound, but the position is read at click time;
        // after a move without a rebind the two can disagree.
        holder.binding.root.setOnClickListener { mItemCallback?.invoke(itemData, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = roomList.size

    fun setOnItemClick(callback: (RoomBean, Int) -> Unit) {
        mItemCallback = callback
    }

    class MyViewHolder(val binding: FamilyItemDeviceSelectRoomBinding) : RecyclerView.ViewHolder(binding.root)
}
