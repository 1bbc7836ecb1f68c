package com.syretro.nebula.family.api

import com.syretro.nebula.family.bean.FamilyDeviceBean
import com.syretro.nebula.librarybase.net.BaseResult
import com.transsion.iot.communication.http.bean.StateInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every call posts a caller-built RequestBody, so field names are not checked here.
 */
interface FamilyDeviceService {

    /**
     * 绑定设备到家庭
     * @param requestBody 请求参数
     * @return BaseResult<FamilyDeviceBean>
     */
    @POST("user/family/appliance/bind")
    suspend fun bindDeviceToFamily(@Body requestBody: RequestBody): BaseResult<FamilyDeviceBean>

    /**
     * 解绑设备
     * @param requestBody 请求参数
     * @return BaseResult<Boolean>
     */
    @POST("user/family/appliance/unbind")
    suspend fun unbindDevice(@Body requestBody: RequestBody): BaseResult<Boolean>

    /**
     * 切换设备所在房间
     * @param requestBody 请求参数
     * @return BaseResult<Any>
     */
    @POST("user/family/appliance/switching/room")
    suspend fun modifyDeviceRoom(@Body requestBody: RequestBody): BaseResult<Any>

    /**
     * 修改设备名称
     * @param requestBody 请求参数
     * @return BaseResult<Any>
     */
    @POST("user/family/appliance/modify/name")
    suspend fun modifyDeviceName(@Body requestBody: RequestBody): BaseResult<Any>

    /**
     * 获取设备状态
     * @param requestBody 请求参数
     * @return BaseResult<List<StateInfo>>
     */
    @POST("appliance/weLink/app/online")
    suspend fun getDeviceState(@Body requestBody: RequestBody): BaseResult<List<StateInfo>>
}
