package com.syretro.nebula.family.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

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
     * The signed-in user's stored count and messages that the two above follow. They are dropped
     * at logout and at the next login, so no other user's data overwrites them.
     */
    private var unreadMessageCountSource: LiveData<Int>? = null
    private var messageListSource: LiveData<List<MessageBean>>? = null

    private val unreadMessageCountObserver = Observer<Int> {
        unreadMessageCount.postValue(it)
        LogUtil.d("${TAG}, unreadMessageCount=${it}")
    }

    private val messageListObserver = Observer<List<MessageBean>> {
        messageList.postValue(it)
        LogUtil.d("${TAG}, messages.size=${it.size}")
    }

    private fun stopObserving() {
        unreadMessageCountSource?.removeObserver(unreadMessageCountObserver)
        messageListSource?.removeObserver(messageListObserver)
    }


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
        GlobalScope.launch(Dispatchers.Main.immediate) { stopObserving() }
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
                    stopObserving()
                    unreadMessageCountSource = MessageRepository.getMessageCountLD(userId)
                    unreadMessageCountSource?.observeForever(unreadMessageCountObserver)
                    messageListSource = MessageRepository.getAllByIdLD(userId)
                    messageListSource?.observeForever(messageListObserver)
                }
            }
        }
    }
}
