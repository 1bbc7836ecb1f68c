/*
 * Keeps a family's rooms in step between a remote room service and the local database. Each
 * changing call (add, delete, rename, reorder) builds a request body and passes HttpRequest three
 * blocks: one sends the request, one runs on success, one runs on failure. On success the local
 * room rows are updated, and for add and delete so are the family's roomCount and
 * FamilyManager.familyManagerSelectFamily. Reads go straight to the DAOs, which init sets the
 * first time the object is touched; the RoomService is created on first use.
 */
package com.syretro.nebula.family.repository

import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.syretro.nebula.family.R
import com.syretro.nebula.family.api.RoomService
import com.syretro.nebula.family.bean.DefaultRoomBean
import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.bean.FamilyDeviceBean
import com.syretro.nebula.family.bean.RoomBean
import com.syretro.nebula.family.db.DBUtils
import com.syretro.nebula.family.db.dao.FamilyDao
import com.syretro.nebula.family.db.dao.FamilyDeviceDao
import com.syretro.nebula.family.db.dao.RoomDao
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.utils.LogUtil
import com.syretro.nebula.librarybase.app.CommonApplication
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.interfaces.common.IRetrofitClientSpi
import com.syretro.nebula.librarybase.interfaces.user.IUserInfoSpi
import com.syretro.nebula.librarybase.net.HttpRequest
import com.syretro.nebula.librarybase.net.ResponseThrowable
import com.syretro.nebula.librarybase.net.getRequestBody
import java.util.ServiceLoader
import java.util.TreeMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

object RoomRepository {

    /**
     * init sets both DAOs, so after construction the ?. calls on them in this object never skip.
     */
    internal var mRoomDao: RoomDao? = null
    internal var familyDao: FamilyDao? = null

    private var familyDeviceDao: FamilyDeviceDao? = null
    /**
     * Read once when the object initialises and used only to resolve room-name string resources.
     */
    private val mContext = CommonApplication.getApplication()

    private var mClient: RoomService? = null
    /**
     * Serialises the lazy creation in getRoomService, so coroutines racing on the first call
     * create only one RoomService.
     */
    private val mMutex = Mutex()

    init {

        val db = DBUtils.getDatabase(CommonApplication.getApplication())
        mRoomDao = db.RoomDao()
        familyDao = db.FamilyDao()
        familyDeviceDao = db.FamilyDeviceDao()


    }

   /**
    * The first call takes the first registered IRetrofitClientSpi provider and creates the service
    * from its Retrofit; later calls return the cached instance. first() throws if no provider is
    * registered, and !! throws if getRetrofit returns null.
    */
   private suspend fun getRoomService(): RoomService {
        // 线程安全
        mMutex.withLock {
            if (mClient == null) {
                val iClient: IRetrofitClientSpi =
                    ServiceLoader.load(IRetrofitClientSpi::class.java).first()
                mClient = iClient.getRetrofit()!!.create(RoomService::class.java)

            }
        }
        return mClient!!
    }

    /**
     * 返回默认房间数据
     */
    fun getDefaultRoomBean(): MutableList<DefaultRoomBean> {
        val roomBean = mutableListOf<DefaultRoomBean>().apply {
            add(
                DefaultRoomBean(
                    mContext.getString(R.string.module_family_living_room),
                    true
                )
            )
            add(DefaultRoomBean(mContext.getString(R.string.module_family_kitchen), true))
            add(DefaultRoomBean(mContext.getString(R.string.module_family_bedroom), true))
            add(DefaultRoomBean(mContext.getString(R.string.module_family_toilet), true))
            add(DefaultRoomBean(mContext.getString(R.string.module_family_balcony), true))
            add(DefaultRoomBean(mContext.getString(R.string.module_family_porch), false))
            add(DefaultRoomBean(mContext.getString(R.string.module_family_second_room), false))
            add(DefaultRoomBean(mContext.getString(R.string.module_family_restaurant), false))
            add(DefaultRoomBean(mContext.getString(R.string.module_family_study), false))
            add(DefaultRoomBean(mContext.getString(R.string.module_family_children_room), false))
            add(DefaultRoomBean(mContext.getString(R.string.module_family_nanny_room), false))
            add(DefaultRoomBean(mContext.getString(R.string.module_family_storage_room), false))
        }
        return roomBean
    }

    /**
     * The TreeMap keeps the request keys sorted, and the request carries the trimmed name.
     */
    suspend fun addRoom(familyId: Long, newRoomName: String, callback: (isSuccess:Boolean, err:ResponseThrowable?) -> Unit) {
        HttpRequest({
            TreeMap<String, String>().apply {
                put("familyId", familyId.toString())
                put("newRoomName", newRoomName.trim())
            }.getRequestBody(false).let {
                getRoomService().addRoom(it)
            }
        }, {
            // The callback fires before the local insert and count update below, so code it runs
            // may not yet see the new room in the database.
            callback(true, null)
            RoomBean().apply {
                this.familyId = familyId
                this.roomName = newRoomName
                // modifyRoomOrder rewrites this same field when rooms are reordered.
                this.insertTime = System.currentTimeMillis()
                mRoomDao?.insertRoom(this)
                val mFamilyBean: FamilyBean?
                val familyBean =
                        ServiceLoaderExt.loadFirstClass(IUserInfoSpi::class.java)?.getUserId()!!.let {
                            familyDao?.querySingeFamily(it, this.familyId)
                        }
                val oriCount = familyBean?.roomCount
                mFamilyBean = familyBean?.apply {
                    // Adds one to the stored count, for example 3 becomes 4. If the family row is
                    // missing, apply does not run and mFamilyBean stays null.
                    roomCount = oriCount?.plus(1)!!
                }
                //更新房间数
                mFamilyBean?.let { familyDao?.updateFamily(it) }
                // 记录缓存
                FamilyManager.familyManagerSelectFamily = mFamilyBean


            }

        }, {
            callback(false, it)
            LogUtil.i("addRoom 添加房间失败 ：${it.code},${it.errMsg}")
        })

    }

    /**
     * Returns the DAO's LiveData for the family's rooms; the caller observes it for later changes.
     */
    fun getRoomListFromDb(familyId: Long): LiveData<MutableList<RoomBean>>? {
        return mRoomDao?.queryAll(familyId)
    }

    /**
     * The request takes familyId from the selected family, which becomes the string "null" if none
     * is selected. The local count update uses roomBean.familyId instead.
     */
    suspend fun deleteRoom(roomBean: RoomBean, callback: (Boolean) -> Unit) {

        // Declared outside the request block so the success block can subtract its size. It holds
        // one name, so a count of 5 becomes 4.
        val roomNameList = mutableListOf<String>()

        HttpRequest({
            TreeMap<String, Any>().apply {
                put("familyId", FamilyManager.familyManagerSelectFamily?.familyId.toString())
                roomNameList.add(roomBean.roomName)
                put("roomsName", roomNameList.toTypedArray())
            }.let {
                // Gson turns the map into a JSON object, with roomsName as an array of names.
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    Gson().toJson(it) ?: ""
                )
            }.let {
                getRoomService().deleteRoom(it)
            }

        }, {
            mRoomDao?.deleteRoom(roomBean)
            //更新房间数
            val mFamilyBean: FamilyBean?
            val familyBean =  ServiceLoaderExt.loadFirstClass(IUserInfoSpi::class.java)?.getUserId()!!.let {
                    familyDao?.querySingeFamily(it, roomBean.familyId)
                }
            val oriCount = familyBean?.roomCount
            mFamilyBean = familyBean?.apply {
                roomCount = oriCount?.minus(roomNameList.size)!!
            }
            // 更新本地数据
            mFamilyBean?.let { familyDao?.updateFamily(it) }
            // 记录缓存
            FamilyManager.familyManagerSelectFamily = mFamilyBean

            callback(true)


        }, {
            callback(false)
            LogUtil.e("删除房间失败 ： ${it.code},${it.errMsg} ")
        })

    }

    /**
     * familyId is read before the request, and !! throws if no family is selected. If the old room
     * is not found locally on success, result is never called.
     */
    suspend fun modifyRoomName(oldRoomName: String, newRoomName: String, result: (isSuccess:Boolean, roomBean:RoomBean?, err:ResponseThrowable?) -> Unit) {
        val familyId = FamilyManager.familyManagerSelectFamily?.familyId!!
        HttpRequest({
            TreeMap<String, String>().apply {
                put("familyId", familyId.toString())
                put("oldRoomName", oldRoomName)
                put("newRoomName", newRoomName.trim())
            }.let {
                it.getRequestBody(false)
            }.let {
                getRoomService().modifyRoomName(it)
            }
        }, {
            val oldRoomBean = mRoomDao?.querySingleRoom(familyId, oldRoomName)
            oldRoomBean?.let {
                LogUtil.i("oldRoomBean 修改前 : $oldRoomBean")

                // result receives the same object that is then renamed. A caller that keeps the
                // reference will later see the new name.
                result(true,  oldRoomBean, null)

                // The old row is deleted and a new row is inserted with the new name, rather than
                // the row being updated in place.
                mRoomDao?.deleteRoom(it)

                oldRoomBean.apply {
                    roomName = newRoomName
                    LogUtil.i("oldRoomBean 修改后 : $oldRoomBean")
                }
                mRoomDao?.insertRoom(oldRoomBean)
            }
        }, {
            result(false, null,  it)
        })
    }

    /**
     * Sends the room names in list order. On success it stamps each room's insertTime in turn, so
     * later entries get equal or larger times and the local order follows the list.
     */
    suspend fun modifyRoomOrder(roomsName: List<RoomBean> ,callback: (Boolean) -> Unit) {
        val familyId = FamilyManager.familyManagerSelectFamily?.familyId
        HttpRequest({
            TreeMap<String, Any>().apply {
                put("familyId", familyId.toString())
                mutableListOf<String>().apply {
                    roomsName.forEach {
                        add(it.roomName)
                    }
                }.let {
                    put("roomsName", it.toTypedArray())
                }
            }.let {
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    Gson().toJson(it) ?: ""
                )
            }.let {
                getRoomService().modifyRoomOrder(it)
            }
        }, {
            //更新数据
            roomsName.forEach {
                LogUtil.i("更新顺序  : ${it.roomName}")
                val querySingleRoom = familyId?.let { it1 ->
                    mRoomDao?.querySingleRoom(
                        it1, it.roomName
                    )
                }
                querySingleRoom?.insertTime = System.currentTimeMillis()
                // When familyId is null the lookup above is skipped and so is this update. When
                // familyId is set but a room is missing locally, the !! throws.
                if (familyId != null) {
                    mRoomDao?.updateRoom(
                        querySingleRoom!!
                    )
                }
            }
            callback(true)
        }, {
            callback(false)
            LogUtil.i("modifyRoomOrder error : ${it.code}, ${it.errMsg}")
        })
    }

    /**
     * Returns the DAO's LiveData of devices in the named room of the given family.
     */
    suspend fun getRoomDeviceFromDb(
        familyId: Long,
        deviceRoom: String
    ): LiveData<List<FamilyDeviceBean>>? = familyDeviceDao?.queryRoomDeviceLD(
        familyId,
        deviceRoom
    )

    /**
     * Returns null if the family has no room with that name.
     */
    fun getRoomFromDbByRoomName(familyId: Long,  roomName: String): RoomBean?{
        return        mRoomDao?.querySingleRoom(familyId, roomName)
    }

}
