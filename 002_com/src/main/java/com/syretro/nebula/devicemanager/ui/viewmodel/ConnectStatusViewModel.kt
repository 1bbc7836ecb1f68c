/*
 * Tracks whether one scanned device is connected and publishes it to the UI. connect looks the
 * device up through a service-loaded device manager, registers a state callback inside a
 * GlobalScope coroutine and posts true or false to connectStateLiveData. stopScan and disconnect
 * instead go through the manager passed to setDeviceResult, so that call must come first.
 */
package com.syretro.nebula.devicemanager.ui.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.device.base.ScanedDevice
import com.syretro.nebula.device.base.callback.IDeviceConnectStateCallback
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.utils.GlobalLogUtil

import java.util.ServiceLoader

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import unnamed.DeviceManagerLog

class ConnectStatusViewModel : ViewModel() {
    private val TAG = "ConnectStatusViewModel"
    private val _connectStateLiveData = MutableLiveData<Boolean>()
    val connectStateLiveData: LiveData<Boolean> = _connectStateLiveData

    /**
     * Set only by setDeviceResult; stopScan and disconnect throw
     * UninitializedPropertyAccessException if it was never set.
     */
    private lateinit var mDeviceRequest: IDeviceManagerSpi

    fun setDeviceResult(deviceRequest: IDeviceManagerSpi) {
        mDeviceRequest = deviceRequest
    }

    fun connect(context: Context, scannedDeviceInfo: WelifeDevice.IScannedDeviceInfo) {
        // Uses the first registered provider, not mDeviceRequest; first() throws
        // NoSuchElementException when no provider is registered.
        val loader = ServiceLoader.load(IDeviceManagerSpi::class.java)
        val deviceManager: IDeviceManagerSpi = loader.first()
        val scanedDevice: ScanedDevice = deviceManager.getScanedDevice(scannedDeviceInfo.did)
            ?: run {
                DeviceManagerLog.instance.e("${TAG},no scaned device pid:${scannedDeviceInfo.pid},name:${scannedDeviceInfo.deviceName} did:${scannedDeviceInfo.did}")
                // Logs and returns without connecting, so connectStateLiveData keeps whatever
                // value it had.
                return
                }

        GlobalScope.launch {
            var connectCallback = object : IDeviceConnectStateCallback{
                override fun onConnectStateChange(deviceAddress: String, newState: Int) {
                    // Events for other addresses are ignored, as are states other than 1 and 2.
                    if(deviceAddress== scanedDevice.mDid){
                        // 1: connected
                        if(newState == 1){
                            // postValue can be called from any thread, including this coroutine's
                            // background dispatcher; observers receive the value on the main
                            // thread.
                            _connectStateLiveData.postValue(true)
                        }
                        // 2: disconnected
                        if(newState == 2){
                            _connectStateLiveData.postValue(false)
                        }
                    }
                }
            }
            scanedDevice.connect(connectCallback)

            }
    }

    fun stopScan(context: Context) {
        mDeviceRequest.stopScan(0xff)
    }

    fun disconnect(context: Context,mac:String) {
        mDeviceRequest.disconnect(mac)
    }

}
