package com.syretro.nebula.family.bean

import androidx.annotation.Keep

/**
 * 默认房间列表Item的bean
 */
@Keep
data class DefaultRoomBean(var roomName: String, var selected: Boolean, var itemClicked: Boolean = false)
