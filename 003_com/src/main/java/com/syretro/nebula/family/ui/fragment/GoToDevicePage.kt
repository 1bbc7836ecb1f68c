/*
 * Action that calls the fragment's go2DevicePage with the paired device and true, then closes the
 * given dialog, if there is one.
 */
package com.syretro.nebula.family.ui.fragment

import android.content.DialogInterface
import com.syretro.nebula.device.base.PairedDevice

class GoToDevicePage(private val fragment: FamilyMainFragment, private val connectDevice: PairedDevice, private val dialog: DialogInterface?) {
    operator fun invoke() {
        fragment.go2DevicePage(connectDevice, true)
        dialog?.dismiss()
    }
}
