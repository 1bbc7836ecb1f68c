package com.transsion.iot.communication

/**
 * Stand-in for the vendor IoT SDK's listener of the router link (see WIFIClient).
 */
interface ConnectListener {
    fun onConnectStateChanged(connectState: Int)

    fun onError(errMsg: String)
}
