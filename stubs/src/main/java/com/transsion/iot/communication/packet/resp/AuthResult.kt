package com.transsion.iot.communication.packet.resp

/**
 * Stand-in for the vendor IoT SDK's reply to a router request (see WIFIClient): code 200 is success.
 */
data class AuthResult(val code: Int)
