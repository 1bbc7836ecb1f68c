/*
 * Shows at most one row, for the room bean that holds unassigned devices, using the same row
 * layout as the room list. setUnAssignedRoomBean stores the bean and refreshes the adapter.
 * getItemCount is 0 while no bean is set, so binding only happens once a bean exists. Unlike a
 * room row, the name is a fixed string instead of the bean's name, the delete icon is grey, and in
 * edit mode the right icon is cleared rather than turned into a drag handle.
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
import com.syretro.nebula.family.utils.LogUtil

class RoomManagerFootAdapter(val context: Context) : RecyclerView.Adapter<RoomManagerFootAdapter.MyVh>() {

    private var mUnAssignedRoomBean: RoomBean? = null

    private var mItemCallback: ((RoomBean?) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyVh {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.family_item_room_manager, parent, false)
        return MyVh(view)
    }

    override fun onBindViewHolder(holder: MyVh, position: Int) {
        // getItemCount already keeps this from running with a null bean, so the check is a second
        // guard.
        if(mUnAssignedRoomBean != null){
            holder.itemView.run {
                findViewById<ImageView>(R.id.iv_delete).apply {
                    LogUtil.e("mUnAssignedRoomBean?.editState: ${mUnAssignedRoomBean?.editState}")
                    visibility = if(mUnAssignedRoomBean?.editState == true) View.VISIBLE else View.GONE
                }
                findViewById<TextView>(R.id.tv_item_room_name).apply {
                    // The grey delete image is set here even though this block is for the name
                    // view; only the icon's visibility changes with editState.
                    holder.itemView.findViewById<ImageView>(R.id.iv_delete).setImageResource(R.drawable.family_icon_room_delete_grey)
                    text = this@RoomManagerFootAdapter.context.getString(R.string.module_family_not_allocation_room)
                }
                findViewById<ImageView>(R.id.iv_right).apply {
                    // Resource id 0 clears the image, so in edit mode the right side shows
                    // nothing.
                    setImageResource(if(mUnAssignedRoomBean?.editState == true) 0 else R.drawable.common_icon_right_arrow)
                }
                findViewById<TextView>(R.id.tv_item_device_num).apply {
                    text = String.format(this@RoomManagerFootAdapter.context.getString(R.string.module_family_device_num, mUnAssignedRoomBean?.roomDeviceCount.toString()))
                }
                setOnClickListener {
                    // The field is read when the tap happens, so the callback gets the bean that
                    // is current at that moment.
                    mItemCallback?.let { it1 -> it1(mUnAssignedRoomBean) }
                } 
            }
        }
    }

    class MyVh(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        /**
         * The row exists only while a bean is set; passing null removes it.
         */
        return if (mUnAssignedRoomBean == null) 0 else 1
    }

    fun setUnAssignedRoomBean(unAssignedRoomBean: RoomBean?) {
        this.mUnAssignedRoomBean = unAssignedRoomBean
        notifyDataSetChanged()
    }

    fun setOnItemClick(callback: (RoomBean?) -> Unit) {
        this.mItemCallback = callback
    }
}
