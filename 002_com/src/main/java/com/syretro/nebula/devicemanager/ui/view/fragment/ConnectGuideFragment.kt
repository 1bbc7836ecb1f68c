/*
 * Hosts a device connection guide in R.id.container, picking a child fragment from the pid passed
 * as "deviceInfo". onCreate picks the first child and stores the matching supported device in the
 * view model. On first creation the child depends on the device subtype; after a restore it
 * depends on the wireless channel. backPress serves both system back and the toolbar navigation
 * click. If a child tagged TAG_TV_CONNECT_GUIDE_FRAGMENT exists, it uses the stored device to
 * return to an earlier screen; otherwise it removes this fragment. For subtype 7 pids, back steps
 * are also reported through AthenaUtil.
 */
package com.syretro.nebula.devicemanager.ui.view.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.syretro.nebula.devicemanager.ui.R
import com.syretro.nebula.devicemanager.ui.viewmodel.ConnectGuideViewModel
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.extension.getDeviceSubType
import com.syretro.nebula.librarybase.extension.getWirelessChannel
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import kotlinx.coroutines.launch
import com.syretro.nebula.devicemanager.ui.BR

class ConnectGuideFragment : BaseFragment() {

    internal lateinit var mViewModel: ConnectGuideViewModel

    companion object {
        const val TAG_TV_CONNECT_TYPE_FRAGMENT = "tagTvConnectTypeFragment"
        const val TAG_TV_CONNECT_GUIDE_FRAGMENT = "tagTvConnectGuideFragment"

        /**
         * Stores the pid under "deviceInfo", the key that onCreate and backPress read back from
         * arguments.
         */
        fun newInstance(devicePid: String): ConnectGuideFragment {
            return ConnectGuideFragment().apply {
                this.arguments = Bundle().apply {
                    this.putString("deviceInfo", devicePid)
                }
            }
        }
    }

    private fun backPress() {
        val childFragment =
            childFragmentManager.findFragmentByTag(TAG_TV_CONNECT_GUIDE_FRAGMENT)
        if (childFragment != null) {
            // If currentDeviceEntityInfo is null, because no SPI was found or it knew no such
            // device, back does nothing while the guide child is shown.
            mViewModel.currentDeviceEntityInfo?.let {
                val pid = arguments?.getString("deviceInfo")
                if (pid != null) {
                    // Only subtype 7 devices report this event; page "guide2_1" marks leaving the
                    // guide step.
                    if (pid.getDeviceSubType() == 7) {
                        val bundle = Bundle().apply {
                            putString("pid", pid)
                            putString("wl_device_bind_page", "guide2_1")
                        }
                        AthenaUtil.sendAthenaData(bundle, "wl_bind_device_flow_tv_return")
                    }
                }
                // Channels 16 and 18 go back to the TV connect-type screen with a slide-out
                // animation, channel 1 to the BLE guide; any other channel leaves the current
                // child in place.
                when (it.pid.getWirelessChannel()) {
                    16 -> {
                        FragmentUtil.replaceChildFragment(
                            this,
                            TvConnectTypeFragment.newInstance(it.pid),
                            R.id.container,
                            TAG_TV_CONNECT_TYPE_FRAGMENT,
                            animationOut = R.anim.slide_out_right
                        )
                    }
                    1 -> {
                        FragmentUtil.replaceChildFragment(
                            this,
                            BleConnectGuideFragment.newInstance(),
                            R.id.container
                        )
                    }
                    18 -> {
                        FragmentUtil.replaceChildFragment(
                            this,
                            TvConnectTypeFragment.newInstance(it.pid),
                            R.id.container,
                            TAG_TV_CONNECT_TYPE_FRAGMENT,
                            animationOut = R.anim.slide_out_right
                        )
                    }
                }
            }
        } else {
            // With no guide step showing, back leaves the whole flow: subtype 7 logs page "quit"
            // and this fragment is removed.
            val pid = arguments?.getString("deviceInfo")
            if (pid != null) {
                if (pid.getDeviceSubType() == 7) {
                    val bundle = Bundle().apply {
                        putString("pid", pid)
                        putString("wl_device_bind_page", "quit")
                    }
                    AthenaUtil.sendAthenaData(bundle, "wl_bind_device_flow_tv_return")
                }
            }
            FragmentUtil.removeFragment(this, this)
        }
    }

    override fun initViewModel() {
        // The view model is scoped to this fragment, so currentDeviceEntityInfo lives only as long
        // as this guide.
        mViewModel = getFragmentScopeViewModel(ConnectGuideViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // On restore the child is chosen by wireless channel: 8 gives the Mifi guide, 1 the
            // BLE guide, and 16 the TV connect-type screen; other channels add no child, but the
            // device lookup still runs.
            if (savedInstanceState != null) {
                val deviceInfo = savedInstanceState.getString("deviceInfo")
                deviceInfo?.let {
                    when (deviceInfo.getWirelessChannel()) {
                        8 -> {
                            FragmentUtil.replaceChildFragment(
                                this@ConnectGuideFragment,
                                MifiConnectGuideFragment.newInstance(deviceInfo),
                                R.id.container,
                                TAG_TV_CONNECT_TYPE_FRAGMENT
                            )
                        }
                        1 -> {
                            FragmentUtil.replaceChildFragment(
                                this@ConnectGuideFragment,
                                BleConnectGuideFragment.newInstance(),
                                R.id.container
                            )
                        }
                        16 -> {
                            FragmentUtil.replaceChildFragment(
                                this@ConnectGuideFragment,
                                TvConnectTypeFragment.newInstance(it),
                                R.id.container,
                                TAG_TV_CONNECT_TYPE_FRAGMENT
                            )
                        }
                    }
                    // Takes the first IDeviceManagerSpi implementation; if none is loaded, the
                    // stored device becomes null and backPress cannot move between steps.
                    mViewModel.currentDeviceEntityInfo =
                        ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java)?.getSupportDevice(deviceInfo)
                }
            } else {
                // On first creation the child is chosen by device subtype: 7 gives the TV
                // connect-type screen and 8 the Mifi guide; other subtypes add no child, but the
                // device is still looked up.
                val deviceSubType = arguments?.getString("deviceInfo")
                deviceSubType?.let {
                    when (deviceSubType.getDeviceSubType()) {
                        7 -> {
                            FragmentUtil.replaceChildFragment(
                                this@ConnectGuideFragment,
                                TvConnectTypeFragment.newInstance(deviceSubType),
                                R.id.container,
                                TAG_TV_CONNECT_TYPE_FRAGMENT
                            )
                        }
                        8 -> {
                            FragmentUtil.replaceChildFragment(
                                this@ConnectGuideFragment,
                                MifiConnectGuideFragment.newInstance(deviceSubType),
                                R.id.container,
                                TAG_TV_CONNECT_TYPE_FRAGMENT
                            )
                        }
                    }
                    mViewModel.currentDeviceEntityInfo =
                        ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java)?.getSupportDevice(deviceSubType)
                }
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the fragment-scoped view model and the click proxy that routes navigation clicks
        // to backPress.
        return DataBindingConfig(R.layout.connect_guide_activity, BR.viewModel, mViewModel).apply {
            addBindingParam(BR.clickProxy, ConnectGuideClickProxy())
        }
    }

    override fun onBackPressed(): Boolean {
        backPress()
        // Always reports back as handled, even when backPress changes nothing, so the host never
        // runs its own back handling here.
        return true
    }

    /**
     * An inner class, so the toolbar navigation click shares the same back logic as onBackPressed.
     */
    inner class ConnectGuideClickProxy : ClickProxy() {

        override fun onNavigationClick() {
            backPress()
        }
    }
}
