/*
 * Guide screen shown before a TV device search. It resolves the device from a pid taken from saved
 * state or arguments, builds a tip from the Wi-Fi and hotspot state and the scan channel, and
 * sends analytics events. The top button opens SearchManualDevicesFragment, and back replaces this
 * screen with TvConnectTypeFragment. The device pid, scan channel and canGoNext flag go through
 * onSaveInstanceState so they survive recreation.
 */
package com.syretro.nebula.devicemanager.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.syretro.nebula.device.base.IDeviceType
import com.syretro.nebula.devicemanager.ui.R
import com.syretro.nebula.devicemanager.ui.view.fragment.search.SearchManualDevicesFragment
import com.syretro.nebula.devicemanager.ui.viewmodel.ConnectGuideViewModel
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.WifiUtils
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import com.syretro.nebula.librarybase.widget.TwoButtonView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.syretro.nebula.devicemanager.ui.BR

/**
 * @Description 开启待连接wifi引导页
 */
class TvConnectGuideFragment : BaseFragment() {
    /**
     * 定义fragment name scanChannel
     */
    companion object {
        const val SCAN_CHANNEL = "scanChannel"

        /**
         * @Description
         * @Params devicePid 设备pid
         * @Params scanChannel 添加设备入口
         */
        @JvmStatic
        fun newInstance(devicePid: String, scanChannel: Int): TvConnectGuideFragment =
            TvConnectGuideFragment().apply {
                arguments = Bundle().apply {
                    this.putString("deviceInfo", devicePid)
                    this.putInt(SCAN_CHANNEL, scanChannel)
                }
            }
    }

    private lateinit var mViewModel: ConnectGuideViewModel
    override fun initViewModel() {
        // mViewModel is read in onCreate and getDataBindingConfig, so this must have run before
        // either.
        mViewModel = getFragmentScopeViewModel(ConnectGuideViewModel::class.java)
    }

    private val TV_CONNECT_GUIDE_DEVICE_INFO = "tvGuideDeviceInfo"
    private val CAN_GO_NEXT = "canGoNext"
    var mCurrentDeviceEntityInfo: IDeviceType? = null
    private var mScanChannel: Int? = null
    private var iv_check: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // lifecycleScope dispatches on the main immediate dispatcher and this block has no
        // suspension point, so when onCreate runs on the main thread the device lookup finishes
        // before onCreate returns.
        lifecycleScope.launch {
            // Saved state takes priority over arguments, which are read only on first creation.
            val deviceInfoPid = if (savedInstanceState != null) {
                mViewModel.canGoNext.value =
                    savedInstanceState.getBoolean(CAN_GO_NEXT)
                savedInstanceState.getString(TV_CONNECT_GUIDE_DEVICE_INFO)
            } else {
                this@TvConnectGuideFragment.arguments?.getString("deviceInfo")
            }
            // A missing pid is passed as an empty string; the lookup result, or a missing service,
            // leaves the field null.
            mCurrentDeviceEntityInfo =
                ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java)?.getSupportDevice(
                    deviceInfoPid.orEmpty()
                )
        }
        // A non-null saved state always wins; Bundle.getInt returns 0 when the key is absent, so a
        // recreated screen that saved no channel gets 0, not the argument value.
        mScanChannel =
            savedInstanceState?.getInt(SCAN_CHANNEL) ?: this.arguments?.getInt(SCAN_CHANNEL)
    }

    /**
     * Hands the layout, view model and click proxy to BaseFragment for data binding.
     */
    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(
        R.layout.fragment_tv_connect_guide, BR.viewModel, mViewModel
    )
        .apply {
            addBindingParam(
                BR.click,
                TvConnectGuideProxy()
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Copies the resolved device into the view model before the base class inflates the bound
        // layout; if the lookup found nothing, the view model keeps its previous value.
        mCurrentDeviceEntityInfo?.let {
            mViewModel.currentDeviceEntityInfo = it
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * 恢复界面属性值
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //处理屏幕旋转值恢复问题
        outState.putBoolean(CAN_GO_NEXT, mViewModel.canGoNext.value == true)
        // Only the pid is saved; onCreate resolves the full device again from it.
        outState.putString(TV_CONNECT_GUIDE_DEVICE_INFO, mCurrentDeviceEntityInfo?.pid)
        mScanChannel?.let { outState.putInt(SCAN_CHANNEL, it) }
    }

    /**
     * 初始化view，监听
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kept in a field so onResume can update its selected state.
        iv_check = view.findViewById(R.id.iv_check)
        //设置提示文案
        mViewModel.connectTips.value =
            when (mScanChannel) {
                // Example: with the hotspot open and Wi-Fi disconnected, channel 120 gives an
                // empty tip while any other channel gives the hotspot tip. With both open, every
                // channel shows the hotspot tip with the current SSID.
                120 -> {
                    when {
                        WifiUtils.isWifiApOpen() && WifiUtils.isWifiConnected(view.context) -> getString(
                            R.string.module_device_tv_check_ap_wifi_state,
                            WifiUtils.getCurrentSSID(view.context)
                        )
                        WifiUtils.isWifiConnected(view.context) -> getString(
                            R.string.module_device_tv_check_wlan_state,
                            WifiUtils.getCurrentSSID(view.context)
                        )
                        else -> ""
                    }
                }
                else -> {
                    when {
                        WifiUtils.isWifiApOpen() && WifiUtils.isWifiConnected(view.context) -> getString(
                            R.string.module_device_tv_check_ap_wifi_state,
                            WifiUtils.getCurrentSSID(view.context)
                        )
                        WifiUtils.isWifiApOpen() -> getString(R.string.module_device_tv_check_ap_state)
                        else -> ""
                    }
                }
            }

        view.findViewById<TwoButtonView>(R.id.tbv_connect_guide_next)?.let { view ->
            view.setOnTopBtnClick(object : TwoButtonView.OnTopBtnClickListener {
                override fun onClick(view: View?) {
                    // Disables the tapped view for one second to absorb repeated taps; the
                    // coroutine re-enables it after the delay.
                    view?.isClickable = false
                    this@TvConnectGuideFragment.lifecycleScope.launch {
                        delay(1000L)
                        Dispatchers.Main.run {
                            view?.isClickable = true
                        }
                    }
                    // If no device was resolved, the tap sends nothing and does not navigate.
                    mCurrentDeviceEntityInfo?.let { deviceEntityInfo ->
                        val athenaParams = Bundle().apply {
                            putString("mod_id", deviceEntityInfo.displayName)
                        }
                        AthenaUtil.sendAthenaData(athenaParams, "wl_guide_next_cl")
                        // Falls back to 255 when no channel was read.
                        val channel = mScanChannel ?: 255
                        // Opens the search screen in mode 5 with the channel and pid, added via
                        // the parent fragment into fl_container.
                        FragmentUtil.addParentFragment(this@TvConnectGuideFragment,
                            SearchManualDevicesFragment.newInstance(5,
                                channel,
                                deviceEntityInfo.pid),
                            R.id.fl_container)
                    }
                }

            }
            )
        }
    }

    /**
     * Returns true even when no device was resolved, so the back press is consumed without
     * navigating.
     */
    override fun onBackPressed(): Boolean {
        mCurrentDeviceEntityInfo?.let { deviceEntityInfo ->
            FragmentUtil.replaceFragment(this,
                TvConnectTypeFragment.newInstance(deviceEntityInfo.pid),
                R.id.container)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Reflects canGoNext, including a value restored from saved state, on the check icon each
        // time the screen resumes.
        iv_check?.isSelected = mViewModel.canGoNext.value == true
        mCurrentDeviceEntityInfo?.let { deviceEntityInfo ->
            val athenaParams = Bundle().apply {
                putString("mod_id", deviceEntityInfo.displayName)
                // link_way is 2 for channel 130 and 1 for every other channel, including null.
                putInt("link_way",
                    if (mScanChannel == 130) 2
                    else 1)
            }
            AthenaUtil.sendAthenaData(athenaParams, "wl_tv_link_guide_show")
        }
        // Channel 130 fires this event in addition to the one above, so one resume sends two
        // events.
        if (mScanChannel == 130) {
            val athenaParams = Bundle().apply {
            }
            AthenaUtil.sendAthenaData(athenaParams, "wl_tv_aplink_guide_show")
        }
    }

    /**
     * ClickProxy
     */
    inner class TvConnectGuideProxy : ClickProxy() {

        /**
         * The next-step tap is handled by the TwoButtonView listener in onViewCreated; this
         * override does no work.
         */
        override fun nextStep() {
        }
    }
}
