/*
 * Sorts devices by the type derived from their pid, ascending, then by displayName within one
 * type, so devices of the same type end up next to each other.
 */
package unnamed

import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.devicemanager.data.deviceConfig
import com.syretro.nebula.librarybase.extension.getDeviceType

import java.util.Comparator

class DeviceTypeComparator : Comparator<WelifeDevice> {
    override fun compare(o1: WelifeDevice, o2: WelifeDevice): Int {
        return if (o1.deviceConfig.pid.getDeviceType() == o2.deviceConfig.pid.getDeviceType()) {
            o1.deviceConfig.displayName.compareTo(o2.deviceConfig.displayName)
        } else {
            // For example, types 2 and 5 give -3, which places the first device earlier.
            o1.deviceConfig.pid.getDeviceType() - o2.deviceConfig.pid.getDeviceType()
        }
    }
}
