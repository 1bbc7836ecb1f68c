/*
 * Shows a single header row for the family settings screen: the family name, room count, device
 * count and member count. Whether the name row can be edited comes from the default-family flag
 * and the creator and manager checks on the member info. Taps are routed to the ClickProxy: name
 * taps only when editable, and room taps always to its navigation click. The member count and
 * member info are plain setters read at the next bind, so callers set them before binding or
 * rebind afterwards.
 */
package com.syretro.nebula.family.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.bean.FamilyMemberBean
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.utils.FamilyUserHelper
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.widget.ItemView

class FamilySettingHeaderAdapter(val context: Context, val clickProxy: ClickProxy) :
    RecyclerView.Adapter<FamilySettingHeaderAdapter.HeaderViewHolder>() {
    /**
     * Read once when the adapter is built; the name, room and device texts use this copy, while
     * the bind reads FamilyManager again only for the default flag.
     */
    val familyBean: FamilyBean? = FamilyManager.familyManagerSelectFamily
    private var mFamilyNumCount = 0
    private var mFamilyMemberBean: FamilyMemberBean? = null

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.family_header_family_set, parent, false)
        return HeaderViewHolder(view)
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        val familyBean: FamilyBean? = FamilyManager.familyManagerSelectFamily
        val isDefaultFamily: Boolean = familyBean?.defaultFamily == true
        val currentUserIsFamilyCreator: Boolean =
            FamilyUserHelper.currentUserIsFamilyCreator(mFamilyMemberBean)
        val currentUserIsFamilyManager: Boolean =
            FamilyUserHelper.currentUserIsFamilyManager(mFamilyMemberBean)
        //家庭名称
        val familyNameItem: ItemView = holder.itemView.findViewById<ItemView>(R.id.it_family_name)
        // Colons are stripped from the label text, since the row shows the label on its own.
        familyNameItem.leftText = context.getString(R.string.module_family_name).replace(":", "")
        // With no family, rightText is left as the layout or a previous bind set it.
        this.familyBean?.apply {
            familyNameItem.rightText = FamilyUserHelper.getDefaultFamilyName(context, this)
        }
        //默认家庭、管理员和创建者能编辑
        val showRightArrow: Boolean =
            (isDefaultFamily || currentUserIsFamilyCreator || currentUserIsFamilyManager)
        // The same flag drives both the arrow icon and whether clicks are forwarded below, so a
        // user without edit rights sees no arrow and their taps are ignored.
        familyNameItem.rightImgResDrawable = if (showRightArrow) context.getDrawable(R.drawable.common_icon_right_arrow) else null
        //点击事件
        familyNameItem.setOnItemClickListener { v ->
            if (showRightArrow) {
                clickProxy.click(v)
            }
        }

        val adapterContext = this@FamilySettingHeaderAdapter.context
        holder.itemView.findViewById<ItemView>(R.id.it_family_room_num).apply {
            leftText = adapterContext.getString(R.string.module_family_room)
            // Chooses the plural string only above one: 3 rooms uses module_family_rooms_num,
            // while 1 or 0 uses the singular module_family_room_num; a null count leaves the text
            // unchanged.
            this@FamilySettingHeaderAdapter.familyBean?.roomCount?.also {
                if (it > 1) {
                    rightText = String.format(adapterContext.getString(R.string.module_family_rooms_num), it)
                } else {
                    rightText = String.format(adapterContext.getString(R.string.module_family_room_num), it)
                }
            }
            // Unlike the name row, the room row always shows the arrow and navigates, whatever the
            // user's role.
            rightImgResDrawable = adapterContext.getDrawable(R.drawable.common_icon_right_arrow)
            setOnItemClickListener { v ->
                clickProxy.onNavigationClick()
            }
        }

        //设备数量
        val deviceNum: Int? = this.familyBean?.deviceCount
        val deviceNumItem = holder.itemView.findViewById<ItemView>(R.id.it_device_num)
        val tvDeviceNum = holder.itemView.findViewById<TextView>(R.id.tv_device_num)
        // The device row has no arrow and no click handler; its count goes into the separate
        // tv_device_num view rather than the row's right text.
        deviceNumItem.rightImgResDrawable = null
        deviceNumItem.leftText = context.getString(R.string.module_family_devices).replace(":", "")
        deviceNum?.also {
            // Same plural rule as rooms: 2 devices picks module_family_devices_num, 1 picks
            // module_family_device_num.
            if (it > 1) {
                tvDeviceNum.text =
                    String.format(context.getString(R.string.module_family_devices_num), it)
            } else {
                tvDeviceNum.text =
                    String.format(context.getString(R.string.module_family_device_num), it)
            }
        }

        //成员数量
        holder.itemView.findViewById<TextView>(R.id.tv_family_member_count).apply {
            // The limit of 15 is fixed in the text, so with 4 members the label reads as the
            // member string followed by "(4/15)"; the count shows 0 until setFamilyNumCount is
            // called.
            this.text =
                "${adapterContext.getString(R.string.module_family_member)}($mFamilyNumCount/15)"
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun setFamilyNumCount(familyMemberCount: Int) {
        // Only stores the count; nothing here notifies the adapter, so the caller must rebind for
        // the text to change.
        mFamilyNumCount = familyMemberCount
    }

    fun setCurrentUserMemberInfo(familyMemberBean: FamilyMemberBean?) {
        mFamilyMemberBean = familyMemberBean
    }
}
