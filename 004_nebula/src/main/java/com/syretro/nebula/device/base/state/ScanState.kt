package com.syretro.nebula.device.base.state

/**
 * @desc 扫描状态
 *
 **/
object ScanState{
    /**
     * 设备扫描中
     */
    const val STATE_SCANNING = 0x00
    /**
     * 扫描完成
     */
    const val STATE_SCAN_COMPLETE=0X01;

    /**
     * 初始状态
     */
    const val STATE_INIT=0X02;
}
