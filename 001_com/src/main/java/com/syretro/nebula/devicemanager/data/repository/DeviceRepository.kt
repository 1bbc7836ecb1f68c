/*
 * Serves device data from a remote source when it is ready, and from local defaults otherwise. The
 * constructor builds a LocalRepository and passes it, along with onRequestComplete, to a
 * RemoteRepository. It also fills two broadcast-name tables in a background coroutine.
 * requestDeviceList runs at most one remote request at a time, and the completion callback marks
 * online data ready. Each getter returns the remote collection only when that flag is set and the
 * collection is non-empty. Otherwise it suspends on the matching LocalRepository await call until
 * local data is built.
 */
package com.syretro.nebula.devicemanager.data.repository

import android.content.Context
import android.text.TextUtils
import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.device.base.DeviceType
import com.syretro.nebula.device.base.callback.IDeviceConnectStateCallback
import com.syretro.nebula.device.base.callback.IDeviceUiStateCallback
import com.syretro.nebula.devicemanager.data.DeviceManager
import com.syretro.nebula.librarybase.db.DeviceEntity
import com.syretro.nebula.librarybase.extension.getBluetoothBroadcastName
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.DeviceTypeLocalBean
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.DeviceManagerDataLog

class DeviceRepository(
    private val context: Context, private val deviceManager: DeviceManager, private val deviceUpdateListener: (String, Map<Int, Any>) -> Unit, private val connectStateCallback:
    IDeviceConnectStateCallback, private val uiStateCallback: IDeviceUiStateCallback
) {
    private val tag = "DeviceManagerRepository"
    /**
     * Assigned in init. Each reader checks it for null and falls back to local data.
     */
    private var remoteRepository: RemoteRepository? = null
    private val onlineDataReady = AtomicBoolean(false) // 网络数据是否准备好
    private val isRequesting = AtomicBoolean(false) // 网络数据是否正在请求
    /**
     * Plain HashMap written from the init coroutine. getBroadcastNameDeviceMap returns this same
     * instance, so callers see entries added later.
     */
    private val deviceMap =
        HashMap<String, WelifeDevice>()
    private val deviceTypeMap =
        HashMap<String, DeviceType>()
    private val localRepository: LocalRepository
    /**
     * Runs when the remote request ends. isRequesting is cleared on success or failure so a later
     * call can retry. onlineDataReady is set only on success and is never reset here, so later
     * reads keep preferring remote data.
     */
    private val onRequestComplete = { success: Boolean ->
        if (success) {
            onlineDataReady.compareAndSet(false, true)
        }
        isRequesting.compareAndSet(true, false)
        DeviceManagerDataLog.logger.d("$tag,reuestOnlieDeviceList complete: $success")
    }

    init {
        // The local repository must exist first because it is passed into the remote one.
        localRepository =
            LocalRepository(context, deviceManager, connectStateCallback, uiStateCallback)
        remoteRepository = RemoteRepository(
            context, localRepository, deviceManager, connectStateCallback,
            uiStateCallback, onRequestComplete
        )
        // The broadcast-name tables are filled in the background, so they can be empty or partial
        // right after construction.
        GlobalScope.launch {
            // getLocalDeviceMap suspends until LocalRepository finishes its own init, so no device
            // is indexed before local data is complete.
            val map = getLocalDeviceMap()
            for (name in map) {
                val key = name.key
                val device = name.value
                // The listener is attached before the device is indexed, so updates from any
                // device in the table reach deviceUpdateListener.
                device.setUpdateListener(deviceUpdateListener)
                // The local map is keyed by pid, so the broadcast name here is derived from the
                // device's pid, the same way the types below derive theirs.
                val extensionBroadcastName = key.getBluetoothBroadcastName()
                // Keys with no usable broadcast name are skipped. If two keys give the same name,
                // the later one replaces the earlier.
                if (!TextUtils.isEmpty(extensionBroadcastName)) {
                    deviceMap[extensionBroadcastName] = device
                }
            }
            // This goes through the remote-or-local choice, so the types indexed depend on whether
            // online data happened to be ready at this moment.
            val deviceTypeList = getSupportDeviceList()
            for (type in deviceTypeList) {
                val broadcastName = type.pid
                // Types are keyed by the broadcast name derived from their pid, matching the keys
                // of deviceMap.
                val bleBroadcastName = broadcastName.getBluetoothBroadcastName()
                if (!TextUtils.isEmpty(bleBroadcastName)) {
                    deviceTypeMap[bleBroadcastName] = type
                }
            }
        }
    }

    /**
     * 以蓝牙广播名为键的设备表
     */
    @Deprecated("3.0 deprecated")
    fun getBroadcastNameDeviceMap(): HashMap<String, WelifeDevice> {
        // Returns the live map, not a copy, so it reflects entries the init coroutine adds later.
        return deviceMap
    }

    // 暂时不提供返回数据，请使用相关函数检索所需数据
    suspend fun requestDeviceList(clodLaunch: Boolean) {
        // Only one request runs at a time: a call made while isRequesting is true returns at once,
        // without waiting for or repeating the running request.
        if (isRequesting.compareAndSet(false, true)) {
            if (remoteRepository == null) {
                DeviceManagerDataLog.logger.e("$tag,remoteRepository is null")
            }
            // isRequesting is cleared only through onRequestComplete, which RemoteRepository
            // received at construction.
            remoteRepository?.requestOnlineDeviceList(clodLaunch)
        }
    }

    @Deprecated("3.0 deprecated")
    suspend fun getDeviceMap(): HashMap<String, WelifeDevice> {
        // With no remote repository this always returns local data, which waits for local init to
        // finish.
        if (remoteRepository == null) {
            return getLocalDeviceMap()
        }
        // Remote data is used only after a successful request and only if it is non-empty.
        // Otherwise local data is returned.
        return if (onlineDataReady.get() && remoteRepository!!.welifeDeviceMap.isNotEmpty()) {
            remoteRepository!!.welifeDeviceMap
        } else {
            getLocalDeviceMap()
        }
    }

    /**
     * 仅仅获取数据，不处理数据
     */
    suspend fun getSupportDeviceMap(): HashMap<String, DeviceType> {
        // Same choice as getDeviceMap: the remote map is used only after a successful request and
        // only when it has entries; otherwise the call waits for the local map.
        if (remoteRepository == null) {
            DeviceManagerDataLog.logger.d("$tag, getSupportDeviceMap from local")
            return localRepository.awaitDeviceTypeMap()
        }
        return if (onlineDataReady.get() && remoteRepository!!.supportDeviceMap.isNotEmpty()) {
            DeviceManagerDataLog.logger.i("$tag, getSupportDeviceMap from local")
            remoteRepository!!.supportDeviceMap
        } else {
            DeviceManagerDataLog.logger.d("$tag, getSupportDeviceMap from local")
            localRepository.awaitDeviceTypeMap()
        }
    }

    suspend fun getSupportDeviceList(): ArrayList<DeviceType> {
        if (remoteRepository == null) {
            DeviceManagerDataLog.logger.d("$tag, getSupportDeviceList from local")
            return localRepository.awaitDeviceTypeList()
        }
        // The remote list is read once, so the size that is logged belongs to the list that is
        // returned.
        val deviceTypeList = remoteRepository!!.supportDeviceList
        DeviceManagerDataLog.logger.i(
            "$tag, getSupportDeviceList " +
                    " onlineDataPrepare:${onlineDataReady.get()},remoteSize:${deviceTypeList.size}"
        )
        // For example, a successful request that returned no types still yields the local list,
        // because an empty remote list counts as not ready.
        return if (onlineDataReady.get() && deviceTypeList.isNotEmpty()) {
            DeviceManagerDataLog.logger.i("$tag, getSupportDeviceList from remote")
            deviceTypeList
        } else {
            DeviceManagerDataLog.logger.d("$tag, getSupportDeviceList from local")
            localRepository.awaitDeviceTypeList()
        }
    }

    @Deprecated("3.0 deprecated")
    suspend fun getDeviceEntityList(): ArrayList<DeviceEntity> {
        if (remoteRepository == null) {
            return localRepository.awaitDeviceEntityList()
        }
        // Readiness is judged on the remote entity list, the same test getDeviceEntityMap uses
        // below.
        return if (onlineDataReady.get() && remoteRepository!!.deviceEntityList.isNotEmpty()) {
            remoteRepository!!.deviceEntityList
        } else {
            localRepository.awaitDeviceEntityList()
        }
    }

    @Deprecated("3.0 deprecated")
    suspend fun getDeviceEntityMap(): HashMap<String, DeviceEntity> {
        if (remoteRepository == null) {
            return localRepository.awaitDeviceEntityMap()
        }
        // The map is chosen by testing deviceEntityList rather than deviceEntityMap, so a
        // non-empty remote list returns the remote map whatever its size.
        return if (onlineDataReady.get() && remoteRepository!!.deviceEntityList.isNotEmpty()) {
            remoteRepository!!.deviceEntityMap
        } else {
            localRepository.awaitDeviceEntityMap()
        }
    }

    suspend fun getSupportDeviceTypeList(): ArrayList<DeviceTypeLocalBean> {
        if (remoteRepository == null) {
            DeviceManagerDataLog.logger.d("$tag, getSupportDeviceTypeList from local")
            return localRepository.awaitDeviceTypeLocalList()
        }
        // Remote type beans are used only when ready and non-empty; otherwise the call waits for
        // the local list.
        return if (onlineDataReady.get() && remoteRepository!!.supportDeviceTypeList.isNotEmpty()) {
            DeviceManagerDataLog.logger.i("$tag, getSupportDeviceTypeList from remote")
            remoteRepository!!.supportDeviceTypeList
        } else {
            DeviceManagerDataLog.logger.d("$tag, getSupportDeviceTypeList from local")
            localRepository.awaitDeviceTypeLocalList()
        }
    }

    @Deprecated("3.0 deprecated")
    suspend fun getLocalDeviceMap(): HashMap<String, WelifeDevice> {
        return localRepository.awaitWelifeDeviceMap()
    }
}
