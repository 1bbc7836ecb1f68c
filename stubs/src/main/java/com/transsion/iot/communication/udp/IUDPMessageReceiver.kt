package com.transsion.iot.communication.udp

import com.transsion.iot.communication.packet.resp.BasicInfo

/**
 * Stand-in for the vendor IoT SDK's receiver of router announcements (see UDPClient).
 */
interface IUDPMessageReceiver {
    fun onErrorReceived(errMsg: String?)

    fun onMessageReceived(basicInfo: BasicInfo?)
}
