/*
 * Runs the manual device-add search screen for one device type. onCreate resolves that type from
 * the pid argument through the IDeviceManagerSpi service on a background coroutine. onViewCreated
 * waits for that lookup, then wires the view model's Bluetooth state, retry analytics, scan start
 * and pid-based result filtering. Tapping a result stops the scan and connects, and back
 * navigation stops the scan and may remove the fragment depending on destinationType. The pid and
 * channel are saved so the lookup can be repeated after recreation.
 */
package com.syretro.nebula.devicemanager.ui.view.fragment.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.syretro.nebula.device.base.IDeviceType
import com.syretro.nebula.devicemanager.ui.R
import com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel
import com.syretro.nebula.devicemanager.ui.view.adapter.SearchDevicesAdapter
import com.syretro.nebula.devicemanager.ui.view.fragment.DeviceListDialogFragment
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.extension.getDeviceSubType
import com.syretro.nebula.librarybase.extension.getWirelessChannel
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.LogUtil
import com.syretro.nebula.librarybase.utils.ScanProcessDialogHelper
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import com.syretro.nebula.librarybase.utils.permission.PermissionHelper
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.syretro.nebula.devicemanager.ui.BR

/**
 * @主要功能:手动搜索蓝牙
 */

class SearchManualDevicesFragment : BaseSeachFragment() {

    /**
     * Dismissed in onDetach only if visible, with dismissAllowingStateLoss because the fragment
     * may already be past onSaveInstanceState.
     */
    private var mDialogFragment: DeviceListDialogFragment? = null

    // 当前设备实体信息
    private var mCurrentDeviceEntityInfo: IDeviceType? = null

    // 扫描信道
    private var mScanChannel = 255

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the layout's viewModel variable to mSearchViewModel, then adds the click proxy and
        // the result adapter as extra binding variables.
        val dataBindingConfig = DataBindingConfig(
            R.layout.fragment_manual_add_searching,
            BR.viewModel, mSearchViewModel
        )
        dataBindingConfig.addBindingParam(BR.clickProxy, SearchClickProxy())
        dataBindingConfig.addBindingParam(BR.adapter, SearchDevicesAdapter(requireContext(), object : BaseDataBindingAdapter.OnItemClickListener<SearchDeviceUIModel> {
            override fun onClick(v: View, model: SearchDeviceUIModel) {
                // Passes false so devices already found stay listed while connecting; the
                // parameterless stopScan() clears them.
                stopScan(false)
                performDeviceConnect(model)
            }
        }))

        return dataBindingConfig
    }

    /**
     * Handle of the lookup started in onCreate; onViewCreated joins it before reading
     * mCurrentDeviceEntityInfo.
     */
    private var mDeviceLookup: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so 0xFF applies only when arguments itself is
        // null; newInstance always writes a channel, 255 by default.
        mScanChannel = arguments?.getInt("scanChannel") ?: 0xFF
        val pid = arguments?.getString("manualAddDeviceInfo")

        // The lookup runs on Dispatchers.Default and writes the field off the main thread; code
        // that joins mDeviceLookup first sees the result.
        mDeviceLookup = lifecycleScope.launch(Dispatchers.Default) {
            // A missing pid argument is queried as an empty string rather than skipped.
            mCurrentDeviceEntityInfo = ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java)?.getSupportDevice(pid ?: "")
            if (mCurrentDeviceEntityInfo == null && savedInstanceState != null){ //mCurrentDeviceEntityInfo等于空,说明意外被回收了,用保存的实体进行重新获取
                val pid = savedInstanceState.getString("manualAddDeviceInfo")
                mCurrentDeviceEntityInfo = ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java)?.getSupportDevice(pid ?: "")
                mScanChannel = savedInstanceState.getInt("scanChannel")
            }
        }
    }

    private fun observerRetryState() {
        // Observes with the view lifecycle, and reports only when showRetry is true and the device
        // type has been resolved.
        mSearchViewModel.showRetry.observe(viewLifecycleOwner) { showRetry: Boolean ->
            val deviceInfo = mCurrentDeviceEntityInfo
            if (showRetry && deviceInfo != null) {
                val athenaParams = Bundle()
                athenaParams.putString("mod_id", deviceInfo.displayName)
                // link_way is 2 when the pid's wireless channel is 16 and 3 for any other channel,
                // e.g. channel 16 gives 2.
                athenaParams.putInt("link_way", if (deviceInfo.pid.getWirelessChannel() == 16) 2 else 3)
                AthenaUtil.sendAthenaData(athenaParams, "wl_scan_fail_show")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Helpers are created once per fragment instance; the null checks keep the existing ones
        // when the view is recreated.
        activity?.run {
            if (mDialogHelper == null){
                mDialogHelper = ScanProcessDialogHelper(this)
            }
            if (mPermissionHelper == null){
                mPermissionHelper = PermissionHelper(this@SearchManualDevicesFragment)
            }
        }
        mSearchViewModel.observerScanState(viewLifecycleOwner)
        // The scan is for the device that onCreate looks up, so it waits for the lookup.
        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends without blocking the main thread until the lookup finishes; a null job is
            // skipped by the safe call.
            mDeviceLookup?.join()
            mSearchViewModel.observerBleState(viewLifecycleOwner, mPermissionHelper, mCurrentDeviceEntityInfo?.pid)
            observerRetryState()
            // The scan starts even when no device type was resolved, with a null pid, but result
            // filtering below is registered only for a known pid.
            mSearchViewModel.startScan(mPermissionHelper, mCurrentDeviceEntityInfo?.pid)
            if (mCurrentDeviceEntityInfo != null) {
                mSearchViewModel.observerFilterScanDeviceList(viewLifecycleOwner, mCurrentDeviceEntityInfo!!.pid)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The lookup may still be running on the first resume, in which case no show event is
        // sent.
        mCurrentDeviceEntityInfo?.let {
            val athenaParams = Bundle()
            athenaParams.putString("mod_id", it.displayName)
            athenaParams.putInt("link_way", if (it.pid.getWirelessChannel() == 16) 2 else 3)
            AthenaUtil.sendAthenaData(athenaParams, "wl_device_scan_show")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the resolved pid, which is null if the lookup found nothing, so onCreate can
        // retry the lookup after recreation.
        outState.putString("manualAddDeviceInfo", mCurrentDeviceEntityInfo?.pid)
        outState.putInt("scanChannel", mScanChannel)
    }

    override fun onDestroy() {
        // The helper is released before super.onDestroy and cleared so that no later call reaches
        // it.
        mDialogHelper?.onDestroy()
        mDialogHelper = null
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        if (mDialogFragment?.isVisible == true){
            mDialogFragment?.dismissAllowingStateLoss()
        }
    }

    inner class SearchClickProxy: ClickProxy(){

        /**
         * The toolbar navigation click follows the same path as the system back press.
         */
        override fun onNavigationClick() {
            manualAddBack()
        }

        /**
         * @描述 扫描失败,重试
         */
        override fun retry() {
            AthenaUtil.sendAthenaData(null, "wl_refresh_cl")
            // Unlike the first scan in onViewCreated, retry rescans only when the device type is
            // known.
            if (mCurrentDeviceEntityInfo != null){
                mSearchViewModel.startScan(mPermissionHelper, mCurrentDeviceEntityInfo?.pid)
            }
        }
    }

    /**
     * @描述 开始连接设备
     */
    fun performDeviceConnect(data: SearchDeviceUIModel) {
        connectDevice(data)
    }


    /**
     * @描述 停止扫描
     */
    fun stopScan(clearScanedDevice: Boolean = true) {
        LogUtil.w("SearchManualDevicesFragment,stopScan")
        mSearchViewModel.stopScan(clearScanedDevice)
    }

    /**
     * @描述 手动添加返回
     */
    private fun manualAddBack() {
        // Uses the default true, so the scanned list is cleared on leaving.
        stopScan()
        val destinationType = arguments?.get("destinationType")
        // destinationType 4 always removes the fragment; 5 removes it only when the device type is
        // known; other values only stop the scan.
        if (destinationType == 4){
            with(FragmentUtil) {
                removeFragment(this@SearchManualDevicesFragment)
            }
        }else{
            val deviceEntityInfo = mCurrentDeviceEntityInfo
            if (destinationType == 5 && deviceEntityInfo != null){
                // Sub type 7 sends an extra return-flow event before the fragment is removed.
                if (deviceEntityInfo.pid.getDeviceSubType() == 7){
                    val athenaParams = Bundle()
                    //哪个流程
                    athenaParams.putString("wl_device_bind_page", "scan_to_guide2")
                    athenaParams.putString("pid", deviceEntityInfo.pid)
                    AthenaUtil.sendAthenaData(athenaParams, "wl_bind_device_flow_tv_return")
                }
                with(FragmentUtil) {
                    removeFragment(this@SearchManualDevicesFragment)
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        manualAddBack()
        // Always reports back as handled, even when manualAddBack leaves the fragment in place.
        return true
    }

    override fun initViewModel() {
    }

    companion object {

        private const val TAG = "SearchManualDevicesFragment"

        /**
         * The defaults are destination 4 and channel 255; a null pid makes onCreate look up the
         * empty string.
         */
        fun newInstance(destination: Int = 4,
                        scanChannel: Int = 255, devicePid: String? = null): SearchManualDevicesFragment {
            return SearchManualDevicesFragment().apply {
                arguments = Bundle().apply {
                    putInt("destinationType", destination)
                    putInt("scanChannel", scanChannel)
                    putString("manualAddDeviceInfo", devicePid)
                }
            }
        }
    }
}
