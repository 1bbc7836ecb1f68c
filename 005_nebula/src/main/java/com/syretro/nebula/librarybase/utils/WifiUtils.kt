/*
 * Until initWifiEnable, initWifiApEnable or a refresh call runs, both switch getters answer false.
 * The connection methods ask WifiManager or ConnectivityManager afresh on every call, always
 * through the application context.
 */
package com.syretro.nebula.librarybase.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

/**
 * Wi-Fi and hotspot state: the switches are cached here by the receivers that watch them, the
 * connection is read from the system when asked.
 */
object WifiUtils {
    private var mWifiOpen = false
    private var mWifiApOpen = false

    fun isWifiOpen(): Boolean = mWifiOpen

    fun isWifiApOpen(): Boolean = mWifiApOpen

    fun refreshWifiState(isOpen: Boolean) {
        mWifiOpen = isOpen
    }

    fun refreshWifiApState(isOpen: Boolean) {
        mWifiApOpen = isOpen
    }

    fun initWifiEnable(context: Context) {
        mWifiOpen = wifiManager(context).isWifiEnabled
    }

    /**
     * The hotspot state has no public getter; it is read through the hidden isWifiApEnabled.
     */
    fun initWifiApEnable(context: Context) {
        val manager = wifiManager(context)
        // Any failure is caught and counts as off: a missing method, a call that throws, or a
        // result that is not a Boolean.
        mWifiApOpen = runCatching { manager.javaClass.getMethod("isWifiApEnabled").invoke(manager) as Boolean }
            .getOrDefault(false)
    }

    fun isWifiConnected(context: Context): Boolean {
        val info = connectivityManager(context).activeNetworkInfo ?: return false
        // Only a connected Wi-Fi network counts, so a phone online over mobile data gives false
        // here, unlike checkNetOnLine.
        return info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }

    /**
     * The SSID without the quotes WifiInfo puts around it, or "" when there is none.
     */
    fun getCurrentSSID(context: Context): String {
        val ssid = getCurrentWifiInfo(context).ssid ?: return ""
        // removeSurrounding strips the quotes only when both ends carry one, so an SSID without
        // quotes passes through as it is.
        return if (ssid == WifiManager.UNKNOWN_SSID) "" else ssid.removeSurrounding("\"")
    }

    fun getCurrentWifiInfo(context: Context): WifiInfo = wifiManager(context).connectionInfo

    /**
     * True when a network of any type is connected; no active network gives false.
     */
    fun checkNetOnLine(context: Context): Boolean =
        connectivityManager(context).activeNetworkInfo?.isConnected == true

    private fun wifiManager(context: Context) =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private fun connectivityManager(context: Context) =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
