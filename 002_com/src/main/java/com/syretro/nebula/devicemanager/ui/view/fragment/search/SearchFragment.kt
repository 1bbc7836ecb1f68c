/*
 * Shows a short grid of nearby devices and starts scanning as soon as its view is created.
 * onViewCreated creates the dialog and permission helpers first, so startScan and observerBleState
 * receive the permission helper, and then observes the short list from the shared view model.
 * performDeviceConnect decides by the tapped item's text and its sameTypeDeviceList. A "more"
 * entry or an item with no list opens SearchAllDevicesFragment in the parent's container. Several
 * same-type devices open DeviceListDialogFragment, and a single device is connected according to
 * its subtype.
 */
package com.syretro.nebula.devicemanager.ui.view.fragment.search

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.syretro.nebula.devicemanager.ui.R
import com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel
import com.syretro.nebula.devicemanager.ui.view.adapter.MultiTypeDevicesAdapter
import com.syretro.nebula.devicemanager.ui.view.fragment.DeviceListDialogFragment
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.extension.getDeviceSubType
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.ScanProcessDialogHelper
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import com.syretro.nebula.librarybase.utils.permission.PermissionHelper
import com.syretro.nebula.librarybase.widget.GridSpacingItemDecoration
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter
import com.transsion.iot.communication.packet.resp.BasicInfo

import com.syretro.nebula.devicemanager.ui.BR

/**
 * 搜索设备（精简列表）
 */
class SearchFragment : BaseSeachFragment() {

    private var mDialogFragment: DeviceListDialogFragment? = null

    companion object {

        private const val TAG = "SearchFragment"

        fun getInstance(): SearchFragment {
            return SearchFragment()
        }
    }


    override fun initViewModel() {}

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_search_add_device, BR.viewModel, mSearchViewModel).apply {
            addBindingParam(BR.clickProxy, SearchClickProxy())
            addBindingParam(BR.layoutManager, GridLayoutManager(this@SearchFragment.requireContext(), 4))
            addBindingParam(
                BR.itemDecoration, GridSpacingItemDecoration(4, 12, false)
            )
            addBindingParam(
                BR.adapter,
                MultiTypeDevicesAdapter(this@SearchFragment.requireContext(),
                    object : BaseDataBindingAdapter.OnItemClickListener<SearchDeviceUIModel> {
                    override fun onClick(view: View, item: SearchDeviceUIModel) {
                        performDeviceConnect(item,view)
                    }
                })
            )
        }

    inner class SearchClickProxy : ClickProxy() {

        /**
         * Unlike the full-list screen, retry requests a new scan without calling stopScan first.
         */
        override fun retry() {
            AthenaUtil.sendAthenaData(null, "wl_refresh_cl")
            startScan()
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            if (mDialogHelper == null) {
                mDialogHelper = ScanProcessDialogHelper(it)
            }
            if (mPermissionHelper == null) {
                mPermissionHelper = PermissionHelper(this)
            }
        }
        // Set when the view is created, so the already-bound callback in performDeviceConnect
        // replaces the parent's container rather than this fragment's own.
        replaceParent = true
        mSearchViewModel.observerScanState(viewLifecycleOwner)
        mSearchViewModel.observerBleState(viewLifecycleOwner, mPermissionHelper,null)
        startScan()
        mSearchViewModel.observerAllScanDeviceShortList(viewLifecycleOwner)
    }

    fun startScan() {
        mSearchViewModel.startScan(mPermissionHelper, null)
    }


    fun performDeviceConnect(data: SearchDeviceUIModel,view: View) {
        // A "more" entry is recognised by comparing its display text with the localized string,
        // not by a flag. It opens the full list with the current BasicInfo, which may be null.
        if (data.showText == view.context.getString(R.string.module_device_manger_more)) {
            // addParentFragment 是 FragmentUtil 的成员扩展函数
            with(FragmentUtil) {
                this@SearchFragment.addParentFragment(
                    SearchAllDevicesFragment.getInstance(mSearchViewModel.mBasicInfo.value),
                    R.id.fl_container)
            }
        } else if (data.sameTypeDeviceList != null) {
            // Example: a list of 3 same-type devices shows the chooser dialog, while a list of 1
            // falls through to the checks below and connects directly.
            if (data.sameTypeDeviceList!!.size > 1) {
                AthenaUtil.sendAthenaData(null, "wl_same_device_cl")
                mDialogFragment = DeviceListDialogFragment.newInstance()
                // When the dialog reports the device is already bound, the main fragment is
                // fetched by its ARouter path and put in fl_container.
                mDialogFragment?.setDeviceAlradyBindDismissListener { _ ->
                    val mainFragment =
                        ARouter.getInstance().build("/family/MainFragment").navigation() as Fragment
                    if (replaceParent) {
                        with(FragmentUtil) {
                            this@SearchFragment.replaceParentFragment(mainFragment, R.id.fl_container)
                        }
                    } else {
                        with(FragmentUtil) {
                            this@SearchFragment.replaceFragment(mainFragment, R.id.fl_container, null, false)
                        }
                    }
                }
                // Shown through the parent fragment manager. If the dialog is still visible when
                // this fragment detaches, onDetach dismisses it.
                mDialogFragment?.show(parentFragmentManager, data, true)
            } else if (data.showText == view.context.getString(R.string.module_device_manger_more)) {
                with(FragmentUtil) {
                    this@SearchFragment.addParentFragment(
                        SearchAllDevicesFragment.getInstance(mSearchViewModel.mBasicInfo.value),
                        R.id.fl_container)
                }
            } else if (data.scannedDeviceInfo.pid.getDeviceSubType() == 11) {
                // For subtype 11, an analytics event is sent with the current BasicInfo's pid and
                // its psn, logged under the key "did". Both values are null if no BasicInfo is
                // set.
                val param = Bundle().apply {
                    putString("pid",mSearchViewModel.mBasicInfo.value?.pid)
                    putString("did",mSearchViewModel.mBasicInfo.value?.psn)
                }
                AthenaUtil.sendAthenaData(param, "wl_add_device_router_auto")
                connectRouter(data) } else { connectDevice(data)}
        } else {
            // Items with no sameTypeDeviceList are handled like the "more" entry and open the full
            // list.
            with(FragmentUtil) {
                this@SearchFragment.addParentFragment(
                    SearchAllDevicesFragment.getInstance(mSearchViewModel.mBasicInfo.value),
                    R.id.fl_container)
            }
        }
    }

    /**
     * Returns false and does not navigate. SearchAllDevicesFragment, by contrast, removes itself
     * and returns true.
     */
    override fun onBackPressed(): Boolean {
        return false
    }



    override fun onDetach() {
        super.onDetach()
        mDialogFragment?.apply {
            if (isVisible)
                dismissAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        // Released and nulled so a recreated view builds a fresh helper in onViewCreated.
        mDialogHelper?.onDestroy()
        mDialogHelper = null
        super.onDestroy()
    }
}
