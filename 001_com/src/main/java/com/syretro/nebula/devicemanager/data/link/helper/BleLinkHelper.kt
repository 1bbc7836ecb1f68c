/*
 * Runs Bluetooth LE scans for the link layer and turns matching advertisements into ScanedDevice
 * entries. initLinkHelper must run first: it creates the BleScanTool and copies filterList into
 * broadcastContents. startScan throttles restarts that come in quick succession, then starts one
 * low-latency scan guarded by mIsScanning, with each result passed to onDeviceFound. onDeviceFound
 * keeps results whose advertisement hex contains a filter string, records each address once in
 * mScanedScanedDeviceMap, and reports it through mLinkHelperScanDataTransfor only while scanning.
 * stopScan cancels any pending throttle wait and stops the tool.
 */
package com.syretro.nebula.devicemanager.data.link.helper

import android.annotation.SuppressLint
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.text.TextUtils
import com.google.auto.service.AutoService
import com.syretro.nebula.device.base.ScanedDevice
import com.syretro.nebula.devicemanager.data.R
import com.syretro.nebula.librarybase.extension.getPidByBluetoothBroadcastName
import com.syretro.nebula.librarybase.utils.GlobalLogUtil
import com.syretro.nebula.librarybase.utils.ScanModel
import com.syretro.nebula.link.BaseLinkHelper
import com.syretro.nebula.link.ILinkConnectHelper
import com.syretro.nebula.link.ILinkHelper
import com.syretro.nebula.link.ILinkHelperScanDataTransfor
import com.welink.protocol.ble.BleScanFilter
import com.welink.protocol.ble.BleScanTool
import com.welink.protocol.utils.DeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DeviceManagerDataLog

@AutoService(ILinkHelper::class)
class BleLinkHelper : BaseLinkHelper() {

    private val tag: String = "BleLinkHelper"

    // 全局日志工具
    private val globalLog: GlobalLogUtil
        get() = DeviceManagerDataLog.logger

    private val quickStartLimit = 5

    /**
     * Length in seconds of the next throttled wait; the countdown lowers it, and it returns to 30
     * after 30 s without a start or after a wait completes.
     */
    private var mDelayTime: Int = 30;

    /**
     * Counts starts that each came less than 30 s after the previous start.
     */
    private var quickStartCount = 0

    private var lastQuickStartTime = 0L

    private var scanJob: Job? = null

    private var bleScanTool: BleScanTool? = null



    init {
        mScanModle = ScanModel.getBleScanModel()
    }

    override fun initLinkHelper(
        context: Context,
        coroutineScope: CoroutineScope,
        iLinkHelperScanDataTransfor: ILinkHelperScanDataTransfor,
        iLinkConnectHelper: ILinkConnectHelper
    ) {
        super.initLinkHelper(context, coroutineScope, iLinkHelperScanDataTransfor, iLinkConnectHelper)
        bleScanTool = BleScanTool(context)
        filterList.forEach {
            addBroadcastContent(it)
        }
    }

    /**
     * True only when every bit of mScanModle is also set in scanModle; for example, with
     * mScanModle 0b01, a scanModle of 0b11 passes and 0b10 fails.
     */
    override fun isSupportScanModel(scanModle: Int): Boolean {
        return (mScanModle and scanModle) == mScanModle
    }

    override fun startScan() {
        mCoroutineScope.launch(Dispatchers.Default) {
            //是否需要延时开始
            if (System.currentTimeMillis() - lastQuickStartTime < 30000) {// 检测是否在30秒内重复触发
                quickStartCount++
                lastQuickStartTime = System.currentTimeMillis()
                globalLog.i("$tag,mBleQuickStartCount:$quickStartCount,thread:${Thread.currentThread()}")
            } else { //超过 30秒,重置计数器
                lastQuickStartTime = System.currentTimeMillis()
                quickStartCount = 0
                mDelayTime = 30
                globalLog.d("$tag,mBleQuickStartCount:$quickStartCount,超过30秒 重置}")
            }
            //是否需要延时扫描
            if (quickStartCount >= quickStartLimit) { // 触发条件：连续快速启动次数达到 quickStartLimit
                globalLog.w("$tag,start ble scan time is too frequently delay 30 second,mBleQuickStartCount:$quickStartCount")
                //如果已经有延时任务，先取消
                scanJob?.cancel()
                //启动延时任务
                val delayJob = launchDelayedScan(this, mDelayTime)
                scanJob = delayJob
                // Suspends this start until the wait ends. mDelayTime loses one each second, so a
                // wait cancelled after 10 s leaves 20 s for the next one. Cancelling an earlier
                // job also ends its join, and that earlier caller then returns without scanning.
                delayJob.join()
                // The wait is cancelled either by stopScan or by a newer start; in both cases this
                // start gives up.
                if (delayJob.isCancelled) return@launch
                lastQuickStartTime = System.currentTimeMillis()
                quickStartCount = 0
                mDelayTime = 30
            }
            val bleScanFilter = BleScanFilter()
            val finalProductSubTypeList = ArrayList<Byte>()
            val finalMinRssi = -200
            val finalNeedAllResult = true
            val useKolunScan = false
            val needAutoConnect = false
            val scanModeLowLatency = ScanSettings.SCAN_MODE_LOW_LATENCY
            bleScanFilter.productSubTypeList = finalProductSubTypeList
            bleScanFilter.minRssi = finalMinRssi
            // If initLinkHelper was never called, every start stops here and no scan runs.
            if (bleScanTool == null) {
                globalLog.w("$tag,mBleScanTool is null")
                return@launch
            }
            bleScanTool!!.setIsNeedAllScanResult(finalNeedAllResult)
            // Only one scan runs at a time; a second start while scanning only logs.
            if (mIsScanning.compareAndSet(false, true)) {
                bleScanTool!!.startScanAndConnect(
                    useKolunScan,
                    bleScanFilter, needAutoConnect, scanModeLowLatency
                ) { bleScanResult, deviceInfo ->
                    onDeviceFound(bleScanResult, deviceInfo)
                }
                globalLog.i("${tag},start ble scan mBleQuickStartCount:$quickStartCount, finalNeedAllResult: $finalNeedAllResult,finalMinRssi:$finalMinRssi,finalProductSubTypeList:${finalProductSubTypeList.size},needAutoConnect:$needAutoConnect,scanModeLowLatency:$scanModeLowLatency,thread:${Thread.currentThread().name}")
            } else {
                globalLog.w("${tag},ble scan is started")
            }
        }
    }

    override fun stopScan() {
        // Cancelling the wait also ends a throttled start that is still waiting, before it can
        // scan.
        scanJob?.cancel()
        if (mIsScanning.compareAndSet(true, false)) {
            globalLog.d("$tag stop scan")
            bleScanTool?.stopScan()
        } else {
            globalLog.w("$tag,scan is already stoped!")
        }
    }


    @SuppressLint("MissingPermission")
    fun onDeviceFound(bleScanResult: ScanResult, deviceInfo: DeviceInfo) {
        mCoroutineScope.launch(Dispatchers.Default) {
            // Only devices with productSubType -1 and a non-empty name are kept, and their scan
            // record must contain one of the filter strings.
            if (deviceInfo.productSubType != -1 || TextUtils.isEmpty(bleScanResult.device.name) ||
                !matchesBroadcast(bleScanResult.scanRecord)
            ) {
                return@launch
            }
            val pid = bleScanResult.device.name.getPidByBluetoothBroadcastName()
            val localDeviceType =
                mLinkHelperScanDataTransfor?.getDeviceTypeByPid(pid) ?: return@launch
            val localMLinkConnectHelper = mLinkConnectHelper ?: return@launch

            val bleDevice = ScanedDevice(
                mDeviceType = localDeviceType,
                mDid = bleScanResult.device.address,
                mExtraString = mContext?.getString(
                    R.string.module_device_manger_mac_address,
                    bleScanResult.device.address
                ) ?: "",
                mConnectHelper = localMLinkConnectHelper
            )
            // Waits for mClearJob, if one is set, before the map is read and written.
            mClearJob?.join()
            // Each address is stored and reported at most once while it stays in the map.
            if (mScanedScanedDeviceMap.containsKey(bleDevice.mDid)) {
                return@launch
            }
            // 保存扫描到的设备
            this@BleLinkHelper.mScanedScanedDeviceMap[bleDevice.mDid] = bleDevice
            // A device found after scanning stopped is still stored but not reported, so later
            // results for that address are skipped too.
            if (!mIsScanning.get()) {
                globalLog.w("${tag},mIsScanning is :${mIsScanning.get()},do not refresh data");
                return@launch
            }
            globalLog.i("$tag,creatScanResult  device:${bleScanResult.device.name} mac:${bleScanResult.device.address},getDisplayName:${bleDevice.displayName},pid:${bleDevice.pid},thread:${Thread.currentThread().name}")
            this@BleLinkHelper.mLinkHelperScanDataTransfor?.onScanNewDevice(bleDevice)
        }
    }


    /**
     * Copied into broadcastContents only in initLinkHelper, so entries added afterwards are never
     * matched.
     */
    val filterList = mutableListOf( //过滤包含下列字符串的设备
        "3355"
    )






    // 存储多个广播内容（每个元素为独立字符串）
    private val broadcastContents = ArrayList<String>()

    /**
     * 添加广播内容（追加到 List）
     * @param content 要添加的广播内容（如 "B710"）
     */
    private fun addBroadcastContent(content: String) {
       // Skips duplicates and empty strings; an empty string would match every record.
       if(!broadcastContents.contains(content) && !TextUtils.isEmpty(content)){
           broadcastContents.add(content)
       }
    }


    // 复用 StringBuilder 提升性能
    private val reusableSb = StringBuilder()

    /**
     * 检查广播字节数组是否匹配任一广播内容
     */
    @Synchronized
    private fun matchesBroadcast(record: ScanRecord?): Boolean {
        reusableSb.clear() // 复用 StringBuilder，避免重复创建
        val bytes = record?.bytes ?: return false

        for (b in bytes) {
            // Each byte becomes two uppercase hex digits, negative bytes included (-1 gives "FF").
            // A match can span byte boundaries: bytes 0x03, 0x35, 0x50 give "033550", which
            // contains "3355".
            reusableSb.append(String.format("%02X", b))
        }

        val hexContent = reusableSb.toString()

        // 逐个检查广播内容是否包含在 16 进制字符串中（忽略大小写）
        for (content in broadcastContents) {
            if (hexContent.contains(content, ignoreCase = true)) {
                return true // 只要匹配任一广播内容，就返回 true
            }
        }

        return false
    }


    /**
     * 启动延时扫描任务
     */
    private  fun launchDelayedScan(coroutineScope: CoroutineScope, delayTime :Int): Job {
        // Launched in the startScan coroutine's scope, so it is a child job that the caller's join
        // waits on.
        return coroutineScope.launch {
            // Runs delayTime one-second steps; a wait of 30 that completes leaves mDelayTime at 0
            // until startScan sets it back to 30.
            for (remind in delayTime downTo 1) {
                delay(1000L) //每秒更新
                mDelayTime--
                globalLog.d("$tag,mBleQuickStartCount:$quickStartCount,mDelayTime:$mDelayTime,remind:${remind}}")
            }
        }
    }

}
