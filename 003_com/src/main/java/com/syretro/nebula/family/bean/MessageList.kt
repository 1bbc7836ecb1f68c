/*
 * Holds one page of messages together with its paging counters.
 */
package com.syretro.nebula.family.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MessageList(
    var pageCount : Int,
    var isLast: Boolean,
    var pageNum : Int,
    var pageSize: Int,
) : Parcelable {
    /**
     * Declared in the body, so Parcelize leaves this list out of the Parcel.
     */
    var content: List<MessageBean>? = null
}
