/*
 * Suspend contract for device lookups and device upload, each keyed by device id where one is
 * taken.
 */
package com.syretro.nebula.librarybase.interfaces.family

/**
 * 家庭管理设备相关入口
 */
interface IFamilyDeviceSpi {
    /**
     * Unlike the other methods, this returns its result directly instead of through a callback.
     */
    suspend fun getDeviceRoomByDid(did: String): String
    suspend fun getFamilyMemberRule(result: (Int) -> Unit)
    suspend fun getDeviceNameByDid(did: String, result: (String) -> Unit)
    suspend fun uploadDevice(pid: String, did: String, mac: String? = null, deviceAdminPassword: String? = null, result: (Boolean) -> Unit)
}
