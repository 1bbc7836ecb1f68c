/*
 * Keeps family and room data in a local database and sends family requests to a remote service.
 * The init block opens the database on first use of the object and takes the two DAOs, which later
 * code reaches through safe calls. Each remote action hands HttpRequest three parts: a request
 * lambda, a success handler and an error handler. In addFamily, the success handler writes rows to
 * the DAOs and then calls the caller's callback. Every request lambda gets the Retrofit service
 * from getFamilyService, which builds it on the first call and reuses it after that.
 */
package com.syretro.nebula.family.repository

import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.syretro.nebula.family.api.FamilyService
import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.bean.RoomBean
import com.syretro.nebula.family.db.DBUtils
import com.syretro.nebula.family.db.dao.FamilyDao
import com.syretro.nebula.family.db.dao.RoomDao
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.utils.LogUtil
import com.syretro.nebula.librarybase.app.CommonApplication
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.interfaces.common.IRetrofitClientSpi
import com.syretro.nebula.librarybase.interfaces.user.IUserInfoSpi
import com.syretro.nebula.librarybase.net.HttpRequest
import com.syretro.nebula.librarybase.net.ResponseThrowable
import java.util.ServiceLoader
import java.util.TreeMap
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

object FamilyRepository {

    private const val TAG = "FamilyRepository"

    /**
     * Jobs launched here belong to no caller's scope, so cancelling the caller stops its wait but
     * not the job itself.
     */
    internal val mScope = GlobalScope

    internal var mRoomDao: RoomDao? = null

    internal var familyDao: FamilyDao? = null

    private val mMutex = Mutex()

    internal val mMutexL = Mutex()

    /**
     * Runs on first access to the object, so CommonApplication.application must already be set by
     * then.
     */
    init {
        val db =
            DBUtils.getDatabase(CommonApplication.application)
        familyDao = db.FamilyDao()
        mRoomDao = db.RoomDao()
    }

    private var mClient: FamilyService? = null

    // Creates the service once; the mutex keeps concurrent callers from building it twice.
    internal suspend fun getFamilyService(): FamilyService =
        mMutex.withLock {
            if (mClient == null) {
                // Uses the first provider that ServiceLoader finds; if none is registered, first()
                // throws and no service is cached.
                val client =
                    ServiceLoader.load(IRetrofitClientSpi::class.java).first().getRetrofit()
                mClient = client!!.create(FamilyService::class.java)
            }
            mClient!!
        }

    suspend fun getRemoteFamilyList() {
        // The user id keys the request; without it needAthena is cleared and nothing is fetched.
        val openId: Long? = ServiceLoaderExt.loadFirstClass(IUserInfoSpi::class.java)?.getUserId()
        if (openId == null){
            LogUtil.e("FamilyRepository,openId is nuill")
            FamilyManager.needAthena=false
            return
        }
        // Started only once job.element is set, since both handlers cancel it to end the wait.
        val job = Ref.ObjectRef<Job?>()
        job.element = mScope.launch(start = CoroutineStart.LAZY) {
            getRemoteFamilyListRequest(openId, job)
        }
        // Calling join on the lazy job starts it and then suspends until it completes or is
        // cancelled.
        job.element?.join()
    }

    suspend fun getRemoteFamilyDetail(familyBean: FamilyBean) {
        HttpRequest(
            { FamilyRepositoryGetRemoteFamilyDetail2(familyBean)() },
            FamilyDetailCallback(familyBean),
            FamilyDetailErrorHandler
        )
    }

    /**
     * Does nothing if the DAO was never set.
     */
    fun insertFamily(familyBean: FamilyBean) {
        familyDao?.insertFamily(familyBean)
    }

    suspend fun deleteFamily(
        familyBean: FamilyBean,
        result: (isSuccess: Boolean) -> Unit
    ) {
        HttpRequest(
            { FamilyRepositoryDeleteFamily2(familyBean)() },
            FamilyRepositoryDeleteFamily3(result, familyBean),
            FamilyRepositoryDeleteFamily4(result)
        )
    }

    suspend fun exitFamily(familyBean: FamilyBean, result: (isSuccess: Boolean) -> Unit) {
        HttpRequest(
            { FamilyRepositoryExitFamily2(familyBean)() },
            FamilyRepositoryExitFamily3(familyBean, result),
            FamilyRepositoryExitFamily4(result)
        )
    }

    /**
     * Returns the DAO's LiveData, so observers see rows that are inserted later; returns null when
     * there is no DAO.
     */
    fun queryAllByIdLD(userId: Long): LiveData<List<FamilyBean>>? {
        LogUtil.i("queryAllByUid userOpenId : $userId")
        return familyDao?.queryAllByUidLD(userId)
    }

    fun queryAllById(userId: Long): List<FamilyBean>? {
        return familyDao?.queryAllById(userId)
    }

    fun querySingleFamily(userId: Long, familyId: Long):FamilyBean? {
        return familyDao?.querySingeFamily(userId,familyId)
    }

    suspend fun modifyFamilyName(
        familyBean: FamilyBean,
        familyName: String,
        callback: (isSuccess: Boolean, error: ResponseThrowable?) -> Unit
    ) {
        HttpRequest(
            { requestModifyFamilyName(familyBean, familyName) },
            ModifyFamilyNameSuccess(familyBean, familyName, callback),
            ModifyFamilyNameFailure(callback)
        )
    }

    suspend fun addFamily(
        familyName: String,
        roomNames: ArrayList<String>,
        result: (isSuccess: Boolean, familyBean: FamilyBean?, error: ResponseThrowable?) -> Unit
    ) {
        // TreeMap sorts the keys, so the JSON always lists familyName before roomNames; the name
        // is trimmed only in the request body.
        HttpRequest<FamilyBean>({
            val maps: MutableMap<String, Any?> = TreeMap()
            maps.put("familyName", familyName.trim())
            // Gson writes the array as a JSON array of strings, for example ["Kitchen","Bed"].
            maps.put("roomNames", roomNames.toTypedArray())
            val finalData = Gson().toJson(maps)
            val mediaType: MediaType? =
                "application/json;charset=UTF-8".toMediaTypeOrNull()
            val requestBody =
                RequestBody.create(mediaType, finalData ?: "")
            val familyService = getFamilyService()
            familyService.addFamily(requestBody)
        }, {
            LogUtil.i("addFamily success familyId: ${it?.familyId}")
            // Inserts one room row per given name, each tagged with the server's familyId; an
            // empty list inserts no rooms.
            roomNames.forEach { roomName ->
                val roomBean = RoomBean()
                roomBean.familyId = it?.familyId!!
                roomBean.roomName = roomName
                roomBean.insertTime = System.currentTimeMillis()
                mRoomDao?.insertRoom(roomBean)
            }
            // The local family row is built from the request values plus the returned id, not from
            // other fields of the response, and is always marked non-default.
            val familyBean = FamilyBean()
            familyBean.familyId = it?.familyId!!
            familyBean.familyName = familyName
            familyBean.defaultFamily = false
            val userId = ServiceLoaderExt.loadFirstClass(IUserInfoSpi::class.java)?.getUserId()
            familyBean.userId = userId!!
            // roomCount comes from the list that was sent, so two names give 2 whether or not the
            // server kept both.
            familyBean.roomCount = roomNames.size
            familyDao?.insertFamily(familyBean)
            // Called only after both kinds of insert have run on the success path.
            result.invoke(true, familyBean, null)
        }, {
            // On failure nothing is written locally; the caller gets the ResponseThrowable and the
            // code and message are logged.
            result.invoke(false, null, it)
            LogUtil.e("addFamily error : ${it.code},${it.errMsg}")
        })
    }

    /**
     * 登出：清空本地的家庭数据（家庭、房间、成员、设备、消息）
     */
    fun onLogout() {
        // Room's clearAllTables empties every table in this database, not only the family tables,
        // and Room rejects the call on the main thread.
        DBUtils.getDatabase(CommonApplication.application).clearAllTables()
    }

    /**
     * 上传家庭数据到阿里云. The object store is not part of this program and can't be had here; the
     * cloud API already holds the family's detail with the devices just bound, so nothing is sent.
     */
    fun uploadFamilyDetailToOSS() {
        LogUtil.i("uploadFamilyDetailToOSS: the family detail stays with the cloud API")
    }
}
