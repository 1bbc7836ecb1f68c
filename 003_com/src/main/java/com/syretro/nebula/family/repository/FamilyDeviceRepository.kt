/*
 * Manages a family's devices in two places: rows in a local database reached through a DAO, and a
 * remote FamilyDeviceService. The remote service is built lazily from a ServiceLoader-found
 * Retrofit client. Most remote methods pass HttpRequest three blocks: one that sends the call, one
 * for success and one for errors, and they report the outcome through a caller callback.
 * Successful renames and room moves then write the change into the local row. The DAO field is
 * nullable, so each local call is skipped or yields null through ?. when it is unset.
 */
package com.syretro.nebula.family.repository

import android.util.Log
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.syretro.nebula.family.api.FamilyDeviceService
import com.syretro.nebula.family.bean.FamilyDeviceBean
import com.syretro.nebula.family.bean.FamilyDeviceRequestBean
import com.syretro.nebula.family.db.DBUtils
import com.syretro.nebula.family.db.dao.FamilyDeviceDao
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.utils.LogUtil
import com.syretro.nebula.librarybase.app.CommonApplication
import com.syretro.nebula.librarybase.interfaces.common.IRetrofitClientSpi
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.PairedDeviceBean
import com.syretro.nebula.librarybase.net.HttpRequest
import com.syretro.nebula.librarybase.utils.DidUtil
import com.transsion.iot.communication.http.bean.DeviceRequestInfo
import com.transsion.iot.communication.http.bean.StateInfo
import com.transsion.iot.communication.http.getRequestBody
import java.util.ServiceLoader
import java.util.TreeMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object FamilyDeviceRepository {

    /**
     * Cached service instance; it is only assigned inside mMutex and is never cleared.
     */
    private var mClient: FamilyDeviceService? = null
    private var familyDeviceDao: FamilyDeviceDao? = null

    /**
     * Runs on first access to the object, so CommonApplication.application must already be set
     * before any method here is called.
     */
    init {
        val dataBase = DBUtils.getDatabase(CommonApplication.application)
        familyDeviceDao = dataBase.FamilyDeviceDao()
    }

    // Lazily creates the service from the first registered Retrofit client, guarded by the mutex
    private suspend fun getFamilyDeviceService(): FamilyDeviceService {
        mMutex.withLock {
            if (mClient == null){
                // first() throws NoSuchElementException when no IRetrofitClientSpi implementation
                // is registered.
                val retrofitClientIRepository = ServiceLoader.load(IRetrofitClientSpi::class.java).first()
                // If getRetrofit() returns null, the !! throws before assignment, so mClient stays
                // null and the next call tries again.
                mClient = retrofitClientIRepository.getRetrofit()!!
                    .create(FamilyDeviceService::class.java)
            }
        }
        // Read outside the lock; once set inside it, it never goes back to null.
        return mClient!!
    }

    private val mMutex = Mutex()

    suspend fun unbindFamilyDevice(
        familyId: Long,
        applianceIds: List<Long>,
        result: (Boolean) -> Unit
    ) {
        HttpRequest({
            // TreeMap orders the keys, so the JSON lists applianceIds before familyId.
            val params: MutableMap<String, Any> = TreeMap()
            params["familyId"] = familyId.toString()
            // A LongArray makes Gson write a JSON number array, e.g. [3,7], while familyId 12 is
            // sent as the string "12".
            params["applianceIds"] = applianceIds.toLongArray()

            val data: String? = Gson().toJson(params)

            // 创建 MediaType 对象，指定媒体类型为 application/json
            val mediaType = "application/json;charset=UTF-8".toMediaTypeOrNull()

            // 使用 RequestBody.create() 方法创建请求体
            val requestBody: RequestBody = RequestBody.create(mediaType, data ?: "")
            val service = getFamilyDeviceService()
            service.unbindDevice(requestBody)
        }, {
            // A null or false response counts as failure, so the callback always gets a plain
            // Boolean.
            val unbind = it == true
            result(unbind)

        }, {
            result(false)
        })
    }

    suspend fun getFamilyDeviceByDid(familyId: Long, did: String): FamilyDeviceBean? {
        val familyDevice = familyDeviceDao?.querySingleDevice(familyId, did)
        return familyDevice
    }

    fun insertDevice(familyDeviceBean: FamilyDeviceBean) {
        familyDeviceDao?.insertDevice(familyDeviceBean)
    }

    fun deleteDevices(deviceList: List<FamilyDeviceBean>) {
        familyDeviceDao?.deleteDevices(deviceList)
    }

    fun deleteDevice(familyDeviceBean: FamilyDeviceBean) {
        familyDeviceDao?.deleteDevice(familyDeviceBean)
    }

    fun updateDevice(familyDeviceBean: FamilyDeviceBean) {
        familyDeviceDao?.updateDevice(familyDeviceBean)
    }

    fun queryAllByIdLD(familyId: Long): LiveData<List<FamilyDeviceBean>>? {
        return familyDeviceDao?.queryAllByIdLD(familyId)
    }

    fun queryAllById(familyId: Long): MutableList<FamilyDeviceBean>? {
        return familyDeviceDao?.queryAllById(familyId)
    }

    suspend fun modifyDeviceName(
        familyId: Long,
        applianceName: String,
        did: String,
        callback: (Boolean) -> Unit
    ) {
        // The row is read before the request so that its applianceId can be sent and the same
        // object can be updated on success.
        val familyDeviceBean = familyDeviceDao?.querySingleDevice(familyId, did)
        HttpRequest({
            val params = TreeMap<String, Any>()
            params["applianceId"] = familyDeviceBean?.applianceId.toString()
            params["applianceName"] = applianceName.trim()
            val service = getFamilyDeviceService()
            service.modifyDeviceName(getRequestBody(params, false))
        }, {
            // The callback runs before the local row is written, so code inside it still sees the
            // old name in the database.
            callback(true)
            familyDeviceBean?.deviceName = applianceName
            familyDeviceDao?.updateDevice(familyDeviceBean!!)
        }, {
            callback(false)
            LogUtil.e("modifyDeviceName error : ${it.code}, ${it.errMsg} ")
        })
    }

    suspend fun querySingleDevice(familyId: Long, did: String): FamilyDeviceBean? {
        return familyDeviceDao?.querySingleDevice(familyId, did)
    }

    suspend fun queryDeviceByDid(did: String): FamilyDeviceBean? {
        return familyDeviceDao?.queryDeviceByDid(did)
    }

    suspend fun modifyDeviceRoom(newRoomName: String, familyId: Long, did: String, callback: (Boolean, familyDeviceBean: FamilyDeviceBean?) -> Unit) {
        // Unlike the other remote methods, this call is not wrapped in HttpRequest, so an
        // exception from the service reaches the caller and the callback is not invoked.
        val familyDeviceBean = familyDeviceDao?.querySingleDevice(familyId, did)
        LogUtil.i("familyDeviceBean : $familyDeviceBean")
        // An unknown device is reported as (false, null) without any network call.
        if (familyDeviceBean == null) {
            callback(false, null)
            return
        }
        val params = TreeMap<String, Any>()
        params["applianceId"] = familyDeviceBean.applianceId.toString()
        params["familyId"] = familyId.toString()
        params["roomName"] = newRoomName
        val resultBody = getFamilyDeviceService().modifyDeviceRoom(getRequestBody(params, false))
        // The callback gets the row object before the new room is stored; the same object is then
        // changed and saved.
        callback(resultBody.isSuccess, familyDeviceBean)
        if (resultBody.isSuccess) {
            familyDeviceBean.deviceRoom = newRoomName
            familyDeviceDao?.updateDevice(familyDeviceBean)
        }
    }

    suspend fun getDeviceStateInfo(
        routerList: List<DeviceRequestInfo>,
        result: (List<StateInfo>?) -> Unit
    ) {
        HttpRequest({
            val params: MutableMap<String, Any> = TreeMap()
            params["list"] = routerList
            val reqBody: RequestBody = getRequestBody(params)
            getFamilyDeviceService().getDeviceState(reqBody)
        }, {
            // Together with the next check, this calls result exactly once, with the list or with
            // null.
            if (it != null) {
                result(it)
            }
            if (it == null) {
                result(null)
            }
        }, {
            Log.e("DeviceControlRepository", "error:${it.errMsg}, ${it.code}")
            result(null)
        })
    }

    /**
     * 本地2.0已配对设备中还不在当前家庭里的设备; null when the family's devices can't be read.
     */
    fun compareRemoteAndUpload(localDeviceList: List<PairedDeviceBean>): List<PairedDeviceBean>? {
        // Uses the current family from FamilyManager rather than a parameter, and stops with null
        // when the DAO yields no list.
        val familyDids = queryAllById(FamilyManager.mCurFamilyId)?.map { it.did } ?: return null
        // The did is rebuilt from pid and deviceAddress and must match the stored did format. For
        // example, for local [A, B] where only A's did is stored, the result is [B].
        return localDeviceList.filter { DidUtil.creatDid(it.pid, it.deviceAddress) !in familyDids }
    }

    /**
     * 绑定设备到家庭, one request a device; each bound device is stored. Returns the bound devices,
     * or null when a request fails (those before it stay bound).
     */
    suspend fun syncLocalDeviceToRemote(
        familyId: Long,
        list: List<FamilyDeviceRequestBean>?
    ): List<FamilyDeviceBean>? {
        // Devices are bound one at a time, in list order. A null list yields an empty result.
        val boundList = mutableListOf<FamilyDeviceBean>()
        list?.forEach { request ->
            var bound: FamilyDeviceBean? = null
            // bound is read right after HttpRequest returns, so this relies on the success block
            // having run by then.
            HttpRequest({
                val body = Gson().toJson(request).toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
                getFamilyDeviceService().bindDeviceToFamily(body)
            }, {
                bound = it
            }, {
                LogUtil.e("bindDeviceToFamily error : ${it.code}, ${it.errMsg} ")
            })
            // The return exits the whole function, not just this item. If the second of three
            // requests fails, the first device stays stored, the third is never sent, and null is
            // returned. The local familyId overrides the one in the response.
            val device = bound?.apply { this.familyId = familyId } ?: return null
            insertDevice(device)
            boundList.add(device)
        }
        return boundList
    }
}
