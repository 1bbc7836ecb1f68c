/*
 * Copies this fragment's two navigation arguments into its fields whenever inject is called on it:
 * the "message_list_from" string goes into from, and the "message_bean" parcelable goes into
 * message.
 */
package com.syretro.nebula.family.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.syretro.nebula.family.bean.MessageBean

class `MessageDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? =
        null

    override fun inject(`target`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MessageDetailFragment
        // The arguments!! call throws if the fragment has no arguments bundle, while a missing key
        // just leaves that field null.
        substitute.from = substitute.arguments!!.getString("message_list_from")
        substitute.message = substitute.arguments!!.getParcelable("message_bean");
    }
}
