/*
 * Keeps two device stores for the device manager: the shared device table reached through
 * DbUtils.getDb().deviceInfoDao(), and the paired device table in DeviceManagerDataBase, whose
 * rows carry a user id. Writes to the paired table happen only when IUserInfoSpi reports a
 * logged-in user with a non-null id. initPairedDeviceList first runs checkUpdate, which copies the
 * shared table into the paired table while a DataStoreUtil flag is unset. It then reconciles a
 * supplied device list against the stored rows and hands the outcome to a callback.
 * updateLocalData separately fills blank pids in the shared table once, guarded by its own
 * DataStoreUtil flag.
 */
package com.syretro.nebula.devicemanager.data.repository

import android.content.Context
import android.text.TextUtils

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.syretro.nebula.device.base.PairedDevice
import com.syretro.nebula.devicemanager.data.db.database.DeviceManagerDataBase
import com.syretro.nebula.devicemanager.data.db.entity.PairedDeviceEntity
import com.syretro.nebula.librarybase.db.DbUtils
import com.syretro.nebula.librarybase.db.DeviceEntity
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.PairedDeviceBean
import com.syretro.nebula.librarybase.interfaces.user.IUserInfoSpi
import com.syretro.nebula.librarybase.utils.DataStoreUtil

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import unnamed.DeviceEntityMigrator
import unnamed.DeviceManagerDataLog

class DeviceDatabaseRepository(val context: Context, internal val mDeviceManagerDataBase : DeviceManagerDataBase) {

    private val TAG = "DeviceDatabaseRepository"
    private val KEY_UPDATE_3_0 = "KEY_UPDATE_3_0"
    /**
     * Set to false when initPairedDeviceList starts and back to true on each of its return paths,
     * each time right after its callback has run.
     */
    private var mInitDataReady = false


    /**
     * For the special display name checked first, this returns the first entry whose name merely
     * contains the shorter prefix, and falls back to exact matching only if none does. For
     * example, with entries "Syinix 32" then "Syinix TV", a query for "Syinix TV" returns the
     * "Syinix 32" entry. It returns null when nothing matches.
     */
    internal fun getDeviceEntryByName(localList : List<DeviceEntity>, displayName : String) : DeviceEntity? {
        if (displayName == "Syinix TV") {
            for (deviceEntity in localList) {
                if (deviceEntity.displayName.contains("Syinix")) {
                    return deviceEntity
                }
            }
        }
        for (deviceEntity in localList) {
            if (deviceEntity.displayName == displayName) {
                return deviceEntity
            }
        }
        return null
    }

    /**
     * Copies the devices of the old device table into the paired device table once per install.
     */
    private suspend fun checkUpdate(userId : Long) {
        // The flag is written only after the insert returns, so if the insert throws, the copy is
        // tried again on the next call.
        if (!DataStoreUtil.output(context, KEY_UPDATE_3_0, false)) {
            val pairedDeviceEntityList = ArrayList<PairedDeviceEntity>()
            getMyDevices().forEach {
                DeviceManagerDataLog.logger.d(
                    TAG
                    + ",update 3.0 insert data pid:" + it.pid
                    + ",deviceAddress:" + it.mac
                )
                // Each copied row keeps its old addTime and is stamped with the caller's userId.
                pairedDeviceEntityList.add(PairedDeviceEntity(it.mac,it.pid,it.addTime,userId))
            }
            mDeviceManagerDataBase.pairedDeviceDao().insertPairedDevices(pairedDeviceEntityList)
            DataStoreUtil.input(context, KEY_UPDATE_3_0, true)
        }
    }

    /**
     * 更新本地设备信息
     */
    fun updateLocalData(localList : List<DeviceEntity>) = flow<Boolean> {
        // The default is true, so an install that has never stored this flag runs the update once.
        // After that the flag is false and the flow only emits true.
        val needUpdate = DataStoreUtil.output(context, "KEY_DB_NEED_UPDATE", true)
        if (needUpdate) {
            val updateMap = getMyDevices()
            // The lookup sets fields on the entities of updateMap itself, and that list is what
            // gets saved below.
            updateMap.map {
                // Only rows with an empty pid or the literal text "null" are looked up by display
                // name. All other rows keep their fields.
                val deviceEntity = if (TextUtils.isEmpty(it.pid) || it.pid == "null") {
                    getDeviceEntryByName(localList, it.displayName)
                } else null
                if (deviceEntity != null) {
                    it.pid = deviceEntity.pid
                    it.wirelessType = deviceEntity.wirelessType
                    it.deviceType = deviceEntity.deviceType
                    it.deviceSubType = deviceEntity.deviceSubType
                    it.deviceName = deviceEntity.deviceName
                }
                it
            }.map { DeviceEntityMigrator.migrateDeprecated(it) }
                    .map { DeviceEntityMigrator.migrate(it) }
            DbUtils.getDb().deviceInfoDao().saveList(updateMap)
            DataStoreUtil.input(context, "KEY_DB_NEED_UPDATE", false)
        }
        emit(true)
    }

    fun getAddedDevice(): Flow<PagingData<DeviceEntity>> {
        // Loads 10 rows per page with no placeholders. The lambda supplies a fresh paging source
        // whenever Paging needs a new one, for example after an invalidation.
        return Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)) {
            DbUtils.getDb().deviceInfoDao().pagingSource()
        }.flow
    }

    fun getMyDevices(): List<DeviceEntity> {
        // If the DAO is null, this returns an empty list instead of failing.
        val deviceInfoDao = DbUtils.getDb().deviceInfoDao() ?: return emptyList()
        return deviceInfoDao.getAll()
    }

    fun getMyDevicesType(mac: String): Int? {
        return DbUtils.getDb().deviceInfoDao()?.getDeviceType(mac)
    }

    fun getDeviceInfo(mac: String): DeviceEntity? {
        return DbUtils.getDb().deviceInfoDao()?.getDeviceInfo(mac)
    }

    fun getTypedDevice(type: Int): List<DeviceEntity> {
        val deviceInfoDao = DbUtils.getDb().deviceInfoDao() ?: return emptyList()
        return deviceInfoDao.getTypedDevice(type)
    }

    fun deleteAddDeviceByMac(mac: String) {
        DbUtils.getDb().deviceInfoDao()?.delete(mac)
    }

    /**
     * Keeps, for each deviceType, the entity with the largest leastConnectTime. For example, two
     * type-1 devices at 100 and 250 leave only the one at 250. On a tie, the device seen first
     * stays. A null deviceType is its own key.
     */
    fun getLastConnectDevice(): MutableCollection<DeviceEntity>? {
        val list = HashMap<Int?, DeviceEntity>()
        DbUtils.getDb().deviceInfoDao()?.getAll()?.forEach { entity ->
            list[entity.deviceType]?.let {
                if (entity.leastConnectTime > it.leastConnectTime) {
                    list[entity.deviceType] = entity
                }
            } ?: list.put(entity.deviceType, entity)
        }
        // Returns null, not an empty collection, when no devices are stored or the DAO is null.
        if (list.isEmpty()) return null
        return list.values
    }

    fun insertPairedDevice(pairedDevice: PairedDevice) {
        // The login check runs on the caller's thread. The write runs later on GlobalScope, so the
        // caller cannot wait for it or see whether it failed.
        if (ServiceLoaderExt.loadFirstClass(IUserInfoSpi::class.java)?.isUserLogin() == true) {
            GlobalScope.launch {
                val userInfoSpi = ServiceLoaderExt.loadFirstClass(IUserInfoSpi::class.java)
                // The user id is fetched again inside the coroutine. If it is null, nothing is
                // written.
                val userId = userInfoSpi?.getUserId() ?: return@launch

                // mDid is stored as the device address, and the current time as the pairing time.
                val pairedDeviceEntity = PairedDeviceEntity(
                    pairedDevice.mDid,
                    pairedDevice.pid,
                    System.currentTimeMillis(),
                    userId
                )
                mDeviceManagerDataBase.pairedDeviceDao().insertPairedDevice(pairedDeviceEntity)
            }
        }
    }

    fun updatePairedDevice(pairedDevice: PairedDevice) {
        if (ServiceLoaderExt.loadFirstClass(IUserInfoSpi::class.java)?.isUserLogin() == true) {
            GlobalScope.launch {
                val userInfoSpi = ServiceLoaderExt.loadFirstClass(IUserInfoSpi::class.java)
                val userId = userInfoSpi?.getUserId() ?: return@launch

                val pairedDeviceEntity = PairedDeviceEntity(
                    pairedDevice.mDid,
                    pairedDevice.pid,
                    pairedDevice.mLastConnectTime,
                    userId
                )
                mDeviceManagerDataBase.pairedDeviceDao().updatePairedDevice(pairedDeviceEntity)
            }
        }
    }

    fun unbindPairedDevice(pairedDevice: PairedDevice) {
        if (ServiceLoaderExt.loadFirstClass(IUserInfoSpi::class.java)?.isUserLogin() == true) {
            GlobalScope.launch {
                val userInfoSpi = ServiceLoaderExt.loadFirstClass(IUserInfoSpi::class.java)
                val userId = userInfoSpi?.getUserId() ?: return@launch
                val pairedDeviceEntity = PairedDeviceEntity(
                    pairedDevice.mDid,
                    pairedDevice.pid,
                    System.currentTimeMillis(),
                    userId
                )
                mDeviceManagerDataBase.pairedDeviceDao().deletePairedDevice(pairedDeviceEntity)
            }
        }
    }

    /**
     * The block is called once on every path with the map of kept and new entities, keyed by
     * address, and the list of deleted entities. Both are empty when there is no logged-in user or
     * no user id.
     */
    suspend fun initPairedDeviceList(pairedDeviceBeanList: ArrayList<PairedDeviceBean>,block: (HashMap<String, PairedDeviceEntity>, ArrayList<PairedDeviceEntity>) -> Unit) {
        mInitDataReady = false
        val pairedMap = HashMap<String,PairedDeviceEntity>()
        val deletList = ArrayList<PairedDeviceEntity>()
        if (ServiceLoaderExt.loadFirstClass(IUserInfoSpi::class.java)?.isUserLogin() != true) {
            DeviceManagerDataLog.logger.w(
                TAG
                + ",not login"
            )
            block(pairedMap,deletList)
            mInitDataReady = true
            return
        }
        val userInfoSpi = ServiceLoaderExt.loadFirstClass(IUserInfoSpi::class.java)
        val userId = userInfoSpi?.getUserId()
        if (userId == null) {
            DeviceManagerDataLog.logger.e(
                TAG
                + ",user login but open id is null"
            )
        }

        // The error log above only reports a null id. This second lookup and the check below are
        // what stop the method.
        val userOpenId = userInfoSpi?.getUserId()

        if (userInfoSpi == null || userOpenId == null) {
            block(pairedMap,deletList)
            mInitDataReady = true
            return
        }

        val userOpenIdLong = userOpenId.toLong()

        // The copy runs before the read, so on the first run the copied rows take part in the
        // reconciliation.
        checkUpdate(userOpenIdLong)

        val localPairedDevicList =  mDeviceManagerDataBase.pairedDeviceDao().getPairedDevices(userOpenIdLong)

        val localPairedDeviceEntityMap = HashMap<String,PairedDeviceEntity>()

        // If two stored rows share an address, the later one wins in the map.
        for (localPairedDeviceEntity in localPairedDevicList) {
            localPairedDeviceEntityMap.put(localPairedDeviceEntity.deviceAddress,localPairedDeviceEntity)
            DeviceManagerDataLog.logger.d(
                TAG
                + ",localPairedDeviceEntity:" + localPairedDeviceEntity.pid
                + "," + localPairedDeviceEntity.deviceAddress
                + ",userId:" + userOpenIdLong
            )
        }


        val insertPairedDeviceEntity = ArrayList<PairedDeviceEntity>()
        // Example: stored {A, B} and incoming [A, C]. A is reused and removed from the stored map.
        // C is created and queued for insert. B is left over and deleted. The block then gets map
        // {A, C} and list [B]. If an address appears twice in the input, its second occurrence is
        // no longer in the stored map, so it is queued again and overwrites the map entry.
        for (pairedDeviceBean in pairedDeviceBeanList) {

            if (localPairedDeviceEntityMap.containsKey(pairedDeviceBean.deviceAddress)) {
                // The stored row is kept unchanged, so the incoming pid and lastConnectTime are
                // not applied to it.
                pairedMap.put(pairedDeviceBean.deviceAddress,localPairedDeviceEntityMap.get(pairedDeviceBean.deviceAddress)!!)
                localPairedDeviceEntityMap.remove(pairedDeviceBean.deviceAddress)
                continue
            }
            val mDeviceEntity = PairedDeviceEntity(
                pairedDeviceBean.deviceAddress,
                pairedDeviceBean.pid,
                pairedDeviceBean.lastConnectTime,
                userOpenIdLong
            )
            insertPairedDeviceEntity.add(mDeviceEntity)
            DeviceManagerDataLog.logger.d(
                TAG
                + ",insertPairedDeviceEntity:" + mDeviceEntity.pid
                + "," + mDeviceEntity.deviceAddress
                + ",userId:" + userOpenIdLong
            )

            pairedMap.put(pairedDeviceBean.deviceAddress,mDeviceEntity)

        }

        // Deletions are done before inserts.
        if (!localPairedDeviceEntityMap.isEmpty()) {
            deletList.addAll(localPairedDeviceEntityMap.values)
            mDeviceManagerDataBase.pairedDeviceDao().deletePairedDevices(deletList)
            for (deletePairedDeviceEntity in deletList) {
                DeviceManagerDataLog.logger.w(
                    TAG
                    + ",deletePairedDevice:" + deletePairedDeviceEntity.pid
                    + "," + deletePairedDeviceEntity.deviceAddress
                    + ",userId:" + userOpenIdLong
                )
            }
        }

        // Runs even when the list is empty.
        mDeviceManagerDataBase.pairedDeviceDao().insertPairedDevices(insertPairedDeviceEntity)

        block(pairedMap,deletList)
        mInitDataReady = true
    }

    suspend fun getPairdDeviceList_2_0(): List<PairedDeviceBean> {
        // Reads the shared device table directly, with no suspension of its own. Each row becomes
        // a bean with its leastConnectTime as the last connect time.
        val localDevices = getMyDevices().map {
            DeviceManagerDataLog.logger.w(
                TAG
                + ",getPairdDeviceList_2_0 pid:" + it.pid
                + ",deviceAddress:" + it.mac
            )
            PairedDeviceBean(it.pid,it.mac,it.leastConnectTime)
        }

        return localDevices

    }

    fun deletePairdDeviceList_2_0(deviceAddress:String) {
        // Removes the device from the shared device table only. The paired device table is left
        // unchanged.
        deleteAddDeviceByMac(deviceAddress)
        DeviceManagerDataLog.logger.w(
            TAG
            + ",deletePairdDeviceList_2_0:" + deviceAddress
        )
    }

}
