/*
 * Shows one family message and lets the user accept or refuse the invitation it carries. The
 * message arrives in from and message, is posted into the view model's LiveData, and an observer
 * turns its operateType into a status text. readMessage marks an unread message as read locally
 * and then on the server, retrying there up to twice. refuse and agree check the network, change
 * operateType on the bean the LiveData holds, call the repository, and on result code 1 post and
 * store the bean again; agree then switches the current family and opens the family home screen.
 */
package com.syretro.nebula.family.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syretro.nebula.family.BR
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.MessageBean
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.repository.FamilyMemberRepository
import com.syretro.nebula.family.repository.MessageRepository
import com.syretro.nebula.family.ui.viewmodel.MessageViewModel
import com.syretro.nebula.librarybase.app.CommonApplication
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.ToastUtil
import com.syretro.nebula.librarybase.utils.WifiUtils
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

@Route(path = "/family/MessageDetailFragment")
class MessageDetailFragment: BaseFragment() {

    /**
     * onBackPressed passes this value on, unchanged, under the same key to the message list route.
     */
    @Autowired(name = "message_list_from")
    @JvmField
    var from: String? = null

    /**
     * When this is null, onViewCreated posts nothing, so the LiveData stays empty and refuse or
     * agree send null ids.
     */
    @Autowired(name = "message_bean")
    @JvmField
    var message: MessageBean? = null

    /**
     * The view model is taken from Koin on first use and is also bound to the layout as
     * BR.viewModel.
     */
    val mViewModel: MessageViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle. operateType 2, 3 and 4 map to the cancelled,
        // joined and refused strings, and any other value clears the text, so a successful agree
        // (type 3) shows the joined text.
        mViewModel.message.observe(viewLifecycleOwner) {
            mViewModel.operateText.set(when (it.operateType) {
                2 -> {
                    resources.getString(R.string.module_family_invite_cancel)
                }
                3 -> {
                    resources.getString(R.string.module_family_has_join)
                }
                4 -> {
                    resources.getString(R.string.module_family_invite_has_refused)
                }
                else -> ""
            })
        }
        // postValue delivers the value on a later main-thread pass, so the observer above fires
        // after this method returns.
        message?.let {
            mViewModel.message.postValue(it)
            readMessage(it)
        }
    }

    override fun initViewModel() {
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the layout to the view model and adds a MessageClickProxy so the buttons and the
        // navigation icon reach this fragment.
        return DataBindingConfig(
            R.layout.fragment_message_detail, BR.viewModel, mViewModel
        ).apply { addBindingParam(BR.clickProxy, MessageClickProxy()) }
    }

    inner class MessageClickProxy: ClickProxy() {
        override fun onNavigationClick() {
            super.onNavigationClick()
            onBackPressed()
        }

        override fun onSelectBtnClick(view: View) {
            super.onSelectBtnClick(view)
            // Only the refuse and agree buttons are handled; any other view id is ignored.
            when (view.id) {
                R.id.btn_refuse -> {
                    refuse()
                }
                R.id.btn_agree -> {
                    agree()
                }

                else -> {
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Replaces this fragment in fl_container with the list fragment built from the route. The
        // method always returns true.
        FragmentUtil.replaceFragment(
            this, ARouter.getInstance()
                .build("/family/MessageListFragment")
                .withString("message_list_from", from)
                .navigation() as Fragment, R.id.fl_container, null, false
        )
        return true
    }

    private fun readMessage(messageBean: MessageBean) {
        lifecycleScope.launch {
            // A message that is already read skips both the local update and the server calls.
            if (!messageBean.read) {
                withContext(Dispatchers.IO) {
                    // The flag is set on the bean before updateMessage so that the stored copy is
                    // saved as read.
                    messageBean.read = true
                    MessageRepository.updateMessage(messageBean)
                }
                // Retry marking as read on the server, first after 500 ms, then after 1000 ms
                MessageRepository.readMessages(messageBean.messageId.toString()) {
                    // There are at most three server calls in all; the result of the third is
                    // ignored, so a third failure is not retried.
                    if (!it) {
                        lifecycleScope.launch(Dispatchers.Default) {
                            delay(500)
                            MessageRepository.readMessages(messageBean.messageId.toString()) { as2 ->
                                if (!as2) {
                                    lifecycleScope.launch(Dispatchers.Default) {
                                        delay(1000)
                                        MessageRepository.readMessages(messageBean.messageId.toString()) {}
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }


    /**
     * 拒绝
     */
    fun refuse() {
        val bundle = Bundle()
        bundle.putString("button", "refuse")
        // Refuse and agree send the same event name and differ only in the "button" value.
        AthenaUtil.sendAthenaData(bundle, "wl_message_manage_invite_member_accept")

        //判断网络
        if (!WifiUtils.checkNetOnLine(CommonApplication.application)) {
            ToastUtil.showForce(requireContext(), R.string.pls_check_net_connect)
            return
        }
        // apply changes the very object the LiveData holds, before any request; the status text
        // changes only when it is posted again on success.
        val messageBean = mViewModel.message.value?.apply { operateType = 4 }
        lifecycleScope.launch(Dispatchers.Main) {
            showLoadingDialog()
            withContext(Dispatchers.Default) {
                FamilyMemberRepository.refuseInvitation(messageBean?.familyId, messageBean?.invitationUserId, messageBean?.messageId) {
                    // The callback relaunches on Main because it hides the dialog and shows
                    // toasts.
                    lifecycleScope.launch(Dispatchers.Main) {
                        hideLoadingDialog()
                        // Code 1 is success, -9 means the invitation was cancelled, -19 means it
                        // was already refused, and every other code gets the generic error toast.
                        when (it) {
                            1 -> {
                                //更新成功数据
                                withContext(Dispatchers.IO) {
                                    // Posting the same bean again makes the observer show the
                                    // refused text, and updateMessage stores operateType 4.
                                    mViewModel.message.postValue(messageBean)
                                    messageBean?.let { message -> MessageRepository.updateMessage(message) }
                                }
                            }
                            -9 -> {
                                ToastUtil.showForce(requireContext(), R.string.module_family_invite_cancel)
                            }
                            -19 -> {
                                ToastUtil.showForce(requireContext(), R.string.module_family_invite_has_refused)
                            }
                            else -> {
                                ToastUtil.showForce(requireContext(), R.string.module_family_operate_error)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 同意
     */
    fun agree() {
        val bundle = Bundle()
        bundle.putString("button", "accept")
        AthenaUtil.sendAthenaData(bundle, "wl_message_manage_invite_member_accept")

        //判断网络
        if (!WifiUtils.checkNetOnLine(CommonApplication.application)) {
            ToastUtil.showForce(requireContext(), R.string.pls_check_net_connect)
            return
        }

        // A null family list skips the limit check. With 10 families the user gets a toast and no
        // request is sent; with 9 the request goes ahead.
        val familyCount = FamilyManager.getFamilyList()?.size
        familyCount?.let {
            if (it >= 10) {
                ToastUtil.showForce(requireContext(), R.string.module_family_add_max)
                return
            }
        }

        val messageBean = mViewModel.message.value?.apply { operateType = 3 }
        lifecycleScope.launch(Dispatchers.Main) {
            showLoadingDialog()
            withContext(Dispatchers.Default) {
                FamilyMemberRepository.agreeInvitation(messageBean?.familyId, messageBean?.messageId) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        hideLoadingDialog()
                        when (it) {
                            1 -> {
                                withContext(Dispatchers.IO) {
                                    mViewModel.message.postValue(messageBean)
                                    messageBean?.let { message -> MessageRepository.updateMessage(message) }
                                }
                            }
                            -9 -> {
                                ToastUtil.showForce(requireContext(), R.string.module_family_invite_cancel)
                                return@launch
                            }
                            -19 -> {
                                // Here -19 shows the family-limit message, whereas in refuse the
                                // same code means the invitation was already refused.
                                ToastUtil.showForce(requireContext(), R.string.module_family_add_max)
                                return@launch
                            }
                            else -> {
                                ToastUtil.showForce(requireContext(), R.string.module_family_operate_error)
                                // Each failure branch returns, so only code 1 reaches the family
                                // switch below.
                                return@launch
                            }
                        }
                        // The !! throws if the bean or its familyId is null. Otherwise the joined
                        // family becomes current and the detail request flag is cleared before
                        // going home.
                        FamilyManager.mCurFamilyId = messageBean?.familyId!!
                        FamilyManager.needRequestFamilyDetail = false
                        backToHome()
                    }
                }
            }
        }
    }

    /**
     * 跳回到家庭首页
     */
    private fun backToHome() {
        // A new FamilyMainFragment takes the place of this one in the same fl_container.
        FragmentUtil.replaceFragment(
            this,
            FamilyMainFragment(),
            R.id.fl_container,
            null,
            false
        )
    }
}
