/*
 * Holds one row of watch settings per device, keyed by MAC address, and persisted with Room. It
 * covers toggles, a sedentary reminder window, do-not-disturb timing, user body data, heart-rate
 * limits, and lists of alarms and notification apps. New devices start from the values built in
 * getDefault.
 */
package com.syretro.nebula.librarybase.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * Room cannot store the two MutableList fields directly, so the listed converters map alarmList
 * and appList to storable column values.
 */
@Entity
@TypeConverters(AlarmBeanConverts::class, NotificationAppConverts::class)
data class WatchConfigEntity(
    @PrimaryKey
    var macAddress: String,
    var openRate: Boolean,
    var raiseHand: Boolean,
    var callIn: Boolean,
    var reject: Boolean,
    var alarmList: MutableList<AlarmBean>,
    var appList: MutableList<NotificationAppInfo>,
    var sitLong: Boolean,
    var fromTimeHour: Int,
    var fromTimeMinute: Int,
    var toTimeHour: Int,
    var toTimeMinute: Int,
    var zenMode: Boolean,
    var mirrorZen: Boolean,
    var zenImmediately: Boolean,
    var zenTiming: Boolean,
    var zenFromTimeHour: Int,
    var zenFromTimeMinute: Int,
    var zenToTimeHour: Int,
    var zenToTimeMinute: Int,
    var zenDisableTime: Long,
    var closeTimingDisableTime: Long,

    var height: Int,
    var weight: Int,
    var offScreenTime: Int,
    var stepTask: Int,
    var isHighestRateOpen: Boolean,
    var highestRate: Int,
    var isMale: Boolean,
    var age: Int,
    var isLowestRateOpen: Boolean,
    var lowestRate: Int,
    var lastUpdate: Long,
) {
    companion object {
        /**
         * Each call builds a fresh entity with its own empty lists, so defaults are never shared
         * between devices. The zen window runs from 22:00 to 10:00, so its end hour is lower than
         * its start hour. The disable times and lastUpdate begin at 0.
         */
        fun getDefault(mac: String) = WatchConfigEntity(
            macAddress = mac,
            openRate = true,
            raiseHand = true,
            callIn = false,
            reject = false,
            alarmList = mutableListOf(),
            appList = mutableListOf(),
            sitLong = false,
            fromTimeHour = 8,
            fromTimeMinute = 0,
            toTimeHour = 22,
            toTimeMinute = 0,
            zenMode = false,
            mirrorZen = false,
            zenImmediately = false,
            zenTiming = false,
            zenFromTimeHour = 22,
            zenFromTimeMinute = 0,
            zenToTimeHour = 10,
            zenToTimeMinute = 0,
            zenDisableTime = 0,
            closeTimingDisableTime = 0,
            height = 170,
            weight = 60,
            offScreenTime = 5,
            stepTask = 4000,
            isHighestRateOpen = false,
            highestRate = 0,
            isMale = true,
            age = 20,
            isLowestRateOpen = false,
            lowestRate = 0,
            lastUpdate = 0
        )
    }
}
