/*
 * Finds nearby Wi-Fi devices of four product types by running repeated Wi-Fi scans and reading the
 * information elements of each scan result. startScan checks location, permission and Wi-Fi state,
 * then registers a broadcast receiver and launches a coroutine that requests scans on a throttled
 * schedule until a 90-second budget is used up, then reports a timeout. Results reach
 * handleScanResults both from the receiver and directly from the loop when a scan request is
 * refused. stopScan cancels the loop, and the isScanning flag makes sure the receiver is
 * unregistered only after startScan has registered it.
 */
package com.syretro.nebula.devicemanager.data.processor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import com.syretro.nebula.device.IDeviceManger
import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.device.WelifeDevice.ScanOperateState
import com.syretro.nebula.device.WelifeDevice.ScanResultCallback
import com.syretro.nebula.librarybase.constant.PidConsts
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.ScanDeviceInfo
import com.syretro.nebula.librarybase.utils.LogUtil
import com.syretro.nebula.librarybase.utils.PermissionUtils
import com.syretro.nebula.librarybase.utils.WifiUtils
import com.syretro.nebula.process.AbsScanProcessor
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.InformationElementParser
import java.util.concurrent.atomic.AtomicBoolean

@Deprecated("3.0 replace with ILinkHelper")
class WifiScanProcessor(
    context: Context,
    iDeviceManger: IDeviceManger,
    welifeDevice: WelifeDevice
) :
    AbsScanProcessor(context, iDeviceManger, welifeDevice) {

    private val tag = "WifiScanProcessor"

    val wifiManager: WifiManager =
        context.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * The running scan loop; it is cancelled before a new loop starts and in stopScan.
     */
    private var scanJob: Job? = null

    /**
     * Wall-clock time in ms of the last scan request. It starts at 0, so the first loop iteration
     * sees a huge gap and scans at once. It survives restarts, so restarting soon after a scan
     * waits first.
     */
    private var lastScanTime: Long = 0

    /**
     * Scan budget in ms. Each planned delay is subtracted from it, and the loop ends once it
     * reaches zero or below.
     */
    private var remainingTime: Long = 90 * 1000

    private val isScanning: AtomicBoolean = AtomicBoolean(false)

    private val scanResultReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Results are handled in a coroutine rather than on the thread that delivers the
            // broadcast.
            @OptIn(DelicateCoroutinesApi::class)
            GlobalScope.launch {
                LogUtil.i("$tag,wifi scan result:${wifiManager.scanResults.size}")
                handleScanResults(wifiManager.scanResults)
            }
        }
    }

    /**
     * Returns false when the ignore list holds 120 or 140, otherwise true. For example, [120]
     * gives false and [] gives true.
     */
    override fun onScanReady(ignoreTypeList: ArrayList<Int>): Boolean {
        return if (ignoreTypeList.contains(120)) {
            false
        } else if (ignoreTypeList.contains(140)) {
            false
        } else {
            true
        }
    }

    override fun startScan(reconnect: Boolean): ScanOperateState {
        // Checks run in a fixed order: location service, then permission, then Wi-Fi. The first
        // failure returns its state before anything is registered or launched.
        if (!PermissionUtils.isLocationEnable(mContext)) {
            LogUtil.w("$tag,need open gps")
            return ScanOperateState.SCAN_OPERATE_STATE_NEED_OPEN_LOCATION
        }
        if (!PermissionUtils.isLocationPermissionAccpet(mContext)) {
            LogUtil.w("$tag,need location permission")
            return ScanOperateState.SCAN_OPERATE_STATE_NEED_REQUEST_PERMISSION
        }
        if (!WifiUtils.isWifiOpen()) {
            LogUtil.w("$tag,need open wifi")
            return ScanOperateState.SCAN_OPERATE_STATE_NEED_OPEN_WIFI
        }
        // Only the caller that flips the flag from false to true starts a scan. A second call
        // while a scan is running only logs, but still returns SUCCESS.
        if (isScanning.compareAndSet(false, true)) {
            LogUtil.i("$tag,startScan")
            onScanStateChange(ScanResultCallback.ScanState.SCAN_STATE_SCANNING)
            registerScanReceiver()
            remainingTime = 90 * 1000
            scanJob?.cancel()
            @OptIn(DelicateCoroutinesApi::class)
            scanJob = GlobalScope.launch {
                while (Thread.currentThread().isAlive && remainingTime > 0) {
                    val currentTime = System.currentTimeMillis()
                    val diffTime = currentTime - lastScanTime
                    var delayTime: Long
                    // For a fresh run the budget is spent like this: the gap is huge, so it scans
                    // and waits 20 s (70 s left). Next the gap is about 20 s, so it scans and
                    // waits 30 s (40 s left). Then the gap is about 30 s, so it scans and waits 40
                    // s (0 left). That gives scans at about 0, 20 and 50 s and a timeout at about
                    // 90 s.
                    if (diffTime >= 40 * 1000) {
                        val scanStatus = wifiManager.startScan()
                        // false means the system did not start a scan, so the results it already
                        // holds are processed right away. On true, fresh results come later
                        // through the receiver.
                        if (!scanStatus) {
                            handleScanResults(wifiManager.scanResults)
                        }
                        lastScanTime = currentTime
                        delayTime = 20 * 1000
                    } else if (diffTime < 40 * 1000 && diffTime >= 30 * 1000) {
                        val scanStatus = wifiManager.startScan()
                        if (!scanStatus) {
                            handleScanResults(wifiManager.scanResults)
                        }
                        lastScanTime = currentTime
                        delayTime = 40 * 1000
                    } else if (diffTime < 30 * 1000 && diffTime >= 20 * 1000) {
                        val scanStatus = wifiManager.startScan()
                        if (!scanStatus) {
                            handleScanResults(wifiManager.scanResults)
                        }
                        lastScanTime = currentTime
                        delayTime = 30 * 1000
                    } else {
                        // The gap is under 20 s, for example after a restart 5 s after the last
                        // scan. It waits the remaining 15 s without scanning, so the next
                        // iteration falls into the 20–30 s branch.
                        delayTime = 20 * 1000 - diffTime
                    }
                    // The budget goes down by the planned delay, not the time that actually
                    // passed.
                    remainingTime -= delayTime
                    delay(delayTime)
                }
                // This is reached only when the budget runs out. Cancelling the job throws out of
                // delay, so stopScan does not trigger a timeout report.
                onScanStateChange(ScanResultCallback.ScanState.SCAN_STATE_TIME_OUT)
            }
        } else {
            LogUtil.w("$tag, scan is started")
        }
        return ScanOperateState.SCAN_OPERATE_STATE_SUCCESS
    }

    override fun stopScan() {
        // The loop is cancelled even when the flag was already false.
        scanJob?.cancel()
        if (isScanning.compareAndSet(true, false)) {
            mContext.unregisterReceiver(scanResultReceiver)
            LogUtil.w("$tag,unregisterReceiver")
        }
    }

    /**
     * Listens for the system broadcast that new scan results are ready.
     */
    fun registerScanReceiver() {
        val intentFilter = IntentFilter().apply {
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        }
        mContext.registerReceiver(scanResultReceiver, intentFilter)
        LogUtil.i("$tag,registerReceiver")
    }

    /**
     * Synchronized because the receiver's coroutines and the scan loop can deliver results at the
     * same time.
     */
    @Synchronized
    private fun handleScanResults(scanResults: List<ScanResult>) {
        for (scanResult in scanResults) {
            // If the reflective read fails, the result gets an empty element list and reports
            // nothing.
            val informationElements =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    scanResult.getInformationElements()
                } else {
                    // Before API 30 the elements are only reachable through the hidden field
                    try {
                        val field = ScanResult::class.java.getDeclaredField("informationElements")
                        (field.get(scanResult) as Array<ScanResult.InformationElement>).toList()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        emptyList<ScanResult.InformationElement>()
                    }
                }
            informationElements.forEach {
                // A new parser is built for each element, and its name is compared against the
                // product ID constants below.
                val ie = InformationElementParser().apply {
                    this.parse(it)
                }
                val manufacturer = ie.getName()
                if (!TextUtils.isEmpty(manufacturer)) {
                    LogUtil.i("$tag,wifi scan manufacturer:$manufacturer")
                }
                // Each element whose name matches one of four IDs reports a ScanDeviceInfo made of
                // a label, BSSID, ID and SSID. Nothing is de-duplicated here, so the same device
                // is reported again on every scan, and once for every matching element.
                if (manufacturer == PidConsts.MIFI_TR109V_PID) {
                    onScanResult(
                        ScanDeviceInfo(
                            "TR109V",
                            scanResult.BSSID,
                            PidConsts.MIFI_TR109V_PID,
                            scanResult.SSID
                        )
                    )
                } else if (manufacturer == PidConsts.MIFI_TR109_PID) {
                    onScanResult(
                        ScanDeviceInfo(
                            "TR109",
                            scanResult.BSSID,
                            PidConsts.MIFI_TR109_PID,
                            scanResult.SSID
                        )
                    )
                } else if (manufacturer == PidConsts.MIFI_OM100_PID) {
                    onScanResult(
                        ScanDeviceInfo(
                            "OM100",
                            scanResult.BSSID,
                            PidConsts.MIFI_OM100_PID,
                            scanResult.SSID
                        )
                    )
                } else if (manufacturer == PidConsts.ROUTER_AX1800_PID) {
                    onScanResult(
                        ScanDeviceInfo(
                            "AX1800",
                            scanResult.BSSID,
                            PidConsts.ROUTER_AX1800_PID,
                            scanResult.SSID
                        )
                    )
                }
            }
        }
    }
}
