/*
 * Keeps a per-user message list in a local database in step with a remote message service.
 * getRemoteMessageList fetches one page through the lazily created service. On success it launches
 * a coroutine that tags each message with the user and family fields, stores them, and prunes
 * stale local rows. readMessages and deleteMessages report the server outcome through a callback.
 * The remaining methods pass straight to the DAO and do nothing, or return null, when no DAO was
 * obtained.
 */
package com.syretro.nebula.family.repository

import androidx.lifecycle.LiveData
import com.syretro.nebula.family.api.MessageService
import com.syretro.nebula.family.bean.MessageBean
import com.syretro.nebula.family.db.DBUtils
import com.syretro.nebula.family.db.dao.MessageDao
import com.syretro.nebula.family.utils.LogUtil
import com.syretro.nebula.librarybase.app.CommonApplication
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.interfaces.common.IRetrofitClientSpi
import com.syretro.nebula.librarybase.interfaces.user.IUserInfoSpi
import com.syretro.nebula.librarybase.net.HttpRequest
import com.syretro.nebula.librarybase.net.getRequestBody
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.ServiceLoader
import java.util.TreeMap

object MessageRepository {

    private var mClient: MessageService? = null

    /**
     * Serialises the lazy creation in getMessageService, so callers running at the same time build
     * only one service.
     */
    private val mMutex = Mutex()
    private val mScope = GlobalScope

    private var mMessageDao: MessageDao? = null

    /**
     * Runs once, on first access to the object, taking the DAO from the application-wide database.
     */
    init {
        val weLifeDb = DBUtils.getDatabase(CommonApplication.application)
        mMessageDao = weLifeDb.MessageDao()
    }

    /**
     * Throws NoSuchElementException if no IRetrofitClientSpi provider is registered. The final
     * non-null assertion holds because mClient is only ever set here, under the lock.
     */
    private suspend fun getMessageService(): MessageService {
        mMutex.withLock {
            if (mClient == null) {
                val retrofitClient =
                    ServiceLoader.load(IRetrofitClientSpi::class.java).first()
                mClient = retrofitClient.getRetrofit()!!.create(MessageService::class.java)
            }
        }
        return mClient!!
    }

    suspend fun getRemoteMessageList(pageNum: Int, pageSize: Int) {
        // Without a current user id, the fetch is skipped silently.
        val userId = ServiceLoaderExt.loadFirstClass(IUserInfoSpi::class.java)?.getUserId() ?: return
        HttpRequest(
            {
                // A TreeMap keeps the parameters sorted by key, so pageNum always comes before
                // pageSize in the request body.
                val params = TreeMap<String, String>()
                params["pageNum"] = pageNum.toString()
                params["pageSize"] = pageSize.toString()
                getMessageService().queryMessageList(params.getRequestBody(false))
            },
            { messageList ->
                messageList?.let {
                    // The database work is launched on GlobalScope and is not awaited here, so it
                    // can finish after this callback returns.
                    mScope.launch {
                        val localMessageList =
                            getAllById(userId)
                        val messageBeanList = mutableListOf<MessageBean>()
                        // Server messages are changed in place: fields from otherData are
                        // flattened, and become null when otherData is null. Each match is also
                        // removed from the local list, so the list ends up holding only messages
                        // the server omitted. For example, local ids 1, 2, 3 and server ids 2, 3
                        // leave 1.
                        messageList.content?.forEach { messageBean ->
                            messageBean.userId = userId
                            messageBean.familyId = messageBean.otherData?.familyId
                            messageBean.invitationUserId =
                                messageBean.otherData?.invitationUserId
                            messageBean.createFamilyUserNick =
                                messageBean.otherData?.createFamilyUserNick
                            messageBeanList.add(messageBean)
                            localMessageList?.removeIf { it.messageId == messageBean.messageId }
                        }
                        insertMessages(messageBeanList)
                        // Local messages no longer returned by the server are removed, when this
                        // page is the whole list; a part of it says nothing of the other pages.
                        if (pageNum == 1 && messageList.isLast && !localMessageList.isNullOrEmpty()) {
                            deleteMessages(localMessageList)
                        }
                    }
                }
            },
            {
                LogUtil.e("getRemoteMessageList error : ${it.code},${it.errMsg}")
            }
        )
    }

    suspend fun readMessages(messageIds: String, result: (Boolean) -> Unit) {
        HttpRequest(
            {
                getMessageService().readMessages(messageIds)
            },
            { data ->
                data?.let {
                    result(it)
                }
                // A null server answer counts as success. A non-null answer is passed on as it is,
                // and the error branch reports false.
                if (data == null) {
                    result(true)
                }
            },
            {
                result(false)
            }
        )
    }

    /**
     * Same outcome mapping as readMessages: null counts as success and an error gives false. The
     * id string is sent unchanged.
     */
    suspend fun deleteMessages(messageIds: String, result: (Boolean) -> Unit) {
        HttpRequest(
            {
                getMessageService().deleteMessages(messageIds)
            },
            { data ->
                data?.let {
                    result(it)
                }
                if (data == null) {
                    result(true)
                }
            },
            {
                result(false)
            }
        )
    }

    suspend fun getAllByIdLD(userId: Long): LiveData<List<MessageBean>>? {
        return mMessageDao?.queryAllByIdLD(userId)
    }

    suspend fun getAllById(userId: Long): MutableList<MessageBean>? {
        return mMessageDao?.queryAllById(userId)
    }

    fun insertMessage(messageBean: MessageBean) {
        mMessageDao?.insertMessage(messageBean)
    }

    /**
     * The list is spread into the DAO's vararg insert, so an empty list passes no rows.
     */
    fun insertMessages(messages: List<MessageBean>) {
        mMessageDao?.insertAll(*messages.toTypedArray())
    }

    suspend fun deleteMessage(messageBean: MessageBean) {
        mMessageDao?.deleteMessage(messageBean)
    }

    suspend fun deleteMessages(messages: List<MessageBean>) {
        mMessageDao?.deleteAll(*messages.toTypedArray())
    }

    suspend fun updateMessage(messageBean: MessageBean) {
        mMessageDao?.updateMessage(messageBean)
    }

    suspend fun updateMessages(messages: List<MessageBean>) {
        mMessageDao?.updateAll(*messages.toTypedArray())
    }

    /**
     * The DAO's second argument is always false here.
     */
    suspend fun getMessageCountLD(userId: Long): LiveData<Int>? {
        return mMessageDao?.getMessageCountLD(userId, false)
    }
}
