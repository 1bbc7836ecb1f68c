/*
 * Provides the shared connect flow for device search screens. A tapped SearchDeviceUIModel goes
 * either to connectRouter or to connectDevice. connectRouter waits on DeviceConnectChecker and
 * then inspects the router's BasicInfo. connectDevice may first send the user to system Wi-Fi
 * settings, and otherwise hands off to ConnectViewHelper. Between onViewCreated and onDestroyView
 * the fragment is a UDP message receiver, and each BasicInfo or error it receives is posted into
 * mSearchViewModel.mBasicInfo, which connectRouter reads later. Returning from Wi-Fi settings runs
 * wifiConnectResultConnectLaunch, which resumes connecting only when mCurrentScanInfo was set
 * beforehand.
 */
package com.syretro.nebula.devicemanager.ui.view.fragment.search

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.devicemanager.ui.R
import com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel
import com.syretro.nebula.devicemanager.ui.view.fragment.AddRouterDeviceFragment
import com.syretro.nebula.devicemanager.ui.view.fragment.ConnectViewHelper
import com.syretro.nebula.devicemanager.ui.viewmodel.SearchViewModel
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.extension.getDeviceSubType
import com.syretro.nebula.librarybase.extension.getWirelessChannel
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.ScanProcessDialogHelper
import com.syretro.nebula.librarybase.utils.WifiUtils
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import com.syretro.nebula.librarybase.utils.permission.PermissionHelper
import com.transsion.iot.communication.packet.resp.BasicInfo
import com.transsion.iot.communication.udp.IUDPMessageReceiver
import com.transsion.iot.communication.udp.UDPClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import unnamed.DeviceConnectChecker
import com.syretro.nebula.librarybase.utils.LogUtil

abstract class BaseSeachFragment : BaseFragment(), IUDPMessageReceiver{
    val mSearchViewModel: SearchViewModel by inject()
    val mDeviceRequest: IDeviceManagerSpi by inject()
    private val  TAG= BaseSeachFragment::class.java.simpleName
    /**
     * Optional; when null, connectDevice skips the join-Wi-Fi prompt, because the prompt is called
     * through a safe call.
     */
    var mDialogHelper: ScanProcessDialogHelper? = null
    var mPermissionHelper: PermissionHelper? = null
    /**
     * Set only when the user accepts the join-Wi-Fi prompt in connectDevice. The activity result
     * callback needs it non-null to continue, and it is never cleared, so a later return from
     * settings reuses the last value.
     */
    var mCurrentScanInfo: WelifeDevice.IScannedDeviceInfo? = null
    /**
     * When true, new screens are added or replaced through FragmentUtil's parent variants instead
     * of the plain ones; both target R.id.fl_container.
     */
    var replaceParent: Boolean = false

    /**
     * Sends two analytics events through AthenaUtil. The first carries the device subtype derived
     * from the pid. The second carries the find way: "choosebyhand" for
     * SearchManualDevicesFragment and "scan" for every other subclass.
     */
    private fun connectTypeBuriedPoint(data: SearchDeviceUIModel){
        val deviceType = data.scannedDeviceInfo.pid.getDeviceSubType()
        val mBundle = Bundle().apply {
            putString("device_type",deviceType.toString())
        }
        AthenaUtil.sendAthenaData(mBundle,"wl_device_link_cl")
        val mBundle1 = Bundle().apply {
            val findType=if (this@BaseSeachFragment is SearchManualDevicesFragment) "choosebyhand" else "scan"
            putString("wl_device_bind_find_way",findType)
        }
        AthenaUtil.sendAthenaData(mBundle1,"wl_bind_device_choose")
    }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
         super.onViewCreated(view, savedInstanceState)
         // Paired with the unregister in onDestroyView, so UDP callbacks update the view model
         // only while the view exists.
         UDPClient.registerMessageReceiver(this)
     }

    /***
     * 路由器设备
     */
    fun connectRouter(data: SearchDeviceUIModel) {
        lifecycleScope.launch {
            // The callback receives a status code. Codes 1 to 3 keep a loading dialog up, 4 means
            // the check finished and the router info can be examined, and any other value just
            // clears the dialog.
            DeviceConnectChecker.checkDeviceConnect(lifecycleScope, this@BaseSeachFragment.activity, this@BaseSeachFragment, data.scannedDeviceInfo.pid) {
                when(it){
                    1,2,3 -> {
                        if(!isLoadingDialogShowing) {
                            showLoadingDialog()
                        }
                    }
                    4 -> {
                        //延迟一段时间再获取当前连接的SSID
                        delay(100)
                        if(isLoadingDialogShowing) {
                            hideLoadingDialog()
                        }
                        val currentSSID = WifiUtils.getCurrentSSID(requireContext())
                        val basicInfo: BasicInfo? = mSearchViewModel.mBasicInfo.value
                        // Falls back to Wi-Fi settings when no BasicInfo has arrived, when its psn
                        // differs from the scanned did, or when the phone's SSID equals either the
                        // 2.4G or the 5G SSID. Example: with did and psn both X1 and the phone on
                        // an SSID that matches neither router SSID, the flow goes on to the
                        // userInit check.
                        if(basicInfo==null||(data.scannedDeviceInfo.did!=basicInfo?.psn||currentSSID==basicInfo?.ssid_v_2_4g||currentSSID==basicInfo?.ssid_v_5g)){
                            go2WifiSettingPage()
                        }else{
                            //如果路由器未初始化，配置设置向导
                            if(basicInfo?.userInit==0){
                                (ARouter.getInstance().build("/ModuleRouter/ConfigureRouterDialogFragment")
                                    .withString("pid",basicInfo?.pid).navigation() as DialogFragment).show(
                                    parentFragmentManager,this@launch.javaClass.simpleName
                                )
                            } else{
                                if(replaceParent){
                                    // A router with userInit other than 0 opens
                                    // AddRouterDeviceFragment with the pid, mac and psn; the
                                    // parent variant is used when replaceParent is set.
                                    FragmentUtil.addParentFragment(this@BaseSeachFragment,AddRouterDeviceFragment.newInstance(data.scannedDeviceInfo.pid,basicInfo.mac,basicInfo?.psn),R.id.fl_container)
                                }else{
                                    FragmentUtil.addFragment(this@BaseSeachFragment,AddRouterDeviceFragment.newInstance(data.scannedDeviceInfo.pid,basicInfo.mac,basicInfo?.psn),R.id.fl_container)
                                }
                            }

                        }
                    }
                    else -> {
                        if(isLoadingDialogShowing) {
                            hideLoadingDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens system Wi-Fi settings through the shared launcher, so coming back runs the same result
     * callback that connectDevice relies on.
     */
    fun go2WifiSettingPage() {
        val intent = Intent()
        intent.action = Settings.ACTION_WIFI_SETTINGS
        wifiConnectResultConnectLaunch.launch(intent)
    }

    fun connectDevice(data: SearchDeviceUIModel){
        val wirelessChannel = data.scannedDeviceInfo.pid.getWirelessChannel()
        // Wireless channel 17 triggers a Wi-Fi switch first when the phone's SSID differs from
        // extraString. For example, a phone on a home network and an extraString naming another
        // network lead to the checker and prompt instead of a direct connect.
        if (wirelessChannel == 17 && WifiUtils.getCurrentSSID(
                requireContext()
            ) != data.scannedDeviceInfo.extraString
        ) {
            lifecycleScope.launch {
                DeviceConnectChecker.checkDeviceConnect(lifecycleScope, this@BaseSeachFragment.activity, this@BaseSeachFragment, data.scannedDeviceInfo.pid) {
                    when(it){
                        1,2,3 -> {
                            if(!isLoadingDialogShowing) {
                                showLoadingDialog()
                            }
                        }
                        4 -> {
                            if(isLoadingDialogShowing) {
                                hideLoadingDialog()
                            }
                            // Button 1 stores the scan info and opens Wi-Fi settings; any other
                            // button leaves mCurrentScanInfo unchanged and does nothing.
                            mDialogHelper?.showConnectWifiDialog(data.scannedDeviceInfo.extraString) { whichButton ->
                                if (whichButton == 1) {
                                    mCurrentScanInfo = data.scannedDeviceInfo
                                    val connectWiFiIntent =
                                        Intent(Settings.ACTION_WIFI_SETTINGS)
                                    wifiConnectResultConnectLaunch.launch(connectWiFiIntent)
                                }
                            }
                        }
                        else -> {
                            if(isLoadingDialogShowing) {
                                hideLoadingDialog()
                            }
                        }
                    }
                }
            }
            // Analytics are sent once per tap on either branch; the return keeps the direct
            // ConnectViewHelper path from also running.
            connectTypeBuriedPoint(data)
            return
        }
        lifecycleScope.launch {
            activity?.let { fragmentActivity ->
                ConnectViewHelper().go2Connect(this@BaseSeachFragment.viewLifecycleOwner, fragmentActivity, data.scannedDeviceInfo,this@BaseSeachFragment,mDeviceRequest,replaceParent = replaceParent){
                    when(it){
                        2 -> {
                            var mainFragment = ARouter.getInstance().build("/family/MainFragment").navigation() as Fragment
                            if(replaceParent){
                                FragmentUtil.replaceParentFragment(this@BaseSeachFragment,mainFragment,R.id.fl_container)
                            }else{
                                FragmentUtil.replaceFragment(this@BaseSeachFragment,mainFragment,R.id.fl_container)
                            }
                        }
                        3 -> if(!isLoadingDialogShowing) {
                            showLoadingDialog()
                        }
                        4 -> if(isLoadingDialogShowing) {
                            hideLoadingDialog()
                        }
                    }
                }
            }
        }
        connectTypeBuriedPoint(data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        UDPClient.unregisterMessageReceiver(this)
    }
    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. The result code is ignored; only the current SSID is checked.
     */
    val wifiConnectResultConnectLaunch: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        activity?.let {
            lifecycleScope.launch {
                val currentSSID = WifiUtils.getCurrentSSID(it)
                var scanInfo=mCurrentScanInfo
                // Continues only if an SSID can be read and a device was stored, and then only
                // when the phone has joined that device's extraString network; otherwise nothing
                // further happens.
                if (!TextUtils.isEmpty(currentSSID) && scanInfo != null) {
                    LogUtil.d("${this@BaseSeachFragment.javaClass.simpleName},currentSSID:${currentSSID},scanInfo:${scanInfo.extraString}")
                    if (currentSSID == scanInfo.extraString) {
                        ConnectViewHelper().go2Connect(this@BaseSeachFragment.viewLifecycleOwner, it, scanInfo, this@BaseSeachFragment,mDeviceRequest,replaceParent = replaceParent)
                    }
                }
            }
        }
    }

    /**
     * Posting null means that a connectRouter check reading mBasicInfo after this post is applied
     * sends the user to Wi-Fi settings.
     */
    override fun onErrorReceived(errMsg: String?) {
        mSearchViewModel.mBasicInfo.postValue(null)
        errMsg?.let { LogUtil.e(it) }
    }

    /**
     * Each received BasicInfo, null included, replaces the previous one; connectRouter compares
     * the latest value against the scanned device.
     */
    override fun onMessageReceived(basicInfo: BasicInfo?) {
        mSearchViewModel.mBasicInfo.postValue(basicInfo)
        basicInfo?.let {
            LogUtil.d(it.toString())
        }
    }
}
