/*
 * Shows a family member passed in through the arguments bundle and sends an invitation for them.
 * newInstance stores the member, and onViewCreated posts it to the injected view model's member
 * LiveData, which the layout binds to and inviteFamilyMember reads later. A tap on the click proxy
 * checks the network, then calls the repository on the IO dispatcher. Its error-code callback
 * returns to the main thread to hide the loading dialog and either show a toast or store the
 * member and open the family settings screen. Back and toolbar navigation both swap the container
 * to the member search screen.
 */
package com.syretro.nebula.family.ui.fragment

import android.os.Bundle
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class InviteFamilyMemberFragment : BaseFragment() {
    val mViewModel by inject<MemberInfoViewModel>()

    companion object {
        fun newInstance(memberBean: FamilyMemberBean): InviteFamilyMemberFragment {
            val fragment = InviteFamilyMemberFragment()
            val bundle = Bundle().apply {
                // This key must match the one read in onViewCreated, or the view model receives
                // null.
                putParcelable("family_member", memberBean)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initViewModel() {

    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.fragment_invite_family_member,
            BR.viewModel,
            mViewModel
        ).apply { addBindingParam(BR.clickProxy, InviteClickProxy()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        val memberBean = bundle?.getParcelable<FamilyMemberBean>("family_member")
        // postValue delivers on the main thread later, so member.value stays null until that post
        // runs.
        mViewModel.member.postValue(memberBean)
    }

    override fun onBackPressed(): Boolean {
        // Replaces the container instead of popping the back stack.
        FragmentUtil.replaceFragment(
            this, SearchFamilyMemberFragment.newInstance(), R.id.fl_container
        )
        return true
    }

    fun inviteFamilyMember() {
        if (!WifiUtils.checkNetOnLine(CommonApplication.application)) {
            ToastUtil.showForce(requireContext(), R.string.pls_check_net_connect)
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            showLoadingDialog()
            withContext(Dispatchers.IO) {
                // With no member set, the repository is never called.
                val bean = mViewModel.member.value ?: return@withContext
                val familyId = bean.familyId
                val memberId = bean.memberId
                val memberRule = bean.memberRule
                FamilyMemberRepository.inviteFamilyMember(
                    familyId, memberId, memberRule
                ) { errorCode: Int ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        hideLoadingDialog()
                        // Only code 1 counts as success. -19 and every other code show a toast and
                        // keep this screen.
                        if (errorCode == -19) {
                            //家庭中已经存在此成员
                            ToastUtil.showForce(requireContext(), R.string.module_family_member_exist)
                        } else {
                            //失败
                            if (errorCode != 1) {
                                ToastUtil.showForce(
                                    requireContext(), R.string.module_family_operate_error
                                )
                                return@launch
                            } else {
                                // The insert finishes on IO before navigation, so the settings
                                // screen is opened only after the member, flagged toBeGreed, is
                                // stored.
                                withContext(Dispatchers.IO) {
                                    bean.toBeGreed = true
                                    FamilyMemberRepository.insertFamilyMember(
                                        bean
                                    )
                                }
                            }
                            FragmentUtil.replaceFragment(
                                this@InviteFamilyMemberFragment, FamilySettingFragment(), R.id.fl_container
                            )
                        }
                    }
                }
            }
        }
    }

    inner class InviteClickProxy : ClickProxy() {
        override fun onNavigationClick() {
            // The toolbar's navigation button goes to the search screen, the same as the system
            // back button.
            onBackPressed()
        }

        override fun click(view: View) {
            super.click(view)
            inviteFamilyMember()
        }
    }
}
