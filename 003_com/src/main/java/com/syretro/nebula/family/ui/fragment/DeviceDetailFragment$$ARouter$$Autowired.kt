/*
 * Fills the four routed fields of DeviceDetailFragment from its arguments bundle, using the same
 * keys as the fragment's @Autowired names.
 */
package com.syretro.nebula.family.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DeviceDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: DeviceDetailFragment = target as DeviceDetailFragment
        // The arguments!! calls need the fragment to have been created with a bundle. A missing
        // string key gives null, and a missing boolean key gives false.
        substitute.mPid = substitute.arguments!!.getString("bundle_key_device_pid")
        substitute.mDeviceAddress = substitute.arguments!!.getString("bundle_key_device_address")
        substitute.mRouterMac = substitute.arguments!!.getString("bundle_key_device_router_mac")
        substitute.mIsFromDetailActivity = substitute.arguments!!.getBoolean("from_detail_activity")
    }
}
