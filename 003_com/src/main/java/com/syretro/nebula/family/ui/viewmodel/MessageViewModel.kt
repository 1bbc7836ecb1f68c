package com.syretro.nebula.family.ui.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syretro.nebula.family.bean.MessageBean

/**
 * Holds state for a message screen: a message list that starts empty, a single selected message,
 * operation text, and an unread count starting at 0.
 */
class MessageViewModel : ViewModel() {
    //消息列表
    val messageList = MutableLiveData<List<MessageBean>>(arrayListOf())

    /**
     * No initial value, so observers receive nothing until a message is set.
     */
    val message = MutableLiveData<MessageBean>()

    //操作文字
    val operateText = ObservableField<String>()

    //未读消息数量
    val unreadMessageCount = MutableLiveData(0)
}
