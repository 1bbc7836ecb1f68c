/*
 * Holds the state of the room screens for one family as LiveData and passes room and device edits
 * to the repositories. Room lists and a room's device list come from repository LiveData. That
 * LiveData is observed with the caller's LifecycleOwner and re-posted here after filtering,
 * sorting or counting. Add, delete, rename, reorder and move-device requests run on IO coroutines
 * and report back only through the caller's callbacks. addRoom reads mAddRoomName, so the bound
 * name must be set before it is called.
 */
package com.syretro.nebula.family.ui.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.DefaultRoomBean
import com.syretro.nebula.family.bean.FamilyDeviceBean
import com.syretro.nebula.family.bean.RoomBean
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.repository.FamilyDeviceRepository
import com.syretro.nebula.family.repository.RoomRepository
import com.syretro.nebula.family.utils.LogUtil
import com.syretro.nebula.librarybase.app.CommonApplication
import com.syretro.nebula.librarybase.net.ResponseThrowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoomViewModel : ViewModel() {

    /**
     * Application context, used only to resolve string resources for the count labels.
     */
    private val mContext: Application = CommonApplication.getApplication()

    /** 家庭已有的房间列表  */
    var mRoomList: MutableLiveData<List<RoomBean>> = MutableLiveData<List<RoomBean>>()

    /** 默认房间列表信息  */
    var mRoomDefaultList: MutableLiveData<List<DefaultRoomBean>> = MutableLiveData<List<DefaultRoomBean>>()

    /** 房间总数 */
    var mRoomNumInTotal: MutableLiveData<String> = MutableLiveData<String>()

    /** 编辑状态 */
    var mEditState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /** 当前选中房间  */
    var mSelectRoom: MutableLiveData<RoomBean> = MutableLiveData<RoomBean>()

    /** 自定义房间名称  */
    var mAddRoomName: MutableLiveData<String> = MutableLiveData<String>()

    /** 自定义房间名称List  */
    var mAddRoomNameList: MutableLiveData<List<String>> = MutableLiveData<List<String>>()

    /** 房间下设备总数 */
    var mRoomDeviceNumInTotal: MutableLiveData<String> = MutableLiveData<String>()

    /** 房间总数达到上限 */
    var mRoomNumIsOver: ObservableField<Boolean> = ObservableField(false)

    // 当前房间下设备列表：
    var mCurrentRoomDeviceList: MutableLiveData<List<FamilyDeviceBean>> = MutableLiveData<List<FamilyDeviceBean>>()

    /** 选择自定义房间名称选中的房间  */
    var mUserSelectRoomBean: MutableLiveData<RoomBean> = MutableLiveData<RoomBean>()


    /**
     * Filled by getShowAddRoomList from the same repository default-room data that
     * getDefaultRoomNameList posts to mRoomDefaultList.
     */
    var mRecommendRoomBeanList: MutableLiveData<List<DefaultRoomBean>> = MutableLiveData<List<DefaultRoomBean>>()


    /**
     * 根据家庭ID获取该家庭下所有房间信息
     */
    fun getRoomListFromDb(familyId: Long, lifecycleOwner: LifecycleOwner) {
        viewModelScope.launch {
            val roomListFromDb = RoomRepository.getRoomListFromDb(familyId)
            // Every emission from the database LiveData is filtered, sorted and re-posted. Each
            // call to this method registers one more observer on a new source, and all of them
            // post to mRoomList.
            roomListFromDb?.observe(lifecycleOwner, Observer {
                // toMutableList is needed so that sortBy can reorder the list in place.
                val list =  it.filter {
                    //过滤掉名称是 R14 的对象
                    it.roomName != "R14"
                }.toMutableList()
                // Sorts ascending by insertTime, so insert times of 30, 10 and 20 come out as 10,
                // 20, 30. Lists with zero or one room are posted as they are.
                if (list.size > 1) {
                    list.sortBy {
                        it.insertTime
                    }
                }
                // postValue can be called from any thread and delivers the value on the main
                // thread.
                mRoomList.postValue(list)
            })
        }
    }

    /**
     * 获取默认的房间名称列表
     */
    fun getDefaultRoomNameList() {
        val defaultRoomBean = RoomRepository.getDefaultRoomBean()
        mRoomDefaultList.postValue(defaultRoomBean)
    }
    //获取推荐的可以添加的房间列表 -》 默认房间里
    fun getShowAddRoomList(){
        val defaultRoomBean = RoomRepository.getDefaultRoomBean()
        mRecommendRoomBeanList.postValue(defaultRoomBean)
    }


    /**
     * 增加房间
     */
    fun addRoom(familyId: Long, callback: (success: Boolean, throwable: ResponseThrowable?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            LogUtil.i("mAddRoomName.value: ${mAddRoomName.value}")
            // If no name has been entered, the coroutine ends here and the callback is never
            // called.
            val mutableList = mAddRoomName.value ?: return@launch
            // Only surrounding whitespace is removed, so a name made only of spaces is sent to the
            // repository as an empty string.
            val roomName: String = mutableList.trim() ?: return@launch
            RoomRepository.addRoom(familyId, roomName, callback)
        }
    }

    /**
     * 删除房间
     */
    fun deleteRoom(roomBean: RoomBean, callback: (success: Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The repository result is passed straight through to the caller's callback.
            RoomRepository.deleteRoom(roomBean) { success ->
                callback(success)
            }
        }
    }

    /**
     * 修改房间名称
     */
    fun modifyRoomName(oldRoomName: String,
                       newRoomName: String,
                       resultcallback: (result: Boolean, roomBean: RoomBean?, responseThrowable: ResponseThrowable?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            RoomRepository.modifyRoomName(oldRoomName, newRoomName) { result, room, resp ->
                resultcallback(result, room, resp)
            }
        }
    }


    /**
     * 调整房间排序
     */
    fun modifyRoomOrder(roomsName: List<RoomBean>, callback: (result: Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            RoomRepository.modifyRoomOrder(roomsName, callback)
        }
    }

    /**
     * 设置当前房间数量
     */
    fun setCurrentRoomNum(roomNum: Int) {
        // The room limit of 15 is fixed here. For roomNum 3, the label is the room string resource
        // followed by "(3/15)".
        val tempValue = mContext.getString(R.string.module_family_room) + "(${roomNum}" + "/" + 15 + ")"
        mRoomNumInTotal.postValue(tempValue)
    }

    /**
     * 根据家庭ID和房间名称获取该房间下设备列表
     */
    fun getRoomDeviceFromDb(
        owner: LifecycleOwner, familyId: Long, deviceRoom: String
    ) {
        // Runs on Main because LiveData.observe must be called on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            val data = RoomRepository.getRoomDeviceFromDb(familyId, deviceRoom)

            data?.observe(owner, Observer {
                LogUtil.i("getRoomDeviceFromDb: $it")
                val string = CommonApplication.getApplication()
                    .getString(R.string.module_family_room_device)
                // The resource string works as a format pattern whose placeholder receives the
                // device count, for example 4 for a room holding four devices.
                val s = String.format(string, it.size)
                mRoomDeviceNumInTotal.postValue(s)
                mCurrentRoomDeviceList.postValue(it)
            })
        }
    }

    /**
     * 修改设备的房间的房间信息
     */
    fun modifyDeviceRoom(
        newRoomName: String, did: String?, callback: (result: Boolean, device: FamilyDeviceBean?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Without a current family the coroutine ends and the callback is never called.
            val familyBean = FamilyManager.getCurrentFamily() ?: return@launch
            val familyId = familyBean.familyId
            LogUtil.i("modifyDeviceRoom  familyId: $familyId newRoomName: ${newRoomName} did: ${did}")
            // did must not be null: a null value throws NullPointerException inside the coroutine,
            // and the callback does not run.
            FamilyDeviceRepository.modifyDeviceRoom(newRoomName, familyId, did!!, callback)
        }
    }

    /**
     * Unlike the other methods, this lookup runs synchronously on the caller's thread and returns
     * the repository result directly.
     */
    fun getRoomFromDbByRoomName(familyId: Long, roomName: String): RoomBean? {
        return RoomRepository.getRoomFromDbByRoomName(familyId, roomName)
    }
}
