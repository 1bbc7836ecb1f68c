/*
 * Reports hotspot on/off changes to an optional callback and mirrors them into the hotspot state
 * kept in WifiUtils. For each recognised state, the callback is notified first, then WifiUtils is
 * refreshed. The log line then reads the value back from WifiUtils, so it shows the state after
 * the refresh. Any other state value leaves both the callback and WifiUtils untouched.
 */
package com.syretro.nebula.devicemanager.data.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.syretro.nebula.librarybase.utils.LogUtil
import com.syretro.nebula.librarybase.utils.WifiUtils

class WifiApStateBroadcastReceiver (private var callback: IWifiApStateCallback?):BroadcastReceiver(){

    interface IWifiApStateCallback{
        fun onWifiApEnable(enable:Boolean)
    }

    // The hotspot action, extra and states are hidden in the public SDK, so their raw values are used:
    // 13 = enabled, 11 = disabled
    override fun onReceive(context: Context?, intent: Intent?) {
        when(intent?.action){
            "android.net.wifi.WIFI_AP_STATE_CHANGED"->{
                // A missing extra reads as 0, which matches neither branch and is ignored.
                val wifiApState=intent.getIntExtra("wifi_state",0)
                when(wifiApState){
                    13->{
                        callback?.onWifiApEnable(true)
                        WifiUtils.refreshWifiApState(true)
                        LogUtil.i("wifiApEnable:${WifiUtils.isWifiApOpen()}" )
                    }
                    11->{
                        callback?.onWifiApEnable(false)
                        WifiUtils.refreshWifiApState(false)
                        LogUtil.w("wifiApEnable:${WifiUtils.isWifiApOpen()}" )

                    }
                }
            }
        }
    }
}
