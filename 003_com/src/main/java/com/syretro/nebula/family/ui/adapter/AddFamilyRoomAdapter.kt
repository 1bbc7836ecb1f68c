/*
 * Lists the room choices for a new family, each with a name and a check box. The list is replaced
 * as a whole through setDefaultRoomList. A tap on the row or on its check box goes to one
 * callback, with the view and the holder's current position. The caller is expected to change the
 * selection and post the list again.
 */
package com.syretro.nebula.family.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.family.bean.DefaultRoomBean
import com.syretro.nebula.family.databinding.FamilyItemRoomBinding
import com.syretro.nebula.family.utils.FamilyUserHelper

/**
 * The rooms offered when a family is created, each with its check box; a tap on a row is reported
 * with its position.
 */
class AddFamilyRoomAdapter : RecyclerView.Adapter<AddFamilyRoomAdapter.MyViewHolder>() {

    private var mRoomList: List<DefaultRoomBean> = emptyList()
    private var mItemCallback: ((View, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(FamilyItemRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val itemData = mRoomList[position]
        // The stored room name goes through FamilyUserHelper.getRoomNameByFlag before it is shown.
        holder.binding.tvItemRoomName.text = FamilyUserHelper.getRoomNameByFlag(itemData.roomName)
        holder.binding.cbSelect.isChecked = itemData.selected
        // The position is read at click time and not captured at bind, so it stays right after
        // items move. It can be RecyclerView.NO_POSITION for a holder that is being removed.
        val click = View.OnClickListener { view -> mItemCallback?.invoke(view, holder.bindingAdapterPosition) }
        holder.binding.root.setOnClickListener(click)
        // The check box gets the same listener as the row, so tapping it reports the same event as
        // tapping the row.
        holder.binding.cbSelect.setOnClickListener(click)
    }

    override fun getItemCount(): Int = mRoomList.size

    @SuppressLint("NotifyDataSetChanged")
    fun setDefaultRoomList(roomList: List<DefaultRoomBean>) {
        mRoomList = roomList
        notifyDataSetChanged()
    }

    fun setOnItemClick(callback: (View, Int) -> Unit) {
        mItemCallback = callback
    }

    class MyViewHolder(val binding: FamilyItemRoomBinding) : RecyclerView.ViewHolder(binding.root)
}
