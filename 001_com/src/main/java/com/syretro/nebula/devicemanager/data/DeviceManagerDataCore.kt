/*
 * Keeps the device manager's shared state: the scanned-device list as LiveData with a map keyed by
 * mDid, the Bluetooth, scan, ready and pending flags, the scan state and the paired devices. Scan
 * callbacks add devices under a mutex, skipping paired devices, duplicates and any the optional
 * filter rejects, then publish the list on the main thread. Paired-device readers suspend, polling
 * every 100 ms, until initPairedDeviceComplete sets pairedInitialized. initPairedDeviceBegin
 * clears that flag, so loads must call Begin and then Complete.
 */
package com.syretro.nebula.devicemanager.data

import androidx.lifecycle.MutableLiveData
import com.syretro.nebula.device.base.PairedDevice
import com.syretro.nebula.device.base.ScanedDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.DeviceManagerDataLog

class DeviceManagerDataCore(mCoroutineScope: CoroutineScope) {

    private val scope = mCoroutineScope
    private val tag = "DeviceManagerDataCore"

    /**
     * The list and scanedDeviceMap are kept in step under the mutex, and the map is what duplicate
     * checks by mDid use.
     */
    val scanedDevices = MutableLiveData<ArrayList<ScanedDevice>>(arrayListOf())
    val scanedDeviceMap = hashMapOf<String, ScanedDevice>()

    val bluetoothEnabled = MutableLiveData(false)
    val scanEnabled = MutableLiveData(false)
    val readyEnabled = MutableLiveData(false)
    val pendingEnabled = MutableLiveData(false)
    val scanState = MutableLiveData(2)
    /**
     * Forwards to setPendingEnabled, so it can be handed to other code as a plain callback.
     */
    val pendingListener = {
        enable: Boolean ->
        setPendingEnabled(enable)
    }

    /**
     * When set, only devices for which it returns true are added. When null, every unpaired,
     * unseen device is accepted.
     */
    var scanFilter: ((scanedDevice: ScanedDevice) -> Boolean)? = null


    /**
     * These setters launch on Main and return at once, so the value may not be updated yet when
     * the call returns.
     */
    fun setPendingEnabled(enable: Boolean) {
        scope.launch(Dispatchers.Main) {
            pendingEnabled.value = enable
        }
    }

    fun setReadyEnabled(enable: Boolean) {
        scope.launch(Dispatchers.Main) {
            readyEnabled.value = enable
        }
    }

    fun setScanEnabled(enable: Boolean) {
        scope.launch(Dispatchers.Main) {
            scanEnabled.value = enable
        }
    }

    /**
     * Unlike the other setters, this suspends until the value is written on Main.
     */
    suspend fun setBluetoothEnabled(enable: Boolean) {
        withContext(Dispatchers.Main) {
            bluetoothEnabled.value = enable
            DeviceManagerDataLog.logger.d("$tag,onBluetoothEnable:${bluetoothEnabled.value}")
        }
    }

    fun logAndGetScanedDeviceMap(): HashMap<String, ScanedDevice> {
        for (scanedDevice in scanedDeviceMap.values) {
            DeviceManagerDataLog.logger.d("$tag,getScannedDeviceMap scanedDevice :$scanedDevice")
        }
        return scanedDeviceMap
    }

    var pairedDeviceMap = hashMapOf<String, PairedDevice>()
    var pairedInitialized = false
            private set

    /**
     * Never returns if initPairedDeviceComplete is not called. The returned map is the live field,
     * not a copy.
     */
    suspend fun getPairedDeviceMap(): HashMap<String, PairedDevice> {
        // Poll until the paired devices have been loaded
        while (!pairedInitialized) {
            DeviceManagerDataLog.logger.w("getPairedDeviceMap delay 100")
            delay(100)
        }
        return pairedDeviceMap
    }

    private val mutex = Mutex()

    suspend fun onScanNewDevice(device: ScanedDevice) {
        // This paired check runs outside the mutex and reads the map without locking.
        if (pairedDeviceMap.containsKey(device.mDid)) {
            DeviceManagerDataLog.logger.w("$tag,${device.mDid} is paired do not show")
            return
        }
        mutex.withLock {
            // This is the same ArrayList held by the LiveData, so it is changed in place.
            val newScanDevices = scanedDevices.value
            if (newScanDevices != null) {
                if (scanFilter == null) {
                    if (!scanedDeviceMap.containsKey(device.mDid)) {
                        newScanDevices.add(device)
                        scanedDeviceMap[device.mDid] = device
                        DeviceManagerDataLog.logger.d("$tag,onScanNewDevice scanedDevice :$device")
                    } else {
                        DeviceManagerDataLog.logger.e("$tag,onScanNewDevice is already in list scanedDevice :$device")
                    }
                } else {
                    if (scanFilter!!(device)) {
                        if (!scanedDeviceMap.containsKey(device.mDid)) {
                            newScanDevices.add(device)
                            scanedDeviceMap[device.mDid] = device
                            DeviceManagerDataLog.logger.d("$tag,onScanNewDevice scanedDevice :$device")
                        } else {
                            DeviceManagerDataLog.logger.e("$tag,onScanNewDevice is already in list scanedDevice :$device")
                        }
                    }
                }
                // Assigning the same list again notifies observers. This also runs when nothing
                // was added, for example when a device with mDid "A" is scanned twice. The lock is
                // held until Main has applied it.
                withContext(Dispatchers.Main) {
                    scanedDevices.value = newScanDevices
                }
            }
        }
    }

    fun onScanStateChange(newState: Int) {
        DeviceManagerDataLog.logger.d("$tag,onScanStateChange:$newState")
        scanState.postValue(newState)
    }

    suspend fun removeScanedDevices(scanedDevices: Collection<ScanedDevice>) {
        mutex.withLock {
            for (device in scanedDevices) {
                scanedDeviceMap.remove(device.mDid)
                // remove drops the first element equal to the device, while the map removal goes
                // by mDid.
                this@DeviceManagerDataCore.scanedDevices.value?.remove(device)
                DeviceManagerDataLog.logger.w("$tag,clear scaned device :$device")
            }
            val newScanDevices = this@DeviceManagerDataCore.scanedDevices.value
            if (newScanDevices != null) {
                // Unlike onScanNewDevice, this is launched rather than awaited, so the lock is
                // released before observers see the change.
                scope.launch(Dispatchers.Main) {
                    this@DeviceManagerDataCore.scanedDevices.value = newScanDevices
                }
            }
        }
    }

    suspend fun getPairedDevice(did: String): PairedDevice? {
        // Poll until the paired devices have been loaded
        while (!pairedInitialized) {
            DeviceManagerDataLog.logger.d("$tag,getPairedDevice delay 100")
            delay(100)
        }
        return pairedDeviceMap[did]
    }

    fun initPairedDeviceBegin() {
        // After this, the paired getters wait again until the next Complete call.
        pairedInitialized = false
        DeviceManagerDataLog.logger.d("$tag,initPairedDeviceBegin")
    }

    fun initPairedDeviceComplete(pairedDeviceMap: java.util.HashMap<String, PairedDevice>) {
        // Keeps the caller's map instance, so add and remove calls afterwards change that same
        // map.
        this.pairedDeviceMap = pairedDeviceMap
        this.pairedInitialized = true
        DeviceManagerDataLog.logger.d("$tag,initPairedDeviceComplete mPairedDevicesMap:${pairedDeviceMap.size}")
        for (entry in this.pairedDeviceMap.entries) {
            val pairedDevice = entry.value
            DeviceManagerDataLog.logger.d("$tag,initPairedDeviceComplete paired device:$pairedDevice")
        }
    }

    /**
     * Neither add nor remove changes pairedInitialized, so they do not release waiting getters.
     */
    fun addPairedDevice(pairedDevice: PairedDevice) {
        pairedDeviceMap[pairedDevice.mDid] = pairedDevice
    }

    fun removePairedDevice(did: String) {
        pairedDeviceMap.remove(did)
    }

}
