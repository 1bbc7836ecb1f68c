/*
 * Guides the user to the system Wi‑Fi settings and, on return, decides what to do with a router
 * heard about over UDP. While the fragment exists it is registered with UDPClient, so the latest
 * BasicInfo reply is kept in mBasicInfo, or null after an error. The settings button logs an
 * analytics event and opens settings through routerConnectLaunch. When settings closes, its
 * callback waits one second behind a loading dialog and compares the current SSID with the
 * router's SSIDs. On a match it shows a configuration dialog, opens the paired device's control
 * page, or adds AddRouterDeviceFragment and removes itself.
 */
package com.syretro.nebula.devicemanager.ui.view.fragment

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.syretro.nebula.device.ARouterDeviceInfo
import com.syretro.nebula.device.base.PairedDevice
import com.syretro.nebula.devicemanager.ui.R
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.interfaces.family.IFamilyDeviceSpi
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.WifiUtils
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import com.syretro.nebula.librarybase.widget.TwoButtonView
import com.transsion.iot.communication.packet.resp.BasicInfo
import com.transsion.iot.communication.udp.IUDPMessageReceiver
import com.transsion.iot.communication.udp.UDPClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.ServiceLoader
import com.syretro.nebula.devicemanager.ui.BR
import com.syretro.nebula.librarybase.utils.LogUtil

class RouterToSettingFragment : BaseFragment(), IUDPMessageReceiver {
    private lateinit var clRoot: ConstraintLayout
    /**
     * Written only by the UDP callbacks; while it is null the settings result callback does
     * nothing.
     */
    protected var mBasicInfo: BasicInfo? = null

    inner class RouterGuideClickProxy : ClickProxy() {
        override fun onNavigationClick() {
            onBackPressed()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.fragment_roter_to_setting,
            BR.viewModel,
            null
        )
            .addBindingParam(BR.clickProxy, RouterGuideClickProxy())
    }

    override fun initViewModel() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays registered until onDestroy, so replies still arrive while the settings screen is
        // in front.
        UDPClient.registerMessageReceiver(this)

        val bundle = Bundle()
        bundle.putString("pid", mBasicInfo?.pid)
        AthenaUtil.sendAthenaData(bundle, "wl_add_device_guide2_appear")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clRoot = view.findViewById(R.id.clRoot)
        // An empty listener makes the root consume taps, so they do not reach views beneath this
        // fragment.
        clRoot.setOnClickListener {

        }
        view.findViewById<TwoButtonView>(R.id.btToSetting).setOnTopBtnClick(object : TwoButtonView.OnTopBtnClickListener {
            override fun onClick(view: View?) {
                val bundle = Bundle()
                bundle.putString("pid", mBasicInfo?.pid)
                AthenaUtil.sendAthenaData(bundle, "wl_add_device_guide2_set")

                val intent = Intent().apply {
                    action = Settings.ACTION_WIFI_SETTINGS
                }
                // The result code is never checked; the callback re-reads the SSID however the
                // user leaves settings.
                routerConnectLaunch.launch(intent)
            }
        })
    }

    override fun onErrorReceived(msg: String?) {
        // Cleared on error so a stale router cannot be matched against the current SSID later.
        mBasicInfo = null
        if (msg != null) {
            LogUtil.e(msg)
        }
    }

    override fun onMessageReceived(basicInfo: BasicInfo?) {
        if (basicInfo != null) {
            LogUtil.d(basicInfo.toString())
        }
        // Each reply replaces the previous one, and a null reply clears it.
        mBasicInfo = basicInfo
    }

    /**
     * Registered in a property initializer, during construction, because registerForActivityResult
     * must be called before the fragment is created.
     */
    val routerConnectLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (activity == null) {
                return@registerForActivityResult
            }
            // The SSID is read before the delay, but mBasicInfo is read after it, so a reply that
            // arrives during that second is still used.
            val currentSSID = WifiUtils.getCurrentSSID(requireContext())
            lifecycleScope.launch {
                showLoadingDialog()
                delay(1000)
                hideLoadingDialog()
                mBasicInfo?.let {
                    // first() throws if no IDeviceManagerSpi implementation is found.
                    val deviceManager = ServiceLoader.load(IDeviceManagerSpi::class.java).first()
                    // Matches a paired device whose mDid equals the router's psn; null when it is
                    // not paired.
                    val pairedDevice = deviceManager.getPairedDeviceList().firstOrNull { device -> device.mDid == it.psn }
                    LogUtil.d("RouterToSettingFragment, device=$pairedDevice")
                    // If the phone joined a network matching none of the three SSIDs, nothing
                    // happens. For example, SSID "Home" with ssid_5g "Home" enters the branch
                    // below.
                    when (currentSSID) {
                        it.ssid_2_4g,
                        it.ssid_5g,
                        it.ssid_xg -> {
                            // An uninitialised router shows the dialog even if it is already
                            // paired.
                            if (mBasicInfo?.userInit == 0) {
                                //若路由器未配置，则显示配置弹窗
                                val dialogFragment = ARouter.getInstance()
                                    .build("/ModuleRouter/ConfigureRouterDialogFragment")
                                    .withString("pid", mBasicInfo?.pid)
                                    .navigation() as DialogFragment
                                dialogFragment.show(parentFragmentManager, javaClass.simpleName)
                            } else if (pairedDevice != null) {
                                //若路由器已添加，则跳转设备主页
                                go2DeviceDetailActivity(pairedDevice, false)
                            } else {
                                //若路由器未添加，则显示已连接路由器页面
                                FragmentUtil.addFragment(this@RouterToSettingFragment,
                                    AddRouterDeviceFragment.newInstance(it.pid, it.mac, it.psn),
                                    R.id.fl_container,
                                    animationOut = 0)
                                // This fragment removes itself once the next page is added, so
                                // going back does not return here.
                                onBackPressed()
                            }
                        }
                    }
                }
            }
        }

    /**
     * Nothing happens if no IFamilyDeviceSpi is found. Otherwise the device name is fetched first,
     * and navigation runs on the main dispatcher inside the name callback, with request code 1001.
     */
    fun go2DeviceDetailActivity(pairedDevice: PairedDevice, needReconnect: Boolean) {
        lifecycleScope.launch {
            val familyDeviceSpi: IFamilyDeviceSpi? = ServiceLoaderExt.loadFirstClass(IFamilyDeviceSpi::class.java)
            familyDeviceSpi?.getDeviceNameByDid(pairedDevice.mDid, { deviceName ->
                lifecycleScope.launch(Dispatchers.Main) {
                    ARouter.getInstance()
                        .build(pairedDevice.controlPagePath)
                        .withParcelable(
                            "deviceInfo",
                            // connect states 3 and 1 count as online
                            ARouterDeviceInfo(deviceName, pairedDevice.mDid, pairedDevice.icons, pairedDevice.pid,
                                pairedDevice.connectState.value == 3 || pairedDevice.connectState.value == 1)
                        )
                        .withBoolean("device_detail_reconnect", needReconnect)
                        .navigation(mActivity, 1001)
                }
            })
        }
    }

    /**
     * 进入主页面
     */
    private fun exitPage() {
        // Replaces this fragment in fl_container with the main fragment at the ARouter path.
        val fragment = ARouter.getInstance().build("/family/MainFragment").navigation() as Fragment
        FragmentUtil.replaceFragment(this, fragment, R.id.fl_container, null, false)
    }

    override fun onBackPressed(): Boolean {
        // Returns true to report the back press as handled; the toolbar's navigation click and the
        // add-router branch also call this method to close the page.
        FragmentUtil.removeFragment(this, this)
        return true
    }

    companion object {
        fun newInstance(): RouterToSettingFragment {
            val fragment = RouterToSettingFragment()
            return fragment
        }
    }

    override fun onDestroy() {
        // Unregisters from UDPClient so the client no longer calls back into a destroyed fragment.
        UDPClient.unregisterMessageReceiver(this)
        super.onDestroy()
    }


}
