/*
 * Finds nearby devices by repeatedly requesting Wi-Fi scans and reading vendor data out of the
 * information elements of each access point found. initLinkHelper must run first to obtain the
 * WifiManager; otherwise startScan only logs an error. startScan registers scanReceiver and starts
 * a timed loop of scan requests. Results arrive either through the broadcast or directly when a
 * scan request is refused, and both paths end in handleScanResults. That method maps each parsed
 * pid to a device type and reports each mDid once. mIsScanning guards start and stop, and
 * mScanedScanedDeviceMap holds the devices already seen.
 */
package com.syretro.nebula.devicemanager.data.link.helper

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils

import com.google.auto.service.AutoService
import com.syretro.nebula.device.base.ScanedDevice
import com.syretro.nebula.librarybase.extension.getDeviceSubType
import com.syretro.nebula.librarybase.utils.ScanModel
import com.syretro.nebula.link.BaseLinkHelper
import com.syretro.nebula.link.ILinkConnectHelper
import com.syretro.nebula.link.ILinkHelper
import com.syretro.nebula.link.ILinkHelperScanDataTransfor

import java.lang.reflect.Field

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.InformationElementParser
import unnamed.DeviceManagerDataLog

/**
 * 描述: 扫描连接方式类
 */
@AutoService(ILinkHelper::class)
class WifiLinkHelper : BaseLinkHelper() {
    private val tag = WifiLinkHelper::class.java.simpleName
    private var wifiManager: WifiManager? = null
    private var scanJob: Job? = null
    /**
     * Not reset by startScan, so the interval check in the scan loop also counts time since scans
     * from an earlier session; the initial 0 makes the first check take the 40000 ms branch.
     */
    private var lastScanTime = 0L
    /**
     * Budget in milliseconds for one scan session; the loop subtracts each planned delay and stops
     * once this reaches zero or below.
     */
    private var remainingScanTime: Long = 90000L

    init {
        mScanModle = ScanModel.getWifScanModel()
    }

    override fun initLinkHelper(
        context: Context,
        coroutineScope: CoroutineScope,
        iLinkHelperScanDataTransfor: ILinkHelperScanDataTransfor,
        iLinkConnectHelper: ILinkConnectHelper
    ) {
        super.initLinkHelper(
            context,
            coroutineScope,
            iLinkHelperScanDataTransfor,
            iLinkConnectHelper
        )
        wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    @SuppressLint("MissingPermission")
    override fun startScan() {
        mContext?.let { context ->
            wifiManager?.let {
                // The atomic swap lets only one caller start a session; a second startScan while
                // scanning only logs a warning.
                if (mIsScanning.compareAndSet(false, true)) {
                    DeviceManagerDataLog.logger.i(tag + ",startScan")
                    registerScanReceiver(context)
                    // Each session gets a fresh 90000 ms budget and replaces any earlier loop job.
                    remainingScanTime = 90000L
                    scanJob?.cancel()
                    scanJob = GlobalScope.launch {
                        kotlin.run {
                            while (Thread.currentThread().isAlive && remainingScanTime > 0) {
                                val currentTime = System.currentTimeMillis()
                                var delayTime = 0L

                                //按距上次扫描的间隔主动触发扫描，扫描请求失败时直接处理已有结果
                                val diffTime = currentTime - lastScanTime
                                // Trace from a fresh start: the first diff is huge, so it scans
                                // and waits 20000. The next diff is about 20000, so it scans and
                                // waits 30000, then about 30000, so it scans and waits 40000. That
                                // uses up 90000, so a session makes three scan requests.
                                if (diffTime >= 40000) {
                                    delayTime = 20000L
                                    lastScanTime = currentTime
                                    // WifiManager.startScan returns false when the request is not
                                    // accepted; the cached scanResults are then processed at once
                                    // instead of waiting for the broadcast.
                                    if (!wifiManager!!.startScan()) {
                                        handleScanResults(wifiManager!!.scanResults)
                                    }
                                } else if (diffTime < 40000 && diffTime >= 30000) {
                                    delayTime = 40000L
                                    lastScanTime = currentTime
                                    if (!wifiManager!!.startScan()) {
                                        handleScanResults(wifiManager!!.scanResults)
                                    }
                                } else if (diffTime < 30000 && diffTime >= 20000) {
                                    delayTime = 30000L
                                    lastScanTime = currentTime
                                    if (!wifiManager!!.startScan()) {
                                        handleScanResults(wifiManager!!.scanResults)
                                    }
                                } else {
                                    // Covers a restart less than 20000 ms after the last scan:
                                    // with diff 5000 it waits 15000 without scanning, and the next
                                    // pass then falls into a scanning branch.
                                    delayTime = 20000 - diffTime
                                }

                                // The planned delay is deducted, not the measured time, so the
                                // session length is fixed by the branch sequence.
                                remainingScanTime -= delayTime
                                delay(delayTime)
                            }
                        }
                    }

                } else {
                    DeviceManagerDataLog.logger.w(tag + ", scan is started")
                }
            } ?: DeviceManagerDataLog.logger.e(tag + ",wifiManager is null")
        } ?: run {
            DeviceManagerDataLog.logger.e(tag + ",mContext is null")
        }
    }

    override fun stopScan() {
        // The loop is cancelled even if the flag says scanning already stopped.
        scanJob?.cancel()
        // The receiver is unregistered only when this call flips the flag, matching the single
        // registration made by startScan.
        if (mIsScanning.compareAndSet(true, false)) {
            DeviceManagerDataLog.logger.d(tag +" stop scan")
            mContext?.unregisterReceiver(scanReceiver)
            DeviceManagerDataLog.logger.w(tag + ",unregisterReceiver")
        } else {
            DeviceManagerDataLog.logger.w(tag + ",scan is already stoped!")
        }
    }

    override fun isSupportScanModel(scanModle: Int): Boolean {
        // True only when every bit of mScanModle is also set in the argument: with mScanModle
        // 0b0100, the argument 0b0110 gives true and 0b0010 gives false.
        return mScanModle and scanModle == mScanModle
    }

    /**
     * 注册wifi扫描广播
     */
    private fun registerScanReceiver(context: Context) {
        // 注册 Wi-Fi 扫描结果广播接收器
        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        context.registerReceiver(scanReceiver, intentFilter)
        DeviceManagerDataLog.logger.i(tag + ",registerReceiver")
    }

    /**
     * 解析扫描结果中的厂商信息，上报新发现的设备
     */
    @Synchronized
    private fun handleScanResults(scanResults: MutableList<ScanResult>) {
        // The lock covers only launching the coroutine, so the parsing for two calls can run at
        // the same time in mCoroutineScope.
        mCoroutineScope.launch {
            scanResults.forEach { scanResult ->
                val informationElementsList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Android R and newer expose the elements publicly; older versions read the
                    // private field by reflection. If that fails, the list is empty and the result
                    // yields no device.
                    scanResult.getInformationElements()
                } else {
                    try {
                        val field: Field =
                            android.net.wifi.ScanResult::class.java.getDeclaredField("informationElements")
                        val informationElements =
                            field.get(scanResult) as Array<ScanResult.InformationElement>
                        informationElements.toList()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        listOf()
                    }
                }
                // One parser serves all elements of a scan result and is cleared before each
                // parse, so values do not carry over between elements.
                val infoElementParser = InformationElementParser()
                // Without a connect helper the whole result is skipped; inside run, this is the
                // helper that each ScanedDevice is given as mConnectHelper.
                mLinkConnectHelper?.run {
                    informationElementsList.forEach { element: ScanResult.InformationElement ->
                        infoElementParser.clear() //清除缓存数据
                        infoElementParser.parse(element)

                        val pid = infoElementParser.getName()
                        val psn = infoElementParser.getPsn()
                        // Elements that yield no pid are ignored.
                        if (!TextUtils.isEmpty(pid)){
                            //查询当前判断是否支持查询此设备
                            val deviceType = mLinkHelperScanDataTransfor?.getDeviceTypeByPid(pid)
                            // return@forEach skips only this element and moves on to the next one.
                            if (deviceType == null){
                                DeviceManagerDataLog.logger.e("$tag,not support manufacturer :$pid,psn:$psn")
                                return@forEach
                            }
                            if (pid.getDeviceSubType() == 11){
                                DeviceManagerDataLog.logger.e("$tag,psn invalid :$pid,psn:$psn")
                                return@forEach
                            }
                            ScanedDevice(
                                deviceType,
                                scanResult.BSSID,
                                scanResult.SSID,
                                mConnectHelper = this
                            ).let {
                                // join suspends until mClearJob, if any, has finished, before the
                                // map is read or written.
                                mClearJob?.join()
                                // Deduplicates by mDid, so an access point seen in later scans is
                                // not reported again while its entry remains.
                                if (!mScanedScanedDeviceMap.containsKey(it.mDid)) {
                                    mScanedScanedDeviceMap[it.mDid] = it

                                    // A device found after stopScan is still stored in the map but
                                    // not reported, so a later session will not report it either
                                    // while the entry remains.
                                    if (mIsScanning.get()) {
                                        DeviceManagerDataLog.logger.i("$tag,creatScanResult manufacturer:$pid,psn:$psn, BSSID:${scanResult.BSSID},SSID:${scanResult.SSID},getDisplayName:${it.displayName},pid:${it.pid}")
                                        mLinkHelperScanDataTransfor?.onScanNewDevice(it)
                                    } else {
                                        DeviceManagerDataLog.logger.w(tag + ",mIsScanning is :${mIsScanning.get()},do not refresh data")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // 创建广播接收器接收扫描结果
    private val scanReceiver = object : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context, intent: Intent) {
            // The broadcast can also follow scans that this class did not request; any result list
            // it delivers is processed the same way.
            wifiManager?.apply {
                DeviceManagerDataLog.logger.i(
                    tag + ",wifi scan result size:" + scanResults?.size
                )
                handleScanResults(scanResults)

            }
        }
    }
}
