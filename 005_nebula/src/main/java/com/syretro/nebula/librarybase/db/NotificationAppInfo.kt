/*
 * One entry of the notification list that NotificationAppConverts turns into JSON.
 */
package com.syretro.nebula.librarybase.db

data class NotificationAppInfo(
    var packageName: String, //通知APP包名
    var enable: Boolean //通知开关
)
