/*
 * Keeps the app's family state in one process-wide object: the family list, the selected family,
 * its devices and the signed-in user's member record, all exposed as LiveData for the UI, plus a
 * persisted current family id. Data comes in from the local repositories (getFamilyListByUserId,
 * getFamilyDeviceListById) and from remote results (updateFamilyListFromRemote,
 * updateFamilyDeviceListFromRemote). changeFamily is the one path that switches families, notifies
 * the device manager and requests the new family's remote detail. The stored id in mCurFamilyId,
 * with -1 meaning none, decides which family is reselected after each list reload. Two separate
 * mutexes serialize the remote list update and the remote device update, and onLogin and onLogout
 * drive the whole cycle.
 */
package com.syretro.nebula.family.manager

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syretro.nebula.device.base.PairedDevice
import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.bean.FamilyDeviceBean
import com.syretro.nebula.family.bean.FamilyDeviceRequestBean
import com.syretro.nebula.family.bean.FamilyMemberBean
import com.syretro.nebula.family.repository.FamilyDeviceRepository
import com.syretro.nebula.family.repository.FamilyMemberRepository
import com.syretro.nebula.family.repository.FamilyRepository
import com.syretro.nebula.family.sp.FamilySharedPrefs
import com.syretro.nebula.family.ui.fragment.FamilyMainFragment
import com.syretro.nebula.family.ui.fragment.loadFamilyList
import com.syretro.nebula.family.utils.LogUtil
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.interfaces.devicemanager.IRemoteDeviceLoadStateSpi
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.PairedDeviceBean
import com.syretro.nebula.librarybase.interfaces.lebotv.ILeboTvSpi
import com.syretro.nebula.librarybase.interfaces.user.IUserInfoSpi
import com.syretro.nebula.librarybase.utils.DidUtil
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import com.transsion.iot.communication.http.bean.DeviceRequestInfo
import com.transsion.iot.communication.http.bean.StateInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/*
* 家庭管理器
* */
object FamilyManager {

    /**
     * onLogout launches its cleanup in this scope, so that work is not bound to any caller's
     * lifecycle and is not awaited.
     */
    val scope: GlobalScope = GlobalScope

    /**
     * Looked up once, when the object is first used; it is null when no provider is found, which
     * callers here handle with safe calls. Some methods instead look the interface up again on
     * each call.
     */
    val deviceManagerSpi = ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java)

    /**
     * Told onSyncSuccess in onLogin, before the family data is synced.
     */
    val remoteDeviceStateSpi =
        ServiceLoaderExt.loadFirstClass(IRemoteDeviceLoadStateSpi::class.java)

    private const val TAG = "FamilyManager"

    //当前家庭id
    var mCurFamilyId: Long by FamilySharedPrefs("cur_family_id", -1L)

    /*
    * 家庭列表
    * */
    internal val mFamilyList = MutableLiveData<MutableList<FamilyBean>>(mutableListOf())

    /*
    * 当前选中的家庭，可能是默认家庭
    * */
    private val mCurrentSelectedFamily = MutableLiveData<FamilyBean>()

    /*
    * 家庭管理界面选择的家庭，更改后不影响默认家庭
    * */
    private val mFamilyManagerSelectFamily = MutableLiveData<FamilyBean>()

    /*
    * 家庭设备列表
    * */
    internal val mFamilyDeviceList = MutableLiveData<MutableList<FamilyDeviceBean>>(mutableListOf())

    /*
    * 当前家庭的家庭成员
    * */
    private val mCurrentFamilyMember = MutableLiveData<FamilyMemberBean>()

    /*
    * 设备服务的已配对设备列表
    * */
    private val mPairedDeviceList = ArrayList<PairedDeviceBean>()

    /*
    * 标记是否需要跟踪
    * */
    var needAthena: Boolean = false

    /*
    * 统计启动时常
    * */
    var athenaStartTime: Long = 0

    var needRequestFamilyDetail = true

    /**
     * Guards only updateFamilyDeviceListFromRemote, so two remote device updates cannot interleave
     * their compare-and-replace of mPairedDeviceList. It is separate from familyMutex, so a list
     * update and a device update can still run at the same time.
     */
    private val mMutex = Mutex()

    /*
    * 获取当前家庭，可能是默认家庭
    * */
    fun getCurrentFamily(): FamilyBean? {
        // Read synchronously, so a value that changeFamily posted just before is not visible here
        // until the main thread has applied it.
        return mCurrentSelectedFamily.value
    }

    /*
    * 获取当前家庭，可能是默认家庭
    * */
    fun getCurrentFamilyLD(): LiveData<FamilyBean> {
        return mCurrentSelectedFamily
    }

    /**
     * These properties wrap the get functions and carry JVM names, so Java callers use
     * currentFamily(), familyList() and so on. Without the names, each property getter would clash
     * on the JVM with the existing function of the same signature, such as getCurrentFamily().
     */
    @get:JvmName("currentFamily")
    val currentFamily: FamilyBean? get() = getCurrentFamily()

    @get:JvmName("currentFamilyLD")
    val currentFamilyLD: LiveData<FamilyBean> get() = getCurrentFamilyLD()

    @get:JvmName("currentFamilyMemberLD")
    val currentFamilyMemberLD: LiveData<FamilyMemberBean> get() = getCurrentFamilyMemberLD()

    @get:JvmName("familyListLD")
    val familyListLD: MutableLiveData<MutableList<FamilyBean>> get() = getFamilyListLD()

    @get:JvmName("familyList")
    val familyList: MutableList<FamilyBean>? get() = getFamilyList()

    @get:JvmName("familyDeviceListLD")
    val familyDeviceListLD: MutableLiveData<MutableList<FamilyDeviceBean>> get() = getFamilyDeviceListLD()

    @get:JvmName("userId")
    val userId: Long? get() = getUserId()

    /**
     * The setter posts, so reading the property right afterwards still returns the old family
     * until the main thread runs the post.
     */
    @get:JvmName("familyManagerSelectFamily")
    @set:JvmName("familyManagerSelectFamily")
    var familyManagerSelectFamily: FamilyBean?
        get() = getFamilyManagerSelectFamily()
        set(value) = mFamilyManagerSelectFamily.postValue(value)

    fun getCurrentFamilyMember(): FamilyMemberBean? {
        return mCurrentFamilyMember.value
    }

    fun getCurrentFamilyMemberLD(): LiveData<FamilyMemberBean> {
        return mCurrentFamilyMember
    }

    /**
     * Picks the family in three steps: the given one, else the first family marked default, else
     * the first entry. If all three yield null (empty or unset list), nothing changes. Example:
     * given null and a list [id 3, id 7 default], it picks 7.
     */
    suspend fun changeFamily(familyBean: FamilyBean?) {
        var nowFamily = familyBean
        if (familyBean == null) {
            nowFamily = mFamilyList.value?.firstOrNull {
                it.defaultFamily //先取默认
            }
            if (nowFamily == null) {
                nowFamily = mFamilyList.value?.firstOrNull()//没有就取列表里面第一个
            }
        }

        LogUtil.d("$TAG,familyBean:$familyBean")

        // The id is persisted and the device manager notified before the list flags change.
        // mPairedDeviceList is emptied so that getFamilyDeviceListById, which only appends,
        // refills it for the new family alone.
        if (nowFamily != null) {
            mCurrentSelectedFamily.postValue(nowFamily!!)
            mCurFamilyId = nowFamily.familyId
            callDeviceManagerFamilyChange()
            //处理家庭列表的内容，通知更新
            mFamilyList.value?.forEach {
                // Flags are set on the beans in place, so only entries whose id matches the new
                // family read true. Posting the same list afterwards only notifies observers.
                it.isCurrentFamily = nowFamily.familyId == it.familyId
            }
            mFamilyList.postValue(mFamilyList.value)
            ServiceLoaderExt.loadFirstClass(ILeboTvSpi::class.java)?.clearLeboTvData(null)
            mPairedDeviceList.clear()
            // The detail request runs on the IO dispatcher, and changeFamily suspends until it
            // returns.
            withContext(Dispatchers.IO) {
                val family = nowFamily!!
                //拿到新的家庭，去请求对应家庭成员
                //获取家庭成员
                FamilyRepository.getRemoteFamilyDetail(family)
            }
        }
    }

    /*
    * 家庭管理界面选择的家庭，更改后不影响默认家庭
    * */
    fun getFamilyManagerSelectFamily(): FamilyBean? {
        return mFamilyManagerSelectFamily.value
    }

    fun setFamilyManagerSelectFamily(familyBean: FamilyBean) {
        mFamilyManagerSelectFamily.postValue(familyBean)
    }

    fun getFamilyListLD(): MutableLiveData<MutableList<FamilyBean>> {
        return mFamilyList
    }

    fun getFamilyList(): MutableList<FamilyBean>? {
        LogUtil.d("$TAG,getFamilyListL mFamilyList:${mFamilyList.value?.size}")
        // Sorts the live list in place without posting, so observers get no notice, but every
        // holder of this list sees the new order. Default families come first, because comparing
        // o2 against o1 puts true before false; then familyId rises. Example: [5, 3 default, 2]
        // becomes [3, 2, 5].
        mFamilyList.value?.sortWith { o1, o2 ->
            if (o1.defaultFamily == o2.defaultFamily) {
                o1.familyId.compareTo(o2.familyId)
            } else {
                o2.defaultFamily.compareTo(o1.defaultFamily)
            }
        }
        return mFamilyList.value
    }

    fun setFamilyList(familyList: MutableList<FamilyBean>) {

        //更新内存
        mFamilyList.postValue(familyList)
    }

    fun getFamilyDeviceListLD(): MutableLiveData<MutableList<FamilyDeviceBean>> {
        return mFamilyDeviceList
    }

    fun getFamilyDeviceList(): MutableList<FamilyDeviceBean>? {
        mFamilyDeviceList.value?.let {
            // Sorts in place by deviceJoinTime, oldest first. Lists with zero or one device are
            // left as they are.
            if (it.size > 1) {
                it.sortWith(compareBy { device -> device.deviceJoinTime })
            }
        }
        return mFamilyDeviceList.value
    }

    /**
     * Looks the device manager up on each call and returns quietly when no provider exists.
     */
    private suspend fun callDeviceManagerFamilyChange() {
        val deviceManagerSpi =
            ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java) ?: return

        deviceManagerSpi.onFamilyChange()

    }

    /*
    * 根据用户id查询该用户的所有家庭
    * */
    suspend fun getFamilyListByUserId(userId: Long) {
        // A null repository result leaves all state untouched, while an empty list clears the
        // in-memory families.
        val list = FamilyRepository.queryAllById(userId) ?: return
        //更新内存
        mFamilyList.value?.clear()
        if (list.isNotEmpty()) {
            mFamilyList.value?.addAll(list)
        }
        // The clear and addAll act on the current value object, so direct readers such as
        // loadFamilyData see the new content at once; the post only notifies observers.
        mFamilyList.postValue(mFamilyList.value)
        //匹配当前家庭
        if (mCurFamilyId == -1L) {
            changeFamily(null)
        } else {
            //如果已经有正在显示的家庭，更新列表的家庭选择状态
            if (mCurrentSelectedFamily.value == null) {
                //没有，按当前家庭id查找
                val newFamily = list.firstOrNull {
                    it.familyId == mCurFamilyId
                }
                changeFamily(newFamily)
            } else {
                //有，拿id比较
                mFamilyList.value?.forEach {
                    it.isCurrentFamily = mCurFamilyId == it.familyId
                    if (mCurFamilyId == it.familyId) {
                        // Replaces the selection with the bean from the reloaded list. If the
                        // stored id matches no entry, the old selection stays.
                        mCurrentSelectedFamily.postValue(it)
                    }
                }
                mFamilyList.postValue(mFamilyList.value)
            }
        }
    }

    /*
    * 从远端更新家庭列表数据
    * */
    suspend fun updateFamilyListFromRemote(list: MutableList<FamilyBean>) {

        // Held for the whole body so two remote list updates cannot interleave their clear, addAll
        // and family switch. It is released in the finally block, on every path.
        familyMutex.lock()
        try {

        LogUtil.d("$TAG,updateFamilyListFromRemote mFamilyList:${list.size}")

        //更新内存
        if (mCurFamilyId == -1L) {
            // The list object is cleared and refilled on the main dispatcher. changeFamily runs
            // only after this block returns, so it chooses from the new entries.
            withContext(Dispatchers.Main) {
                //更新内存
                mFamilyList.value?.clear()
                if (list.isNotEmpty()) {
                    mFamilyList.value?.addAll(list)
                }
                mFamilyList.postValue(mFamilyList.value)
            }
            // changeFamily takes neither mutex, so calling it while familyMutex is held does not
            // wait on that lock again; a Mutex is not reentrant.
            changeFamily(null)
        } else {
            if (mCurrentSelectedFamily.value == null) {
                withContext(Dispatchers.Main) {
                    //更新内存
                    mFamilyList.value?.clear()
                    if (list.isNotEmpty()) {
                        mFamilyList.value?.addAll(list)
                    }
                    mFamilyList.postValue(mFamilyList.value)
                }
                //这里需要根据id，找到对应的家庭切换
                val newFamily = list.firstOrNull {
                    it.familyId == mCurFamilyId
                }
                // A null here, when the stored id is missing from the remote list, makes
                // changeFamily fall back to the default family, then to the first.
                changeFamily(newFamily)
            } else {
                // Flags are marked on the incoming beans before they enter the list, so the list
                // posted below already shows the current family.
                var currentFamily: FamilyBean? = null
                list.forEach {
                    it.isCurrentFamily = mCurFamilyId == it.familyId
                    if (mCurFamilyId == it.familyId) {
                        currentFamily = it
                    }
                }

                withContext(Dispatchers.Main) {
                    //更新内存
                    mFamilyList.value?.clear()
                    if (list.isNotEmpty()) {
                        mFamilyList.value?.addAll(list)
                    }
                    mFamilyList.postValue(mFamilyList.value)
                }

                // If the stored id is missing from the remote list, a default is chosen. If the
                // selected bean has the stored id, only the fresh bean is posted; otherwise the
                // family is fully switched. Example: stored 7 and selected 7 posts only; stored 7
                // and selected 4 calls changeFamily with family 7.
                if (currentFamily == null) {
                    changeFamily(null)
                } else {
                    if (mCurFamilyId == mCurrentSelectedFamily.value?.familyId) {
                        mCurrentSelectedFamily.postValue(currentFamily!!)
                    } else {
                        changeFamily(currentFamily)
                    }
                }

                LogUtil.d("getFamilyListByUserId updateFamilyListFromRemote:${mFamilyList.value?.size}")
            }
        }

        } finally {
            familyMutex.unlock()
        }
    }

    /*
    * 上传本地已连接的设备
    * */
    suspend fun uploadLocalConnectedDevice() {
        val deviceManagerSpi =
            ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java)

        // Returns without work when there is no device manager or no local paired list.
        val localDeviceList = deviceManagerSpi?.getPairdDeviceList_2_0() ?: return

        withContext(Dispatchers.Default) {
            LogUtil.d("$TAG,uploadLocalConnectedDevice localDeviceList size:${localDeviceList.size}")
            //从远端拿回来的本地设备跟本地的设备做匹配，拿到差集
            val newLocalDeviceList =
                FamilyDeviceRepository.compareRemoteAndUpload(localDeviceList) ?: return@withContext

            // A null comparison result has already ended the block. push turns true as soon as any
            // element is mapped.
            var push = false

            // Each request carries mCurFamilyId as read at mapping time and a did built from pid
            // and device address. The name comes from the manager's supported-device entry and may
            // be null.
            val list = newLocalDeviceList.map {
                push = true
                FamilyDeviceRequestBean(
                    pid = it.pid,
                    did = DidUtil.creatDid(it.pid, it.deviceAddress),
                    familyId = mCurFamilyId,
                    deviceName = deviceManagerSpi.getSupportDevice(it.pid)?.displayName,
                    deviceJoinTime = it.lastConnectTime
                )
            }

            if (list.isEmpty()) {
                return@withContext
            }
            //绑定
            val familyId = mCurFamilyId
            // A null sync result stops the block before the version changes, so memory is touched
            // only after the bind call returns a value.
            FamilyDeviceRepository.syncLocalDeviceToRemote(familyId, list) ?: return@withContext

            //更新内存中的family_version
            if (push) {
                // The family version becomes the current epoch milliseconds as a string. The
                // detail upload runs after that post.
                mFamilyList.value?.find {
                    it.familyId == familyId
                }?.familyVersion = System.currentTimeMillis().toString()
                mFamilyList.postValue(mFamilyList.value)
                //上传家庭数据到阿里云
                FamilyRepository.uploadFamilyDetailToOSS()

            }
        }

    }

    /*
    * 用户手动绑定老版本的token设备
    * */
    suspend fun bindOldVersionDevice(
        coroutineScope: CoroutineScope,
        pid: String,
        deviceAddress: String
    ): Boolean {
        val deviceManagerSpi =
            ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java)
        // Channel() with no capacity is a rendezvous channel, so receive below suspends this
        // caller until the job sends its result.
        val waitForResult = Channel<Boolean>()
        // The job uploads the device to the current family and sends one result.
        bindOldVersionDeviceJob(pid, deviceAddress, coroutineScope, deviceManagerSpi, waitForResult)
        return waitForResult.receive()
    }

    /*
    * 从本地数据库按照给定id获取对应设备数据
    * */
    suspend fun getFamilyDeviceListById(familyId: Long) {
        // A null query changes nothing. Devices are appended to mPairedDeviceList without clearing
        // it; changeFamily clears it before a switch.
        val list = FamilyDeviceRepository.queryAllById(familyId) ?: return

        if (list.isNotEmpty()) {
            list.forEach {
                mPairedDeviceList.add(
                    PairedDeviceBean(
                        it.pid, DidUtil.parseDid(it.did, it.pid), it.deviceJoinTime
                    )
                )
            }
            // The manager receives the paired list before each device is matched through
            // getPairedDevice below. In the empty case, the manager gets an empty list and
            // observers get an empty device list.
            deviceManagerSpi?.initPairedDeviceList(mPairedDeviceList)
        } else {
            deviceManagerSpi?.initPairedDeviceList(arrayListOf())
            //清空后，直接回调结果
            mFamilyDeviceList.postValue(mutableListOf())
            return
        }

        val deviceList = mutableListOf<FamilyDeviceBean>()
        list.forEach {
            val pairedDevice =
                deviceManagerSpi?.getPairedDevice(it.pid, DidUtil.parseDid(it.did, it.pid))
            // pairedDevice is null when the manager has no match; the bean is still kept in the
            // list.
            it.pairedDevice = pairedDevice
            deviceList.add(it)
            LogUtil.d("$TAG,getFamilyDeviceListById deviceList add did:${it.did},name:${it.deviceName},pid:${it.pairedDevice?.pid},address:${it.pairedDevice?.displayName}")
        }
        //更新内存中列表,通知
        mFamilyDeviceList.postValue(deviceList)

    }

    /*
    * 从远端更新设备数据
    * */
    suspend fun updateFamilyDeviceListFromRemote(list: MutableList<FamilyDeviceBean>) {

        mMutex.withLock {


            LogUtil.d("$TAG,updateFamilyDeviceListFromRemote list:${list.size}")

            //更新内存
            if (list.isEmpty()) {
                // An empty remote list resets the manager and posts no devices.
                deviceManagerSpi?.initPairedDeviceList(arrayListOf())
                //清空后，直接回调结果
                mFamilyDeviceList.postValue(mutableListOf())
            } else {
                val pairedList = arrayListOf<PairedDeviceBean>()
                //判断下设备有没有变化
                var shouldCall = false
                list.forEach {
                    val pairedDeviceBean = PairedDeviceBean(
                        it.pid, DidUtil.parseDid(it.did, it.pid), it.deviceJoinTime
                    )
                    // contains relies on PairedDeviceBean equality; shouldCall turns true for any
                    // incoming device not already known.
                    if (mPairedDeviceList.contains(pairedDeviceBean).not()) {
                        shouldCall = true
                    }
                    pairedList.add(pairedDeviceBean)
                }
                LogUtil.d("$TAG,updateFamilyDeviceListFromRemote pairedDeviceList:${pairedList.size}")
                // The manager is reinitialised only when a device was added or the known list was
                // longer. Example: known [A, B, C] and incoming [A, B] have no new device, but 3 >
                // 2, so it reinitialises; known [A, B] and incoming [B, A] skip the call.
                if (shouldCall || mPairedDeviceList.size > pairedList.size) {
                    deviceManagerSpi?.initPairedDeviceList(pairedList)
                }
                // The known list is replaced on every non-empty update, so the next call compares
                // against this one.
                mPairedDeviceList.clear()
                mPairedDeviceList.addAll(pairedList)

                val deviceList = mutableListOf<FamilyDeviceBean>()
                list.forEach {
                    val pairedDevice =
                        deviceManagerSpi?.getPairedDevice(
                            it.pid,
                            DidUtil.parseDid(it.did, it.pid)
                        )
                    it.pairedDevice = pairedDevice
                    deviceList.add(it)
                    LogUtil.d("$TAG,updateFamilyDeviceListFromRemote deviceList add did:${it.did},name:${it.deviceName},pid:${it.pairedDevice?.pid},address:${it.pairedDevice?.displayName}")
                }
                //更新内存中列表,通知
                mFamilyDeviceList.postValue(deviceList)
            }
            // needAthena is cleared first, so the timing event is sent once per onLogin. The
            // duration is in milliseconds and is formatted as seconds with two decimals: 1534 ms
            // becomes "1.53".
            if (needAthena) {
                needAthena = false
                val durationFloat = System.currentTimeMillis() - athenaStartTime
                LogUtil.d("needAthena end durationFloat:$durationFloat")
                val durationFormat = String.format("%.2f", (durationFloat.toFloat() / 1000))
                LogUtil.d("needAthena durationFloat:$durationFormat")
                //发送埋点
                val bundle = Bundle().apply {
                    putString("wl_login_duration_get_base_info", durationFormat)
                }
                AthenaUtil.sendAthenaData(bundle, "wl_account_login_get_user_info")
            }
        }
    }

    /*
    * 从远端更新家庭成员，拿自己那一个
    * */
    suspend fun updateFamilyMember() {
        // Nothing is fetched or posted without a logged-in user id. The member is looked up for
        // the stored family id, not the selected bean.
        val userId = getUserId() ?: return
        val familyMember =
            FamilyMemberRepository.getSingleMember(mCurFamilyId, userId)
        //通知
        mCurrentFamilyMember.postValue(familyMember)
    }

    fun getUserId(): Long? {
        val userInfoSpi = ServiceLoaderExt.loadFirstClass(IUserInfoSpi::class.java) ?: return null
        // Returns null when the user service is missing, the user is not logged in, or no id is
        // present. If an id is present, getUserId is called a second time for the result.
        if (userInfoSpi.isUserLogin().not() || userInfoSpi.getUserId() == null) {
            //未登录，按照未注册处理
            return null
        }

        return userInfoSpi.getUserId()
    }

    /**
     * updateFamilyListFromRemote holds it for its whole body. It is public, so other code can take
     * it too.
     */
    val familyMutex = Mutex()

    /*
    * 登出
    * */
    fun onLogout() {
        //清空内存中的家庭列表
        mCurrentSelectedFamily.postValue(null)
        // Both posts apply later, on the main thread. The cleanup is launched without being
        // awaited, so onLogout returns before devices are unbound and the repository is cleared,
        // in that order.
        mFamilyList.postValue(mutableListOf())
        //清空本地家庭列表
        scope.launch {
            unbindFamilyDevicesOnLogout()
            FamilyRepository.onLogout()
        }
    }

    /*
    * 登录
    * */
    suspend fun onLogin() {
        //重新拉取数据
        //同步到云端userid没传，直接不同步
        val userId = getUserId() ?: return
        //首先是标记开始同步，同步开始时间
        needAthena = true
        // Start time in milliseconds; updateFamilyDeviceListFromRemote subtracts it to get the
        // login duration.
        athenaStartTime = System.currentTimeMillis()
        LogUtil.d("needAthena start durationFloat:$athenaStartTime")
        remoteDeviceStateSpi?.onSyncSuccess()
        //去同步用户家庭数据
        getFamilyListByUserId(userId)
        // Local families are loaded and selected first; only then is the remote list requested.
        FamilyRepository.getRemoteFamilyList()
    }

    /*
    * 首页加载家庭数据：本地的家庭列表和当前家庭，再从远端同步（之后首页关闭loading）
    * */
    suspend fun loadFamilyData(fragment: FamilyMainFragment) {
        // Returns with nothing loaded when no user is logged in.
        val userId = getUserId() ?: return
        getFamilyListByUserId(userId)
        // This read sees the reloaded families at once, because getFamilyListByUserId edits the
        // list object in place. When the stored id matches no entry, no refresh runs.
        mFamilyList.value?.firstOrNull { it.familyId == mCurFamilyId }?.let { refreshChangedFamily(it) }
        fragment.loadFamilyList()
    }

    /*
    * 从远端刷新当前家庭的详情
    * */
    suspend fun refreshFamilyDetail() {
        // Does nothing when no family is selected. Unlike changeFamily, it runs on the caller's
        // dispatcher.
        currentFamily?.let { family ->
            FamilyRepository.getRemoteFamilyDetail(family)
        }
    }

    /*
    * 刷新当前家庭设备的在线状态
    * */
    suspend fun refreshDeviceStatus() {
        // A snapshot copy, so later posts to the device list do not change what is queried.
        val devices = mFamilyDeviceList.value?.toList()
        if (devices.isNullOrEmpty()) return
        var states: List<StateInfo>? = null
        FamilyDeviceRepository.getDeviceStateInfo(devices.map { DeviceRequestInfo(it.pid, it.did) }) { states = it }
        // states stays null unless the callback has run by the time getDeviceStateInfo returns; in
        // that case nothing is updated or posted.
        val answered = states ?: return
        // Devices are reloaded from storage for the first device's family, and that stored list,
        // not the snapshot, is what gets posted.
        val stored = FamilyDeviceRepository.queryAllById(devices.first().familyId) ?: return
        stored.forEach { device ->
            // Only the online status changes, in each device as it is stored now
            answered.firstOrNull { it.pid == device.pid && it.psn == device.did }?.let {
                device.onlineStatus = it.onlineStatus
                FamilyDeviceRepository.updateDevice(device)
            }
            // pairedDevice is set on every stored bean, including ones with no state answer,
            // because the posted beans are the freshly loaded ones.
            device.pairedDevice = deviceManagerSpi?.getPairedDevice(device.pid, DidUtil.parseDid(device.did, device.pid))
        }
        mFamilyDeviceList.postValue(stored)
    }

    suspend fun hideCards() {
        val iDeviceManagerSPI =
            ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java) as IDeviceManagerSpi? ?: return
        iDeviceManagerSPI.getPairedDeviceList()
            ?.forEach { pairedDevice: PairedDevice -> pairedDevice.onCardHide() }
    }

    /*
    * 切换到给定id的家庭；列表里没有时取默认家庭
    * */
    suspend fun selectDefaultFamilyById(familyId: Long) {
        // An id not in the list, or an unset list, passes null, so changeFamily takes the default
        // family, else the first. Example: list [1 default, 4] with id 9 selects 1.
        changeFamily(mFamilyList.value?.firstOrNull { it.familyId == familyId })
    }
}
