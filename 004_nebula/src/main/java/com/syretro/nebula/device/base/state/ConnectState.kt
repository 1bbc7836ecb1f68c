package com.syretro.nebula.device.base.state

/**
 * @desc 设备连接状态定义
 *
 **/
object ConnectState {
    /**
     * 连接中
     */
    const val STATE_CONNECTTING = 0x00

    /**
     * 连接成功
     */
    const val STATE_CONNECTED = 0x01

    /**
     * 连接断开
     */
    const val STATE_DISCONNECT = 0x02

    /**
     * 设备在线
     */
    const val STATE_ONLINE = 0x03

    /**
     * 设备离线
     */
    const val STATE_OFFLINE = 0x04
}
