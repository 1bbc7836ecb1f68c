/*
 * Shows the devices of one room and lets a member whose ordinary flag is false rename it. The room
 * arrives as a parcelable argument from newInstance. onViewCreated reads it, asks the
 * activity-shared RoomViewModel to load that room's devices, and observes the device list to
 * switch between an empty placeholder and the list. Clicks routed through the binding's click
 * proxy open a rename dialog, whose confirm path calls modifyRoomName and, on success, keeps the
 * returned bean and posts it as the selected room. Back navigation clears the shared device list
 * and then swaps in RoomManagerFragment.
 */
package com.syretro.nebula.family.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.syretro.nebula.family.BR
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.RoomBean
import com.syretro.nebula.family.ui.adapter.RoomDeviceAdapter
import com.syretro.nebula.family.ui.viewmodel.FamilyMemberViewModel
import com.syretro.nebula.family.ui.viewmodel.RoomViewModel
import com.syretro.nebula.family.utils.FamilyUserHelper
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.widget.InputDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RoomInfoFragment : BaseFragment() {

    companion object {

        /**
         * A null bean is accepted here, but onViewCreated force-unwraps its familyId and roomName,
         * so the fragment needs a bean with both set.
         */
        fun newInstance(roomBean: RoomBean?): RoomInfoFragment {
            return RoomInfoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("room_bean", roomBean)
                }
            }
        }

    }

    /**
     * sharedViewModel gives the host activity's instance, so the device list and selected room are
     * shared with other fragments of that activity.
     */
    private val mRoomViewModel: RoomViewModel by sharedViewModel()

    private val mFamilyMemberViewModel: FamilyMemberViewModel by sharedViewModel()

    /**
     * Kept so onDestroyView can dismiss a dialog that is still open.
     */
    private var mModifyRoomNameDialog: InputDialog? = null

    private var mRoomBean: RoomBean? = null

    private var mIvEmpty: LottieAnimationView? = null

    private var mTvEmptyTip: TextView? = null

    private var mRvList: RecyclerView? = null

    override fun initViewModel() {

    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.family_fragment_room_info,
            BR.roomViewModel,
            mRoomViewModel
        ).apply {
            // The adapter is handed only to the layout; the fragment keeps no reference, so list
            // contents are bound through the layout.
            addBindingParam(BR.adapter, RoomDeviceAdapter(requireContext()))
            addBindingParam(BR.memberViewModel, mFamilyMemberViewModel)
            addBindingParam(BR.clickProxy, object : ClickProxy() {
                override fun onNavigationClick() {
                    super.onNavigationClick()
                    onBackPressed()
                }

                override fun click(view: View) {
                    super.click(view)
                    // Compared with false, so a null value (role not yet known) opens nothing.
                    if (mFamilyMemberViewModel.mCurrentUserIsOrdinary.value == false) {
                        // A null bean or room name yields null, not false, so no dialog opens;
                        // rooms for which checkRoomIsUnassigned returns true cannot be renamed.
                        if (mRoomBean?.roomName?.let { FamilyUserHelper.checkRoomIsUnassigned(it) } == false) {
                            showModifyRoomNameDialog()
                        }
                    }
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mIvEmpty = view.findViewById(R.id.iv_empty)
        mTvEmptyTip = view.findViewById(R.id.tv_empty_tip)
        mRvList = view.findViewById(R.id.rv_list)
        // Must come before getRoomDeviceFromDb, whose arguments throw NullPointerException if the
        // bean, familyId or roomName is null.
        mRoomBean = arguments?.getParcelable("room_bean")
        mRoomViewModel.getRoomDeviceFromDb(
            viewLifecycleOwner, mRoomBean?.familyId!!,
            mRoomBean?.roomName!!
        )
        initObserver()
    }

    private fun initObserver() {
        mRoomViewModel.mCurrentRoomDeviceList.observe(viewLifecycleOwner) {
            // A null list and an empty list both count as no data.
            refreshViewState(!it.isNullOrEmpty())
        }
    }

    fun showModifyRoomNameDialog() {
        val title = getString(R.string.module_family_room_name).replace(":", "")
        // The prefilled name comes from the shared mSelectRoom, not from mRoomBean.
        val oriName = FamilyUserHelper.getRoomNameByFlag(mRoomViewModel.mSelectRoom.value?.roomName)
        mModifyRoomNameDialog = InputDialog(requireContext())
            .setTitle(title)
            .setEditViewMaxLength(40)
            .setMessage(oriName)
            .addonEditTextChange { text, dialog ->
                if (text.isNullOrBlank()) {
                    // Blank input disables confirm, so saving needs non-blank text.
                    dialog?.setConfirmEnable(
                        false,
                        resources.getColor(R.color.primary_disable_39F)
                    )
                } else {
                    dialog?.setConfirmEnable(true, resources.getColor(R.color.primary_39F))
                }
            }
            .setCancelTextAndClick(
                requireContext().getString(R.string.module_family_cancel)
                , resources.getColor(R.color.module_family_dialog_cancel)
            ) {
                it?.dismiss()
            }
            .setConfirmTextAndClick(
                requireContext().getString(R.string.module_family_save), null
            ) { t, u ->
                u?.cancel()
                // A null text skips the request. The old name sent is mRoomBean's, which a
                // successful rename replaces with the returned bean, so a second rename starts
                // from the new name.
                t?.let {
                    mRoomViewModel.modifyRoomName(
                        mRoomBean?.roomName!!,
                        it
                    ) { result, data, throwable ->
                        lifecycleScope.launch(Dispatchers.Main) {
                            // The result may arrive after the fragment is detached; the UI work is
                            // then skipped.
                            if (!isAdded) {
                                return@launch
                            }
                            if (result) {
                                mRoomBean = data
                                // Posting the new bean makes the next dialog prefill the new name.
                                mRoomViewModel.mSelectRoom.postValue(data)
                            } else {
                                // -19: the room name is already in use
                                if (throwable?.code == -19) {
                                    showShortToast(R.string.module_family_room_name_used)
                                } else {
                                    showShortToast(R.string.module_family_operate_error)
                                }
                            }
                        }
                    }
                }
            }
        mModifyRoomNameDialog?.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        toggleSoftInput()
        mModifyRoomNameDialog?.dismiss()
    }

    override fun onBackPressed(): Boolean {
        // Clearing the shared list keeps a later observer from receiving this room's devices.
        mRoomViewModel.mCurrentRoomDeviceList.postValue(null)
        FragmentUtil.replaceFragment(
            this, RoomManagerFragment(),
            R.id.fl_container, null, false
        )
        // Reports the back press as handled.
        return true
    }

    fun refreshViewState(hasData: Boolean) {
        // With hasData true the placeholder and tip hide and the list shows; with false it is the
        // reverse, so only one of the two states is visible.
        mIvEmpty?.visibility = if (hasData) View.GONE else View.VISIBLE
        mTvEmptyTip?.visibility = if (hasData) View.GONE else View.VISIBLE
        mRvList?.visibility = if (hasData) View.VISIBLE else View.GONE
    }
}
