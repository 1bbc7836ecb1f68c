/*
 * Builds the built-in device catalog once, in a background coroutine, and hands it out through
 * await methods that poll until it is ready. Device types come first, from ServiceLoader providers
 * with a valid pid. Device classes come next, listed by AbstractDeviceList subclasses whose names
 * are found by a package scan or read from shared preferences. A device whose pid has no provider
 * gets a type made by DeviceTypeProvider. From the devices it then derives DeviceEntity records
 * and a list of type beans without duplicates.
 */
package com.syretro.nebula.devicemanager.data.repository

import android.content.Context

import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.device.base.DeviceType
import com.syretro.nebula.device.base.IDeviceType
import com.syretro.nebula.device.base.callback.IDeviceConnectStateCallback
import com.syretro.nebula.device.base.callback.IDeviceUiStateCallback
import com.syretro.nebula.devicemanager.data.DeviceManager
import com.syretro.nebula.lib.AbstractDeviceList
import com.syretro.nebula.librarybase.db.DeviceEntity
import com.syretro.nebula.librarybase.extension.getDeviceSubType
import com.syretro.nebula.librarybase.extension.getDeviceType
import com.syretro.nebula.librarybase.extension.getDeviceTypeString
import com.syretro.nebula.librarybase.extension.getWirelessChannel
import com.syretro.nebula.librarybase.extension.isValid
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.DeviceTypeLocalBean
import com.syretro.nebula.librarybase.utils.DataStoreUtil

import java.util.ServiceLoader
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.alibaba.android.arouter.utils.ClassUtils
import com.alibaba.android.arouter.utils.PackageUtils
import com.syretro.nebula.devicemanager.data.deviceConfig
import unnamed.DeviceTypeComparator
import unnamed.DeviceTypeProvider
import unnamed.DeviceManagerDataLog

class LocalRepository(
    private val mContext: Context,
    private val deviceManager: DeviceManager,
    private val mDeviceConnectStateCallback: IDeviceConnectStateCallback,
    private val mDeviceUiStateCallback: IDeviceUiStateCallback,
) {
    private final val TAG = "DeviceManagerRepositoryLocal"
    /**
     * Poll interval of the await methods: 200 ms between checks of initialized.
     */
    private final val delayMillis = 200L
    /**
     * Comparator that buildDeviceEntities uses to order devices.
     */
    private val localData = DeviceTypeComparator()

    /**
     * pid to device instance, holding one reflectively created instance per pid.
     */
    private val welifeDeviceMap: HashMap<String, WelifeDevice> = HashMap()
    /**
     * The entity map keyed by pid and the entity list in localData order are both built from
     * welifeDeviceMap in buildDeviceEntities.
     */
    private val deviceEntityMap: HashMap<String, DeviceEntity> = HashMap()
    private val deviceEntityList: ArrayList<DeviceEntity> = ArrayList()
    private val deviceTypeLocalList: ArrayList<DeviceTypeLocalBean> = ArrayList()
    /**
     * The only signal between the init coroutine and the await methods. It stays false until every
     * collection is filled.
     */
    private val initialized = AtomicBoolean(false)

    private val deviceTypeMap: HashMap<String, DeviceType> = HashMap()
    private val deviceTypeList: ArrayList<DeviceType> = ArrayList()

    init {
        GlobalScope.launch {
            // ServiceLoader instantiates providers lazily during iteration, so a provider that
            // fails to load throws out of this loop and stops init.
            val loader = ServiceLoader.load(IDeviceType::class.java)
            //白名单的连接方式，不在白名单则为非法设备类型
            val validDeviceType = ArrayList<IDeviceType>()
            for (deviceType in loader) {
                // Providers with an invalid pid are logged and left out of every collection.
                val isValid = deviceType.pid.isValid
                if (!isValid) {
                    DeviceManagerDataLog.logger.e(
                        TAG + ",Invalid deviceType: " + deviceType.displayName + "," + deviceType.pid
                    )
                }
                if (isValid) {
                    validDeviceType.add(deviceType)
                }
            }

            // Providers are registered in ServiceLoader order, which is the order of
            // deviceTypeList until buildDeviceTypeLocalList sorts it.
            for (deviceType in validDeviceType) {
                // The cast throws if a ServiceLoader provider implements IDeviceType without
                // extending DeviceType.
                deviceTypeMap[deviceType.pid] = deviceType as DeviceType
                // Each type gets the context and both callbacks before it joins the list, so every
                // listed type is initialized.
                deviceType.initDeviceType(mContext, mDeviceConnectStateCallback, mDeviceUiStateCallback)
                deviceTypeList.add(deviceType)
                DeviceManagerDataLog.logger.d(
                    TAG + ",init deviceType: " + deviceType.displayName + "," + deviceType.pid
                )
            }

            //加载设备类名集合
            //使用本地存储来初始化二级白名单
            val isReset = PackageUtils.isNewVersion(mContext)
            // ARouter.init, which the app's start runs first, records the version too, so a start
            // with no stored list scans for the classes as well.
            val isListStored = mContext.getSharedPreferences("deviceList", Context.MODE_PRIVATE).contains("deviceList")
            //重置后需要重新获取二级白名单，然后保存到本地
            val deviceClassSet: MutableSet<String?> = if (isReset || !isListStored) {
                // On reset the cached online data is cleared before the class list is reloaded.
                if (isReset) DataStoreUtil.input(mContext, "cache_device_online_data", "")
                // Lists the class names under this package in the installed app; each is expected
                // to name an AbstractDeviceList subclass.
                val deviceClassSet = ClassUtils.getFileNameByPackageName(mContext, "com.syretro.nebula.device.all")
                // 保存白名单
                if (deviceClassSet.isNotEmpty()) {
                    // An empty result is not saved, so the previously stored list stays for the
                    // next start. This run still uses the empty set and registers no device
                    // classes.
                    mContext.getSharedPreferences(
                        "deviceList", Context.MODE_PRIVATE
                    ).edit().putStringSet("deviceList", deviceClassSet).apply()
                }
                // The version is recorded even when the scan found nothing, so the next start
                // reads the stored list unless none is stored.
                PackageUtils.updateVersion(mContext)
                deviceClassSet
            } else {
                // 从本地存储中获取白名单
                HashSet(
                    mContext.getSharedPreferences(
                        "deviceList", Context.MODE_PRIVATE
                    ).getStringSet("deviceList", HashSet()),
                )
            }
            // Each stored name must be a class with a public no-argument constructor that extends
            // AbstractDeviceList. Otherwise reflection or the cast throws and initialization
            // stops.
            for (className in deviceClassSet) {
                val deviceList: AbstractDeviceList =
                    Class.forName(className).newInstance() as AbstractDeviceList
                // allClasses lists the device classes one AbstractDeviceList contributes; each is
                // instantiated once here.
                val allClasses = deviceList.allClasses
                for (cls in allClasses) {
                    // Uses the first public constructor and passes the context and DeviceManager,
                    // so each device class needs a constructor taking exactly these two arguments.
                    val device =
                        cls.constructors[0].newInstance(mContext, deviceManager) as WelifeDevice
                    // The pid is read from the new device's config through the deviceConfig
                    // extension.
                    val pid = device.deviceConfig.pid
                    DeviceManagerDataLog.logger.d(
                        TAG + ",init device: " + device.deviceConfig.displayName + "," + device.deviceConfig.pid
                    )
                    // A later class with the same pid overwrites the earlier one in
                    // welifeDeviceMap. A DeviceType registered through ServiceLoader always wins
                    // over one derived from a device.
                    if (pid.isValid) {
                        welifeDeviceMap[pid] = device
                        /**
                         * 已经存在相同pid的设备类型注册了，则不主动处理。
                         */
                        if (!deviceTypeMap.containsKey(pid)) {
                            // DeviceTypeProvider builds a DeviceType from the device, which is
                            // then initialized with the same callbacks as the provider types.
                            val deviceType = DeviceTypeProvider.create(device)
                            deviceType.initDeviceType(mContext, mDeviceConnectStateCallback, mDeviceUiStateCallback)
                            deviceTypeMap[pid] = deviceType
                            // Types built from devices are appended after the provider types, so
                            // before sorting the list holds providers first.
                            deviceTypeList.add(deviceType)
                        }
                    }
                }
            }

            //通过修改方式保持地址引用不变
            //构建设备实体
            buildDeviceEntities()
            //构建设备类型集合
            buildDeviceTypeLocalList()
            DeviceManagerDataLog.logger.d(TAG + ",DeviceManagerLocalRepository init local data complete")
            // Set only after every collection is fully built, so no await method hands out a
            // partly filled collection. The collections are filled in place, so references
            // obtained earlier stay valid.
            initialized.compareAndSet(false, true)
            DeviceManagerDataLog.logger.d(TAG + ",DeviceManagerLocalRepository init all data complete")
        }
    }

    /**
     * 获取本地设备注册集合
     */
    @Deprecated("3.0 deprecated")
    suspend fun awaitWelifeDeviceMap(): HashMap<String, WelifeDevice> {
        // Polls every 200 ms until the init coroutine sets the flag. If that coroutine throws, for
        // example on a missing class name, the flag is never set and this loop never ends. The map
        // returned is the live instance, not a copy.
        while (!initialized.get()) {
            DeviceManagerDataLog.logger.w(TAG + ",getSupportDeviceLocalMap delay:" + delayMillis + ",thread:" + Thread.currentThread().name)
            delay(delayMillis)
        }
        return welifeDeviceMap
    }

    /**
     * 获取支持的设备类型集合
     */
    suspend fun awaitDeviceTypeLocalList(): ArrayList<DeviceTypeLocalBean> {
        // Same polling as awaitWelifeDeviceMap. Returns the live list, with beans from entities
        // first and then beans from types.
        while (!initialized.get()) {
            DeviceManagerDataLog.logger.w(TAG + ",getSupportDeviceTypeLocalList delay:" + delayMillis + ",thread:" + Thread.currentThread().name)
            delay(delayMillis)
        }
        return deviceTypeLocalList
    }

    /**
     * Returns the pid-to-type map, holding both provider types and types built from devices.
     */
    suspend fun awaitDeviceTypeMap(): HashMap<String, DeviceType> {
        while (!initialized.get()) {
            DeviceManagerDataLog.logger.w(TAG + ",getSupportDeviceLocalMap delay:" + delayMillis + ",thread:" + Thread.currentThread().name)
            delay(delayMillis)
        }
        return deviceTypeMap
    }

    /**
     * Returns the live type list, already sorted by device type and then name, because
     * buildDeviceTypeLocalList sorts it in place.
     */
    suspend fun awaitDeviceTypeList(): ArrayList<DeviceType> {
        while (!initialized.get()) {
            DeviceManagerDataLog.logger.w(TAG + ",getSupportDeviceLocalMap delay:" + delayMillis + ",thread:" + Thread.currentThread().name)
            delay(delayMillis)
        }
        return deviceTypeList
    }

    /**
     * 获取设备实体集合
     */
    @Deprecated("3.0 deprecated")
    suspend fun awaitDeviceEntityList(): ArrayList<DeviceEntity> {
        // Returns the entity list in the order given by localData.
        while (!initialized.get()) {
            DeviceManagerDataLog.logger.w(TAG + ",getSupportDeviceLocalList delay:" + delayMillis + ",thread:" + Thread.currentThread().name)
            delay(delayMillis)
        }
        return deviceEntityList
    }

    /**
     * 获取设备实体集合
     */
    @Deprecated("3.0 deprecated")
    suspend fun awaitDeviceEntityMap(): HashMap<String, DeviceEntity> {
        // Returns the pid-to-entity map, built together with the entity list.
        while (!initialized.get()) {
            DeviceManagerDataLog.logger.w("getSupportDeviceEntityLocalMap,getSupportDeviceLocalList delay:" + delayMillis + ",thread:" + Thread.currentThread().name)
            delay(delayMillis)
        }
        return deviceEntityMap
    }

    /**
     * Runs after buildDeviceEntities, so beans derived from devices come first and the ones added
     * here only fill gaps. contains() relies on DeviceTypeLocalBean equality to drop duplicates.
     */
    private suspend fun buildDeviceTypeLocalList() {
        // Sorts ascending by numeric device type, then by displayName within a type. For example,
        // types 2 and 1 put type 1 first, and "Lamp" comes before "Plug" when both share a type.
        deviceTypeList.sortWith(Comparator { o1, o2 -> compareDeviceType(o1, o2) })

        // Each bean holds only the type name and number derived from the pid. Several pids of one
        // device type therefore give the same field values, and contains() keeps only the first.
        deviceTypeList.forEach {
            val device = DeviceTypeLocalBean(
                it.pid.getDeviceTypeString(mContext), it.pid.getDeviceType(),
            )
            if (!deviceTypeLocalList.contains(device)) deviceTypeLocalList.add(device)
        }
    }

    @Deprecated("3.0 deprecated")
    private suspend fun buildDeviceEntities() {
        // Sorted with localData so that deviceEntityList order is stable across runs.
        val list = welifeDeviceMap.values.sortedWith(localData)
        list.forEach {
            val pid = it.deviceConfig.pid
            // Converted once, so the list and the map share the same DeviceEntity object for each
            // device.
            val entity = it.toDeviceEntity()
            deviceEntityList.add(entity)
            deviceEntityMap[pid] = entity
            // The bean takes the local type name and type number that toDeviceEntity derived from
            // the pid.
            val device = DeviceTypeLocalBean(entity.deviceTypeNameLocal, entity.deviceType)
            if (!deviceTypeLocalList.contains(device)) deviceTypeLocalList.add(device)
        }
    }

    @Deprecated("3.0 deprecated")
    private fun WelifeDevice.toDeviceEntity(): DeviceEntity {
        val pid = this.deviceConfig.pid
        // Only the name, icon, type fields, channel, page path and pid come from the device
        // config. The rest are fixed defaults such as "", 0 and -1.
        return DeviceEntity(
            this.deviceConfig.displayName, "", this.deviceConfig.icon, 0,
            pid.getDeviceSubType(), pid.getDeviceType(),
            pid.getDeviceTypeString(mContext), pid.getWirelessChannel(),
            this.deviceConfig.controlPagePath, pid, "", -1, "", 0, 0L, 0L, 0, ""
        )
    }

    companion object {
        /**
         * Used only by the sort in buildDeviceTypeLocalList.
         */
        private fun compareDeviceType(o1: DeviceType, o2: DeviceType): Int {
            return if (o1.pid.getDeviceType() == o2.pid.getDeviceType()) {
                o1.displayName.compareTo(o2.displayName)
            } else {
                // A negative result places o1 first. For example, type 3 against type 5 gives -2.
                o1.pid.getDeviceType() - o2.pid.getDeviceType()
            }
        }
    }
}
