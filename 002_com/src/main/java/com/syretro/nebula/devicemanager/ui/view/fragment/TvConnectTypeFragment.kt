/*
 * Shows a screen where the user picks how to connect a TV: through the phone's hotspot or through
 * Wi-Fi. Both choices lead to TvConnectGuideFragment with a scan channel of 130 or 120. The device
 * is looked up by pid inside a coroutine and stored in mDeviceInfo, which is the only state the
 * handlers share. Each click sends analytics events, then either opens the guide at once or opens
 * a system settings screen. In that second case, onActivityResult checks the state again before
 * going on.
 */
package com.syretro.nebula.devicemanager.ui.view.fragment

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.syretro.nebula.device.base.IDeviceType
import com.syretro.nebula.devicemanager.ui.R
import com.syretro.nebula.devicemanager.ui.viewmodel.TvConnectTypeViewModel
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.ToastUtil
import com.syretro.nebula.librarybase.utils.WifiUtils
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import kotlinx.coroutines.launch
import com.syretro.nebula.devicemanager.ui.BR

class TvConnectTypeFragment : BaseFragment() {

    /**
     * getDataBindingConfig reads this field, so initViewModel must run before it or the lateinit
     * access throws.
     */
    private lateinit var mViewModel: TvConnectTypeViewModel
    /**
     * Stays null until the coroutine in onViewCreated sets it, and stays null if no
     * IDeviceManagerSpi is loaded or the pid is unsupported; while null, go2ConnectGuidePage does
     * nothing.
     */
    private var mDeviceInfo: IDeviceType? = null

    /**
     * Replaces the fragment in R.id.container with the guide page, passing on this device's pid
     * and the chosen scan channel.
     */
    private fun go2ConnectGuidePage(scanChannel: Int) {
        mDeviceInfo?.let {
            FragmentUtil.replaceFragment(this, TvConnectGuideFragment.newInstance(it.pid, scanChannel), R.id.container, "tagTvConnectGuideFragment", true)
        }
    }

    companion object {
        /**
         * Stores the pid under "deviceInfo", the same key that onSaveInstanceState writes and
         * onViewCreated reads.
         */
        fun newInstance(devicePid: String): TvConnectTypeFragment {
            val fragment = TvConnectTypeFragment()
            val bundle = Bundle()
            bundle.putString("deviceInfo", devicePid)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Request codes that onActivityResult uses to tell which settings screen has returned.
         */
        const val REQUEST_OPEN_WIFI = 1001
        const val REQUEST_OPEN_AP = 1000
    }

    override fun initViewModel() {
        mViewModel = getFragmentScopeViewModel(TvConnectTypeViewModel::class.java) as TvConnectTypeViewModel
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_tv_connect_type, BR.viewModel, mViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // A saved pid is used before the arguments, so a recreated fragment keeps its device;
            // a null saved value falls back to the arguments.
            val deviceInfo = savedInstanceState?.getString("deviceInfo")
                ?: getArguments()?.getString("deviceInfo")
            // An empty string is passed when neither source holds a pid.
            mDeviceInfo = ServiceLoaderExt.loadFirstClass<IDeviceManagerSpi>(IDeviceManagerSpi::class.java)?.getSupportDevice(deviceInfo ?: "")
        }
        // Hotspot option: logs link_way 2, then needs the hotspot to be on.
        view.findViewById<ConstraintLayout>(R.id.cl_type_ap)?.setOnClickListener {
            val data = Bundle()
            data.putInt(
                "link_way",
                2
            )
            AthenaUtil.sendAthenaData(data, "wl_tv_link_type")
            val data1 = Bundle()
            AthenaUtil.sendAthenaData(data1, "wl_tv_aplink_cl")
            if (!WifiUtils.isWifiApOpen()) {
                try {
                    val intent = Intent()
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.action = Intent.ACTION_MAIN
                    // Tries the Wi-Fi tether screen first and falls back to TetherSettings if it
                    // does not resolve; if neither resolves, nothing opens and no toast is shown.
                    intent.component = ComponentName(
                        "com.android.settings",
                        "com.android.settings.Settings\$WifiTetherSettingsActivity"
                    )
                    // 验证下是否有此界面
                    var resolveInfo = activity?.packageManager?.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    if (resolveInfo == null) {
                        intent.component = ComponentName(
                            "com.android.settings",
                            "com.android.settings.TetherSettings"
                        )
                        // 验证下是否有此界面
                        resolveInfo = activity?.packageManager?.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                        if (null != resolveInfo) {
                            startActivityForResult(intent, REQUEST_OPEN_AP)
                        }
                    } else {
                        startActivityForResult(intent, REQUEST_OPEN_AP)
                    }
                } catch (e: ActivityNotFoundException) {
                    ToastUtil.showForce(requireContext(), R.string.module_device_manger_not_support)
                } catch (e: SecurityException) {
                    ToastUtil.showForce(requireContext(), R.string.module_device_manger_not_support)
                }
            } else {
                go2ConnectGuidePage(130)
            }
        }
        // Wi-Fi option: logs link_way 1, then needs a connected Wi-Fi network.
        view.findViewById<ConstraintLayout>(R.id.cl_type_wifi)?.setOnClickListener {
            val data = Bundle()
            data.putInt(
                "link_way",
                1
            )
            AthenaUtil.sendAthenaData(data, "wl_tv_link_type")
            val data1 = Bundle()
            AthenaUtil.sendAthenaData(data1, "wl_tv_wflink_cl")
            if (WifiUtils.isWifiConnected(view.context)) {
                go2ConnectGuidePage(120)
            } else {
                try {
                    val intent = Intent()
                    // Opens the system Wi-Fi settings so the user can connect, and the result
                    // comes back as REQUEST_OPEN_WIFI.
                    intent.action = Settings.ACTION_WIFI_SETTINGS
                    startActivityForResult(intent, REQUEST_OPEN_WIFI)
                } catch (e: ActivityNotFoundException) {
                    ToastUtil.showForce(requireContext(), R.string.module_device_manger_not_support)
                } catch (e: SecurityException) {
                    ToastUtil.showForce(requireContext(), R.string.module_device_manger_not_support)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * resultCode is ignored and the real hotspot or Wi-Fi state is checked instead, so the guide
     * opens only if the user actually turned it on; otherwise the user stays on this page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_OPEN_AP -> {
                if (WifiUtils.isWifiApOpen()) {
                    go2ConnectGuidePage(130)
                }
            }
            REQUEST_OPEN_WIFI -> {
                if (WifiUtils.isWifiConnected(requireContext())) {
                    go2ConnectGuidePage(120)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes null if the device was never resolved, and on restore the pid is then taken from
        // the arguments.
        outState.putString("deviceInfo", mDeviceInfo?.pid)
    }

    override fun onBackPressed(): Boolean {
        return false
    }
}
