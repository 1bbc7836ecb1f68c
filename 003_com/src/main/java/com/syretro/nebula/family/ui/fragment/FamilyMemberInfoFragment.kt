/*
 * Shows one family member's details and lets the viewer change that member's role, delete the
 * member, or cancel their pending invitation. The shown member and the logged-in member arrive as
 * parcelable arguments, are posted into the injected view model, and an observer turns the
 * member's rule into labels, drawables, a join date and the default role choice. Each action first
 * checks the network, then shows a loading dialog and calls the repository with a callback. That
 * callback returns to the main thread to hide the dialog, update the local store and usually go
 * back through onBackPressed to a new FamilySettingFragment. The two prompt dialogs are kept in
 * fields so onDestroyView can dismiss them.
 */
package com.syretro.nebula.family.ui.fragment

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.syretro.nebula.family.BR
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.FamilyMemberBean
import com.syretro.nebula.family.repository.FamilyMemberRepository
import com.syretro.nebula.family.ui.viewmodel.MemberInfoViewModel
import com.syretro.nebula.librarybase.app.CommonApplication
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.ToastUtil
import com.syretro.nebula.librarybase.utils.WifiUtils
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import com.syretro.nebula.librarybase.utils.weLifeShow
import com.transsion.widgetslib.dialog.PromptDialog

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject

/**
 * 家成员信息Fragment
 */
class FamilyMemberInfoFragment(
    var needAnimation: Boolean = true
) : BaseFragment() {

    /**
     * Set each time nextStep opens the role dialog, so only the latest one is dismissed in
     * onDestroyView.
     */
    private var mModifyRolePromptDialog: PromptDialog? = null

    private var mDeleteMemberPromptDialog: PromptDialog? = null

    /**
     * Resolved lazily through Koin and bound to both the page layout and the role dialog layout,
     * so a choice made in the dialog and the page share one choiceIndex.
     */
    val mViewModel: MemberInfoViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keys match those written by newInstance; if the fragment is built another way, both
        // values are null.
        val member = arguments?.getParcelable<FamilyMemberBean>("family_member")
        val currentMember = arguments?.getParcelable<FamilyMemberBean>("current_member")
        // Runs on every post of member, including the repost after a successful role change, so
        // labels and drawables follow the new rule.
        mViewModel.member.observe(viewLifecycleOwner) {
            mViewModel.memberIdentity.set(getMemberIdentity(it.memberRule))
            mViewModel.memberJoinedDate.set(getMemberJoinedDate(it.memberJoinDate))
            // Uses the argument beans, not the observed value, so the "(mine)" suffix depends only
            // on the ids passed in.
            mViewModel.memberNameFormat.set(getMemberNameFormat(member, currentMember))
            mViewModel.memberInfoBg.set(getMemberInfoBg(it.memberRule))
            mViewModel.memberIconBorder.set(getMemberIconBorder(it.memberRule))
            // Resets the dialog's selection to match the current rule whenever the member changes.
            mViewModel.choiceIndex.set(getFirstChoiceIndex(it.memberRule))
        }
        // reset viewmodel data
        mViewModel.member.postValue(member)
        // Both posts are delivered later on the main thread, after the observer above is
        // registered, so its first run sees the argument member.
        mViewModel.loginMember.postValue(currentMember)
    }

    /**
     * Left empty because the view model comes from Koin injection, not from a provider here.
     */
    override fun initViewModel() {
    }

    /**
     * Each config gets a new MemberIDClickProxy bound as clickProxy, so layout click bindings
     * reach this fragment's handlers.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.fragment_family_member_info,
            BR.viewModel, mViewModel
        ).apply { addBindingParam(BR.clickProxy, MemberIDClickProxy()) }
    }

    /**
     * Returns true to mark the back press as handled, after replacing this fragment with a new
     * FamilySettingFragment in fl_container.
     */
    override fun onBackPressed(): Boolean {
        FragmentUtil.replaceFragment(
            this,
            FamilySettingFragment(),
            R.id.fl_container,
            null,
            false
        )
        return true
    }

    /**
     * Dismissing here keeps a dialog from outliving the view it was shown over; a dialog that was
     * never shown is still null and is skipped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mModifyRolePromptDialog?.dismiss()
        mDeleteMemberPromptDialog?.dismiss()
    }

    /**
     * Rule 1 gets the creator border and rule 2 the admin border; rule 3 and any other value fall
     * back to the ordinary border.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getMemberIconBorder(memberRule: Int): Drawable {
        return when (memberRule) {
            1 -> {
                resources.getDrawable(R.drawable.family_shape_member_icon_creator, null)
            }
            2 -> {
                resources.getDrawable(R.drawable.family_shape_member_icon_admin, null)
            }
            3 -> {
                resources.getDrawable(R.drawable.family_shape_member_icon_ordinary, null)
            }
            else -> {
                resources.getDrawable(R.drawable.family_shape_member_icon_ordinary, null)
            }
        }
    }

    /**
     * Uses the same rule mapping as the border: 1 gives the creator background, 2 the admin
     * background, and everything else the ordinary one.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getMemberInfoBg(memberRule: Int): Drawable {
        return when (memberRule) {
            1 -> {
                resources.getDrawable(R.mipmap.family_bg_member_info_creator, null)
            }
            2 -> {
                resources.getDrawable(R.mipmap.family_bg_member_info_admin, null)
            }
            3 -> {
                resources.getDrawable(R.mipmap.family_bg_member_info_ordinary, null)
            }
            else -> {
                resources.getDrawable(R.mipmap.family_bg_member_info_ordinary, null)
            }
        }
    }

    /**
     * Unknown rule values are labelled as an ordinary member, matching the drawable fallbacks.
     */
    private fun getMemberIdentity(memberRule: Int): String {
        return when (memberRule) {
            1 -> {
                resources.getString(R.string.module_family_creator)
            }
            2 -> {
                resources.getString(R.string.module_family_manager)
            }
            3 -> {
                resources.getString(R.string.module_family_ordinary_member)
            }
            else -> {
                resources.getString(R.string.module_family_ordinary_member)
            }
        }
    }

    /**
     * A null date gives an empty string; otherwise the value is read as epoch milliseconds and
     * formatted in the default time zone, so a join at local noon on 5 March 2023 shows as
     * 2023/03/05.
     */
    private fun getMemberJoinedDate(memberJoinDate: Long?): String {
        var tip = ""
        if (memberJoinDate != null) {
            val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
            tip = sdf.format(Date(memberJoinDate))
        }
        return tip
    }

    /**
     * When the two ids match, the viewer is looking at themself, so a name "Sam" becomes "Sam("
     * plus the "mine" string plus ")".
     */
    private fun getMemberNameFormat(
        member: FamilyMemberBean?,
        loginMember: FamilyMemberBean?
    ): String? {
        var nameFormat = member?.memberName
        if (member?.memberId == loginMember?.memberId) {
            nameFormat =
                nameFormat + "(" + resources.getString(R.string.module_device_my_mine) + ")"
        }
        return nameFormat
    }

    /**
     * 删除家庭成员
     */
    fun deleteFamilyMember() {
        // The offline check runs before any loading dialog is shown, so nothing needs hiding on
        // this early return.
        if (!WifiUtils.checkNetOnLine(CommonApplication.application)) {
            ToastUtil.showForce(requireContext(), R.string.pls_check_net_connect)
            return
        }
        // The loading dialog is shown on the main thread, while the repository request is started
        // from the Default dispatcher.
        lifecycleScope.launch(Dispatchers.Main) {
            showLoadingDialog()
            withContext(Dispatchers.Default) {
                val member = mViewModel.member.value ?: return@withContext
                FamilyMemberRepository.deleteFamilyMember(
                        member.familyId,
                        member.memberId
                    ) {
                        // The repository callback may arrive on any thread, so the UI work is
                        // relaunched on Main; the isAdded check keeps requireContext from throwing
                        // after the fragment is detached.
                        lifecycleScope.launch(Dispatchers.Main) {
                            if(isAdded) {
                                hideLoadingDialog()
                                if (it) {
                                    // After the server confirms the deletion, the local copy is
                                    // removed on IO before the toast and the navigation back.
                                    withContext(Dispatchers.IO) {
                                        FamilyMemberRepository.deleteFamilyMember(member)
                                    }
                                    ToastUtil.showForce(
                                        requireContext(),
                                        R.string.module_family_delete_success
                                    )
                                    onBackPressed()
                                } else {
                                    ToastUtil.showForce(
                                        requireContext(),
                                        R.string.module_family_operate_error
                                    )
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * 取消成员邀请
     */
    fun cancelInvitation() {
        if (!WifiUtils.checkNetOnLine(CommonApplication.application)) {
            ToastUtil.showForce(requireContext(), R.string.pls_check_net_connect)
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            showLoadingDialog()
            withContext(Dispatchers.Default) {
                val member = mViewModel.member.value ?: return@withContext
                // The callback receives an integer result code rather than a boolean.
                FamilyMemberRepository.cancelInviteFamilyMember(
                        member.familyId,
                        member.memberId
                    ) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            hideLoadingDialog()
                            // Codes -9 and -19 show the retry message, 1 means success, and any
                            // other code shows the generic error.
                            when (it) {
                                -9, -19 -> {
                                    ToastUtil.showForce(
                                        requireContext(),
                                        R.string.module_family_operate_error_and_retry
                                    )
                                }
                                // A successful cancel removes the member from the local store and
                                // goes back without a toast.
                                1 -> {
                                    withContext(Dispatchers.IO) {
                                        FamilyMemberRepository.deleteFamilyMember(member)
                                    }
                                    onBackPressed()
                                }
                                else -> {
                                    ToastUtil.showForce(
                                        requireContext(),
                                        R.string.module_family_operate_error
                                    )
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * 更新家庭成员角色
     */
    fun updateFamilyMember(memberRule: Int) {
        if (!WifiUtils.checkNetOnLine(CommonApplication.application)) {
            ToastUtil.showForce(requireContext(), R.string.pls_check_net_connect)
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            showLoadingDialog()
            withContext(Dispatchers.Default) {
                val member = mViewModel.member.value ?: return@withContext
                // The new rule is sent to the server first; the local member is only changed once
                // the callback reports success.
                FamilyMemberRepository.modifyMemberRule(
                        member.familyId,
                        member.memberId,
                        memberRule
                    ) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            if(isAdded) {
                                hideLoadingDialog()
                                if (it) {
                                    // Sets the new rule on the held member and reposts it, so the
                                    // observer refreshes the label, background, border and default
                                    // choice.
                                    mViewModel.member.value?.let { value ->
                                        value.memberRule = memberRule
                                        mViewModel.member.postValue(value)
                                    }
                                    withContext(Dispatchers.IO) {
                                        // Persists the member captured before the request to the
                                        // local store on IO.
                                        FamilyMemberRepository.updateFamilyMember(member)
                                    }
                                } else {
                                    ToastUtil.showForce(
                                        requireContext(),
                                        R.string.module_family_operate_error
                                    )
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * Index 0 is the admin option and index 1 is the member option, so rule 2 gives 0 and any
     * other rule, including 1 and 3, gives 1.
     */
    fun getFirstChoiceIndex(memberRule: Int): Int {
        return if(memberRule == 2) 0 else 1
    }

    fun getSelectedMemberRule(): Int {
        // Reverses getFirstChoiceIndex for the two selectable roles: index 0 gives rule 2 and any
        // other index gives rule 3, so 2→0→2 and 3→1→3.
        return if(mViewModel.choiceIndex.get() == 0) 2 else 3
    }

    /**
     * Layout for the role dialog, bound to the same view model and a fresh click proxy so its
     * layout_admin and layout_member clicks update choiceIndex.
     */
    private fun getPermissionDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.family_layout_permission_selected,
            BR.viewModel, mViewModel
        ).apply { addBindingParam(BR.clickProxy, MemberIDClickProxy()) }
    }

    /**
     * 点击事件代理
     */
    inner class MemberIDClickProxy : ClickProxy() {
        override fun onNavigationClick() {
            super.onNavigationClick()
            // The navigation button behaves the same as the back key.
            onBackPressed()
        }

        override fun nextStep() {
            super.nextStep()
            // The isAdded guard keeps requireContext from being called on a detached fragment.
            if (!isAdded) return
            val dataBinding = getDataBinding(LayoutInflater.from(requireContext()),
                null, getPermissionDataBindingConfig())
            // Touching outside cannot close the dialog, so it ends only through one of its two
            // buttons.
            val dialogBuild = PromptDialog.Builder(requireContext())
                .setView(dataBinding.root)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(requireContext().getString(R.string.module_family_cancel)) { dialog, _ ->
                    dialog?.cancel()
                    mViewModel.member.value?.let {
                        // Cancel restores the selection from the current rule, which drops an
                        // unconfirmed choice before the dialog is opened again.
                        mViewModel.choiceIndex.set(getFirstChoiceIndex(it.memberRule))
                    }
                }
                .setPositiveButton(requireContext().getString(R.string.module_mine_ok)) { dialog, _ ->
                    dialog?.cancel()
                    // OK sends whichever role the dialog's choiceIndex now selects.
                    updateFamilyMember(getSelectedMemberRule())
                }
            mModifyRolePromptDialog = dialogBuild.weLifeShow(
                requireContext().getColor(R.color.module_family_dialog_cancel)
            )
        }

        /**
         * The isAdded guard stops clicks that arrive after the fragment is detached from starting
         * dialogs or requests.
         */
        override fun click(view: View) {
            super.click(view)
            if(!isAdded) return
            when (view.id) {
                R.id.btn_bottom -> {
                    val member = mViewModel.member.value
                    // A loaded member with toBeGreed false gets a delete confirmation; a null
                    // member or one with toBeGreed true takes the else branch.
                    if(member != null && !member.toBeGreed) {
                        // Analytics events are sent when the delete dialog opens and again with
                        // "cancel" or "confirm" when it closes.
                        AthenaUtil.sendAthenaData(
                            null,
                            "wl_family_detail_member_delete"
                        )
                        val dialogBuild = PromptDialog.Builder(requireContext())
                            .setMessage(R.string.module_family_delete_member_tip)
                            .setTitle(R.string.module_family_delete_member)
                            .setCanceledOnTouchOutside(false)
                            .setNegativeButton(requireContext().getString(R.string.module_family_cancel)) { dialog, _ ->
                                AthenaUtil.sendAthenaData(
                                    Bundle().apply {
                                        putString("button", "cancel")
                                    },
                                    "wl_family_detail_member_delete_popup"
                                )
                                dialog?.cancel()
                            }
                            .setPositiveButton(requireContext().getString(R.string.module_device_manger_delete)) { dialog, _ ->
                                dialog?.cancel()
                                AthenaUtil.sendAthenaData(
                                    Bundle().apply {
                                        putString("button", "confirm")
                                    },
                                    "wl_family_detail_member_delete_popup"
                                )
                                // Deletion starts only after the confirm button, following its
                                // analytics event.
                                deleteFamilyMember()
                            }
                        mDeleteMemberPromptDialog =
                            dialogBuild.weLifeShow(
                                resources.getColor(R.color.module_family_dialog_cancel, null),
                                resources.getColor(R.color.module_family_dialog_positive, null)
                            )
                    } else {
                        // Cancels the invitation straight away, with no confirmation dialog.
                        cancelInvitation()
                    }
                }
                // These two ids come from the role dialog layout and move the selection without
                // saving it; only OK applies it.
                R.id.layout_admin -> mViewModel.choiceIndex.set(0)
                R.id.layout_member -> mViewModel.choiceIndex.set(1)
            }
        }
    }

    companion object {
        /**
         * Builds the fragment with the default needAnimation of true and stores both beans under
         * the keys read in onViewCreated.
         */
        fun newInstance(memberBean: FamilyMemberBean, currentLoginMember: FamilyMemberBean): FamilyMemberInfoFragment {
            val fragment = FamilyMemberInfoFragment()
            val bundle = Bundle()
            bundle.putParcelable("family_member", memberBean)
            bundle.putParcelable("current_member", currentLoginMember)
            fragment.arguments = bundle
            return fragment
        }
    }
}
