/*
 * Shows the full list of scanned devices and lets the user pick one to connect. getInstance stores
 * a BasicInfo in the arguments, and onViewCreated posts it to the shared search view model.
 * onViewCreated then creates the scan dialog and permission helpers and starts observing scan
 * state, Bluetooth state and the full device list. Item taps go through performDeviceConnect,
 * which chooses a connect call by device subtype. The click proxy handles back navigation and
 * rescans, and onDestroy releases the dialog helper.
 */
package com.syretro.nebula.devicemanager.ui.view.fragment.search

import android.os.Bundle
import android.util.ArraySet
import android.view.View

import com.syretro.nebula.devicemanager.ui.R
import com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel
import com.syretro.nebula.devicemanager.ui.view.adapter.SearchDevicesAdapter
import com.syretro.nebula.devicemanager.ui.view.fragment.DeviceListDialogFragment
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.extension.getDeviceSubType
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.GlobalLogUtil
import com.syretro.nebula.librarybase.utils.ScanProcessDialogHelper
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import com.syretro.nebula.librarybase.utils.permission.PermissionHelper
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter
import com.transsion.iot.communication.packet.resp.BasicInfo

import com.syretro.nebula.devicemanager.ui.BR

/**
 * 搜索更多设备
 */
class SearchAllDevicesFragment:BaseSeachFragment() {

    private val TAG = "SearchAllDevicesFragment"

    /**
     * Emptied by retry before each rescan, so a new scan starts with an empty set.
     */
    private var mUserIgnoreScanType = ArraySet<Int>()

    private var mDialogFragment: DeviceListDialogFragment? = null

    companion object {

        /**
         * The BasicInfo may be null and is stored under the same key that onViewCreated reads
         * back, so both places must keep that key in step.
         */
        fun getInstance(info: BasicInfo?): SearchAllDevicesFragment {
            return SearchAllDevicesFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("device_basicinfo", info)
                }
            }
        }
    }

    override fun initViewModel() {}

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the layout to the shared search view model, plus a click proxy and a list adapter
        // whose item taps go to performDeviceConnect.
        return DataBindingConfig(R.layout.fragment_search_all_device_list,BR.viewModel,mSearchViewModel).apply {
            addBindingParam(BR.clickProxy,SearchClickProxy())
            addBindingParam(BR.adapter,SearchDevicesAdapter(this@SearchAllDevicesFragment.requireContext(),
                object : BaseDataBindingAdapter.OnItemClickListener<SearchDeviceUIModel> {
                    override fun onClick(view: View, item: SearchDeviceUIModel) {
                        performDeviceConnect(item)
                    }
                }))
        }
    }

    inner class SearchClickProxy : ClickProxy() {
        override fun onNavigationClick() {
            onBackPressed()
        }

        /**
         * Order matters here: the set is cleared and the running scan is stopped before a new scan
         * starts with the permission helper. The stop also clears scanned devices by default.
         */
        override fun retry() {
            mUserIgnoreScanType.clear()
            AthenaUtil.sendAthenaData(null, "wl_list_refresh_cl")
            stopScan()
            mSearchViewModel.startScan(mPermissionHelper, null)
        }


    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            mSearchViewModel.mBasicInfo.postValue(it.getSerializable("device_basicinfo") as BasicInfo?)
        }
        activity?.let {
            // Helpers are created once and only while attached to an activity. Otherwise they keep
            // their earlier value, which may be null, and observerBleState receives that value.
            if (mDialogHelper == null) {
                mDialogHelper = ScanProcessDialogHelper(it)
            }
            if (mPermissionHelper == null) {
                mPermissionHelper = PermissionHelper(this)
            }
        }
        mSearchViewModel.observerScanState(viewLifecycleOwner)
        mSearchViewModel.observerBleState(viewLifecycleOwner, mPermissionHelper,null)
        mSearchViewModel.observerAllScanDeviceList(viewLifecycleOwner)
    }


    override fun onResume() {
        super.onResume()
        AthenaUtil.sendAthenaData(null, "wl_scan_list_show")
    }

    override fun onBackPressed(): Boolean {
        // removeFragment 是 FragmentUtil 的成员扩展函数
        with(FragmentUtil) {
            this@SearchAllDevicesFragment.removeFragment(this@SearchAllDevicesFragment)
        }
        return true
    }

    fun performDeviceConnect(data: SearchDeviceUIModel) {
        // Example: an item whose pid maps to subtype 11 goes to connectRouter, and every other
        // subtype goes to connectDevice.
        when (data.scannedDeviceInfo.pid.getDeviceSubType()) {
            11 -> {
                connectRouter(data)
            }
            else -> {
                connectDevice(data)
            }
        }
    }

    /**
     * clearScanedDevice defaults to true, so a plain call also asks the view model to drop the
     * devices found so far.
     */
    fun stopScan(clearScanedDevice: Boolean = true) {
        GlobalLogUtil.w("$TAG,stopScan")
        mSearchViewModel.stopScan(clearScanedDevice)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // Nulled after release so a later onViewCreated on this instance builds a new helper
        // instead of reusing a destroyed one.
        mDialogHelper?.onDestroy()
        mDialogHelper = null
        super.onDestroy()
    }

    override fun onDetach() {
        mDialogFragment?.apply {
            if (isVisible)
                dismissAllowingStateLoss()
        }
        super.onDetach()
    }


}
