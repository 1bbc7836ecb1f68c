package com.transsion.iot.communication.http.bean

/**
 * Stand-in for the vendor IoT SDK's device state (not to be had here): whether the device with this
 * pid and serial number (its did) is online.
 */
data class StateInfo(val pid: String, val psn: String, val onlineStatus: Boolean)
