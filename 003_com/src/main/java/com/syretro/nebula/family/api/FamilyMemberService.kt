package com.syretro.nebula.family.api

import com.syretro.nebula.family.bean.CountryCodeData
import com.syretro.nebula.family.bean.FamilyDetailData
import com.syretro.nebula.librarybase.net.BaseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * inviteMember and inviteFamilyMember hit different paths (member/relation vs invitation), so keep
 * them distinct. searchCountryCode is the only call not wrapped in BaseResult.
 */
interface FamilyMemberService {

    /**
     * 获取成员信息
     * @param requestBody 请求参数
     * @return BaseResult<User>
     */
    @POST("user/member/info")
    suspend fun searchMemberInfo(@Body requestBody: RequestBody): BaseResult<FamilyDetailData.User>

    /**
     * 修改家庭角色
     * @param requestBody 请求参数
     * @return BaseResult<Boolean>
     */
    @POST("user/family/modify/member/relation")
    suspend fun modifyMemberRole(@Body requestBody: RequestBody): BaseResult<Boolean>

    /**
     * 删除家庭成员
     * @param requestBody 请求参数
     * @return BaseResult<Boolean>
     */
    @POST("user/family/remove/member/relation")
    suspend fun deleteMember(@Body requestBody: RequestBody): BaseResult<Boolean>

    /**
     * 邀请家庭成员
     * @param requestBody 请求参数
     * @return BaseResult<Boolean>
     */
    @POST("user/family/member/relation")
    suspend fun inviteMember(@Body requestBody: RequestBody): BaseResult<Boolean>


    /**
     * 获取国家码列表
     * 注意：需要添加Header参数domain=palm
     * @return CountryCodeData
     */
    @Headers("domain:palm")
    @GET("xuanniao/locale/get")
    suspend fun searchCountryCode(): CountryCodeData


    /**
     * 邀请家庭成员
     * @param requestBody 请求参数
     * @return BaseResult<Boolean>
     */
    @POST("user/family/invitation")
    suspend fun inviteFamilyMember(@Body requestBody: RequestBody): BaseResult<Boolean>

    /**
     * 取消邀请
     * @param requestBody 请求参数
     * @return BaseResult<Boolean>
     */
    @POST("user/family/invitation/cancel")
    suspend fun cancelInviteFamilyMember(@Body requestBody: RequestBody): BaseResult<Boolean>

    /**
     * 同意邀请
     * @param requestBody 请求参数
     * @return BaseResult<Boolean>
     */
    @POST("user/family/invitation/agree")
    suspend fun agreeInvitation(@Body requestBody: RequestBody): BaseResult<Boolean>

    /**
     * 拒绝邀请
     * @param requestBody 请求参数
     * @return BaseResult<Boolean>
     */
    @POST("user/family/invitation/reject")
    suspend fun refuseInvitation(@Body requestBody: RequestBody): BaseResult<Boolean>
}
