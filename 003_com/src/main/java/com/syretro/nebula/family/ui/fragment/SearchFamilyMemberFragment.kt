/*
 * Lets the user search for a person by phone number or e-mail so they can be invited into the
 * currently selected family. When the view is created, the country code is taken from the fragment
 * argument, then from a stored preference, and only then from a network lookup. Data binding
 * connects the layout to SearchMemberViewModel and sends every click to the inner
 * SearchClickProxy. The proxy validates the input, calls FamilyMemberRepository off the main
 * thread, and turns the result code into a toast, an analytics event or navigation to the invite
 * screen. A separate permission dialog, bound to MemberInfoViewModel, holds a pending role choice
 * that is copied into mChoiceIndex and the search view model only when confirmed.
 */
package com.syretro.nebula.family.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.syretro.nebula.family.BR
import com.syretro.nebula.family.R
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.repository.FamilyMemberRepository
import com.syretro.nebula.family.sp.FamilySharedPrefs
import com.syretro.nebula.family.ui.viewmodel.MemberInfoViewModel
import com.syretro.nebula.family.ui.viewmodel.SearchMemberViewModel
import com.syretro.nebula.family.utils.LogUtil
import com.syretro.nebula.librarybase.app.CommonApplication
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.ToastUtil
import com.syretro.nebula.librarybase.utils.WifiUtils
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import com.syretro.nebula.librarybase.utils.weLifeShow
import com.transsion.iot.widget.popwindow.IOTCustomPopWindow
import com.transsion.widgetslib.dialog.PromptDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class SearchFamilyMemberFragment : BaseFragment() {
    /**
     * Both view models are injected lazily through Koin, so nothing needs to be set up in
     * initViewModel.
     */
    val mViewModel: SearchMemberViewModel by inject()
    val mMemberInfoViewModel: MemberInfoViewModel by inject()
    /**
     * The last confirmed role choice: 0 means administrator and 1 means ordinary member. It
     * changes only when the dialog's positive button is pressed, and the cancel button uses it to
     * roll back the pending choice.
     */
    var mChoiceIndex = 0
    var popWindow: IOTCustomPopWindow? = null
    /**
     * Assigned each time nextStep builds the dialog, and dismissed in onDestroyView so the dialog
     * does not outlive the view.
     */
    private var mPromptDialog: PromptDialog? = null

    companion object {
        /**
         * Stores the code under "country_code", which onViewCreated reads back; the default empty
         * string counts as missing there because TextUtils.isEmpty is used.
         */
        fun newInstance(countryCode: String? = ""): SearchFamilyMemberFragment {
            val fragment = SearchFamilyMemberFragment()
            val bundle = Bundle()
            bundle.putString("country_code", countryCode)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Delegated to FamilySharedPrefs under key "cur_country_code" with default "", so the last
     * chosen code carries over to later instances of this fragment.
     */
    var mLastSelectedCode: String by FamilySharedPrefs("cur_country_code", "")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val countryCode = arguments?.getString("country_code")
        // The network lookup runs only when neither the argument nor the stored preference holds a
        // code.
        if (TextUtils.isEmpty(countryCode) && TextUtils.isEmpty(mLastSelectedCode)) {
            lifecycleScope.launch {
                // When offline, nothing is set and the view model's countryCode keeps its current
                // value; a null lookup result has the same effect.
                if (WifiUtils.checkNetOnLine(CommonApplication.getApplication())) {
                    val defaultCountryCode = FamilyMemberRepository.getCountryCode()
                    LogUtil.d("SearchFamilyMemberFragment, countryCode = $countryCode")
                    withContext(Dispatchers.Main) {
                        defaultCountryCode?.let {
                            // The looked-up pcc value is both persisted and shown, so later opens
                            // use the stored-preference branch and skip the network.
                            mLastSelectedCode = it.pcc.toString()
                            mViewModel.countryCode.set(it.pcc.toString())
                        }
                    }
                }
            }
        } else if (!TextUtils.isEmpty(countryCode)) {
            // Non-null here because isEmpty returned false. An explicit argument wins and
            // overwrites the stored code.
            mLastSelectedCode = countryCode!!
            mViewModel.countryCode.set(countryCode)
        } else {
            mViewModel.countryCode.set(mLastSelectedCode)
        }
    }

    override fun initViewModel() {
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        val dataBindingConfig =
            DataBindingConfig(R.layout.fragment_search_family_member, BR.viewModel, mViewModel)
        // The clickProxy binding parameter routes the layout's click handlers into
        // SearchClickProxy.
        dataBindingConfig.addBindingParam(BR.clickProxy, SearchClickProxy())
        return dataBindingConfig
    }

    override fun onBackPressed(): Boolean {
        // Back replaces the container with FamilySettingFragment instead of popping a back stack,
        // and returning true marks the press as handled.
        FragmentUtil.replaceFragment(this, FamilySettingFragment(), R.id.fl_container, null, false)
        return true
    }

    override fun onDestroyView() {
        if (popWindow?.isShowing == true) {
            popWindow?.dismiss()
        }
        popWindow = null
        mPromptDialog?.dismiss()
        super.onDestroyView()
    }

    // 2: administrator, 3: ordinary member
    fun getSelectedMemberRule(): Int {
        // Any index other than 0 or 1 falls back to 3, so only index 0 maps to administrator.
        return when (mChoiceIndex) {
            0 -> 2
            1 -> 3
            else -> 3
        }
    }

    private fun getPermissionDataBindingConfig(): DataBindingConfig {
        // Uses the same SearchClickProxy type, so the layout_admin and layout_member clicks in
        // this dialog layout arrive at click().
        val dataBindingConfig =
            DataBindingConfig(R.layout.family_layout_permission_selected, BR.viewModel, mMemberInfoViewModel)
        dataBindingConfig.addBindingParam(BR.clickProxy, SearchClickProxy())
        return dataBindingConfig
    }

    /**
     * Validates a phone number with libphonenumber for the given country code,
     * prefixing the code with "+" when it is missing.
     */
    fun checkPhoneNum(
        phoneNumber: String?,
        countryCode: String?,
    ): Boolean {
        var countryCode = countryCode
        // Example: "86" becomes "+86", while "+86" is left unchanged.
        if (countryCode?.contains("+") == false) {
            countryCode = "+$countryCode"
        }
        val phoneUtil = PhoneNumberUtil.getInstance()
        return try {
            // Because the combined string starts with '+', libphonenumber reads the calling code
            // from the number itself. A parse failure is caught below and reported as an invalid
            // number rather than thrown.
            val swissNumberProto = phoneUtil.parse(countryCode + phoneNumber, countryCode)
            LogUtil.i("checkPhoneNum ### countryCode : $countryCode  phoneNumber : $phoneNumber ")
            phoneUtil.isValidNumber(swissNumberProto)
        } catch (e: NumberParseException) {
            LogUtil.e("checkPhoneNum NumberParseException was thrown: $e")
            false
        }
    }

    /**
     * An inner class so it can reach the fragment's view models, lifecycleScope and role state.
     */
    inner class SearchClickProxy : ClickProxy() {
        override fun onNavigationClick() {
            super.onNavigationClick()
            onBackPressed()
        }

        override fun click(view: View) {
            super.click(view)
            // The two role rows only change the pending dialog choice; every other view id is
            // treated as the search action.
            when(view.id) {
                R.id.layout_admin -> {
                    mMemberInfoViewModel.choiceIndex.set(0)
                }
                R.id.layout_member -> {
                    mMemberInfoViewModel.choiceIndex.set(1)
                }
                else -> {
                    // Connectivity is checked before any input validation, so the user sees the
                    // network toast even when the fields are empty.
                    if (!WifiUtils.checkNetOnLine(CommonApplication.getApplication())) {
                        ToastUtil.showForce(requireContext(), R.string.pls_check_net_connect)
                        return
                    }
                    // 0: search by phone number, 1: search by e-mail
                    val identifier = when(mViewModel.index.get()) {
                        1 -> 0
                        2 -> 1
                        else -> 0
                    }
                    val phoneOrMail = when(mViewModel.index.get()) {
                        // The phone is sent as "<code>_<number>", for example countryCode "86" and
                        // phone "12345" give "86_12345".
                        1 -> mViewModel.countryCode.get() + "_" + mViewModel.phoneNumber.get()
                        2 -> mViewModel.email.get()
                        else -> ""
                    }
                    // With an unset tab index, identifier is 0, so the phone field is what gets
                    // checked.
                    if (TextUtils.isEmpty(mViewModel.phoneNumber.get()) && identifier == 0) {
                        ToastUtil.showForce(requireContext(), R.string.module_family_input_phone)
                        return
                    }
                    if (TextUtils.isEmpty(mViewModel.email.get()) && identifier == 1) {
                        ToastUtil.showForce(requireContext(), R.string.module_family_input_mail)
                        return
                    }
                    // If no family is selected, the method returns without any message.
                    val familyBean = FamilyManager.getFamilyManagerSelectFamily() ?: return
                    // The loading dialog is shown on the main thread while the repository call
                    // runs on Dispatchers.Default.
                    lifecycleScope.launch(Dispatchers.Main) {
                        showLoadingDialog()
                        withContext(Dispatchers.Default) {
                            // The role sent is taken from mChoiceIndex, meaning the last confirmed
                            // dialog choice, not the pending one.
                            val identifierRule = getSelectedMemberRule()
                            FamilyMemberRepository.searchMemberByMobileOrMail(
                                familyBean.familyId,
                                identifier,
                                phoneOrMail,
                                identifierRule
                            ) { result, member ->
                                lifecycleScope.launch(Dispatchers.Main) {
                                    // The callback's work is posted back to the main thread, and
                                    // the loading dialog is hidden first in every result branch.
                                    hideLoadingDialog()
                                    var inviteWay = "mobile"
                                    var invitePermission = "Ordinary"
                                    var inviteResult = "fail"
                                    if (mViewModel.index.get() == 2) {
                                        inviteWay = "mail"
                                    }
                                    // The analytics role is read from mViewModel.identifier, which
                                    // the dialog's positive button sets to 2 for administrator.
                                    if (mViewModel.identifier.get() == 2) {
                                        invitePermission = "Administrator"
                                    }
                                    // Result codes map to messages: -15 and -14 show the
                                    // member-exists message, -11 and -9 show no result, -2 asks
                                    // for a retry, and 1 is success. Every other code shows the
                                    // generic operation error.
                                    when (result) {
                                        -15,
                                        -14 -> {
                                            saveAthena(inviteWay, invitePermission, inviteResult)
                                            ToastUtil.showForce(
                                                requireContext(),
                                                R.string.module_family_member_exist
                                            )
                                        }
                                        -11,
                                        -9 -> {
                                            saveAthena(inviteWay, invitePermission, inviteResult)
                                            ToastUtil.showForce(
                                                requireContext(),
                                                R.string.module_family_search_no_result
                                            )
                                        }
                                        -2 -> {
                                            saveAthena(inviteWay, invitePermission, inviteResult)
                                            ToastUtil.showForce(
                                                requireContext(),
                                                R.string.module_family_retry
                                            )
                                        }
                                        1 -> {
                                            // Only result 1 with a non-null member counts as
                                            // "success" and opens the invite screen.
                                            if (member != null) {
                                                inviteResult = "success"
                                                saveAthena(inviteWay, invitePermission, inviteResult)
                                                FragmentUtil.replaceFragment(
                                                    this@SearchFamilyMemberFragment,
                                                    InviteFamilyMemberFragment.newInstance(member),
                                                    R.id.fl_container
                                                )
                                            }
                                            // Result 1 without a member is reported the same way
                                            // as a not-found code.
                                            if (member == null) {
                                                saveAthena(inviteWay, invitePermission, inviteResult)
                                                ToastUtil.showForce(
                                                    requireContext(),
                                                    R.string.module_family_search_no_result
                                                )
                                            }
                                        }
                                        else -> {
                                            saveAthena(inviteWay, invitePermission, inviteResult)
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
            }
        }

        fun saveAthena(inviteWay: String,
                       invitePermission: String,
                       inviteResult: String) {
            // Every search outcome sends one "wl_family_detail_invite_member_search" event with
            // the way, result and permission keys.
            val b = Bundle().apply {
                putString("wl_member_search_way", inviteWay)
                putString("wl_member_search_result", inviteResult)
                putString("wl_member_search_permission", invitePermission)
            }
            AthenaUtil.sendAthenaData(b, "wl_family_detail_invite_member_search")
        }

        override fun nextStep() {
            super.nextStep()
            // Guards against running while detached, since the requireContext calls below would
            // otherwise throw.
            if (!isAdded) return
            // A fresh binding is inflated for each dialog, bound to MemberInfoViewModel through
            // getPermissionDataBindingConfig.
            val view = getDataBinding(LayoutInflater.from(requireContext()), null, getPermissionDataBindingConfig()).root
            mPromptDialog = PromptDialog.Builder(requireContext()).setView(view).setCanceledOnTouchOutside(false)
                .setNegativeButton(requireContext().getString(R.string.module_family_cancel)) { dialog, _ ->
                    dialog?.cancel()
                    // Cancel resets the pending choice to the last confirmed one, so reopening the
                    // dialog shows the committed role.
                    mMemberInfoViewModel.choiceIndex.set(mChoiceIndex)
                }
                .setPositiveButton(requireContext().getString(R.string.module_mine_ok)) { dialog, _ ->
                    dialog?.cancel()
                    // Confirm commits the pending choice; this assumes choiceIndex has been set,
                    // because of the !! operator.
                    mChoiceIndex = mMemberInfoViewModel.choiceIndex.get()!!.toInt()
                    // Stores 2 or 3 in the search view model, which the analytics role in click()
                    // later reads.
                    mViewModel.identifier.set(getSelectedMemberRule())
                }
                .weLifeShow(resources.getColor(R.color.module_family_dialog_cancel, null))
        }

        override fun onSelectBtnClick(view: View) {
            super.onSelectBtnClick(view)
            when (view.id) {
                R.id.tv_phone_tab -> {
                    // Tab selections set index 1 for phone or 2 for mail, and click() reads this
                    // index to choose the search mode.
                    mViewModel.index.set(1)
                }
                R.id.tv_mail_tab -> {
                    mViewModel.index.set(2)
                }
                R.id.tv_select_country_code -> {
                    AthenaUtil.sendAthenaData(null, "wl_family_detail_invite_member_choose_cc")
                    // Opens the country-code picker through its ARouter path, passing the current
                    // code under "country_code", and replaces this fragment in fl_container.
                    val fragment = (ARouter.getInstance().build("/family/SelectCountryCodeFragment").withString("country_code", mViewModel.countryCode.get()).navigation()) as Fragment
                    FragmentUtil.replaceFragment(this@SearchFamilyMemberFragment, fragment, R.id.fl_container)
                }
            }
        }
    }
}
