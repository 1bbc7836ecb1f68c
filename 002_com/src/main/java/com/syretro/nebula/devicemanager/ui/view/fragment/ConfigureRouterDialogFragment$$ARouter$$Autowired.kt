/*
 * Copies the "pid" string from a ConfigureRouterDialogFragment's arguments into its pid field when
 * ARouter injects it.
 */
package com.syretro.nebula.devicemanager.ui.view.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ConfigureRouterDialogFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ConfigureRouterDialogFragment
        // The !! throws if arguments is null; with newInstance's empty Bundle, pid ends up null.
        substitute.pid = substitute.arguments!!.getString("pid")
    }
}
