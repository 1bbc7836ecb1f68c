/*
 * Data binding helpers: a setChooseColor adapter that colours a TextView by selection state, plus
 * accessors that read did or pid from scanned device info or from its UI model.
 */
package unnamed

import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel
import com.syretro.nebula.main.devicesmanager.R

import kotlin.jvm.JvmStatic

object DeviceBindings {
    /**
     * Applied from layout XML; JvmStatic makes this a static method, which data binding needs to
     * call it on an object.
     */
    @BindingAdapter("setChooseColor")
    @JvmStatic
    fun applyChooseColor(view: TextView, isSelect: Boolean) {
        // true picks primary_39F, false picks text_666.
        val color: Int = if (isSelect) {
            view.resources.getColor(R.color.primary_39F)
        } else {
            view.resources.getColor(R.color.text_666)
        }
        view.setTextColor(color)
    }

    fun getDidOfModel(device: SearchDeviceUIModel): String {
        return device.scannedDeviceInfo.did
    }

    fun getDidOfInfo(device: WelifeDevice.IScannedDeviceInfo): String {
        return device.did
    }


    fun getPidOfModel(device: SearchDeviceUIModel): String {
        return device.scannedDeviceInfo.pid
    }
}
