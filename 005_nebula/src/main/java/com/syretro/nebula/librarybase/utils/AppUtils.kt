/*
 * Holds three unrelated app-level helpers: finding a running process's name by pid in the
 * ActivityManager's process list, finishing every app task before killing the current process, and
 * ordering two dotted version strings. They share no state, and each one that needs a system
 * service fetches ActivityManager from the given Context.
 */
package com.syretro.nebula.librarybase.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import kotlin.math.min
import kotlin.system.exitProcess

object AppUtils {
    fun getAppName(context: Context, pID: Int): String? {
        var processName: String? = null
        val am =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val l: List<ActivityManager.RunningAppProcessInfo> =
            am.runningAppProcesses ?: return ""
        if (l.isEmpty()) return ""
        val i: Iterator<ActivityManager.RunningAppProcessInfo> = l.iterator()
        while (i.hasNext()) {
            val info = i.next()
            try {
                if (info.pid == pID) {
                    processName = info.processName
                    return processName
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return processName
    }

    fun exitApp(context: Context) {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Tasks are finished and removed before the process is killed, so none of them stays in
        // the recents list.
        activityManager.appTasks?.let { list ->
            if (list.isNotEmpty()) list.forEach { task ->
                task.finishAndRemoveTask()
            }
        }
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    /**
     * Compares two dotted version strings.
     * @param version1
     * @param version2
     * @return 1:When the version number of version1 is larger than version2
     *   0: equal
     *   -1:With the version number of version1 than version2 is small
     */
    fun compareVersion(version1: String, version2: String): Int {
        // An empty version1 returns -1 even when version2 is empty too.
        if (version1.isEmpty())
            return -1
        if (version1 == version2)
            return 0
        val v1 = version1.trim().split(".")
        val v2 = version2.trim().split(".")
        var diff = 0
        val min = min(v1.size, v2.size)
        var i = 0
        while (i < min) {
            // Segments compare numerically when both parse as Int and by string order otherwise:
            // "1.10" vs "1.9" gives 10-9, so 1, while "1.2" vs "1.x" compares "2" to "x", so -1.
            diff = try {
                v1[i].toInt() - v2[i].toInt()
            } catch (ex: NumberFormatException) {
                v1[i] compareTo v2[i]
            }
            if (diff != 0) {
                break
            }
            i++
        }
        if (diff == 0 && v1.size > min && i < v1.size) {
            do {
                if (v1[i++].isBlank()) {
                    continue
                }
                try {
                    val vI = v1[i - 1].toInt()
                    if (vI > 0) {
                        diff = 1
                        break
                    }
                } catch (ex: NumberFormatException) {
                    diff =  1
                    break
                }
            } while (i < v1.size)
        }
        if (diff == 0 && v2.size > min && i < v2.size) {
            do {
                if (v2[i++].isBlank()) {
                    continue
                }
                try {
                    val vI = v2[i-1].toInt()
                    if (vI > 0) {
                        diff = -1
                        break
                    }
                } catch (ex: NumberFormatException) {
                    diff = -1
                    break
                }
            } while (i < v2.size)
        }
        return if (diff > 0) 1 else if (diff < 0) -1 else 0
    }

}
