/*
 * Receives the device name looked up by DeviceDetailOpener and opens the device page with it on
 * the main thread.
 */
package com.syretro.nebula.family.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.syretro.nebula.device.base.PairedDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DeviceNameCallback(
    private val fragment: FamilyMainFragment,
    private val pairedDevice: PairedDevice,
    private val needReconnect: Boolean
) : Function1<String, Unit> {
    override fun invoke(deviceName: String) {
        // The launch is tied to the fragment's lifecycle, so a name that arrives after the
        // fragment is destroyed opens nothing.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            DeviceDetailNavigation(pairedDevice, deviceName, fragment, needReconnect).run()
        }
    }
}
