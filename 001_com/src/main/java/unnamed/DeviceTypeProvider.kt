/*
 * Wraps a WelifeDevice in a WelifeDeviceType and returns it as a DeviceType.
 */
package unnamed

import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.device.base.DeviceType

object DeviceTypeProvider {
    fun create(welifeDevice: WelifeDevice): DeviceType {
        return WelifeDeviceType(welifeDevice)
    }
}
