/*
 * Copies the three device arguments of an AddDeviceRoomFragment's bundle into its fields, using
 * the same keys as the fragment's @Autowired annotations. inject must run before the fragment
 * reads mPid, mDeviceAddress or mRouterMac.
 */
package com.syretro.nebula.family.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddDeviceRoomFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = (target as AddDeviceRoomFragment)
        substitute.mPid = substitute.arguments!!.getString("bundle_key_device_pid")
        substitute.mDeviceAddress = substitute.arguments!!.getString("bundle_key_device_address")
        substitute.mRouterMac = substitute.arguments!!.getString("bundle_key_device_router_mac")
    }
}
