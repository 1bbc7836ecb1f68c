/*
 * Lists family members in a plain RecyclerView adapter over a list fixed at construction. Every
 * bind looks its views up by id and fills in the name, invite state, role label and round avatar.
 * A callback set through setOnItemClick receives the member of a clicked row. familyBean is read
 * once from FamilyManager when the adapter is created and is not used by the methods shown here.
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
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.bean.FamilyMemberBean
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.utils.LogUtil

class FamilyMemberAdapter(
    val context: Context,
    val familyMemberList: List<FamilyMemberBean>?,
) :
    RecyclerView.Adapter<FamilyMemberAdapter.MyVH>() {
    inner class MyVH(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    val familyBean: FamilyBean? = FamilyManager.getFamilyManagerSelectFamily()

    /**
     * Stays null until setOnItemClick is called, so clicks before that do nothing.
     */
    private var mItemCallback: ((FamilyMemberBean) -> Unit)? = null


    fun setOnItemClick(callback: (FamilyMemberBean) -> Unit) {
        mItemCallback = callback
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return familyMemberList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyVH {
        return MyVH(
            LayoutInflater.from(parent.context).inflate(R.layout.family_item_member, parent, false)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyVH, position: Int) {
        val itemData = familyMemberList?.get(position)

        val itemView = holder.itemView
        val invitedState = itemData?.toBeGreed
        val showRole = itemData?.owner
        // For the owner, the "mine" string is added in parentheses after the trimmed name, so "
        // Lee " becomes "Lee(" + that string + ")".
        val nameExt = if (showRole == true) {
            "(${context.getString(R.string.module_device_my_mine)})"
        } else ""
        LogUtil.i("invitedState: $invitedState")
        val tv_user_name = itemView.findViewById<TextView>(R.id.tv_user_name)
        val tv_user_name_top = itemView.findViewById<TextView>(R.id.tv_user_name_top)
        val tv_invite_state = itemView.findViewById<TextView>(R.id.tv_invite_state)
        // Both branches set all three visibilities, so a recycled row never keeps the layout of
        // the other state. A null toBeGreed counts as not invited.
        if (invitedState == true) {
            tv_user_name_top.visibility = View.VISIBLE
            tv_invite_state.visibility = View.VISIBLE
            tv_user_name.visibility = View.GONE
            // If memberName is null, Kotlin's nullable string plus gives "null" followed by
            // nameExt.
            tv_user_name_top.text = itemData?.memberName?.trim() + nameExt
            tv_invite_state.text = context.getString(R.string.module_family_wait_join)
        } else {
            tv_user_name_top.visibility = View.GONE
            tv_invite_state.visibility = View.GONE
            tv_user_name.visibility = View.VISIBLE
            tv_user_name.text = itemData?.memberName?.trim() + nameExt
        }


        val rule = itemData?.memberRule

        // Any other role, including null, gives null, which clears any role text a recycled row
        // had.
        val result = when (rule) {
            1 -> context.getString(R.string.module_family_creator)
            2 -> context.getString(R.string.module_family_manager)
            3 -> context.getString(R.string.module_family_ordinary_member)
            else -> null
        }
        itemView.findViewById<TextView>(R.id.iv_right_rule).text = result


        // With a null or failing icon, Glide shows the default head image. Only a successfully
        // loaded image is cropped to a circle.
        Glide.with(context)
            .load(itemData?.memberIcon)
            .error(R.drawable.family_icon_user_head_default)
            .placeholder(R.drawable.family_icon_user_head_default)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(itemView.findViewById<ImageView>(R.id.iv_user_head))
        itemView.setOnClickListener {
            // itemData is captured when the row is bound, so a click reports the member most
            // recently bound to this row.
            mItemCallback?.invoke(itemData!!)
        }
    }

}
