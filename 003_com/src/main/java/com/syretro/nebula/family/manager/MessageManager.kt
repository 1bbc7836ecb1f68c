package com.syretro.nebula.family.manager

import androidx.lifecycle.MutableLiveData

import com.syretro.nebula.family.bean.MessageBean
import com.syretro.nebula.family.repository.MessageRepository
import com.syretro.nebula.family.utils.LogUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 消息模块管理
 */
object MessageManager {

    const val TAG = "MessageManager"

    /**
     * 消息列表（内部）
     */
    private val messageList: MutableLiveData<List<MessageBean>> =
        MutableLiveData<List<MessageBean>>(mutableListOf())

    /**
     * 未读消息数量
     */
    private val unreadMessageCount = MutableLiveData<Int>()



    /**
     * 消息列表
     */
    val messageListLD: MutableLiveData<List<MessageBean>>
        get() = messageList

    /**
     * 未读消息数量
     */
    val unreadMessageCountLD: MutableLiveData<Int>
        get() = unreadMessageCount

    /**
     * 登出
     */
    fun onLogout() {
        unreadMessageCount.postValue(0)
        messageList.postValue(mutableListOf())
    }

    /**
     * 登录
     * 刷新数据
     * 监听数据
     */
    fun onLogin() {
        FamilyManager.userId?.let { userId ->
             GlobalScope.launch {
                MessageRepository.getRemoteMessageList(1,Int.MAX_VALUE)
                withContext(Dispatchers.Main){
                    MessageRepository.getMessageCountLD(userId)?.observeForever {
                        unreadMessageCount.postValue(it)
                        LogUtil.d("${TAG}, unreadMessageCount=${it}")
                    }
                    MessageRepository.getAllByIdLD(userId)?.observeForever {
                        messageList.postValue(it)
                        LogUtil.d("${TAG}, messages.size=${it.size}")
                    }
                }
            }
        }
    }
}
