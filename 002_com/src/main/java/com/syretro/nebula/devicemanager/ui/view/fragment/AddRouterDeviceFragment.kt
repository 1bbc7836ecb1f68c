/*
 * Runs the screen for adding a router device. Arguments give the pid, psn and router MAC; the
 * fragment then connects to the scanned device in the background and copies its connection state
 * into the view model. On save it checks the admin password through WIFIClient and, if that
 * passes, binds the device. onCreate sets the fields in a coroutine kept in mInitJob, and
 * onViewCreated joins that job before reading them. The save path runs click, then
 * checkAdminPassword, then bindDevice, which either opens the /family/add_device_room route or
 * shows a toast. The fragment is also a WIFIClient ConnectListener from onViewCreated until
 * onDestroy.
 */
package com.syretro.nebula.devicemanager.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.syretro.nebula.device.base.ScanedDevice
import com.syretro.nebula.device.base.callback.IDeviceConnectStateCallback
import com.syretro.nebula.devicemanager.ui.R
import com.syretro.nebula.devicemanager.ui.viewmodel.AddRouterDeviceViewModel
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.LogUtil
import com.syretro.nebula.librarybase.utils.ScanModel
import com.syretro.nebula.librarybase.utils.ToastUtil
import com.syretro.nebula.librarybase.utils.WifiUtils
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import com.syretro.nebula.librarybase.widget.TwoButtonView
import com.transsion.iot.communication.ConnectListener
import com.transsion.iot.communication.WIFIClient
import java.util.ServiceLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import com.syretro.nebula.devicemanager.ui.BR

/**
 * Implements ConnectListener so WIFIClient can hide the loading dialog on errors and on one
 * connection state.
 */
class AddRouterDeviceFragment : BaseFragment(), ConnectListener {

    /**
     * Holds connectState, which the save button compares against DeviceConnectState ordinals, and
     * showPassword, which the password toggle reads with !!.
     */
    private lateinit var mViewModel: AddRouterDeviceViewModel

    private lateinit var ivShowOrHintPassword: ImageView
    private lateinit var clRoot: ConstraintLayout
    private lateinit var etPassword: EditText
    private lateinit var tvPwdErrorTip: TextView
    private lateinit var btSave: TwoButtonView
    private lateinit var ivFailed: LottieAnimationView

    /**
     * Stays null until the onCreate coroutine assigns it; while it is null, the connect flow in
     * onViewCreated does nothing.
     */
    private var mDeviceManagerSpi: IDeviceManagerSpi? = null
    private var mPsn: String? = null
    private var mPid: String? = null
    private var mRouterMac: String? = null
    private var device: ScanedDevice? = null
    /**
     * Handle of the argument-reading coroutine; onViewCreated joins it so the connect flow sees
     * the fields it writes.
     */
    private var mInitJob: Job? = null

    companion object {
        /**
         * The pid is stored under this key; newInstance and onCreate must use the same constants.
         */
        private const val BUNDLE_KEY_DEVICE_PID = "deviceInfo"
        private const val BUNDLE_KEY_DEVICE_PSN = "device_psn"
        private const val BUNDLE_KEY_DEVICE_MAC = "device_mac"

        /**
         * psn may be null, but then the connect flow ends at once in the failed state, and the
         * save button refuses to bind.
         */
        fun newInstance(pid: String, mac: String, psn: String? = null): AddRouterDeviceFragment {
            val fragment = AddRouterDeviceFragment()
            val bundle = Bundle()
            bundle.putString(BUNDLE_KEY_DEVICE_PID, pid)
            bundle.putString(BUNDLE_KEY_DEVICE_PSN, psn)
            bundle.putString(BUNDLE_KEY_DEVICE_MAC, mac)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * getDataBindingConfig hands mViewModel to the binding, so this must run first or the lateinit
     * read throws.
     */
    override fun initViewModel() {
        mViewModel = getFragmentScopeViewModel(AddRouterDeviceViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // The click proxy's navigation click goes to onBackPressed.
        return DataBindingConfig(R.layout.fragment_add_router_device, BR.viewModel, mViewModel)
            .apply { addBindingParam(BR.clickProxy, AddRouterDeviceClickProxy()) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on IO; the fields set here are read elsewhere only after mInitJob is joined.
        mInitJob = lifecycleScope.launch(Dispatchers.IO) {
            arguments?.run {
                mPsn = getString(BUNDLE_KEY_DEVICE_PSN)
                mPid = getString(BUNDLE_KEY_DEVICE_PID)
                mRouterMac = getString(BUNDLE_KEY_DEVICE_MAC)
                mDeviceManagerSpi = ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java)
                val bd = Bundle()
                bd.putString("pid", mPid)
                // Sends the analytics event once per creation, carrying the pid.
                AthenaUtil.sendAthenaData(bd, "wl_add_device_auth")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with removeConnectListener in onDestroy.
        WIFIClient.addConnectListener(this@AddRouterDeviceFragment)
        // The UI shows the connecting state before any result arrives.
        mViewModel.connectState.set(AddRouterDeviceViewModel.DeviceConnectState.DEVICE_CONNECTING.ordinal)
        lifecycleScope.launch(Dispatchers.IO) {
            mInitJob?.join()
            mDeviceManagerSpi?.let { spi ->
            LogUtil.d("AddRouterDeviceFragment connect  start ")
                // pid and psn must both be non-empty; otherwise the state is set to failed on Main
                // and the coroutine returns without connecting.
                if (!mPid.isNullOrEmpty() && !mPsn.isNullOrEmpty()) {
                    // Looks up a device already scanned under this psn through the first
                    // ServiceLoader provider, separately from spi.
                    val deviceManagerSpi = ServiceLoader.load(IDeviceManagerSpi::class.java).first()
                    device = deviceManagerSpi.getScanedDevice(mPsn!!)
                    if (device == null) {
                        // If no device is known, it creates one with the WiFi scan model and waits
                        // 300 ms before connecting.
                        device = spi.creatScanedDevice(mPid!!, mPsn!!, ScanModel.getWifScanModel())
                        delay(300)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        mViewModel.connectState.set(AddRouterDeviceViewModel.DeviceConnectState.DEVICE_CONNECT_FAILED.ordinal)
                    }
                    return@launch
                }
                // Each (address, state) pair from the connect flow is forwarded to
                // mConnectStateCallback; collection lasts until lifecycleScope is cancelled, and
                // forwarding stops once onDestroy nulls the callback.
                device?.connect()?.collectLatest {
                    val deviceAddress = it.first
                    val newState = it.second
                    mConnectStateCallback?.onConnectStateChange(deviceAddress, newState)
                }
            }
        }
        ivShowOrHintPassword = view.findViewById(R.id.ivShowOrHintPassword)
        etPassword = view.findViewById(R.id.etPassword)
        tvPwdErrorTip = view.findViewById(R.id.tvPwdErrorTip)
        btSave = view.findViewById(R.id.btSave)
        ivFailed = view.findViewById(R.id.ivFailed)
        clRoot = view.findViewById(R.id.clRoot)
        // The empty listener makes the root clickable, so taps on it are consumed there.
        clRoot.setOnClickListener { }
        //init
        etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        ivShowOrHintPassword.setOnClickListener {
            mViewModel.showPassword.value = !mViewModel.showPassword.value!!
            if (!mViewModel.showPassword.value!!) {
                etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Keeps the cursor at the end of the text after the transformation is swapped.
            etPassword.setSelection(etPassword.text?.length ?: 0)
        }
        etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Any edit hides the tip, whether it showed a length error or a wrong-password
                // error.
                tvPwdErrorTip.visibility = View.GONE
            }
        })
        btSave.setOnTopBtnClick(object : TwoButtonView.OnTopBtnClickListener {
            override fun onClick(view: View?) {
                // When offline, only a toast is shown and connectState is left unchanged.
                if (WifiUtils.checkNetOnLine(requireContext())) {
                    // Only the SUCCESS and FAILED ordinals act; CONNECTING or any other stored
                    // number means the click does nothing.
                    when (mViewModel.connectState.get()) {
                        AddRouterDeviceViewModel.DeviceConnectState.DEVICE_CONNECT_SUCCESS.ordinal -> {
                            // Needs at least 8 characters; for example, a 7-character entry shows
                            // the tip and sends no request.
                            if (etPassword.text.toString().length >= 8) {
                                // Guards the pid and psn that bindDevice later reads with !!.
                                if (mPid.isNullOrEmpty() || mPsn.isNullOrEmpty()) {
                                    LogUtil.e("device's psn or pid is null")
                                    mViewModel.connectState.set(
                                        AddRouterDeviceViewModel.DeviceConnectState.DEVICE_CONNECT_FAILED.ordinal
                                    )
                                    return
                                }
                                // If TCP is down, the code only asks for a reconnect and shows a
                                // toast; the user must tap again after it connects.
                                if (WIFIClient.isConnected()) {
                                    showLoadingDialog()
                                    //TCP链接通 可以绑定设备
                                    LogUtil.d("TCP is connected")
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        checkAdminPassword(etPassword.text.toString())
                                    }
                                } else {
                                    //断开重新连接
                                    LogUtil.d("TCP is disconnected goto connect")
                                    WIFIClient.connect()
                                    ToastUtil.show(requireContext(), R.string.pls_check_net_connect)
                                }
                            } else {
                                tvPwdErrorTip.visibility = View.VISIBLE
                            }
                        }
                        // In the failed state, a live TCP link is enough: the state is raised to
                        // success and the password is checked without the 8-character test.
                        AddRouterDeviceViewModel.DeviceConnectState.DEVICE_CONNECT_FAILED.ordinal -> {
                            if (WIFIClient.isConnected()) {
                                mViewModel.connectState.set(AddRouterDeviceViewModel.DeviceConnectState.DEVICE_CONNECT_SUCCESS.ordinal)
                                //TCP链接通 可以绑定设备
                                showLoadingDialog()
                                LogUtil.d("TCP is connected")
                                lifecycleScope.launch(Dispatchers.IO) {
                                    checkAdminPassword(etPassword.text.toString())
                                }
                            } else {
                                //断开重新连接
                                LogUtil.d("TCP is disconnected goto connect")
                                WIFIClient.connect()
                                ToastUtil.show(requireContext(), R.string.pls_check_net_connect)
                            }
                        }
                    }
                } else {
                    ToastUtil.show(
                        requireContext(),
                        R.string.module_device_wifi_router_no_network
                    )
                }
            }
        })
    }

    /**
     * Counts as success only for a non-null response with code 200; the analytics result uses the
     * same test. On success it calls bindDevice on the caller's IO context with the dialog still
     * shown. On failure it hides the dialog on Main and sets the error text only while isAdded,
     * because resources needs an attached fragment.
     */
    suspend fun checkAdminPassword(password: String) {
        val response = WIFIClient.passwordAuthentication(password)
        val b = Bundle()
        b.putString("pid", mPid)
        b.putBoolean("result", response != null && response.code == 200)
        AthenaUtil.sendAthenaData(b, "wl_add_device_auth_confirm")
        if (response != null && response.code == 200) {
            LogUtil.d("check password success")
            bindDevice()
        } else {
            LogUtil.d("check password fail")
            withContext(Dispatchers.Main) {
                hideLoadingDialog()
                if (isAdded) {
                    tvPwdErrorTip.text = resources.getString(R.string.mine_pwd_error)
                    tvPwdErrorTip.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * mPid, mPsn and mRouterMac must all be non-null here or !! throws. The Boolean callback hides
     * the dialog directly and sends analytics, then posts navigation or a toast to Main.
     */
    suspend fun bindDevice() {
        mViewModel.bindDevcice(
            mPid!!, mPsn!!, mRouterMac!!, etPassword.text.toString()
        ) {
            hideLoadingDialog()
            val b = Bundle()
            b.putString("pid", mPid)
            b.putBoolean("wl_device_bind_result", it)
            AthenaUtil.sendAthenaData(b, "wl_device_bind_result")
            if (it) {
                lifecycleScope.launch(Dispatchers.Main) {
                    // Puts the three values under the target route's own keys; the `as Fragment`
                    // cast throws if the route does not resolve to a Fragment.
                    val fragment =
                        ARouter.getInstance().build("/family/add_device_room")
                            .withString(
                                "bundle_key_device_pid", mPid
                            ).withString(
                                "bundle_key_device_address", mPsn
                            ).withString(
                                "bundle_key_device_router_mac", mRouterMac
                            ).navigation() as Fragment
                    // Replaces the current fragment inside fl_container with the routed fragment.
                    FragmentUtil.replaceFragment(
                        this@AddRouterDeviceFragment,
                        fragment,
                        R.id.fl_container,
                        null,
                        true
                    )
                }

            } else {
                lifecycleScope.launch(Dispatchers.Main) {
                    ToastUtil.show(requireContext(), R.string.module_device_wifi_router_no_network)
                }
            }
        }
    }

    /**
     * Removes this fragment, hides the keyboard, and returns true to mark the back press as
     * handled; it reads etPassword, so the view must already exist.
     */
    override fun onBackPressed(): Boolean {
        FragmentUtil.removeFragment(this, this, 0, 0)
        val inputMethodMgr = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodMgr.hideSoftInputFromWindow(etPassword.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        return true
    }

    /**
     * Clearing the callback stops later flow events from touching the view model; the listener is
     * removed before super runs.
     */
    override fun onDestroy() {
        mConnectStateCallback = null
        device = null
        WIFIClient.removeConnectListener(this@AddRouterDeviceFragment)
        super.onDestroy()
    }

    /**
     * Only state 3 hides the dialog here; every other value is ignored.
     */
    override fun onConnectStateChanged(connectState: Int) {
        if (connectState == 3) {
            hideLoadingDialog()
        }
    }

    /**
     * Every reported error hides the dialog.
     */
    override fun onError(errMsg: String) {
        hideLoadingDialog()
    }

    /**
     * Gives the layout's navigation click the same behaviour as the back button.
     */
    inner class AddRouterDeviceClickProxy : ClickProxy() {
        override fun onNavigationClick() {
            onBackPressed()
        }
    }

    /**
     * Ignores states 0, 3 and 4. Any other state is written as a raw number into connectState on
     * Main, and only when the address equals mPsn. So the save button reacts only when those
     * numbers match DeviceConnectState ordinals.
     */
    var mConnectStateCallback: IDeviceConnectStateCallback? = object : IDeviceConnectStateCallback {
        override fun onConnectStateChange(deviceAddress: String, newState: Int) {
            LogUtil.d("AddRouterDeviceFragment deviceAddress =$deviceAddress  newState：$newState")
            when (newState) {
                0, 3, 4 -> {
                }

                else -> {
                    if (mPsn == deviceAddress) {
                        LogUtil.d("AddRouterDeviceFragment getConnectState：$newState")
                        lifecycleScope.launch(Dispatchers.Main) {
                            mViewModel.connectState.set(newState)
                        }
                    }
                }
            }
        }
    }
}
