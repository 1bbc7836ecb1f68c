/*
 * Wraps a WelifeDevice as a DeviceType. Pid, display name, icon name and control page path are
 * read from the device's config on every access, and connect, disconnect, unbind and card calls go
 * straight to the device. initDeviceType runs the base setup and then stores two values: whether
 * room properties apply, and the control page class name. isSupportRoomProperty and
 * getControlPageClassName only return those stored fields.
 */
package unnamed

import android.content.Context
import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.device.base.DeviceType
import com.syretro.nebula.device.base.callback.IDeviceConnectStateCallback
import com.syretro.nebula.device.base.callback.IDeviceUiStateCallback
import com.syretro.nebula.librarybase.extension.getDeviceSubType
import com.syretro.nebula.librarybase.extension.getDeviceType
import java.util.HashMap

/**
 * 由 WelifeDevice 实现的设备类型
 */
class WelifeDeviceType(val welifeDevice: WelifeDevice) : DeviceType() {

    override val pid: String
        get() = welifeDevice.getDeviceConfig().pid

    override val displayName: String
        get() = welifeDevice.getDeviceConfig().displayName

    /**
     * The config's icon name is looked up as a drawable in the app's own package. The result is 0
     * if mContext is null, and getIdentifier also returns 0 when no such drawable exists.
     */
    override val localResIcon: Int
        get() = mContext?.resources?.getIdentifier(
            welifeDevice.getDeviceConfig().icon,
            "drawable",
            mContext?.packageName
        ) ?: 0


    override val controlPagePath: String
        get() = welifeDevice.getDeviceConfig().controlPagePath

    override fun initDeviceType(
        context: Context,
        iDeviceConnectStateCallback: IDeviceConnectStateCallback,
        iDeviceUiStateCallback: IDeviceUiStateCallback
    ) {
        super.initDeviceType(context, iDeviceConnectStateCallback, iDeviceUiStateCallback)
        // Subtype is checked first. Subtype 8 gives false whatever the type, type 0 gives false
        // otherwise, and for example type 3 with subtype 2 gives true.
        mIsSupportRoomProperty = when {
            //子类型 8 和类型 0 的设备没有房间属性
            pid.getDeviceSubType() == 8 -> false
            pid.getDeviceType() == 0 -> false
            else -> true
        }
        mControlPageClassName = welifeDevice.getDeviceConfig().controlPageClassName

    }

    override fun connect(deviceAddress: String, extras: Any?) {
        welifeDevice.connect(deviceAddress, extras)
    }

    override fun disconnect(deviceAddress: String) {
        welifeDevice.disconnect(deviceAddress)
    }

    override fun unbind(deviceAddress: String) {
        welifeDevice.remove(deviceAddress)
    }

    override fun getCardContent(
        isExpended: Boolean,
        deviceAddress: String,
        cardDataType: WelifeDevice.CardDataType
    ): Any? {
        return welifeDevice.getCardContent(isExpended, deviceAddress, cardDataType)
    }

    override fun getCardContents(
        isExpended: Boolean,
        deviceAddress: String
    ): HashMap<Int, Any> {
        return welifeDevice.getCardContents(isExpended, deviceAddress)
    }

    override fun onCardShow(deviceAddress: String) {
        welifeDevice.onCardShow(deviceAddress)
    }


    override fun onCardHide(deviceAddress: String) {
        welifeDevice.onCardHide(deviceAddress)
    }

    override fun isSupportRoomProperty() = mIsSupportRoomProperty

    override fun getControlPageClassName(): String = mControlPageClassName

}
