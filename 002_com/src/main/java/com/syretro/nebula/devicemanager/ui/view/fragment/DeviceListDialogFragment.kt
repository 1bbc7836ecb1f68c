/*
 * Shows a dialog pinned to the bottom of the screen that lists scanned devices of one type and
 * starts connecting the one the user taps. show() stores the device list and icon before the
 * dialog exists. onCreateView copies them into the view model's deviceList LiveData, and the
 * SampleAdapter built in onViewCreated binds that list to the RecyclerView. A tap takes one of
 * three routes: channel 17 devices first need the phone on the device's own Wi-Fi, sub type 11
 * goes through a router check, and everything else goes to ConnectViewHelper.go2Connect. The
 * fragment also receives UDP replies and posts each BasicInfo, or null on error, into the shared
 * SearchViewModel, and the router checks compare that value with the tapped device and the current
 * SSID.
 */
package com.syretro.nebula.devicemanager.ui.view.fragment

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.device.base.DeviceTypeIcon
import com.syretro.nebula.devicemanager.ui.R
import com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel
import com.syretro.nebula.devicemanager.ui.databinding.FragmentDeviceListDialogBinding
import com.syretro.nebula.devicemanager.ui.viewmodel.DeviceListDialogViewModel
import com.syretro.nebula.devicemanager.ui.viewmodel.SearchViewModel
import com.syretro.nebula.librarybase.abs.ItemViewClickListener
import com.syretro.nebula.librarybase.base.adapter.SampleAdapter
import com.syretro.nebula.librarybase.extension.getDeviceSubType
import com.syretro.nebula.librarybase.extension.getWirelessChannel
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.LogUtil
import com.syretro.nebula.librarybase.utils.ScanProcessDialogHelper
import com.syretro.nebula.librarybase.utils.WifiUtils
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import com.transsion.iot.communication.packet.resp.BasicInfo
import com.transsion.iot.communication.udp.IUDPMessageReceiver
import com.transsion.iot.communication.udp.UDPClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import unnamed.DeviceConnectChecker
import com.syretro.nebula.devicemanager.ui.BR

class DeviceListDialogFragment : DialogFragment(), IUDPMessageReceiver {

    /**
     * Device the user was sent to Wi-Fi settings for; onActivityResult reads it back for
     * REQUEST_CONNECT_WIFI.
     */
    private var mCurrentScanInfo: WelifeDevice.IScannedDeviceInfo? = null

    private var mDeviceIcon: DeviceTypeIcon? = null
    lateinit var binding: FragmentDeviceListDialogBinding
    lateinit var mViewModel: DeviceListDialogViewModel
    val mSearchViewModel: SearchViewModel by inject()
    /**
     * Filled by show() before the view exists, then appended to the view model's list in
     * onCreateView.
     */
    private var mScannedDeviceList: ArrayList<WelifeDevice.IScannedDeviceInfo>? = null
    var mSampleAdapter: SampleAdapter<WelifeDevice.IScannedDeviceInfo>? = null
    val mDeviceRequest: IDeviceManagerSpi by inject()
    private var mDialogHelper: ScanProcessDialogHelper? = null
    /**
     * Request codes that tell onActivityResult which flow the Wi-Fi settings screen is returning
     * to.
     */
    private val REQUEST_CONNECT_WIFI = 1003
    private val REQUEST_CONNECT_WIFI_ROUTER = 1004
    /**
     * Receives true only when the connect callback reports code 2, after the dialog has already
     * been dismissed.
     */
    private var mClickCallback: ((Boolean) -> Unit)? = null

    companion object {
        fun newInstance(): DeviceListDialogFragment {
            return DeviceListDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the dialog helper for the fragment's lifetime; onDestroy releases it.
        mDialogHelper = ScanProcessDialogHelper(activity)
        super.onCreate(savedInstanceState)
    }

    fun setDeviceAlradyBindDismissListener(callback: (Boolean) -> Unit) {
        mClickCallback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mViewModel = ViewModelProvider(this).get(DeviceListDialogViewModel::class.java)
        val window: Window = dialog!!.window!!
        // A colour of 0 is fully transparent, so only the inflated layout's own background is
        // visible.
        window.setBackgroundDrawable(ColorDrawable(0))
        mViewModel.deviceIcon = mDeviceIcon
        // The scanned list is appended only when deviceList already holds a value, and postValue
        // lets the adapter's observer pick up the change.
        mViewModel.deviceList.value?.let { deviceList ->
            mScannedDeviceList?.let { deviceList.addAll(it) }
            mViewModel.deviceList.postValue(deviceList)
        }
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_device_list_dialog, container, false
        )
        binding.setViewModel(mViewModel)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val window = dialog!!.window!!
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        // The dialog takes 66.2% of the screen height, so a 2400 px display gives (2400 *
        // 0.662).toInt() = 1588 px.
        params.height = (metrics.heightPixels * (0.662f)).toInt()
        window.attributes = params

        AthenaUtil.sendAthenaData(null, "wl_same_device_show")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mDialogHelper?.onDestroy()
        mSampleAdapter?.destroy()
        // Matches the registration in onViewCreated, so no UDP reply is delivered to a destroyed
        // fragment.
        UDPClient.unregisterMessageReceiver(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Connects only if, on return from settings, the phone's SSID equals the device's
        // extraString; otherwise nothing happens and the list stays open.
        if (requestCode == REQUEST_CONNECT_WIFI) {
            activity?.let {
                val currentSSID = WifiUtils.getCurrentSSID(requireContext())
                val deviceInfo = mCurrentScanInfo
                if (!TextUtils.isEmpty(currentSSID) && deviceInfo != null && currentSSID == deviceInfo.extraString) {
                    lifecycleScope.launch {
                        ConnectViewHelper()
                            .go2Connect(
                                viewLifecycleOwner,
                                it,
                                deviceInfo,
                                this@DeviceListDialogFragment,
                                mDeviceRequest,
                                replaceParent = true
                            )
                    }
                }
            }
        } else if (requestCode == REQUEST_CONNECT_WIFI_ROUTER) {
            activity?.apply {
                val currentSSID = WifiUtils.getCurrentSSID(requireContext())
                // Runs the same router check as connectRouter, on the device stored in mData: the
                // add-router page opens only when the latest BasicInfo psn matches its did and the
                // phone is on neither the 2.4G nor the 5G SSID.
                if (mSearchViewModel.mBasicInfo.value != null && mData.did == mSearchViewModel.mBasicInfo.value?.psn){
                    if(currentSSID != mSearchViewModel.mBasicInfo.value?.ssid_v_2_4g
                        && currentSSID != mSearchViewModel.mBasicInfo.value?.ssid_v_5g){
                        val mBasicInfo =  mSearchViewModel.mBasicInfo.value!!
                        go2AddRouterPage(mBasicInfo.pid, mBasicInfo.psn, mBasicInfo.mac)
                    }
                }
            }
        }
    }

    /**
     * Set only on the sub type 11 tap path, just before connectRouter, so the router result branch
     * can identify the tapped device.
     */
    private lateinit var mData: WelifeDevice.IScannedDeviceInfo

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UDPClient.registerMessageReceiver(this)

        // The adapter observes deviceList through the view lifecycle, binds each item to
        // BR.deviceInfo and the view model to BR.viewModel, and wires item clicks through
        // BR.click.
        mSampleAdapter = SampleAdapter(
            viewLifecycleOwner,
            mViewModel.deviceList,
            R.layout.module_device_manger_dialog_device_list,
            BR.deviceInfo,
            BR.viewModel,
            mViewModel,
            itemClickListener = object :
                ItemViewClickListener<WelifeDevice.IScannedDeviceInfo>() {
                override fun onClick(view: View, data: WelifeDevice.IScannedDeviceInfo) {
                    // Channel 17 devices need the phone on the device's own Wi-Fi first
                    if (data.pid.getWirelessChannel() == 17) {
                        val currentSSID = WifiUtils.getCurrentSSID(this@DeviceListDialogFragment.requireContext())
                        // If the phone is already on the device's SSID, the tap falls through to
                        // the normal connect flow.
                        if (currentSSID != data.extraString) {
                            // Only result 1, the user agreeing, opens Wi-Fi settings; any other
                            // result leaves the dialog as it is.
                            mDialogHelper?.showConnectWifiDialog(data.extraString) { result ->
                                if (result == 1) {
                                    mCurrentScanInfo = data
                                    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                                    startActivityForResult(intent, REQUEST_CONNECT_WIFI)
                                }
                            }
                            // Stops here so the connection waits until onActivityResult confirms
                            // the SSID.
                            return
                        }
                    }
                    lifecycleScope.launch {
                        // Sub type 11 goes through the router flow
                        if (data.pid.getDeviceSubType() == 11) {
                            mData = data
                            activity?.apply {
                                LogUtil.d("data did=" + data.did + "  mBasicInfo psn = " + mSearchViewModel.mBasicInfo.value)
                                connectRouter(data)
                            }

                        } else {
                                activity?.let {
                                    ConnectViewHelper()
                                        .go2Connect(
                                            viewLifecycleOwner,
                                            it,
                                            data,
                                            this@DeviceListDialogFragment,
                                            mDeviceRequest,
                                            replaceParent = true,
                                            clickCallback = {
                                                dismiss()
                                                if (it == 2) {
                                                    // Code 2 is passed to the listener set through
                                                    // setDeviceAlradyBindDismissListener; the dialog is
                                                    // dismissed for every code.
                                                    mClickCallback?.invoke(true)
                                                }
                                            }
                                        )
                                }
                        }
                    }
                }

            },
            listenerId = BR.click
        )
        binding.deviceRecyclerView.adapter = mSampleAdapter
    }

    /**
     * Continues only when DeviceConnectChecker reports 4. Then it either opens the add-router page
     * directly, or sends the user to Wi-Fi settings and leaves the decision to onActivityResult.
     */
    private fun connectRouter(data: WelifeDevice.IScannedDeviceInfo) {
        lifecycleScope.launch {
            DeviceConnectChecker.checkDeviceConnect(
                lifecycleScope,
                activity,
                this@DeviceListDialogFragment,
                data.pid
            ) {
                // Any other check result ends the flow silently.
                if (it != 4) {
                    return@checkDeviceConnect
                }
                // Waits 100 ms before reading the SSID.
                delay(100)
                val currentSSID = WifiUtils.getCurrentSSID(requireContext())
                // A missing BasicInfo or a psn that differs from did skips straight to the Wi-Fi
                // settings screen below.
                if (mSearchViewModel.mBasicInfo.value != null && data.did == mSearchViewModel.mBasicInfo.value?.psn){
                    if(currentSSID != mSearchViewModel.mBasicInfo.value?.ssid_v_2_4g
                        && currentSSID != mSearchViewModel.mBasicInfo.value?.ssid_v_5g){
                        val mBasicInfo =  mSearchViewModel.mBasicInfo.value!!
                            go2AddRouterPage(mBasicInfo.pid, mBasicInfo.psn, mBasicInfo.mac)
                        return@checkDeviceConnect
                    }
                }

                // Reached when the phone is already on one of the router's SSIDs or no matching
                // BasicInfo exists; the settings result comes back as REQUEST_CONNECT_WIFI_ROUTER.
                val wifiIntent =
                    Intent().setAction(Settings.ACTION_WIFI_SETTINGS)
                startActivityForResult(wifiIntent, REQUEST_CONNECT_WIFI_ROUTER)
            }
        }
    }


    /**
     * Dismisses the dialog, logs the add-router event using psn as the did, and then adds
     * AddRouterDeviceFragment to fl_container. Note that the new fragment takes its arguments in
     * the order pid, mac, psn.
     */
    fun go2AddRouterPage(pid: String, psn: String, mac: String) {
        dismiss()
        AthenaUtil.sendAthenaData(
            Bundle().apply {
                putString("pid", pid)
                putString("did", psn)
            }, "wl_add_device_router_auto"
        )
        FragmentUtil.addParentFragment(
            this,
            AddRouterDeviceFragment.newInstance(pid, mac,psn),
            R.id.fl_container
        )
    }

    /**
     * Use this overload rather than the plain show so the list and icon are set before
     * onCreateView runs. It does nothing if the fragment manager is already destroyed, and by
     * default the dialog is not cancelable.
     */
    fun show(fragmentManger : FragmentManager, deviceInfo: SearchDeviceUIModel, isCancelable: Boolean = false) {
        if(!fragmentManger.isDestroyed){
            mScannedDeviceList = deviceInfo.sameTypeDeviceList
            mDeviceIcon = deviceInfo.deviceTypeIcon
            setCancelable(isCancelable)
            show(fragmentManger, this::class.java.simpleName)
        }
    }

    override fun onErrorReceived(errMsg: String?) {
        // Clears the stored BasicInfo so a stale reply can no longer pass the psn check in the
        // router flows.
        mSearchViewModel.mBasicInfo.postValue(null)
        errMsg?.apply {
            LogUtil.e(errMsg)
        }
    }

    override fun onMessageReceived(basicInfo: BasicInfo?) {
        // Stores the latest reply for the router checks; postValue can be called from any thread.
        mSearchViewModel.mBasicInfo.postValue(basicInfo)
        basicInfo?.apply {
            LogUtil.d(basicInfo.toString())
        }
    }
}
