package unnamed

import com.syretro.nebula.librarybase.utils.GlobalLogUtil

/**
 * The device manager data part's logger, the one the part's classes log through
 * (data_new.data_do), like LogUtil in the base.
 */
object data_new {
    val data_do = GlobalLogUtil("DeviceManagerData")
}
