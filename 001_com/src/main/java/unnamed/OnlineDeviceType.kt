/*
 * Presents a DeviceItemBeanOnline as a DeviceType, passing its pid and name through on each
 * access. localSupport reports false, and every connection and card-visibility method does
 * nothing. Card content, control page path, class name and icon return null, an empty map, empty
 * strings and 0.
 */
package unnamed

import com.syretro.nebula.device.WelifeDevice.CardDataType
import com.syretro.nebula.device.base.DeviceType
import com.syretro.nebula.devicemanager.data.model.DeviceItemBeanOnline
import java.util.HashMap

class OnlineDeviceType(val onlineDevice: DeviceItemBeanOnline) : DeviceType() {

    override fun localSupport(): Boolean {
        return false
    }
    override val pid: String
        get() = onlineDevice.pid
    override val displayName: String
        get() = onlineDevice.name

    override fun connect(deviceAddress: String, extras: Any?) {
    }

    override fun disconnect(deviceAddress: String) {
    }

    override fun unbind(deviceAddress: String) {
    }

    override fun getCardContent(
        isExpended: Boolean,
        deviceAddress: String,
        cardDataType: CardDataType
    ): Any? {
        return null
    }

    override fun getCardContents(
        isExpended: Boolean,
        deviceAddress: String
    ): HashMap<Int, Any> {
        return HashMap()
    }

    override fun onCardShow(deviceAddress: String) {
    }

    override fun onCardHide(deviceAddress: String) {
    }

    override val controlPagePath: String
        get() = ""

    override fun getControlPageClassName(): String {
        return ""
    }

    override val localResIcon: Int
        get() = 0
}
