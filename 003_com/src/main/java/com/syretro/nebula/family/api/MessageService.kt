package com.syretro.nebula.family.api

import com.syretro.nebula.family.bean.MessageList
import com.syretro.nebula.librarybase.net.BaseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Marking read and deleting are GETs with the id string placed in one path segment. Retrofit
 * percent-encodes it, so reserved characters stay inside that segment.
 */
interface MessageService {
    
    /**
     * 查询消息列表
     * @param requestBody 请求参数
     * @return BaseResult<MessageList>
     */
    @POST("user/msg/info")
    suspend fun queryMessageList(@Body requestBody: RequestBody): BaseResult<MessageList>

    /**
     * 标记消息已读
     * @param messageIds 消息id
     * @return BaseResult<Boolean>
     */
    @GET("user/msg/read/{messageId}")
    suspend fun readMessages(@Path("messageId") messageIds: String): BaseResult<Boolean>

    /**
     * 删除消息
     * @param messageIds 消息id
     * @return BaseResult<Boolean>
     */
    @GET("user/msg/remove/{messageId}")
    suspend fun deleteMessages(@Path("messageId") messageIds: String): BaseResult<Boolean>

}
