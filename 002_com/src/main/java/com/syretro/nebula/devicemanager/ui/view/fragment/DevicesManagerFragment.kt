/*
 * A routable fragment that only inflates fragment_devices_manager and adds no behaviour of its
 * own; the companion object holds tag string constants and a factory method.
 */
package com.syretro.nebula.devicemanager.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.syretro.nebula.devicemanager.ui.R

@Route(path = "/devicemanager_ui/DevicesManagerFragment")
class DevicesManagerFragment : Fragment() {

    /**
     * 定义fragment TAG
     */
    companion object {
        const val FRAGMENT_TAG_SUPPORT_DEVICES = "supportDevice"  //支持的设备
        const val FRAGMENT_TAG_MANUAL_ADD = "manualAdd"  //手动添加设备
        const val FRAGMENT_TAG_ALL_LIST = "allList"  //全部设备列表
        const val FRAGMENT_TAG_GUIDE = "guide"  //引导页面

        @JvmStatic
        fun newInstance(): DevicesManagerFragment = DevicesManagerFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view to the
     * container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_devices_manager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
