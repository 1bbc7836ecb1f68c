/*
 * Forwards Wi-Fi enabled and disabled states to an optional callback and records them in
 * WifiUtils. After each update it logs the stored value read back from WifiUtils.
 */
package com.syretro.nebula.devicemanager.data.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager

import com.syretro.nebula.librarybase.utils.LogUtil
import com.syretro.nebula.librarybase.utils.WifiUtils

class WifiStateBroadcastReceiver (private var callback: IWifiStateCallback?) :BroadcastReceiver(){

    interface IWifiStateCallback{
        fun onWifiEnable(enable:Boolean)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The action is never checked, so any intent delivered here is judged by its
        // EXTRA_WIFI_STATE alone. A null intent, or a missing extra defaulting to 0, matches
        // neither branch.
        when(intent?.getIntExtra(WifiManager.EXTRA_WIFI_STATE,0)){
            WifiManager.WIFI_STATE_ENABLED->{
                callback?.onWifiEnable(true)
                WifiUtils.refreshWifiState(true)
                LogUtil.i("wifiEnable:${WifiUtils.isWifiOpen()}" )

            }
            WifiManager.WIFI_STATE_DISABLED->{
                callback?.onWifiEnable(false)
                WifiUtils.refreshWifiState(false)
                LogUtil.w("wifiEnable:${WifiUtils.isWifiOpen()}" )
            }
        }
    }
}
