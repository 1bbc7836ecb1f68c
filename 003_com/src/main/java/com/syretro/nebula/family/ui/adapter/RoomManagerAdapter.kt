/*
 * Shows a list of rooms, one row each with the room name, its device count and two icons whose
 * look follows each room's editState. In edit mode the delete icon is visible and the right icon
 * becomes a drag handle; otherwise the delete icon is gone and an arrow is shown. Taps on a row
 * and on its delete icon go to callbacks set through the two setters. The list is held as passed
 * in, so the adapter only shows changes to it after the caller notifies it.
 */
package com.syretro.nebula.family.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.RoomBean
import com.syretro.nebula.family.utils.FamilyUserHelper

class RoomManagerAdapter(
    val context: Context,
    val roomList: List<RoomBean>?
) :
        RecyclerView.Adapter<RoomManagerAdapter.MyViewHolder>() {

    /**
     * Both callbacks stay null until their setter is called, and until then taps do nothing.
     */
    private var mItemCallback: ((RoomBean?) -> Unit)? = null
    private var mLeftDeleteClick: ((RoomBean?) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.family_item_room_manager, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // getItemCount returns 0 for a null list, so this only runs with a non-null list and a
        // position in range.
        val itemData: RoomBean? = roomList?.get(position)
        holder.itemView.apply {
            findViewById<ImageView>(R.id.iv_delete).apply {
                visibility = if(itemData?.editState == true) View.VISIBLE else View.GONE
                setImageResource(R.drawable.family_icon_room_delete)
            }
            findViewById<TextView>(R.id.tv_item_room_name).apply {
                text = FamilyUserHelper.getRoomNameByFlag(itemData?.roomName)
            }
            findViewById<TextView>(R.id.tv_item_device_num).apply {
                // Kotlin's toString on a null count gives the text "null", and that text is then
                // shown.
                text = String.format(this@RoomManagerAdapter.context.getString(R.string.module_family_device_num, itemData?.roomDeviceCount.toString()))
            }
            // The listeners capture itemData from this bind, so a tap reports the room this row
            // was last bound to; binding again replaces them.
            findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
                mLeftDeleteClick?.let { it1 -> it1(itemData) }
            }
            findViewById<ImageView>(R.id.iv_right).apply {
                setImageResource(if(itemData?.editState == true) R.drawable.family_icon_room_drag else R.drawable.common_icon_right_arrow)
            }
            setOnClickListener {
                mItemCallback?.let { it1 -> it1(itemData) }
            }
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int = roomList?.size ?: 0

    fun setOnItemClick(callback: (RoomBean?) -> Unit) {
        this.mItemCallback = callback
    }

    fun setOnLeftDeleteClick(callback: (RoomBean?) -> Unit) {
        this.mLeftDeleteClick = callback
    }
}
