package com.syretro.nebula.device.all

import com.syretro.nebula.lib.AbstractDeviceList
import standin.device.EarbudsStandIn
import standin.device.MifiStandIn
import standin.device.RouterDeviceStandIn
import standin.device.TvStandIn
import standin.device.WatchStandIn

/**
 * Stand-in for the device plug-ins' list, in the package the device manager scans for such lists:
 * the devices themselves are not on this machine (standin.device). Only this class may stand in
 * this package, as the device manager takes each class of it for a list.
 */
class StandInDeviceList : AbstractDeviceList {
    override fun getAllClasses(): MutableSet<Class<*>> = mutableSetOf(
        WatchStandIn::class.java, EarbudsStandIn::class.java, MifiStandIn::class.java,
        RouterDeviceStandIn::class.java, TvStandIn::class.java,
    )
}
