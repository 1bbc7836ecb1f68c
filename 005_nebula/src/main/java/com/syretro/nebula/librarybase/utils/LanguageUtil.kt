/*
 * Returns the system's first-priority locale as a string, such as "zh_CN", and logs it through
 * LogUtil.
 */
package com.syretro.nebula.librarybase.utils

import com.syretro.nebula.librarybase.app.CommonApplication

object LanguageUtil {

    /**
     * 获取当前系统语言
     */
    fun getPhoneLanguage(): String {
        val language = CommonApplication.getApplication().resources.configuration.locales[0].toString()
        LogUtil.i(" 获取系统语言 :$language")
        return language
    }

}
