/*
 * Lets the user pick devices of the current family and unbind them. When the view is created, it
 * observes the family device list, normalizes room names, sorts the list by join time and hands it
 * to the injected FamilyViewModel, which the data-bound layout and grid adapter display. It also
 * refreshes the family detail from the remote repository on the IO dispatcher. Item clicks and the
 * header toggle change selection only through the view model. The delete action opens a
 * confirmation dialog whose positive button calls unbindDevices, which cleans up locally on
 * success and then returns to FamilyMainFragment.
 */
package com.syretro.nebula.family.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.syretro.nebula.family.BR
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.FamilyDeviceBean
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.repository.FamilyDeviceRepository
import com.syretro.nebula.family.repository.FamilyRepository
import com.syretro.nebula.family.ui.adapter.EditFamilyDeviceAdapter
import com.syretro.nebula.family.ui.viewmodel.FamilyViewModel
import com.syretro.nebula.family.utils.FamilyUserHelper
import com.syretro.nebula.family.utils.LogUtil
import com.syretro.nebula.librarybase.app.CommonApplication
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.extension.deviceSubType
import com.syretro.nebula.librarybase.interfaces.lebotv.ILeboTvSpi
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.ToastUtil
import com.syretro.nebula.librarybase.utils.WifiUtils
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import com.syretro.nebula.librarybase.utils.weLifeShow
import com.syretro.nebula.librarybase.widget.GridSpacingItemDecoration
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter
import com.transsion.widgetslib.dialog.PromptDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class DeleteDeviceFragment : BaseFragment() {

    companion object {
        private const val TAG_DID = "family_device_id"

        /**
         * The device id is stored under TAG_DID; onViewCreated reads it back and marks that device
         * selected after each list update, so it starts out preselected.
         */
        fun newInstance(did: String): DeleteDeviceFragment {
            return DeleteDeviceFragment().also {
                val args = Bundle()
                args.putString(TAG_DID, did)
                it.arguments = args
            }
        }
    }

    val mFamilyViewModel: FamilyViewModel by inject()
    private var mDeviceDeleteDialog: PromptDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is null when the fragment was built without newInstance, and an empty id is then
        // passed to changeFamilyDeviceState.
        val did = arguments?.getString(TAG_DID)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and avoids a
        // second observer after the view is recreated.
        FamilyManager.getFamilyDeviceListLD().observe(viewLifecycleOwner) {
            LogUtil.d("DeleteDeviceFragment mDeviceList=${it}")
            it?.forEach { familyDeviceBean ->
                familyDeviceBean.deviceRoom =
                    FamilyUserHelper.convertRoomName(familyDeviceBean.deviceRoom)
            }
            // The emitted list is sorted in place, and lists of zero or one element are skipped.
            // For example, join times 300, 100, 200 become 100, 200, 300.
            it?.takeIf { list -> list.size > 1 }?.apply {
                sortWith(compareBy { f -> f.deviceJoinTime })
            }
            // postValue hands the list to the view model asynchronously rather than setting it at
            // once.
            mFamilyViewModel.mDeviceList.postValue(it)
            lifecycleScope.launch {
                // The preselection runs only when a user id is returned. It repeats on every
                // emission, passing true as the new selection state for the argument device.
                FamilyManager.getUserId()?.let {
                    mFamilyViewModel.changeFamilyDeviceState(did ?: "", true)
                }
            }
        }
        lifecycleScope.launch {
            // The id itself is not used; a null result just abandons the refresh.
            FamilyManager.getUserId() ?: return@launch
            withContext(Dispatchers.IO) {
                // Without a current family, the remote detail fetch is skipped.
                val currentFamily = FamilyManager.getCurrentFamily() ?: return@withContext
                FamilyRepository.getRemoteFamilyDetail(currentFamily)
            }
        }
    }

    override fun initViewModel() {
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // The binding gets a click proxy, a two-column grid, and spacing of 36 across 2 columns
        // without edge spacing. The adapter passes both item clicks and button clicks as toggles
        // into the view model.
        return DataBindingConfig(R.layout.fragment_delete_device, BR.viewModel, mFamilyViewModel).addBindingParam(BR.clickProxy,
            DeleteClickProxy())
            .addBindingParam(BR.layoutManager, GridLayoutManager(requireContext(), 2))
            .addBindingParam(BR.itemDecoration, GridSpacingItemDecoration(2, 36, false))
            .addBindingParam(
                BR.adapter, EditFamilyDeviceAdapter(requireContext(), object :
                    BaseDataBindingAdapter.OnItemClickListener<FamilyDeviceBean> {
                    override fun onClick(view: View, item: FamilyDeviceBean) {
                        // Passing the inverse of isSelected makes each click flip the item's
                        // selection.
                        mFamilyViewModel.changeFamilyDeviceState(item.did, !item.isSelected)
                    }
                }) { buttonView, _ ->
                    val tag = buttonView?.tag as FamilyDeviceBean?
                    mFamilyViewModel.changeFamilyDeviceState(tag!!.did, !tag.isSelected)
                },
            )
    }

    inner class DeleteClickProxy : ClickProxy() {
        override fun onNavigationClick() {
            super.onNavigationClick()
            onBackPressed()
        }

        override fun headViewRightClick() {
            super.headViewRightClick()
            // The current select-all flag is inverted, so one press selects every device when not
            // all are selected, and clears them otherwise.
            mFamilyViewModel.changeAllFamilyDeviceState(!mFamilyViewModel.mSelectedAll.get()!!)
        }

        fun deleteSelectedDevices() {
            // The dialog is kept in a field so onDestroyView can dismiss it.
            mDeviceDeleteDialog =
                PromptDialog.Builder(requireContext()).setMessage(getString(R.string.module_family_unbind_selected_device))
                    .setCanceledOnTouchOutside(false).setNegativeButton(
                        requireContext().getString(R.string.module_family_cancel)
                    ) { dialog, _ ->
                        athenaUnBindDevice("no", null)
                        // Cancelling records the choice "no" with a null result.
                        dialog?.cancel()
                    }.setPositiveButton(
                        requireContext().getString(R.string.module_family_unbind)
                    ) { dialog, _ ->
                        dialog?.cancel()
                        // The dialog is closed before unbinding starts.
                        unbindDevices()
                    }.weLifeShow(
                        resources.getColor(R.color.module_family_dialog_cancel, null),
                        resources.getColor(R.color.module_family_dialog_positive, null)
                    )
        }
    }

    fun unbindDevices() {
        // The offline check happens before any loading dialog is shown; the user gets a toast and
        // nothing is sent.
        if (!WifiUtils.checkNetOnLine(CommonApplication.getApplication())) {
            ToastUtil.showForce(requireContext(), R.string.pls_check_net_connect)
            return
        }
        // The loading dialog is shown on Main, the repository call is made on Default, and the
        // callback switches back to Main for UI work.
        lifecycleScope.launch(Dispatchers.Main) {
            showLoadingDialog()
            withContext(Dispatchers.Default) {
                val familyId = FamilyManager.mCurFamilyId
                FamilyDeviceRepository.unbindFamilyDevice(familyId,
                    mFamilyViewModel.getSelectedDeviceIds()) { success ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The callback can arrive after the fragment is detached; returning here
                        // keeps hideLoadingDialog and requireContext from running without a host.
                        if (!isAdded) return@launch
                        hideLoadingDialog()
                        if (success) {
                            athenaUnBindDevice("no", "success")
                            withContext(Dispatchers.IO) {
                                // Each selected device has its paired device unbound and its TV
                                // data cleared through the first ILeboTvSpi the service loader
                                // finds. The devices are then deleted locally, and the current
                                // family's list is reloaded, which feeds the observer above.
                                mFamilyViewModel.getSelectedDevices()?.apply {
                                    forEach { device ->
                                        device.pairedDevice?.unbind()
                                        ServiceLoaderExt.loadFirstClass(ILeboTvSpi::class.java)
                                            ?.clearLeboTvData(device.pid)
                                    }
                                    FamilyDeviceRepository.deleteDevices(this)
                                    val curFamilyId = FamilyManager.mCurFamilyId
                                    FamilyManager.getFamilyDeviceListById(curFamilyId)
                                }
                            }
                            // The selection counter is reset before the screen is left.
                            mFamilyViewModel.mSelectItemCount.set(0)
                            onBackPressed()
                        } else {
                            athenaUnBindDevice("no", "fail")
                            ToastUtil.showForce(requireContext(),
                                R.string.module_family_operate_error)
                        }
                    }
                }
            }
        }
    }

    private fun athenaUnBindDevice(value: String?, result: String?) {
        // This walks the whole current list rather than only the selected devices, so one event
        // goes out for each matching device in the current family.
        FamilyManager.getFamilyDeviceListLD().value?.forEach {
            if (it.familyId == FamilyManager.mCurFamilyId) {
                // sub type 11 marks a TV device
                if (it.pairedDevice?.pid?.deviceSubType == 11) {
                    val bundle = Bundle()
                    bundle.putString("pid", it.pairedDevice?.pid)
                    bundle.putString("did", it.pairedDevice?.mDid)
                    bundle.putString("choose", value)
                    bundle.putString("result", result)
                    AthenaUtil.sendAthenaData(bundle, "wl_device_homepage_more_unbind")
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Back replaces this screen with a new FamilyMainFragment in fl_container, and returning
        // true marks the press as handled.
        FragmentUtil.replaceFragment(this, FamilyMainFragment(), R.id.fl_container)
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here keeps the dialog from outliving the view it belongs to.
        mDeviceDeleteDialog?.dismiss()
    }
}
