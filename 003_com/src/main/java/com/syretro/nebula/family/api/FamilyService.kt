package com.syretro.nebula.family.api

import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.bean.FamilyDetailData
import com.syretro.nebula.librarybase.net.BaseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * familyId is a Long in getFamilyDetail but a String in exitFamily. Both go into the path, where
 * Retrofit percent-encodes the value, so a '/' in the string cannot add segments.
 */
interface FamilyService {

    /**
     * 获取家庭列表
     * @return BaseResult<List<FamilyBean>>
     */
    @GET("user/family/all/info")
    suspend fun getFamilyList(): BaseResult<List<FamilyBean>>

    /**
     * 添加家庭
     * @param requestBody 请求参数
     * @return BaseResult<FamilyBean>
     */
    @POST("user/family/info")
    suspend fun addFamily(@Body requestBody: RequestBody): BaseResult<FamilyBean>

    /**
     * 获取家庭详情
     * @param familyId 家庭id
     * @return BaseResult<FamilyDetailData>
     */
    @GET("user/family/info/{familyId}")
    suspend fun getFamilyDetail(@Path("familyId") familyId: Long): BaseResult<FamilyDetailData>

    /**
     * 修改家庭名称
     * @param requestBody 请求参数
     * @return BaseResult<Any>
     */
    @POST("user/family/modify/info")
    suspend fun modifyFamilyName(@Body requestBody: RequestBody): BaseResult<Any>

    /**
     * 删除家庭
     * @param requestBody 请求参数
     * @return BaseResult<Any>
     */
    @POST("user/family/remove/info")
    suspend fun deleteFamily(@Body requestBody: RequestBody): BaseResult<Any>

    /**
     * 退出家庭
     * @param familyId 家庭id
     * @return BaseResult<Any>
     */
    @GET("user/family/member/exit/{familyId}")
    suspend fun exitFamily(@Path("familyId") familyId: String): BaseResult<Any>
}
