/*
 * Copies the "message_list_from" string argument into a MessageListFragment's from field when
 * ARouter injects it. The fragment must already have arguments set, or the non-null assertion
 * throws.
 */
package com.syretro.nebula.family.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MessageListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MessageListFragment
        substitute.from = substitute.arguments!!.getString("message_list_from")
    }
}
