/*
 * Starts and stops scans on link helpers loaded through ServiceLoader and reports scan state
 * through one ILinkHelperScanDataTransfor. initLinkHelpers must run first; before it the helper
 * list is empty, so a start ends in the no-scanning-helper branch. startScan sets the shared
 * isScanning flag, starts the helpers that support the scan model, and arms a timeout job that
 * calls stopScan. stopScanByModel stops only matching helpers and clears the flag once none is
 * scanning, while stopScan stops every helper at once.
 */
package com.syretro.nebula.devicemanager.data

import android.content.Context

import com.syretro.nebula.device.base.ScanedDevice
import com.syretro.nebula.librarybase.utils.GlobalLogUtil
import com.syretro.nebula.link.BaseLinkHelper
import com.syretro.nebula.link.ILinkConnectHelper
import com.syretro.nebula.link.ILinkHelper
import com.syretro.nebula.link.ILinkHelperScanDataTransfor

import java.util.ServiceLoader
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DeviceManagerDataLog

/**
 * Coordinates scanning across every ILinkHelper found through ServiceLoader, with one shared
 * scanning flag.
 */
object ScanManager {
    private const val TAG = "ScanAdapter"

    private val supportLinkHelperList : ArrayList<ILinkHelper> = ArrayList()

    /**
     * Holds the pending timeout job of the current scan. It is cancelled when a scan stops or a
     * new one starts.
     */
    private var scanJob: Job? = null

    /**
     * Shared by startScan, stopScanByModel and stopScan. Every change goes through compareAndSet,
     * so exactly one caller wins each transition.
     */
    private val isScanning = AtomicBoolean(false)

    private var scanDataTransfor: ILinkHelperScanDataTransfor? = null

    /**
     * Used to launch scan state reports. initLinkHelpers passes its own scope parameter to the
     * helpers but does not assign this field, so it stays GlobalScope.
     */
    private var scope: CoroutineScope = GlobalScope

    private val log: GlobalLogUtil
        get() = DeviceManagerDataLog.logger


    fun initLinkHelpers(context: Context, scope: CoroutineScope, scanDataTransfor: ILinkHelperScanDataTransfor, connectHelper: ILinkConnectHelper) {
        this.scanDataTransfor = scanDataTransfor
        // Each call appends a fresh set of loaded helpers; the list is never cleared.
        val linkhelperserviceloader = ServiceLoader.load(ILinkHelper::class.java)
        for (linkhelperservice in linkhelperserviceloader) {
            // Every helper receives the same transfer object and connect helper, so all of them
            // report found devices into the one scanDataTransfor.
            linkhelperservice.initLinkHelper(context, scope, scanDataTransfor, connectHelper)
            supportLinkHelperList.add(linkhelperservice)
        }
    }


    fun startScan(scanModel: Int) {
        // Only one caller can move the flag from false to true, so a second start during an active
        // scan just logs.
        if (isScanning.compareAndSet(false, true)) {
            // Cancels any timeout still left from an earlier scan before the new scan starts its
            // own.
            scanJob?.cancel()
            for (linkhelper in supportLinkHelperList) {
                // Cached devices are cleared on every helper, even those that do not support this
                // scan model.
                linkhelper.clearScanDevice()
                if (linkhelper.isSupportScanModel(scanModel)) {
                    log.w("$TAG,startScan $linkhelper,thread:${Thread.currentThread().name}")
                    linkhelper.startScan()
                }
            }
            // The flag stays set only if at least one helper actually began scanning; otherwise it
            // is reset so a later start can proceed.
            val isAnyScaning = supportLinkHelperList.any {
                it.isScanning()
            }
            if (isAnyScaning) {
                log.d("$TAG,startScan success")
                scope.launch {
                    // 0: scan started
                    scanDataTransfor?.onScanStateChange(0)
                }
                // Timeout of 90000 ms (90 s), after which every helper is stopped.
                scanJob = GlobalScope.launch {
                    delay(90000L)
                    log.w("$TAG,scan time out stop scan")
                    // Runs with clearScanData false, so devices found before the timeout stay
                    // cached in the helpers.
                    stopScan()
                }
            } else {
                isScanning.compareAndSet(true, false)
                log.w("$TAG,no scanning linkhelper")
            }
        } else {
            log.w("$TAG,can not start scan mIsScaning:$isScanning")
        }
    }

    /**
     * Unlike stopScan, this clears the cached devices of the matching helpers. The flag drops only
     * when no helper of any model is still scanning. For example, stopping one model while another
     * model's helper runs leaves the scan marked active and the timeout armed.
     */
    fun stopScanByModel(scanModel: Int) {
        log.d("$TAG,stop scan scanModel:$scanModel")
        for (linkhelper in supportLinkHelperList) {
            if (linkhelper.isSupportScanModel(scanModel)) {
                log.w("$TAG,stop scan, clear scaned device $linkhelper")
                linkhelper.clearScanDevice()
                linkhelper.stopScan()
            }
        }
        val isAnyScaning = supportLinkHelperList.any {
            it.isScanning()
        }
        if (!isAnyScaning) {
            // Only the caller that clears the flag sends the stopped state, so it is reported once
            // per scan.
            if (isScanning.compareAndSet(true, false)) {
                scope.launch {
                    // 1: scan stopped
                    scanDataTransfor?.onScanStateChange(1)
                }
                scanJob?.cancel()
                log.i("$TAG,scan completed")
            } else {
                log.w("$TAG,can not stop scan mIsScaning:$isScanning")
            }
        } else {
            log.w("$TAG,can not stop scan other linkhelper is scanning")
        }

    }

    fun stopScan(clearScanData: Boolean = false) {
        // Stops all helpers regardless of scan model; cached devices are kept unless clearScanData
        // is true.
        if (isScanning.compareAndSet(true, false)) {
            log.d("$TAG,stop scan")
            scope.launch {
                // 1: scan stopped
                scanDataTransfor?.onScanStateChange(1)
            }
            // When stopScan is called from the timeout job, this cancels that same job. No
            // suspension follows, so the helper loop below still runs to the end.
            scanJob?.cancel()
            for (linkhelper in supportLinkHelperList) {
                linkhelper.stopScan()
                if (clearScanData) {
                    linkhelper.clearScanDevice()
                }
            }
        } else {
            log.w("$TAG,can not stop scan mIsScaning:$isScanning")
        }
    }

    /**
     * Clears cached devices on every helper without changing the scanning flag or stopping a
     * running scan.
     */
    fun clearScanedDeviceData() {
        for (linkhelper in supportLinkHelperList) {
            linkhelper.clearScanDevice()
            log.w("$TAG,clearScanedDeviceData next:${linkhelper.javaClass.simpleName}")
        }
    }

    /**
     * The device goes to every BaseLinkHelper that supports the model, so with several matching
     * helpers it is added to each of them.
     */
    suspend fun addCustomerScanedDevice(device: ScanedDevice, scanModel: Int) {
        for (linkhelper in supportLinkHelperList) {
            // Helpers that are not BaseLinkHelper are skipped, even when they support the model.
            if (linkhelper.isSupportScanModel(scanModel) && linkhelper is BaseLinkHelper) {
                linkhelper.addCustomerScanedDevice(device)
                log.w("$TAG,addCustomerScanedDevice $linkhelper,thread:${Thread.currentThread().name}")
            }
        }
    }

}
