/*
 * Keeps the app's set of supported device types in step with a server catalogue. On construction
 * it rebuilds the set from a JSON copy held in the data store. requestOnlineDeviceList fetches the
 * catalogue again when the stored timestamp for that launch kind is stale, caches the result and
 * rebuilds. Both paths go through initSupportDeviceList, which merges each valid pid with either a
 * locally implemented DeviceType from LocalRepository or a newly built OnlineDeviceType. A
 * one-permit semaphore serialises rebuilds, and a mutex guards the lazy creation of the API.
 */
package com.syretro.nebula.devicemanager.data.repository

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.device.base.DeviceType
import com.syretro.nebula.device.base.callback.IDeviceConnectStateCallback
import com.syretro.nebula.device.base.callback.IDeviceUiStateCallback
import com.syretro.nebula.devicemanager.data.DeviceManager
import com.syretro.nebula.devicemanager.data.model.DeviceItemBeanOnline
import com.syretro.nebula.devicemanager.data.model.DeviceTypeBeanOnline
import com.syretro.nebula.librarybase.db.DeviceEntity
import com.syretro.nebula.librarybase.extension.getDeviceType
import com.syretro.nebula.librarybase.extension.isValid
import com.syretro.nebula.librarybase.interfaces.common.IRetrofitClientSpi
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.DeviceTypeLocalBean
import com.syretro.nebula.librarybase.net.getRequestBody
import com.syretro.nebula.librarybase.utils.DataStoreUtil.input
import com.syretro.nebula.librarybase.utils.DataStoreUtil.output
import com.syretro.nebula.librarybase.utils.LanguageUtil
import java.util.Calendar
import java.util.ServiceLoader
import java.util.TreeMap
import java.util.concurrent.Semaphore
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.DeviceTypeApi
import unnamed.DeviceManagerDataLog
import unnamed.OnlineDeviceType

class RemoteRepository(
    val mContext: Context,
    val localRepository: LocalRepository,
    deviceManager: DeviceManager,
    private val mDeviceConnectStateCallback: IDeviceConnectStateCallback,
    private val mDeviceUiStateCallback: IDeviceUiStateCallback,
    private val mRemoteDataReadyCallback: (isReady: Boolean) -> Unit
) {

    /**
     * Timestamps of the last successful fetch, one key per launch kind, so cold launches and scans
     * each keep their own staleness rule.
     */
    private val keyColdLaunchTime: String = "key_cold_launch_time"
    private val keyScanRequestTime: String = "key_scan_request_time"
    private val mutex = Mutex()
    /**
     * Has one permit, so only one rebuild of the support collections runs at a time; acquire
     * blocks the calling thread rather than suspending.
     */
    private val semaphore = Semaphore(1)

    private val TAG = "DeviceManagerRepositoryRemote"
    /**
     * Created on first use by getDeviceApi and reused after that.
     */
    private var deviceApi : DeviceTypeApi? = null

    @Deprecated("3.0 deprecated")
    var welifeDeviceMap =  HashMap<String, WelifeDevice>()//设备ID集
    //加载设备列表
    @Deprecated("3.0 deprecated")
    var deviceEntityList =  java.util.ArrayList<DeviceEntity>()
    @Deprecated("3.0 deprecated")
    var deviceEntityMap =  HashMap<String, DeviceEntity>()//设备ID集
    /**
     * These three collections are always replaced together as whole references, never changed in
     * place, so a caller holding an old reference keeps a consistent old list.
     */
    var supportDeviceTypeList =  java.util.ArrayList<DeviceTypeLocalBean>()
    var supportDeviceMap =  HashMap<String, DeviceType>()
    var supportDeviceList =  java.util.ArrayList<DeviceType>()

    /**
     * The cache load runs on GlobalScope, so construction returns at once; it can overlap with
     * requestOnlineDeviceList, and whichever rebuild finishes last sets the collections.
     */
    init {
        GlobalScope.launch {
            loadLocalDeviceList()
        }
    }

    /**
     * Decides whether to fetch. A cold launch fetches when the day-of-year differs from the stored
     * time. Any other call fetches after more than two hours. Only a successful fetch updates the
     * timestamp, so a failed one is retried on the next call.
     */
    suspend fun requestOnlineDeviceList(coldLaunch: Boolean) {
        // Stays true when output returns null, so a missing timestamp forces a fetch.
        var refresh: Boolean = true

        val currentTime = System.currentTimeMillis()
        if(coldLaunch){
            val lastRequestTime = output(mContext, keyColdLaunchTime, 0L)
            lastRequestTime?.let { lastTime ->
                var lastCalendar = Calendar.getInstance()
                lastCalendar.timeInMillis = lastTime
                var lastDate = lastCalendar.get(Calendar.DAY_OF_YEAR)
                var currentCalendar = Calendar.getInstance()
                currentCalendar.timeInMillis = currentTime
                var currentDate = currentCalendar.get(Calendar.DAY_OF_YEAR)
                DeviceManagerDataLog.logger.d(TAG + ",currentDate:"+currentDate+",lastDate:"+lastDate)
                // Only the day-of-year is compared, not the time: stored day 120 at 23:50 and now
                // day 121 at 00:05 gives a fetch, while two calls on day 120 at 00:01 and 23:59 do
                // not.
                refresh = abs(currentDate - lastDate) > 0

            }
        }
        else{
            val lastRequestTime = output(mContext, keyScanRequestTime, 0L)
            // Two hours is 7,200,000 ms, so a last fetch at 10:00 means no fetch at 11:59 and a
            // fetch at 12:01; the 0L default makes the first scan always fetch.
            lastRequestTime?.let { lastTime ->
                refresh = abs(currentTime - lastTime) > 1000 * 60 * 60 * 2
            }
        }

        DeviceManagerDataLog.logger.d(TAG + ",reuestOnlieDeviceList refresh:"+refresh)

        if(refresh ){
            val requestBodyMap = TreeMap<String, String>()

            // The phone language is the only field sent.
            requestBodyMap["language"] = LanguageUtil.getPhoneLanguage()
            try {
                val response = getDeviceApi().getDeviceTypes(requestBodyMap.getRequestBody(false))
                // The raw JSON of ret is cached before the rebuild, so the next construction's
                // loadLocalDeviceList rebuilds from the same data. The ready callback and the
                // timestamp follow even when ret is null.
                if (response?.isSuccess == true) {
                    //保存数据
                    val gson = Gson()
                    response.ret?.let { typeList ->
                        input(mContext, "cache_device_online_data", gson.toJson(typeList))

                        initSupportDeviceList(typeList)
                    }

                    DeviceManagerDataLog.logger.d(TAG + ",reuestOnlieDeviceList complete")

                    mRemoteDataReadyCallback.invoke(true)

                    if(coldLaunch){
                        input(mContext, keyColdLaunchTime, System.currentTimeMillis())
                    }
                    else{
                        input(mContext, keyScanRequestTime, System.currentTimeMillis())
                    }
                } else {
                    // On a failed response or an exception, only a log is written: no callback
                    // fires and no timestamp is stored.
                    DeviceManagerDataLog.logger.e(TAG + ",error :" + response?.msg)
                }
            } catch (e: Exception) {
                DeviceManagerDataLog.logger.e(TAG + ",error :" + e)
            }
        }
        else{
            // Data is still fresh, so readiness is signalled without a fetch; this depends on the
            // cache already loaded by init.
            mRemoteDataReadyCallback.invoke(true)
        }
    }

    /**
     * Returns without calling the ready callback when nothing is cached, so readiness then waits
     * for requestOnlineDeviceList.
     */
    private suspend fun loadLocalDeviceList() {
        val deviceOnlineCacheData = output(mContext, "cache_device_online_data", "")
        if (deviceOnlineCacheData.isNullOrEmpty()){
            DeviceManagerDataLog.logger.w(TAG + ",DeviceManagerLocalRepository no cache")
            return
        }

        val gson = Gson()
        // A TypeToken is needed because Gson cannot recover the element type of a generic List at
        // runtime.
        val type = object : TypeToken<List<DeviceTypeBeanOnline>>() {}.type
        var deviceTypeList = gson.fromJson<List<DeviceTypeBeanOnline>>(deviceOnlineCacheData, type)

        initSupportDeviceList(deviceTypeList)

        mRemoteDataReadyCallback.invoke(true)
    }


    /**
     * The mutex makes concurrent first callers create the API only once. ServiceLoader's first()
     * throws when no IRetrofitClientSpi is registered, and requestOnlineDeviceList's catch handles
     * that.
     */
    private suspend fun getDeviceApi(): DeviceTypeApi {
        mutex.withLock {
            if (deviceApi == null) {
                DeviceManagerDataLog.logger.d(TAG + ",init DeviceManagerApi")
                val retrofit = ServiceLoader.load(IRetrofitClientSpi::class.java).first().getRetrofit()
                deviceApi = retrofit!!.create(DeviceTypeApi::class.java)
            }
        }

        return deviceApi!!
    }


    /**
     * Builds fresh collections into temporaries and swaps them in at the end, so readers never see
     * a half-built set.
     */
    private suspend fun initSupportDeviceList(unSortList: List<DeviceTypeBeanOnline>) {
        semaphore.acquire()
        try {
        DeviceManagerDataLog.logger.d(TAG + ",initSupportDeviceList unSortList size:"+unSortList.size)

        //按navigationId排序
        val deviceTypeList = unSortList.sortedWith(Comparator(::compareByNavigation))
        val supportNavigationIdMap = HashMap<Int, DeviceTypeBeanOnline>()

        //本地支持设备集
        val localSupportDeviceMap = localRepository.awaitDeviceTypeMap()

        val tempSupportDeviceTypeList = java.util.ArrayList<DeviceTypeLocalBean>()
        val tempSupportDeviceMap = HashMap<String, DeviceType>()
        val tempSupportDeviceList = java.util.ArrayList<DeviceType>()
        for (type in deviceTypeList) {

            // Only the first category for each navigationId adds a tab entry; later categories
            // with the same id still add their items.
            if (!supportNavigationIdMap.containsKey(type.navigationId)) {
                tempSupportDeviceTypeList.add(
                    DeviceTypeLocalBean(
                        type.name,
                        type.navigationId
                    )
                )
                supportNavigationIdMap[type.navigationId] = type
            }
            //按名字排序
            val deviceList =
                type.applianceTypeList.sortedWith(Comparator(::compareByName))
            for (bean in deviceList) {
                val pid = bean.pid

                //验证合法
                if (pid.isValid()) {
                    var deviceIcon = ""
                    var controlClassPath = ""
                    var deviceTypeName = ""

                    //第一步，优先本地处理

                    //本地设备类没有实现
                    if (!localSupportDeviceMap.containsKey(pid)) {

                        //判断pid类型是否与navigationId一致
                        val localDeviceType = pid.getDeviceType()
                        // A pid with no local implementation is accepted only when the type
                        // derived from the pid equals the category's navigationId; for example, a
                        // pid mapping to 3 listed under navigationId 5 is logged and dropped.
                        if (localDeviceType == type.navigationId) {

                            //非本地设备，是联网设备
                            if (!tempSupportDeviceMap.containsKey(pid)) {
                                //生成设备类
                                val deviceType = OnlineDeviceType(bean)

                                //初始化设备
                                deviceType.initDeviceType(this.mContext,mDeviceConnectStateCallback, mDeviceUiStateCallback)
                                tempSupportDeviceMap[pid] = deviceType
                                tempSupportDeviceList.add(deviceType)
                            }

                            DeviceManagerDataLog.logger.w(
                                TAG + ", OnlineDeviceType，pid:" + pid + ",name:" + bean.name +
                                        ",navigationId:" + type.navigationId+",localDeviceType:"+localDeviceType
                            )
                        } else {
                            DeviceManagerDataLog.logger.e(
                                TAG + ", pid type:" + localDeviceType + " not match navigationId:" +
                                        type.navigationId + "，pid:" + pid + ",name:" + bean.name
                            )
                        }
                    } else {
                        //本地设备，交由本地处理
                        val deviceType = localSupportDeviceMap[pid]!!
                        // A local implementation takes precedence. Only the first listing of a pid
                        // stores the remote icon URL and room flag on that shared DeviceType and
                        // preloads the icon into Glide's disk cache.
                        if (!tempSupportDeviceMap.containsKey(pid)) {
                            tempSupportDeviceMap[pid] = deviceType
                            tempSupportDeviceList.add(deviceType)

                            //存储一些在线信息
                            deviceType.apply {
                                mDeviceTypeRemoteIcon = bean.url
                                Glide.with(this@RemoteRepository.mContext).load(mDeviceTypeRemoteIcon)
                                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                    .preload()
                                // A missing roomProperty counts as unsupported.
                                mIsSupportRoomProperty = bean.roomProperty ?: false
                            }

                            DeviceManagerDataLog.logger.i(
                                TAG + ",  SupporteDeviceOnline,pid:" + pid + ",name:" + bean.name +
                                        ",navigationId:" + type.navigationId + ",localDeviceType:" + deviceType::class.java.simpleName +
                                        ",roomProperty:" + bean.roomProperty
                            )
                        }
                        else{
                            // Later listings of a pid already placed are logged and ignored, so
                            // they do not overwrite its icon or room flag.
                            DeviceManagerDataLog.logger.e(
                                TAG + ",  Double SupporteDeviceOnline,pid:" + pid + ",name:" + bean.name +
                                        ",navigationId:" + type.navigationId+",localDeviceType:"+deviceType
                            )
                        }
                    }

                } else {
                    DeviceManagerDataLog.logger.e(TAG + ",wrong pid:" + pid)
                }
            }
        }

        //更新
        this.supportDeviceMap = tempSupportDeviceMap
        // The collections are assigned only after the loop has finished, so an exception part-way
        // through leaves the previous set in place.
        this.supportDeviceTypeList = tempSupportDeviceTypeList
        this.supportDeviceList = tempSupportDeviceList

        } finally {
            // Released in finally, so an exception cannot hold the only permit and block every
            // later rebuild.
            semaphore.release()
        }
    }

    /**
     * Comparators used by sortedWith in initSupportDeviceList to order categories and items.
     */
    companion object {
        private fun compareByNavigation(
            a: DeviceTypeBeanOnline,
            b: DeviceTypeBeanOnline
        ) = a.navigationId.compareTo(b.navigationId)

        private fun compareByName(
            a: DeviceItemBeanOnline,
            b: DeviceItemBeanOnline
        ) = a.name.compareTo(b.name)
    }

}
