/*
 * Copies the routed "country_code" argument into SelectCountryCodeFragment.mCountryCode when
 * ARouter performs injection on that fragment.
 */
package com.syretro.nebula.family.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by name: target class name + "$$ARouter$$Autowired"
class `SelectCountryCodeFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SelectCountryCodeFragment
        // The !! throws if the fragment was created without an arguments bundle; a missing key
        // yields null.
        substitute.mCountryCode = substitute.arguments!!.getString("country_code")
    }
}
