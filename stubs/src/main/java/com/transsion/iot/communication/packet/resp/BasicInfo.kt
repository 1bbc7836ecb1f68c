package com.transsion.iot.communication.packet.resp

import java.io.Serializable

/**
 * Stand-in for the vendor IoT SDK's router announcement (com.transsion.iot.communication): what a
 * router reports about itself over UDP (see UDPClient) — its pid, serial (psn), mac, whether its
 * owner has set it up (userInit, 0 = not yet) and the SSIDs of its main (ssid_*) and visitor
 * (ssid_v_*) networks.
 */
data class BasicInfo(
    var pid: String = "",
    var psn: String = "",
    var mac: String = "",
    var userInit: Int = 0,
    var ssid_2_4g: String? = null,
    var ssid_5g: String? = null,
    var ssid_xg: String? = null,
    var ssid_v_2_4g: String? = null,
    var ssid_v_5g: String? = null
) : Serializable
