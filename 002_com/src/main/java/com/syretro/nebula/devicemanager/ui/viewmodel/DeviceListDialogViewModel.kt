/*
 * Holds state for a device list dialog: an observable list of scanned devices, starting empty
 * rather than null, and an optional device type icon.
 */
package com.syretro.nebula.devicemanager.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.device.base.DeviceTypeIcon

import java.util.ArrayList

class DeviceListDialogViewModel : ViewModel() {

    var deviceList = MutableLiveData<MutableList<WelifeDevice.IScannedDeviceInfo>>().apply { value = ArrayList() }

    var deviceIcon: DeviceTypeIcon? = null
}
