/*
 * Shows the settings screen for the family currently selected in FamilyManager. It has a member
 * list built from a ConcatAdapter of header, member and footer adapters, plus a bottom button that
 * exits or deletes the family. onViewCreated starts the member load through FamilyMemberViewModel
 * and fetches the remote family detail on IO. Each list the view model emits is copied into the
 * list the member adapter holds, and then the permission, header and footer state is recomputed.
 * Exit, delete and rename go through FamilyViewModel callbacks, and a successful exit or delete
 * returns to FamilyManageFragment.
 */
package com.syretro.nebula.family.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.family.BR
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.bean.FamilyMemberBean
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.ui.adapter.FamilyMemberAdapter
import com.syretro.nebula.family.ui.adapter.FamilySettingFooterAdapter
import com.syretro.nebula.family.ui.adapter.FamilySettingHeaderAdapter
import com.syretro.nebula.family.ui.viewmodel.FamilyMemberViewModel
import com.syretro.nebula.family.ui.viewmodel.FamilyViewModel
import com.syretro.nebula.family.utils.FamilyUserHelper
import com.syretro.nebula.family.utils.LogUtil
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.utils.ClickUtil
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.dp2px
import com.syretro.nebula.librarybase.utils.weLifeShow
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import com.syretro.nebula.librarybase.widget.InputDialog
import com.transsion.widgetslib.dialog.PromptDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FamilySettingFragment : BaseFragment() {
    val mFamilyViewModel: FamilyViewModel by inject()
    /**
     * Obtained with sharedViewModel, so its member LiveData outlives this fragment's view;
     * onDestroyView resets it for that reason.
     */
    val mFamilyMemberViewModel: FamilyMemberViewModel by sharedViewModel()

    /**
     * The observer refills this list in place with clear and addAll. The same instance is passed
     * to FamilyMemberAdapter, so reassigning the field would break that link.
     */
    var mFamilyMemberBeanList: MutableList<FamilyMemberBean>? = mutableListOf()  //成员列表
    private var mFamilyMemberAdapter: FamilyMemberAdapter? = null  // 成员列表adapter
    private var mFamilySettingHeaderAdapter: FamilySettingHeaderAdapter? = null // 顶部提示adapter
    private var mFamilySettingFooterAdapter: FamilySettingFooterAdapter? = null // 底部提示adapter
    private var mDeleteFamilyDialog: PromptDialog? = null
    private var mExitFamilyDialog: PromptDialog? = null
    /**
     * Read once in onViewCreated; the delete-dialog title, the rename request and both exit/delete
     * calls use this value.
     */
    var mFamilyBean: FamilyBean? = null  //家庭信息

    private var mTvBottomBtn: TextView? = null // 退出/删除家庭按钮
    private var mViewBottomBg: View? = null // 底部按钮布局背景
    private var mRvMemberList: RecyclerView? = null // 成员列表
    private var mConcatAdapter: ConcatAdapter? = null

    override fun initViewModel() {}

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the layout to the member view model. The back click in the binding's ClickProxy is
        // routed to onBackPressed, so both back paths behave the same.
        return DataBindingConfig(R.layout.family_fragment_family_set, BR.viewModel, mFamilyMemberViewModel)
            .apply {
                addBindingParam(BR.clickProxy, object : ClickProxy() {
                    override fun back() {
                        super.back()
                        onBackPressed()
                    }

                })
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no family is selected, the coroutine below does nothing and the list stays empty.
        mFamilyBean = FamilyManager.getFamilyManagerSelectFamily()
        LogUtil.i("familyBean : $mFamilyBean ")

        lifecycleScope.launch(Dispatchers.Main) {
            mFamilyBean?.let {
                // Starts the member load on Main with the view lifecycle owner; its results arrive
                // through the observer set up in initObserver.
                mFamilyMemberViewModel.getFamilyMemberList(it.familyId, viewLifecycleOwner)
                // Only the remote detail fetch is moved to IO; the coroutine returns to Main
                // afterwards.
                withContext(Dispatchers.IO) {
                    mFamilyViewModel.getRemoteFamilyDetail(it)
                }
            }
        }
        mTvBottomBtn = view.findViewById(R.id.tv_bottom_btn)
        mViewBottomBg = view.findViewById(R.id.view_bottom_bg)
        mRvMemberList = view.findViewById(R.id.rv_member_list)

        mRvMemberList?.layoutManager = LinearLayoutManager(requireContext())
        mFamilySettingHeaderAdapter = FamilySettingHeaderAdapter(requireContext(), HeaderClick())
        mFamilyMemberAdapter = FamilyMemberAdapter(requireContext(), mFamilyMemberBeanList)
        mFamilySettingFooterAdapter = FamilySettingFooterAdapter(requireContext())
        // Order matters: the name/count header comes first, then one row per member, then the
        // invite footer, which initObserver may later remove.
        mConcatAdapter = ConcatAdapter(mFamilySettingHeaderAdapter, mFamilyMemberAdapter, mFamilySettingFooterAdapter)
        mRvMemberList?.adapter = mConcatAdapter

        mFamilyMemberAdapter?.setOnItemClick { itemData ->
            mFamilyMemberBeanList?.let {
                LogUtil.i("setOnItemClick>> itemData $itemData")
                LogUtil.i("setOnItemClick>> currentLoginMember ${FamilyUserHelper.getCurrentUserMemberInfo(mFamilyMemberBeanList)}")
                // Opens member info for the tapped item together with the current user's own
                // entry. The current user must be present in mFamilyMemberBeanList for the
                // non-null assertion to pass.
                FragmentUtil.replaceFragment(this, FamilyMemberInfoFragment.newInstance(itemData, FamilyUserHelper.getCurrentUserMemberInfo(mFamilyMemberBeanList)!!), R.id.fl_container, null, true)
            }
        }

        mFamilySettingFooterAdapter?.setInviteMember {
            AthenaUtil.sendAthenaData(Bundle(), "wl_family_detail_invite_member")
            FragmentUtil.replaceFragment(this, SearchFamilyMemberFragment.newInstance(), R.id.fl_container)
        }
        // Called last because the observer touches the adapters and views created above.
        initObserver()
    }

    /**
     * 检查用户权限
     */
    fun checkUserPermission() {
        // On a null or empty list nothing is changed, so the bottom button keeps its layout
        // defaults until members arrive.
        if (mFamilyMemberBeanList?.isNotEmpty() == true) {
            val currentUserMemberInfo = FamilyUserHelper.getCurrentUserMemberInfo(mFamilyMemberBeanList)
            LogUtil.i("userpermission currentUserMemberInfo : $currentUserMemberInfo")

            // Reads the selected family again from FamilyManager rather than using mFamilyBean.
            val isDefaultHome = FamilyManager.getFamilyManagerSelectFamily()?.defaultFamily ?: false  // 是否是默认家庭，默认家庭不应该能被删除
            val currentUserIsFamilyCreator = FamilyUserHelper.currentUserIsFamilyCreator(currentUserMemberInfo)   // 当前用户是否是家庭创建人
            val currentUserIsFamilyManager = FamilyUserHelper.currentUserIsFamilyManager(currentUserMemberInfo)   // 当前用户是否是家庭管理员
            LogUtil.i("userpermission defaultFamily : $isDefaultHome")
            LogUtil.i("userpermission currentUserIsFamilyCreator : $currentUserIsFamilyCreator")
            LogUtil.i("userpermission currentUserIsFamilyManager : $currentUserIsFamilyManager")

            // 当前账号非普通成员，无底部提示
            mFamilyMemberViewModel.mCurrentUserIsOrdinary.postValue(!isDefaultHome && !currentUserIsFamilyCreator && !currentUserIsFamilyManager)

            mTvBottomBtn?.visibility = if (isDefaultHome) View.GONE else View.VISIBLE
            // The cast requires the RecyclerView's layout params to be RelativeLayout params.
            val layoutParams = mRvMemberList?.layoutParams as RelativeLayout.LayoutParams
            // For a non-default family, a 96dp bottom margin keeps the last rows clear of the
            // bottom button; a default family hides the button and uses no margin.
            layoutParams.bottomMargin = if (isDefaultHome) 0 else 96.dp2px(requireContext())
            mRvMemberList?.layoutParams = layoutParams
            mViewBottomBg?.visibility = if (isDefaultHome) View.GONE else View.VISIBLE
            // Default family: text is Delete but the button is gone. Non-default with creator:
            // Delete. Non-default with non-creator (manager or ordinary): Exit.
            if (!isDefaultHome && !currentUserIsFamilyCreator) {
                mTvBottomBtn?.text = getString(R.string.module_family_exit_family)
            } else {
                mTvBottomBtn?.text = getString(R.string.module_family_delete)
            }

            // The listener repeats the text condition using the booleans captured in this call. It
            // is set again on every list change, so it always matches the latest permissions.
            mTvBottomBtn?.setOnClickListener {
                if (!isDefaultHome && !currentUserIsFamilyCreator) {
                    AthenaUtil.sendAthenaData(Bundle(), "wl_family_detail_member_quit")
                    showExitFamilyDialog()
                } else {
                    showDeleteFamilyDialog()
                }
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun initObserver() {
        // Each emission replaces the local list. A null emission, such as the one posted by
        // onDestroyView, leaves the list empty.
        mFamilyMemberViewModel.mFamilyMemberBeanList.observe(viewLifecycleOwner) {
            mFamilyMemberBeanList?.clear()
            if (it != null) {
                mFamilyMemberBeanList?.addAll(it)
            }
            mFamilyMemberAdapter?.notifyDataSetChanged()
            // Runs after the list is refilled because checkUserPermission reads
            // mFamilyMemberBeanList.
            checkUserPermission()
            // 获取用户信息
            val currentUserMemberInfo = FamilyUserHelper.getCurrentUserMemberInfo(mFamilyMemberBeanList)
            // 更新成员数量
            mFamilySettingHeaderAdapter?.setFamilyNumCount(familyMemberCount = it?.size ?: 0)
            // 更新用户信息
            mFamilySettingHeaderAdapter?.setCurrentUserMemberInfo(currentUserMemberInfo)
            mFamilySettingHeaderAdapter?.notifyDataSetChanged()

            // 如果成员数量达到上限15人， 隐藏添加按钮
            if (mFamilyMemberBeanList != null && mFamilyMemberBeanList!!.size >= 15) {
                mFamilySettingFooterAdapter?.let {
                    mConcatAdapter?.removeAdapter(it)
                }
            } else {
                mFamilySettingFooterAdapter?.setCurrentUserMemberInfo(currentUserMemberInfo)
                mFamilySettingFooterAdapter?.notifyDataSetChanged()

            }
        }
        // 修改家庭名称成功后刷新界面
        mFamilyViewModel.mModifyFamilyName.observe(viewLifecycleOwner) {
            mFamilySettingHeaderAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 删除家庭弹窗
     */
    private fun showDeleteFamilyDialog() {
        // The title fills the delete-room format string with the family's display name from
        // FamilyUserHelper.
        var builder = PromptDialog.Builder(requireContext())
            .setTitle(
                String.format(
                    getString(R.string.module_family_delete_user_room),
                    FamilyUserHelper.getDefaultFamilyName(requireContext(), mFamilyBean!!)
                )
            )
            .setMessage(getString(R.string.module_family_delete_member_tip))

        // The dialog cannot be dismissed by an outside tap. Each button closes it and logs the
        // same event, with button set to cancel or confirm.
        builder = builder.setCanceledOnTouchOutside(false)
            .setNegativeButton(requireContext().getString(R.string.module_family_cancel)) { dialog, _ ->
                dialog?.cancel()
                val bundle = Bundle()
                bundle.putString("button", "cancel")
                AthenaUtil.sendAthenaData(
                    bundle,
                    "wl_family_detail_delete_family_confirm"
                )
            }
            .setPositiveButton(requireContext().getString(R.string.module_device_manger_delete)) { dialog, _ ->
                dialog?.cancel()
                val bundle = Bundle()
                bundle.putString("button", "confirm")
                AthenaUtil.sendAthenaData(
                    bundle,
                    "wl_family_detail_delete_family_confirm"
                )
                // The loading dialog stays up until the deleteFamily callback runs.
                showLoadingDialog()
                mFamilyViewModel.deleteFamily(mFamilyBean) {
                    // The callback result is handled in a Main coroutine. Nothing is done if the
                    // fragment is no longer added, so views and resources are not touched after
                    // detachment.
                    lifecycleScope.launch(Dispatchers.Main) {

                        if (isAdded) {
                            hideLoadingDialog()
                            // On success the screen is replaced by the family list; on failure a
                            // generic error toast is shown.
                            if (it) {
                                // 删除家庭后跳回家庭列表页
                                FragmentUtil.replaceFragment(
                                    this@FamilySettingFragment,
                                    FamilyManageFragment.newInstance(),
                                    R.id.fl_container
                                )
                            } else {
                                showShortToast(getString(R.string.module_family_operate_error))
                            }
                        }
                    }
                }
            }
        // The returned dialog is kept so onDestroyView can dismiss it.
        mDeleteFamilyDialog = builder.weLifeShow(
            resources.getColor(R.color.module_family_dialog_cancel),
            resources.getColor(R.color.module_family_dialog_positive),
        )
    }

    /**
     * 退出家庭弹窗
     */
    private fun showExitFamilyDialog() {
        // Follows the same structure as the delete dialog, but with a fixed title, its own
        // analytics event and an exitFamily request.
        var builder = PromptDialog.Builder(requireContext())
            .setTitle(getString(R.string.module_family_exit_family))
            .setMessage(getString(R.string.module_family_exit_family_tip))

        builder = builder.setCanceledOnTouchOutside(false)
            .setNegativeButton(requireContext().getString(R.string.module_family_cancel)) { dialog, _ ->
                dialog?.cancel()
                val bundle = Bundle()
                bundle.putString("button", "cancel")
                AthenaUtil.sendAthenaData(
                    bundle,
                    "wl_family_detail_member_quit_popup"
                )
            }
            .setPositiveButton(requireContext().getString(R.string.module_family_exit)) { dialog, _ ->
                dialog?.cancel()
                val bundle = Bundle()
                bundle.putString("button", "confirm")
                AthenaUtil.sendAthenaData(
                    bundle,
                    "wl_family_detail_member_quit_popup"
                )
                showLoadingDialog()
                // The result is again applied on Main and only while the fragment is added:
                // success returns to the family list, and failure shows the error toast.
                mFamilyViewModel.exitFamily(mFamilyBean) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (isAdded) {
                            hideLoadingDialog()
                            if (it) {
                                // 退出家庭后跳回家庭列表页
                                FragmentUtil.replaceFragment(
                                    this@FamilySettingFragment,
                                    FamilyManageFragment.newInstance(),
                                    R.id.fl_container
                                )
                            } else {
                                showShortToast(getString(R.string.module_family_operate_error))
                            }
                        }
                    }
                }
            }
        // Kept for dismissal in onDestroyView.
        mExitFamilyDialog = builder.weLifeShow(
            resources.getColor(R.color.module_family_dialog_cancel),
            resources.getColor(R.color.module_family_dialog_positive),
        )
    }

    /**
     * Back always replaces this screen with a new FamilyManageFragment created with false.
     * Returning true reports the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        FragmentUtil.replaceFragment(this, FamilyManageFragment.newInstance(false), R.id.fl_container, null, false)
        return true
    }

    /**
     * Clearing the list and posting null to the shared view model resets the member data, because
     * that view model outlives this view. Open dialogs are also dismissed along with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mFamilyMemberBeanList?.clear()
        mFamilyMemberViewModel.mFamilyMemberBeanList.postValue(null)
        mDeleteFamilyDialog?.dismiss()
        mExitFamilyDialog?.dismiss()
        toggleSoftInput()
    }

    /**
     * 修改家庭名称
     */
    private fun showModifyFamilyNameDialog() {
        // Uses the family-name label with every colon removed as the dialog title.
        val title = getString(R.string.module_family_name).replace(":", "")

        var oriName = ""
        mFamilyBean?.let {
            // Prefills the input with the family's current display name.
            oriName = FamilyUserHelper.getDefaultFamilyName(requireContext(), it)
        }
        InputDialog(requireContext())
            .setTitle(title)
            .setMessage(oriName)
            .setEditViewMaxLength(40)
            .setCancelTextAndClick(
                requireContext().getString(R.string.module_family_cancel),
                resources.getColor(R.color.module_family_dialog_cancel)
            ) { dialog ->
                dialog?.dismiss()
            }
            .setConfirmTextAndClick(
                requireContext().getString(R.string.module_family_save),
                null
            ) { inputText, dialog ->
                dialog?.cancel()
                if (inputText != null) {
                    // Only non-null input is sent. The callback reports success together with an
                    // error object that carries a code.
                    mFamilyViewModel.modifyFamilyName(mFamilyBean!!, inputText) { result, responseThrowable ->
                        if (isAdded) {
                            // The isAdded check runs before launching, so a callback that arrives
                            // after detachment is ignored.
                            lifecycleScope.launch(Dispatchers.Main) {
                                if (result) {
                                    // Posting the new name triggers the mModifyFamilyName
                                    // observer, which refreshes the header.
                                    mFamilyViewModel.mModifyFamilyName.postValue(inputText)
                                } else {
                                    // A code of -19 shows the name-repeat message; any other
                                    // failure shows the generic error.
                                    if (responseThrowable?.code == -19) {
                                        showShortToast(getString(R.string.module_family_name_repeat))
                                    } else {
                                        showShortToast(getString(R.string.module_family_operate_error))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            .addonEditTextChange { s, dialog ->
                if (s.isNullOrBlank()) {
                    // Save stays disabled with a dimmed color while the text is null or blank, so
                    // blank names cannot be confirmed.
                    dialog?.setConfirmEnable(false, resources.getColor(R.color.primary_disable_39F))
                } else {
                    dialog?.setConfirmEnable(true, resources.getColor(R.color.primary_39F))
                }
            }
            .show()
    }

    /**
     * Passed to the header adapter. A header click opens the rename dialog, with fast repeated
     * taps filtered out by ClickUtil. The navigation click opens RoomManagerFragment.
     */
    inner class HeaderClick : ClickProxy() {
        override fun click(view: View) {
            super.click(view)
            if (!ClickUtil.isFastClick()) {
                showModifyFamilyNameDialog()
            }
        }

        override fun onNavigationClick() {
            super.onNavigationClick()
            FragmentUtil.replaceFragment(this@FamilySettingFragment, RoomManagerFragment(), R.id.fl_container, null, true)
        }
    }
}
