/*
 * Shows the screen for a failed connection to a scanned device and drives the recovery steps from
 * it. onCreate reads the device info and a scan channel from saved state or arguments, and from
 * them sets the view model's isNeedOpenHardware flag and hardwareName label. onResume and
 * updateHardwareState refresh those values later. The layout's clicks go through
 * ConnectFailedClickProxy, which can go back, return to the home page, prompt to switch on
 * Bluetooth or Wi-Fi, or retry. Every retry path ends in reconnectDevice, which picks a path from
 * the device's wireless channel and launches ConnectViewHelper.go2Connect. Bluetooth recovery
 * waits on an observer, and Wi-Fi recovery resumes in onActivityResult.
 */
package com.syretro.nebula.devicemanager.ui.view.fragment

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.syretro.nebula.device.WelifeDevice.IScannedDeviceInfo
import com.syretro.nebula.devicemanager.ui.R
import com.syretro.nebula.devicemanager.ui.viewmodel.ConnectFailedViewModel
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.extension.getDeviceSubType
import com.syretro.nebula.librarybase.extension.getWirelessChannel
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.ScanProcessDialogHelper
import com.syretro.nebula.librarybase.utils.WifiUtils
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import com.syretro.nebula.librarybase.widget.TwoButtonView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import com.syretro.nebula.devicemanager.ui.BR

class ConnectFailedFragment : BaseFragment() {

    lateinit var mViewModel: ConnectFailedViewModel
    var mCurrentScannedDeviceInfo: IScannedDeviceInfo? = null

    /**
     * 255 is the value used when no scan channel was given, and it leaves isNeedOpenHardware false
     * in onCreate and updateHardwareState.
     */
    var mScanChannel = 255

    var mScanProcessDialogHelper: ScanProcessDialogHelper? = null

    /**
     * Both request codes let onActivityResult tell a return from the generic Wi-Fi settings prompt
     * apart from a return from the sub type 8 retry flow.
     */
    private val REQUEST_ENABLE_WIFI_NEED_CALLBACK = 11111
    private val REQUEST_CONNECT_MIFI = 11112

    private val mDeviceRequest: IDeviceManagerSpi by inject()

    private var twv_back_retry: TwoButtonView? = null

    private var mEnableBtnJob: Job? = null

    /**
     * Resolves the main fragment through an ARouter path and casts it to Fragment, then swaps it
     * into fl_container in place of this screen.
     */
    private fun navigation2HomePage() {
        val mainFragment = ARouter.getInstance().build("/family/MainFragment")
            .navigation() as Fragment
        with(FragmentUtil) {
            replaceFragment(mainFragment, R.id.fl_container)
        }
    }

    /**
     * The dialog helper is rebuilt on every call and kept in a field so that onDestroy can release
     * the latest one. Channels other than 1 and 16 show nothing. If the user declines the dialog,
     * the retry button is enabled again.
     */
    private fun processOpenHardWare() {
        val channel = mCurrentScannedDeviceInfo?.pid?.getWirelessChannel()
        // 1: Bluetooth device, 16: Wi-Fi device
        when (channel) {
            1 -> {
                activity?.let {
                    mScanProcessDialogHelper = ScanProcessDialogHelper(it)
                    mScanProcessDialogHelper?.showOpenBleDialog { res ->
                        if (res == 1) {
                            // Switching on Bluetooth is asynchronous, so reconnecting waits for
                            // bleStateObserver rather than running here. The observer is bound to
                            // this fragment's lifecycle and is also removed in reconnectDevice and
                            // onDestroy.
                            mDeviceRequest.observerBluetoothState()
                                .observe(this@ConnectFailedFragment, bleStateObserver)
                        } else {
                            twv_back_retry?.setTopBtnEnable(true)
                        }


                    }
                }
            }
            16 -> {
                activity?.let {
                    mScanProcessDialogHelper = ScanProcessDialogHelper(it)
                    mScanProcessDialogHelper?.showWifiDialog { res ->
                        if (res == 1) {
                            val goIntent = Intent()
                            goIntent.action = Settings.ACTION_WIFI_SETTINGS
                            startActivityForResult(goIntent, REQUEST_ENABLE_WIFI_NEED_CALLBACK)
                        } else {
                            twv_back_retry?.setTopBtnEnable(true)
                        }

                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Only the value 1 triggers a reconnect. reconnectDevice removes this observer first, so a
     * later Bluetooth state change does not start a second connection.
     */
    private val bleStateObserver = Observer<Int> {
        if (it == 1) {
            reconnectDevice()
        }
    }

    /**
     * Does nothing while the fragment has no activity or no device. Channels 16, 17, 18 and 49
     * connect at once. Channel 1 first checks the adapter and sends the user back through the
     * enable dialog if it is off. Any other channel does nothing.
     */
    private fun reconnectDevice() {
        activity?.let {
            mDeviceRequest.observerBluetoothState().removeObserver(bleStateObserver)
            mCurrentScannedDeviceInfo?.let { device ->
                val deviceChannel = device.pid.getWirelessChannel()
                when (deviceChannel) {
                    1 -> {
                        if (!mDeviceRequest.isBleEnabled()) {
                            processOpenHardWare()
                            return
                        }else{
                            // The coroutine runs in the activity's lifecycleScope, so it is tied
                            // to the activity rather than this fragment. The final true argument
                            // is passed on every path here, but not on the Wi-Fi-return path in
                            // onActivityResult.
                            it.lifecycleScope.launch {
                                val connect = ConnectViewHelper()
                                connect.go2Connect(viewLifecycleOwner, it, device, this@ConnectFailedFragment, mDeviceRequest, true)
                            }
                        }
                    }
                    16 -> {

                        it.lifecycleScope.launch {
                            val connect = ConnectViewHelper()
                            connect.go2Connect(viewLifecycleOwner, it, device, this@ConnectFailedFragment, mDeviceRequest, true)
                        }
                    }
                    17, 18, 49 -> {
                        it.lifecycleScope.launch {
                            val connect = ConnectViewHelper()
                            connect.go2Connect(viewLifecycleOwner, it, device, this@ConnectFailedFragment, mDeviceRequest, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * For a Wi-Fi device, 120 sets the Wi-Fi label and 130 the hotspot label, and any other value
     * such as 255 leaves hardwareName unchanged. For a Bluetooth device the Bluetooth label is set
     * whatever the value.
     */
    private fun updateHardwareText(result: Int) {
        mCurrentScannedDeviceInfo?.let {
            when (it.pid.getWirelessChannel()) {
                16 -> {
                    when (result) {
                        120 -> {
                            mViewModel.hardwareName.value = getString(R.string.wifi)
                        }
                        130 -> {
                            mViewModel.hardwareName.value = getString(R.string.hotspot)
                        }
                    }
                }
                1 -> {
                    mViewModel.hardwareName.value = getString(R.string.module_device_watch_bluetooth)
                }
            }
        }
    }

    /**
     * onCreate writes to mViewModel, so this must run before then or the lateinit access throws.
     */
    override fun initViewModel() {
        mViewModel = getFragmentScopeViewModel(ConnectFailedViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is stored under "deviceInfo" and not under CONNECT_DEVICE_INFO, so the two
        // lookups use different keys.
        mCurrentScannedDeviceInfo =
            if (savedInstanceState != null) savedInstanceState.getParcelable("deviceInfo")
            else arguments?.getParcelable(CONNECT_DEVICE_INFO)
        // Bundle.getInt returns 0 for a missing key rather than null, so the 255 fallback applies
        // only when neither bundle exists.
        mScanChannel =
            savedInstanceState?.getInt(SCAN_CHANNEL) ?: arguments?.getInt(SCAN_CHANNEL)
                    ?: 255
        // For example, a scan channel of 120 gives true and 255 gives false.
        mViewModel.isNeedOpenHardware.value =
            savedInstanceState?.let { it.getInt(SCAN_CHANNEL) != 255 } ?: (arguments?.getInt(SCAN_CHANNEL) != 255)
        updateHardwareText(mScanChannel)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(
            R.layout.fragment_connect_failed,
            BR.viewModel,
            mViewModel
        )
        // Binds the inner click proxy as the layout's clickProxy variable, so the button handlers
        // run with access to this fragment's state.
        config.addBindingParam(BR.clickProxy, ConnectFailedClickProxy())
        return config
    }

    override fun isDarkMode(): Boolean {
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("deviceInfo", mCurrentScannedDeviceInfo)
        // Writes the channel from the arguments, which onCreate reads back first on recreation.
        outState.putInt(SCAN_CHANNEL, arguments?.getInt(SCAN_CHANNEL) ?: 255)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every use of this view is a safe call, so calls made before the view exists or after it
        // is gone do nothing.
        twv_back_retry = view.findViewById(R.id.twv_back_retry)

    }

    /**
     * Scanned-device data is cleared in a coroutine while the fragment is removed with a slide-out
     * animation. Returning true reports that the back press was handled.
     */
    override fun onBackPressed(): Boolean {
        lifecycleScope.launch {
            ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java)
                ?.clearScanedDeviceData()
        }
        with(FragmentUtil) {
            removeFragment(this@ConnectFailedFragment, animationOut = R.anim.slide_out_right)
        }
        return true
    }

    /**
     * Releases the dialog helper and detaches the Bluetooth observer, so a late state change
     * cannot reconnect for a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        mScanProcessDialogHelper?.onDestroy()
        mDeviceRequest.observerBluetoothState().removeObserver(bleStateObserver)
    }

    /**
     * After the Wi-Fi settings prompt, reconnects only if Wi-Fi is now on. After the sub type 8
     * flow, connects only if the current SSID is non-empty and equals the device's extraString.
     * Any other request code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == REQUEST_ENABLE_WIFI_NEED_CALLBACK){
            activity?.let {
                if(WifiUtils.isWifiOpen()){
                    reconnectDevice()
                }
            }
        } else {
            val fragmentActivity = activity
            if (requestCode == REQUEST_CONNECT_MIFI && fragmentActivity != null) {
                val wifiSSID = WifiUtils.getCurrentSSID(requireContext())
                val scanInfo = mCurrentScannedDeviceInfo
                if (!TextUtils.isEmpty(wifiSSID) && scanInfo != null
                    && wifiSSID == scanInfo.extraString) {
                    lifecycleScope.launch {
                        val connect = ConnectViewHelper()
                        connect.go2Connect(viewLifecycleOwner, fragmentActivity, scanInfo, this@ConnectFailedFragment, mDeviceRequest)
                    }
                }
            }
        }
    }

    /**
     * Runs again after returning from system settings, so the retry button and the Bluetooth
     * prompt state reflect the current adapter state. The tracking event sends link_way 2 for
     * channel 16 and 3 for any other channel.
     */
    override fun onResume() {
        super.onResume()
        twv_back_retry?.setTopBtnEnable(true)
        mCurrentScannedDeviceInfo?.let {
            val trackData = Bundle()
            trackData.putString("mod_id", it.deviceName)
            val channel = it.pid.getWirelessChannel()
            trackData.putInt("link_way", if (channel == 16) 2 else 3)
            AthenaUtil.sendAthenaData(trackData, "wl_link_fail_show")
            when (channel) {
                1 -> {
                    if (!mDeviceRequest.isBleEnabled()) {
                        mViewModel.isNeedOpenHardware.value = true
                        mViewModel.hardwareName.value =
                            getString(R.string.module_device_watch_bluetooth)
                    } else {
                        mViewModel.isNeedOpenHardware.value = false
                    }
                }
                // Channel 49 sends an extra failure event tagged with the device sub type.
                49 -> {
                    val trackWeCastFailed = Bundle()
                    trackWeCastFailed.putString("pro_id", mCurrentScannedDeviceInfo?.pid?.getDeviceSubType().toString())
                    trackWeCastFailed.putString("mod_id", mCurrentScannedDeviceInfo?.deviceName)
                    AthenaUtil.sendAthenaData(trackWeCastFailed, "wl_tv_wecast_link_failure")
                }
            }
        }
    }

    /**
     * Applies the same rule as onCreate, then lets the live adapter state override it for
     * Bluetooth devices. For example, a Bluetooth device passed 255 still ends with the flag true
     * while Bluetooth is off.
     */
    fun updateHardwareState(scanChannel: Int) {
        mViewModel.isNeedOpenHardware.value = scanChannel != 255
        updateHardwareText(scanChannel)
        if (mCurrentScannedDeviceInfo?.let { it.pid.getWirelessChannel() } == 1){
            if (!mDeviceRequest.isBleEnabled()) {
                mViewModel.isNeedOpenHardware.value = true
                mViewModel.hardwareName.value = getString(R.string.module_device_watch_bluetooth)
            } else {
                mViewModel.isNeedOpenHardware.value = false
            }
        }
    }

    /**
     * As an inner class it calls the fragment's private methods directly, so it must not outlive
     * the fragment.
     */
    inner class ConnectFailedClickProxy : ClickProxy() {
        override fun onNavigationClick() {
            onBackPressed()
        }

        override fun openHardWare() {
            processOpenHardWare()
        }

        override fun back2Home() {
            lifecycleScope.launch {
                ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java)
                    ?.clearScanedDeviceData()
            }
            navigation2HomePage()
        }

        override fun retry() {
            mEnableBtnJob?.cancel()
            twv_back_retry?.setTopBtnEnable(!ConnectingFragment.newInstance().isVisible)
            // Device sub type 8 connects through the phone's Wi-Fi settings
            val needReflow = (mCurrentScannedDeviceInfo != null) && (mCurrentScannedDeviceInfo?.pid != null)
                    && (mCurrentScannedDeviceInfo?.pid?.getDeviceSubType() == 8)
            // If the phone is already on a network whose SSID equals extraString, reconnects at
            // once. Otherwise it opens Wi-Fi settings, and onActivityResult checks the SSID again
            // before connecting.
            if (needReflow) {
                val context = requireContext()
                if (WifiUtils.isWifiConnected(context)) {
                    val currentWifiName = WifiUtils.getCurrentSSID(context)
                    val mifiName = mCurrentScannedDeviceInfo?.extraString
                    val wifiNamesEqual = currentWifiName == mifiName
                    if (wifiNamesEqual) {
                        reconnectDevice()
                        return
                    }
                }
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                startActivityForResult(intent, REQUEST_CONNECT_MIFI)
                return
            }
            reconnectDevice()
        }

    }

    /**
     * These keys are shared by newInstance, onCreate and onSaveInstanceState, so renaming one
     * breaks restoring state from the others.
     */
    companion object {

        private const val CONNECT_DEVICE_INFO = "connectDeviceInfo"
        private const val SCAN_CHANNEL = "scanChannel"

        /**
         * hardwareClose becomes the scan channel and defaults to 255, which starts the screen with
         * no hardware prompt. For Bluetooth devices, onResume can still turn the prompt on.
         */
        @JvmStatic
        fun newInstance(
            connectDeviceInfo: IScannedDeviceInfo,
            hardwareClose: Int = 255
        ): ConnectFailedFragment {
            val args = Bundle().apply {
                putParcelable(CONNECT_DEVICE_INFO, connectDeviceInfo)
                putInt(SCAN_CHANNEL, hardwareClose)
            }
            return ConnectFailedFragment().apply {
                arguments = args
            }
        }
    }
}
