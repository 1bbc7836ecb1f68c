/*
 * Turns the scanned-device list from IDeviceManagerSpi into rows for a device search screen, and
 * exposes loading, retry and status-text LiveData alongside them. A screen calls one of the
 * observer methods with a LifecycleOwner. Each new batch of scan results then clears
 * filteredDeviceList and rebuilds it; the newer observers do this on Dispatchers.Default, with
 * mMutex guarding the clear and the rebuild. observerScanState maps the SPI scan state to status
 * text and flags, and observerBleState starts a scan through startScan when Bluetooth state 1 is
 * reported. filteredDeviceList holds one mutable list that is changed in place and reposted, so
 * every observer gets that same instance.
 */
package com.syretro.nebula.devicemanager.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.device.base.DeviceTypeIcon
import com.syretro.nebula.device.base.ScanedDevice
import com.syretro.nebula.devicemanager.ui.R
import com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel
import com.syretro.nebula.librarybase.db.DeviceEntity
import com.syretro.nebula.librarybase.extension.getDeviceSubType
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.ScanDeviceInfo
import com.syretro.nebula.librarybase.utils.permission.PermissionHelper
import com.transsion.iot.communication.packet.resp.BasicInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import unnamed.DeviceManagerLog

/**
 * The SPI is passed in by the constructor and is the only source of scan results, scan state and
 * Bluetooth state used here.
 */
class SearchViewModel(application: Application, private val iDeviceManagerSpi: IDeviceManagerSpi) :
    AndroidViewModel(application) {

    private val TAG = "SearchViewModel"

    //添加设备-显示重试
    val showRetry = MutableLiveData(true)
    /**
     * True while the SPI reports scan state 0; scanComplete and observerFilterScanDeviceList set
     * it back to false.
     */
    val isLoading = MutableLiveData(false)
    /**
     * Starts as an empty ArrayList that is never replaced: the observers clear and refill this
     * same list and then post it again, so code holding a reference sees later changes.
     */
    val filteredDeviceList = MutableLiveData<MutableList<SearchDeviceUIModel>>(ArrayList())
    /**
     * Status text chosen by observerScanState from the scan state and from whether any rows exist.
     */
    val scanStateString = MutableLiveData<String>()

    /**
     * Posts the scanning flags and returns the text for a running scan. Because postValue is used,
     * the flags reach observers later on the main thread.
     */
    private fun scanStart(): String {
        isLoading.postValue(true)
        showRetry.postValue(false)
        return getApplication<Application>().getString(R.string.module_device_manger_search)
    }

    /**
     * Chooses between "not found" and "complete" text by reading the current rows, so the text
     * depends on how far the list has been built when the state changes; with no rows it also
     * shows retry.
     */
    private fun scanComplete(): String {
        isLoading.postValue(false)
        return if (filteredDeviceList.value.isNullOrEmpty()) {
            showRetry.postValue(true)
            getApplication<Application>().getString(R.string.module_device_manger_device_not_found_search)
        } else {
            getApplication<Application>().getString(R.string.module_device_manger_search_complete)
        }
    }


    /**
     * Attaches scanedDevice to the same-type list of the row at insertDeviceIndex and creates that
     * list first if it is null; a device whose did is already in the list is not added twice.
     */
    private fun performSameTypeDevices(
        filteredDeviceList: MutableList<SearchDeviceUIModel>,
        insertDeviceIndex: Int,
        scanedDevice: ScanedDevice
    ) {
        if (filteredDeviceList.size >= insertDeviceIndex) {
            if (filteredDeviceList[insertDeviceIndex].sameTypeDeviceList == null) {
                filteredDeviceList[insertDeviceIndex].sameTypeDeviceList = ArrayList()
            }
            if (filteredDeviceList[insertDeviceIndex].sameTypeDeviceList != null) {
                // Compares by did only, so a device seen again under a new display name does not
                // add a second entry.
                val didList = filteredDeviceList[insertDeviceIndex].sameTypeDeviceList!!.map { it.did }
                if (!didList.contains(scanedDevice.mDid)) {
                    filteredDeviceList[insertDeviceIndex].sameTypeDeviceList!!.add(
                        ScanDeviceInfo(scanedDevice.displayName, scanedDevice.mDid, scanedDevice.pid, scanedDevice.mExtraString)
                    )
                }
            }
        }
    }

    /**
     * Appends a new row for a single device whose controlInfo and same-type list both hold the
     * same ScanDeviceInfo.
     */
    private fun addDeviceItem(
        scanedDevice: ScanedDevice,
        filteredDeviceList: MutableList<SearchDeviceUIModel>
    ) {
        val scanDeviceList = ArrayList<WelifeDevice.IScannedDeviceInfo>()
        val scanDeviceInfo = ScanDeviceInfo(
            scanedDevice.displayName,
            scanedDevice.mDid,
            scanedDevice.pid,
            scanedDevice.mExtraString
        )
        scanDeviceList.add(scanDeviceInfo)
        filteredDeviceList.add(
            SearchDeviceUIModel(
                scanedDevice.displayName,
                scanedDevice.icons,
                scanedDevice.controlPagePath,
                scanDeviceInfo, scanDeviceList
            )
        )
    }

    /**
     * Appends a "more" row that uses the device's own icons and an empty control page path; it
     * adds nothing once the list has 4 rows, so at most one such row ends up at index 3.
     */
    private fun addMoreItem(
        filteredDeviceList: MutableList<SearchDeviceUIModel>,
        scanedDevice: ScanedDevice
    ) {
        val scanDeviceInfo = ScanDeviceInfo(
            scanedDevice.displayName,
            scanedDevice.mDid,
            scanedDevice.pid,
            scanedDevice.mExtraString
        )
        if (filteredDeviceList.size < 4) {
            filteredDeviceList.add(
                SearchDeviceUIModel(
                    getApplication<Application>().getString(R.string.module_device_manger_more),
                    scanedDevice.icons,
                    "",
                    scanDeviceInfo,
                    ArrayList()
                )
            )
        }
    }

    /**
     * Only state 1 triggers a scan, and it does so each time that value is emitted while
     * lifecycleOwner is active; every other value is ignored.
     */
    fun observerBleState(
        lifecycleOwner: LifecycleOwner,
        permissionHelper: PermissionHelper?,
        pid: String?
    ) {
        iDeviceManagerSpi.observerBluetoothState().observe(lifecycleOwner) {
            // A when with a single branch and no else, so any state other than 1 does nothing.
            when (it) {
                1 -> {
                    startScan(permissionHelper, pid)
                }
            }
        }
    }

    /**
     * State 1 ends the scan, state 0 starts it, and any other value only refreshes the status text
     * without changing isLoading or showRetry.
     */
    fun observerScanState(viewLifecycleOwner: LifecycleOwner) {
        iDeviceManagerSpi.getScanStateMutableLiveData().observe(viewLifecycleOwner) {
            when (it) {
                1 -> {
                    scanStateString.postValue(scanComplete())
                }

                0 -> {
                    scanStateString.postValue(scanStart())
                }

                else -> {
                    // Same text choice as scanComplete, but without clearing isLoading or showing
                    // retry.
                    scanStateString.postValue(
                        if (filteredDeviceList.value.isNullOrEmpty()) {
                            getApplication<Application>().getString(R.string.module_device_manger_device_not_found_search)
                        } else {
                            getApplication<Application>().getString(R.string.module_device_manger_search_complete)
                        }
                    )
                }
            }
        }
    }


    /**
     * Older rebuild in which rows are grouped by pid in arrival order. For example, with hasMore
     * true and five devices of different pids, rows 0 to 2 are normal, row 3 is "more" and the
     * fifth device is dropped.
     */
    @Deprecated("useless")
    fun observerScanDeviceList(
        viewLifecycleOwner: LifecycleOwner,
        deviceEntity: DeviceEntity?,
        hasMore: Boolean
    ) {
        iDeviceManagerSpi.getScannedDeviceListLiveData().observe(viewLifecycleOwner) { originalList ->
            filteredDeviceList.value?.clear()
            // Reposts the emptied list at once, so the screen shows no rows until the loop below
            // fills it again.
            filteredDeviceList.postValue(filteredDeviceList.value)
            if (originalList.isNotEmpty()) {
                //先去重
                val distinctName =
                    originalList.filter { distinctScannedDevice ->
                        filteredDeviceList.value?.map { filteredScannedDevice ->
                            filteredScannedDevice.controlInfo?.did
                        }
                            ?.contains(distinctScannedDevice.mDid) != true
                    }

                // With no deviceEntity every device passes. If the entity's sub type is not 7,
                // only the exact pid passes; if it is 7, any device whose sub type is 7 passes.
                val newList = distinctName.filter {
                    if (deviceEntity != null) {
                        if (deviceEntity.pid.getDeviceSubType() != 7) {
                            deviceEntity.pid == it.pid
                        } else {
                            it.pid.getDeviceSubType() == 7
                        }
                    } else {
                        true
                    }
                }

                if (newList.isNotEmpty()) {
                    showRetry.postValue(false)
                    for (scannedDevice in newList) {
                        filteredDeviceList.value?.let {
                            val listPids = it.map { item -> item.pid }
                            // indexOf returns -1 when no row has this pid, which selects one of
                            // the other two branches below.
                            val duplicatePidIndex = listPids.indexOf(scannedDevice.pid)

                            // Branch order matters: a device whose pid already has a row is always
                            // merged into it, even after the "more" row exists, and only new pids
                            // can reach the "more" row.
                            when {
                                //同类型设备 添加到列表中
                                duplicatePidIndex != -1 -> {
                                    performSameTypeDevices(
                                        it,
                                        duplicatePidIndex,
                                        scannedDevice
                                    )
                                }

                                //第四项显示为更多
                                hasMore && it.size > 2 -> {
                                    addMoreItem(it, scannedDevice)
                                }
                                //原始逻辑
                                else -> {
                                    addDeviceItem(scannedDevice, it)
                                }
                            }
                            //重新刷新列表
                            filteredDeviceList.postValue(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Short list: at most four rows, one per pid. For example, six pids give three grouped device
     * rows and then one "more" row.
     */
    fun observerAllScanDeviceShortList(viewLifecycleOwner: LifecycleOwner ){
        iDeviceManagerSpi.getScannedDeviceListLiveData()
            .observe(viewLifecycleOwner) { originalList ->
                viewModelScope.launch(Dispatchers.Default) {
                    //清空所有数据
                    mMutex.lock()
                    // Clears and reposts under the lock, so this clear cannot run while another
                    // coroutine is between its own clear and post below.
                    filteredDeviceList.value?.clear()
                    filteredDeviceList.postValue(filteredDeviceList.value)
                    mMutex.unlock()
                    // An empty batch leaves an empty list and keeps showRetry as it was.
                    if (originalList.isEmpty()) return@launch

                    showRetry.postValue(false)
                    val tempOriginal: ArrayList<ScanedDevice> = ArrayList(originalList.size)
                    tempOriginal.addAll(originalList )
                    DeviceManagerLog.instance.d("$TAG, Short ScannedDeviceList=${tempOriginal}")
                    DeviceManagerLog.instance.d("$TAG, Short mBasicInfo=${mBasicInfo.value}")
                    // Sub type 11 devices survive only if their mDid equals mBasicInfo's psn. The
                    // pause below means mBasicInfo is read after waiting, so a value posted in the
                    // meantime is used.
                    val watchList = tempOriginal.filter { it.pid.getDeviceSubType() == 11  }
                    //先延迟1s, 再开始聚合
                    if (watchList.isNotEmpty()){
                        delay((1 * 1000).toLong())
                    }
                    // Reads mBasicInfo for each device. A null value removes every sub type 11
                    // device, while devices of other sub types always stay.
                    val remainingList = tempOriginal.filterNot {
                        val extraInfo: BasicInfo? = mBasicInfo.value
                        it.pid.getDeviceSubType() == 11 && (extraInfo == null || extraInfo.psn != it.mDid)
                    }
                    //筛除重复did的设备
                    val distinctNames = remainingList.distinctBy { it.mDid }

                    //按名称 A-Z 升序排列
                    val sortedList = distinctNames.sortedBy { it.displayName }
                    DeviceManagerLog.instance.d("$TAG, Short sortedList=$sortedList")

                    //对设备按Pid 进行分类
                    val groupList: MutableMap<String, ArrayList<ScanedDevice>> = mutableMapOf<String, ArrayList<ScanedDevice>>()
                    // mutableMapOf keeps insertion order, and the input is already sorted by name,
                    // so groups follow the name of their first device and each group keeps its
                    // devices in name order.
                    sortedList.forEach { entity ->
                        val pid: String = entity.pid
                        val list: ArrayList<ScanedDevice> =
                            groupList.getOrPut(pid) { ArrayList() }
                        list.add(entity)

                    }
                    DeviceManagerLog.instance.d("$TAG, Short groupMap=$groupList")
                    //每个设备类型取一个, 最多显示4个 取名称靠前位置的
                    val groupCount = groupList.values.size
                    // Equal to the smaller of the group count and 4: two groups give 2, and seven
                    // groups give 4.
                    val count = when {
                        groupCount <= 4 -> {
                            groupCount
                        }
                        else -> {
                            4 //最多显示4 个
                        }
                    }
                    DeviceManagerLog.instance.d("$TAG, Short count =$count")
                    //更新UI,避免多次触发调用的UI更新, 进行数据更新的保护
                    mMutex.lock()
                    // Clears again under the lock because another coroutine may have filled the
                    // list during the delay and sorting above.
                    filteredDeviceList.value?.clear()
                    groupList.values.take(count).forEachIndexed { index, list ->
                        DeviceManagerLog.instance.d("$TAG, Short index=$index, list=$list")
                        filteredDeviceList.value?.let {
                            // Index 0 to 2 give a grouped device row and index 3 gives the "more"
                            // row; the size check keeps the list at 4 rows or fewer.
                            if (it.size <= 3) {
                                if (index < 3) {
                                    it.add(addDeviceItem(list))
                                } else {
                                    it.add(addMoreItem(list))
                                }
                            }
                        }
                    }
                    filteredDeviceList.postValue(filteredDeviceList.value)
                    mMutex.unlock()
                }
            }
    }
    /**
     * Full list: one row per device with no grouping and no limit, after the same sub type 11
     * filtering, did de-duplication and name sort as the short list.
     */
    fun observerAllScanDeviceList(viewLifecycleOwner: LifecycleOwner ){
        //这里使用协程, 在后台数据处理
        iDeviceManagerSpi.getScannedDeviceListLiveData()
            .observe(viewLifecycleOwner) { originalList ->
                viewModelScope.launch(Dispatchers.Default) {

                    //清空所有数据
                    mMutex.lock()
                    // Each new batch empties the screen first, and the rows come back only after
                    // the rebuild below, which may wait 1s if sub type 11 devices are present.
                    filteredDeviceList.value?.clear()
                    filteredDeviceList.postValue(filteredDeviceList.value)
                    mMutex.unlock()
                    if (originalList.isEmpty()) return@launch
                    showRetry.postValue(false)

                    val tempOriginal: ArrayList<ScanedDevice> = ArrayList(originalList.size)
                    tempOriginal.addAll(originalList )
                    DeviceManagerLog.instance.d("$TAG, All ScannedDeviceList=${tempOriginal}")
                    DeviceManagerLog.instance.d("$TAG, All mBasicInfo=${mBasicInfo.value}")
                    val watchList = tempOriginal.filter { it.pid.getDeviceSubType() == 11  }
                    //先延迟1s, 再开始聚合
                    if (watchList.isNotEmpty()){
                        delay((1 * 1000).toLong())
                    }
                    val remainingList = tempOriginal.filterNot {
                        val extraInfo: BasicInfo? = mBasicInfo.value
                        it.pid.getDeviceSubType() == 11 && (extraInfo == null || extraInfo.psn != it.mDid)
                    }
                    //筛除重复did的设备
                    val distinctNames = remainingList.distinctBy { it.mDid }

                    //按名称 A-Z 升序排列
                    val sortedList = distinctNames.sortedBy { it.displayName }
                    DeviceManagerLog.instance.d("$TAG, All sortedList=$sortedList")
                    //更新UI,避免多次触发调用的UI更新, 进行数据更新的保护
                    mMutex.lock()
                    filteredDeviceList.value?.clear()
                    // sortedList is already free of duplicate dids, so each device becomes exactly
                    // one single-device row.
                    sortedList.forEach { scannedDevice ->
                        filteredDeviceList.value?.let {
                            it.add(addSingleDeviceItem(scannedDevice))
                        }
                    }
                    filteredDeviceList.postValue(filteredDeviceList.value)
                    mMutex.unlock()
                }
            }
    }

    /**
     * Shows only devices whose pid equals targetPid, one row each, sorted by name, with no did
     * de-duplication and no sub type filtering.
     */
    fun observerFilterScanDeviceList(viewLifecycleOwner: LifecycleOwner, targetPid: String) {
        iDeviceManagerSpi.getScannedDeviceListLiveData()
            .observe(viewLifecycleOwner) { originalListPair ->
                viewModelScope.launch(Dispatchers.Default) {
                    mMutex.lock()
                    filteredDeviceList.value?.clear()
                    filteredDeviceList.postValue(filteredDeviceList.value)
                    mMutex.unlock()
                    // Unlike the other observers, a non-empty batch also clears isLoading here,
                    // before the rows are built.
                    if (originalListPair.isEmpty()) return@launch

                    showRetry.postValue(false)
                    isLoading.postValue(false)

                    val originalList: ArrayList<ScanedDevice> = ArrayList(originalListPair.size)
                    originalList.addAll(originalListPair)
                    // 根据PID过滤设备
                    val filteredDevices = originalList.filter { device ->
                        device.pid == targetPid
                    }
                    // 按名称排序
                    val sortedDevices = filteredDevices.sortedBy { it.displayName }
                    // 添加到UI列表: under the lock, as the other lists are, so that two scan updates
                    // handled at once don't both add their devices
                    mMutex.lock()
                    // Clears again inside the second lock so the list holds only this batch's
                    // devices when it is posted.
                    filteredDeviceList.value?.clear()
                    sortedDevices.forEach { scannedDevice ->
                        filteredDeviceList.value?.let { list ->
                            list.add(addSingleDeviceItem(scannedDevice))
                        }
                    }
                    filteredDeviceList.postValue(filteredDeviceList.value)
                    mMutex.unlock()
                }
            }
    }

    /**
     * Serialises the clear-and-post and the rebuild-and-post steps of the coroutines launched by
     * the observers.
     */
    private val mMutex = Mutex()
    /**
     * Public and writable from outside; only the psn of its current value is read, to decide which
     * sub type 11 devices stay.
     */
    var mBasicInfo = MutableLiveData<BasicInfo>()

    /**
     * Builds one row for a whole pid group. The caller must pass a non-empty list; the groups from
     * getOrPut always hold at least one device.
     */
    private fun addDeviceItem(scanedDeviceList: List<ScanedDevice>): SearchDeviceUIModel {
        // The first device, which is the earliest by name after sorting, supplies the row's name,
        // icon and control page path.
        val firstDevice = scanedDeviceList[0]
        val listsScanDevice = ArrayList<WelifeDevice.IScannedDeviceInfo>()
        scanedDeviceList.forEach{
            val scanDeviceInfo = ScanDeviceInfo(
                it.displayName,
                it.mDid,
                it.pid,
                it.mExtraString
            )
            DeviceManagerLog.instance.d("$TAG,add item name:${scanDeviceInfo.deviceName},pid:${scanDeviceInfo.pid},deviceAddress:${scanDeviceInfo.did},extra:${scanDeviceInfo.extraString}")
            listsScanDevice.add(scanDeviceInfo)
        }
        return SearchDeviceUIModel(
            firstDevice.displayName,
            firstDevice.icons,
            firstDevice.controlPagePath,
            listsScanDevice[0],
            listsScanDevice
        )
    }
    /**
     * Row for one device: its controlInfo and its one-element same-type list share the same
     * ScanDeviceInfo.
     */
    private fun addSingleDeviceItem(scanedDevice: ScanedDevice): SearchDeviceUIModel {
        val listsScanDevice = ArrayList<WelifeDevice.IScannedDeviceInfo>()
        val scanDeviceInfo = ScanDeviceInfo(
            scanedDevice.displayName,
            scanedDevice.mDid,
            scanedDevice.pid,
            scanedDevice.mExtraString
        )
        DeviceManagerLog.instance.d("$TAG,add item name:${scanDeviceInfo.deviceName},pid:${scanDeviceInfo.pid},deviceAddress:${scanDeviceInfo.did},extra:${scanDeviceInfo.extraString}")
        listsScanDevice.add(scanDeviceInfo)
        return SearchDeviceUIModel(
            scanedDevice.displayName,
            scanedDevice.icons,
            scanedDevice.controlPagePath,
            listsScanDevice[0],
            listsScanDevice
        )
    }

    /**
     * "More" row with a fixed local icon and an empty control page path. It is built from the
     * first group beyond the third, uses that group's first device as controlInfo and has an empty
     * same-type list.
     */
    private fun addMoreItem(scanedDeviceList: List<ScanedDevice>): SearchDeviceUIModel {
        val listsScanDevice = ArrayList<WelifeDevice.IScannedDeviceInfo>()
        scanedDeviceList.forEach {
            listsScanDevice.add(
                ScanDeviceInfo(
                    it.displayName,
                    it.mDid,
                    it.pid,
                    it.mExtraString
                )
            )
        }
        DeviceManagerLog.instance.d("$TAG,add item more")
        return SearchDeviceUIModel(
            getApplication<Application>().getString(R.string.module_device_manger_more),
            DeviceTypeIcon(localRes = R.drawable.watch_icon_more),
            "",
            listsScanDevice[0],
            ArrayList()
        )
    }

    /**
     * Scans only after PermissionHelper's callback returns; a null permissionHelper means no scan
     * is started.
     */
    fun startScan(permissionHelper: PermissionHelper?, pid: String?) {
        permissionHelper?.showPermissionDialogs(pid) {
            // Drops null and zero permission values, so a callback holding only those returns
            // without scanning.
            val scanPermus = ArrayList<Int?>().apply { addAll(it) }.filterNotNull().filter { permus ->
                DeviceManagerLog.instance.d("$TAG permission = $permus")
                permus != 0
            }
            if (scanPermus.isEmpty()) return@showPermissionDialogs
            // ORs the remaining values into one mask; for example, [1, null, 0, 4] leaves [1, 4],
            // which gives 5.
            val intValue = scanPermus.reduce { acc , value-> acc or value }

            // A null pid scans for all devices; otherwise the predicate keeps only devices whose
            // pid equals the one given.
            if (pid == null) {
                iDeviceManagerSpi.startScan(intValue, null)
            } else { //单品添加筛选
                iDeviceManagerSpi.startScan(intValue) { it.pid == pid }
            }
        }
    }

    /**
     * Passes clearScanedDevice to the SPI unchanged; the rows here are not touched directly and
     * change only when the SPI's scanned list emits.
     */
    fun stopScan(clearScanedDevice: Boolean) {
        iDeviceManagerSpi.stopScan(clearScanedDevice)
    }

}
