/*
 * Keeps DeviceManagerBusinessCore informed of radio and network state. Construction registers
 * broadcast receivers, each wrapping the same core, for Bluetooth adapter and ACL events, Wi-Fi
 * state and hotspot state. It also registers the core itself as the default network callback and
 * watches the location setting, reporting that through the listener. After registering, it pushes
 * the current Bluetooth and Wi-Fi enabled flags straight to the core, so the core holds values
 * before any broadcast arrives.
 */
package unnamed

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.IntentFilter
import android.database.ContentObserver
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.provider.Settings

import com.syretro.nebula.devicemanager.data.DeviceManagerBusinessCore
import com.syretro.nebula.devicemanager.data.receiver.BluetoothBroadcastReceiver
import com.syretro.nebula.devicemanager.data.receiver.WifiApStateBroadcastReceiver
import com.syretro.nebula.devicemanager.data.receiver.WifiStateBroadcastReceiver
import com.syretro.nebula.librarybase.utils.PermissionUtils
import com.syretro.nebula.librarybase.utils.WifiUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConnectionStateMonitor(
    private val mContext: Context,
    private val mCoroutineScope: CoroutineScope,
    private val mDeviceManagerBusinessCore: DeviceManagerBusinessCore,
    private val mLocationStateChangeListener: (Boolean) -> Unit
) {

    private val bluetoothReceiver = BluetoothBroadcastReceiver(mDeviceManagerBusinessCore)
    private val wifiStateReceiver = WifiStateBroadcastReceiver(mDeviceManagerBusinessCore)
    private val wifiApStateReceiver = WifiApStateBroadcastReceiver(mDeviceManagerBusinessCore)

    /**
     * A null Handler means onChange is not posted to a looper, so the listener runs on whichever
     * thread delivers the notification.
     */
    private val locationObserver = object : ContentObserver(null) {
        override fun onChange(selfChange: Boolean) {
            // Ignores selfChange and rereads the setting, so the listener always receives the
            // current location state.
            mLocationStateChangeListener.invoke(PermissionUtils.isLocationEnable(mContext))
        }
    }

    init {
        initWifiState()
        registerLocationObserver()
        registerBluetoothReceiver()
        registerWifiApReceiver()
        // Read after the receivers are registered, so a change that happened before registration
        // is still reflected in the current value.
        mDeviceManagerBusinessCore.onBluetoothEnable(BluetoothAdapter.getDefaultAdapter().isEnabled)
        val wifiManager = mContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        mDeviceManagerBusinessCore.onWifiEnable(wifiManager.isWifiEnabled)
    }

    private fun registerLocationObserver() {
        mContext.contentResolver.registerContentObserver(
            Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED),
            true,
            locationObserver
        )
    }

    private fun registerBluetoothReceiver() {
        // ACL actions let the receiver see individual device links as well as the adapter turning
        // on or off.
        val bleIntentFilter = IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        }
        mContext.registerReceiver(bluetoothReceiver, bleIntentFilter)

    }

    private fun initWifiState() {
        // Runs asynchronously, so the WifiUtils setup has no fixed order against the registrations
        // below or the direct reads in init.
        mCoroutineScope.launch {
            WifiUtils.initWifiEnable(mContext)
            WifiUtils.initWifiApEnable(mContext)
        }
        val filter = IntentFilter()
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        mContext.registerReceiver(wifiStateReceiver, filter)
        val systemService =
            mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The core is passed as the callback, so it must be a ConnectivityManager.NetworkCallback.
        systemService.registerDefaultNetworkCallback(mDeviceManagerBusinessCore)
    }

    private fun registerWifiApReceiver() {
        val intentFilter = IntentFilter().apply {
            // Given as a literal because the SDK has no public constant for the hotspot state
            // action.
            addAction("android.net.wifi.WIFI_AP_STATE_CHANGED")
        }
        mContext.registerReceiver(wifiApStateReceiver, intentFilter)
    }

}
