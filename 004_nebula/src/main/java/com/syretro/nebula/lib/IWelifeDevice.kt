package com.syretro.nebula.lib

/**
 * @desc 设备标记接口
 *
 **/
interface IWelifeDevice {
}
