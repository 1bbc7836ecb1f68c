/*
 * Shows one header row that is always present, holding an add control whose colour, icon and tap
 * handling follow mEnableClick. setEnableClick stores the flag and rebinds so the look updates.
 * The click listener checks the flag when the tap happens, so taps are ignored while the flag is
 * false, and the callback must be set through setOnItemClick before taps have any effect.
 */
package com.syretro.nebula.family.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.family.R

class RoomManagerHeadAdapter(val context: Context) :
        RecyclerView.Adapter<RoomManagerHeadAdapter.HeaderViewHolder>() {
    private var mItemCallback: (() -> Unit)? = null
    /**
     * Defaults to true, so the header looks and acts enabled until setEnableClick(false) is
     * called.
     */
    private var mEnableClick: Boolean = true

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.family_room_manager_header, parent, false)
        return HeaderViewHolder(view)
    }

    /**
     * The suppressed lint check refers to the Context.getDrawable calls in this method.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.itemView.run {
            val tv_add = findViewById<TextView>(R.id.tv_add)
            val iv_add = findViewById<ImageView>(R.id.iv_add)
            val adapterContext = this@RoomManagerHeadAdapter.context
            tv_add.apply {
                setTextColor(if(mEnableClick) adapterContext.getColor(R.color.primary_39F) else adapterContext.getColor(R.color.module_family_grey_25))
            }
            iv_add.setImageDrawable(if(mEnableClick) adapterContext.getDrawable(R.drawable.family_icon_add) else adapterContext.getDrawable(R.drawable.family_icon_add_gray))
            setOnClickListener {
                // The check runs at tap time and not at bind time, so a disabled header drops taps
                // even before notifyDataSetChanged rebinds it.
                if (mEnableClick) {
                    mItemCallback?.let { it1 -> it1() }
                }
            }
        }
    }

    fun setOnItemClick(callback: () -> Unit) {
        this.mItemCallback = callback
    }

    fun setEnableClick(enableClick: Boolean) {
        this.mEnableClick = enableClick
        notifyDataSetChanged()
    }
}
