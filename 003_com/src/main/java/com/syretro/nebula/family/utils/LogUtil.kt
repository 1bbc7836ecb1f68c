package com.syretro.nebula.family.utils

import com.syretro.nebula.librarybase.utils.GlobalLogUtil

/**
 * 日志工具类
 **/
object LogUtil : GlobalLogUtil("family")
