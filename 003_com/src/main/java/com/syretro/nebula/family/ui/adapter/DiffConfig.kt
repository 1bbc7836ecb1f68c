/*
 * Supplies the DiffUtil callbacks for the family lists. Each one decides identity by its own key
 * and shares one content rule.
 */
package com.syretro.nebula.family.ui.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.syretro.nebula.family.bean.DefaultRoomBean
import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.bean.FamilyDeviceBean
import com.syretro.nebula.family.bean.MessageBean

/**
 * Item callbacks of the family lists. The beans are changed in place and posted again, so an item
 * compared with its own instance counts as changed and is rebound.
 */
object DiffConfig {

    /**
     * Devices are the same item when their did matches; families match by familyId, messages by
     * messageId, default rooms by roomName, and strings by value.
     */
    val familyDeviceCallback = callback<FamilyDeviceBean> { old, new -> old.did == new.did }

    val familyCallback = callback<FamilyBean> { old, new -> old.familyId == new.familyId }

    val messageCallback = callback<MessageBean> { old, new -> old.messageId == new.messageId }

    val stringCallback = callback<String> { old, new -> old == new }

    val defaultRoomCallback = callback<DefaultRoomBean> { old, new -> old.roomName == new.roomName }

    private fun <T : Any> callback(sameItem: (T, T) -> Boolean) = object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = sameItem(oldItem, newItem)

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem !== newItem && oldItem == newItem
    }
}
