/*
 * Holds one shared GlobalLogUtil tagged "DeviceManagerData", created when the object is first
 * reached.
 */
package unnamed

import com.syretro.nebula.librarybase.utils.GlobalLogUtil

/**
 * The device manager data part's logger, the one the part's classes log through
 * (DeviceManagerDataLog.logger), like LogUtil in the base.
 */
object DeviceManagerDataLog {
    val logger = GlobalLogUtil("DeviceManagerData")
}
