package com.syretro.nebula.family.api

import com.syretro.nebula.librarybase.interfaces.router.bean.RouterVersionBean
import com.syretro.nebula.librarybase.interfaces.router.bean.UpgradeResultBean
import com.syretro.nebula.librarybase.net.BaseResult
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Every call is a GET keyed by the same pid and psn path segments, with no body. upgradeRouter
 * starts an upgrade, and its outcome is read separately through getUpgradeResult with the same pid
 * and psn.
 */
interface RouterService {

    /**
     * 获取路由器固件信息
     * @param pid 路由器型号
     * @param psn 路由器sn
     * @return BaseResult<RouterVersionBean>
     */
    @GET("appliance/weLink/ota/check/{pid}/{psn}")
    suspend fun getRouterVersion(@Path("pid") pid: String, @Path("psn") psn: String): BaseResult<RouterVersionBean>

    /**
     * 升级路由器固件
     * @param pid 路由器型号
     * @param psn 路由器sn
     * @return BaseResult<Any>
     */
    @GET("appliance/weLink/ota/upgrade/{pid}/{psn}")
    suspend fun upgradeRouter(@Path("pid") pid: String, @Path("psn") psn: String): BaseResult<Any>

    /**
     * 获取路由器升级结果
     * @param pid 路由器型号
     * @param psn 路由器sn
     * @return BaseResult<UpgradeResultBean>
     */
    @GET("appliance/weLink/ota/result/{pid}/{psn}")
    suspend fun getUpgradeResult(@Path("pid") pid: String, @Path("psn") psn: String): BaseResult<UpgradeResultBean>

    /**
     * 获取路由器在线状态
     * @param pid 路由器型号
     * @param psn 路由器sn
     * @return BaseResult<String>
     */
    @GET("appliance/weLink/app/online/{pid}/{psn}")
    suspend fun getRouterState(@Path("pid") pid: String, @Path("psn") psn: String): BaseResult<String>

}
