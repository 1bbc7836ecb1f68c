package com.syretro.nebula.family.api

import com.syretro.nebula.librarybase.net.BaseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Rooms come back as plain names (List<String>), and add, rename and delete also return a String.
 * getRoomList takes familyId as a String, unlike FamilyService.getFamilyDetail, which takes a
 * Long.
 */
interface RoomService {

    /**
     * 获取房间列表
     * @param familyId 家庭id
     * @return BaseResult<List<String>>
     */
    @GET("user/room/info/{familyId}")
    suspend fun getRoomList(@Path("familyId") familyId: String): BaseResult<List<String>>

    /**
     * 添加房间
     * @param requestBody 请求参数
     * @return BaseResult<String>
     */
    @POST("user/room/info")
    suspend fun addRoom(@Body requestBody: RequestBody): BaseResult<String>

    /**
     * 修改房间名称
     * @param requestBody 请求参数
     * @return BaseResult<String>
     */
    @POST("user/room/modify/info")
    suspend fun modifyRoomName(@Body requestBody: RequestBody): BaseResult<String>

    /**
     * 删除房间
     * @param requestBody 请求参数
     * @return BaseResult<String>
     */
    @POST("user/room/remove/info")
    suspend fun deleteRoom(@Body requestBody: RequestBody): BaseResult<String>

    /**
     * 修改房间排序
     * @param requestBody 请求参数
     * @return BaseResult<Any>
     */
    @POST("user/room/modify/sort")
    suspend fun modifyRoomOrder(@Body requestBody: RequestBody): BaseResult<Any>

}
