package com.transsion.iot.communication.http.bean

/**
 * Stand-in for the vendor IoT SDK's device entry of a state request (not to be had here): the
 * device's pid and serial number (its did), as the family part sends it to appliance/weLink/app/online.
 */
data class DeviceRequestInfo(val pid: String, val psn: String)
