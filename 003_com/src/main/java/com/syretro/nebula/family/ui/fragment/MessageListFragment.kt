/*
 * Shows the family message list and lets the user delete a message or mark every unread message
 * read. In onViewCreated, observers on MessageManager's LiveData receive the message list, fill in
 * each message's display text through convertMessage, and post the list and the unread count into
 * MessageViewModel, which the layout and adapter are bound to. A swipe-menu action calls
 * deleteMessage, and the add button opens a confirm dialog that calls readAllMessage. Both first
 * ask MessageRepository to apply the change remotely through a callback, then change local storage
 * on the IO dispatcher only if the call succeeded. Back navigation and the detail screen both use
 * the from route injected by ARouter.
 */
package com.syretro.nebula.family.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syretro.nebula.family.BR
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.MessageBean
import com.syretro.nebula.family.databinding.FragmentMessageListBinding
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.manager.MessageManager
import com.syretro.nebula.family.repository.MessageRepository
import com.syretro.nebula.family.ui.adapter.MessageListAdapter
import com.syretro.nebula.family.ui.viewmodel.MessageViewModel
import com.syretro.nebula.family.utils.DateUtil
import com.syretro.nebula.family.utils.MessageUtil
import com.syretro.nebula.librarybase.app.CommonApplication
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.LanguageUtil
import com.syretro.nebula.librarybase.utils.ToastUtil
import com.syretro.nebula.librarybase.utils.WifiUtils
import com.syretro.nebula.librarybase.utils.weLifeShow
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter
import com.transsion.widgetslib.dialog.PromptDialog
import com.transsion.widgetslib.view.swipmenu.OSSwipeMenuLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import java.util.Locale

@Route(path = "/family/MessageListFragment")
class MessageListFragment : BaseFragment() {

    /**
     * Resolved lazily by Koin on first access, so the empty initViewModel needs no setup. It holds
     * messageList and unreadMessageCount, which the layout binds to.
     */
    val mViewModel: MessageViewModel by inject()

    /**
     * Kept in a field so that onDestroyView can dismiss a dialog that is still showing.
     */
    private var mPromptDialog: PromptDialog? = null

    /**
     * Set by the ARouter injector from the "message_list_from" argument. onBackPressed uses it to
     * choose the return screen, and the item click passes it on to the detail screen.
     */
    @JvmField
    @Autowired(name = "message_list_from")
    var from: String? = null

    override fun initViewModel() {

    }

    /**
     * Binds the layout to mViewModel and adds two more binding variables: the click proxy and an
     * adapter that handles both item clicks and swipe-menu actions.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        val dataBindingconfig = DataBindingConfig(
            R.layout.fragment_message_list,
            BR.viewModel,
            mViewModel
        ).addBindingParam(BR.clickProxy, MessageClickProxy()).addBindingParam(
            BR.adapter, MessageListAdapter(
                requireContext(), object : BaseDataBindingAdapter.OnItemClickListener<MessageBean> {
                    // Opens the detail screen with the tapped MessageBean as a parcelable and the
                    // same from value, so the origin route is carried forward.
                    override fun onClick(view: View, item: MessageBean) {
                        ARouter.getInstance()
                            .build("/family/MessageDetailFragment")
                            .withString("message_list_from", from)
                            .withParcelable("message_bean", item)
                            .navigation().let {
                                // The cast assumes that navigation() returns a Fragment instance
                                // for this route. This call passes true as the last argument,
                                // while onBackPressed passes false.
                                FragmentUtil.replaceFragment(
                                    this@MessageListFragment,
                                    it as Fragment,
                                    R.id.fl_container,
                                    null,
                                    true
                                )
                            }
                    }
                },
                OSSwipeMenuLayout.OnMenuItemClickListener { view, position, index ->
                    val messageBean = mViewModel.messageList.value?.get(position)
                   // The bean is looked up by adapter position in the current list value, so a
                   // null list deletes nothing. deleteMessage is started on IO but launches its
                   // own Main coroutine for the loading dialog.
                   lifecycleScope.launch(Dispatchers.IO) {
                        messageBean?.let { deleteMessage(it) }
                    }
                }

            )
        )
        return dataBindingconfig
    }

    /**
     * Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again each time the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 去除列表项动画效果
        if(binding != null){
            (binding as FragmentMessageListBinding).rvMessageList.itemAnimator = null
        }

        // postValue is used to forward the count, so the bound unread count updates asynchronously
        // on the main thread.
        MessageManager.unreadMessageCountLD.observe(viewLifecycleOwner) { data ->
            mViewModel.unreadMessageCount.postValue(data)
        }

        // convertMessage changes each bean in place, so the MessageBean objects held by
        // MessageManager also carry the rewritten title and description. A null list is posted to
        // the view model as null.
        MessageManager.messageListLD.observe(viewLifecycleOwner) { data ->
            data?.forEach { it ->
                convertMessage(it)
            }
            mViewModel.messageList.postValue(data)
        }
    }

    /**
     * Always returns true, so the back event is consumed. If from equals "/user/MineFragment", the
     * user returns to that screen; any other value, including null, leads to MainFragment.
     */
    override fun onBackPressed(): Boolean {
        if (!TextUtils.isEmpty(from) && from == "/user/MineFragment") {
            ARouter.getInstance()
                .build("/user/MineFragment")
                .navigation()
                .let {
                    FragmentUtil.replaceFragment(
                        this,
                        it as Fragment,
                        R.id.fl_container,
                        null,
                        false
                    )
                }
        } else {
            // This flag is cleared only on the MainFragment branch, before navigating there.
            FamilyManager.needRequestFamilyDetail = false
            ARouter.getInstance()
                .build("/family/MainFragment")
                .navigation()
                .let {
                    FragmentUtil.replaceFragment(
                        this,
                        it as Fragment,
                        R.id.fl_container,
                        null,
                        false
                    )
                }
        }
        return true
    }

    /**
     * An inner class, so it can reach mViewModel, isAdded and onBackPressed of the enclosing
     * fragment.
     */
    inner class MessageClickProxy : ClickProxy() {
        override fun onNavigationClick() {
            super.onNavigationClick()
            // The toolbar navigation icon reuses the same routing as the system back key.
            onBackPressed()
        }

        override fun onAddBtnClick() {
            super.onAddBtnClick()
            // This guard comes before requireContext and resources, which throw when the fragment
            // is not attached.
            if (!isAdded) return
            // The dialog appears only for a positive count. A null or zero count does nothing.
            mViewModel.unreadMessageCount.value?.let {
                if (it > 0) {
                    mPromptDialog = PromptDialog.Builder(requireContext())
                        .setMessage(R.string.module_family_clear_unread_message_tip)
                        .setCanceledOnTouchOutside(false)
                        .setNegativeButton(requireContext().getString(R.string.module_family_cancel)) { dialog, which ->
                            dialog?.cancel()
                        }
                        // Set positive listener for the dialog.
                        .setPositiveButton(requireContext().getString(R.string.module_mine_ok)) { dialog, which ->
                            dialog?.cancel()
                            // The dialog is cancelled first; readAllMessage then does its own
                            // network check before any request.
                            readAllMessage()
                        }.weLifeShow(resources.getColor(R.color.module_family_dialog_cancel, null))
                }

            }
        }
    }

    /**
     * Sets title, description and createTimeStr on the bean for message types 1 to 6. Any other
     * type keeps its title and description unchanged but still gets createTimeStr. messageParams
     * is split on messageSeparator: for example, "u1;Fam" with ";" gives ["u1", "Fam"], the user
     * and the family name.
     */
    private fun convertMessage(message: MessageBean) {
        when (message.messageType) {
            1 -> { //邀请加入家庭
                // Lowercasing makes a value such as "zh_CN" match "zh_cn", which selects
                // full-width brackets; every other language gets ASCII brackets.
                val language = LanguageUtil.getPhoneLanguage().lowercase(Locale.ROOT)
                if (language.contains("zh_cn"))
                    message.title = resources.getString(
                        R.string.module_family_message_invite,
                        "【",
                        "】"
                    ) else
                    message.title = resources.getString(
                        R.string.module_family_message_invite,
                        "[",
                        "]"
                    )
                // The !! throws if params are present but the separator is null. Null params, or
                // fewer than two parts, leave description unchanged.
                val list = message.messageParams?.split(message.messageSeparator!!)
                list?.let { // 需要user和familyName两个参数
                    if (it.size >= 2) {
                        message.description = resources.getString(
                            R.string.module_family_user_invite_join_family,
                            it[0],
                            MessageUtil.getDefaultFamilyName(
                                requireContext(),
                                message.createFamilyUserNick,
                                it[1]
                            )
                        )
                    }
                }
            }
            // Unlike types 1 and 4, this call also passes MessageUtil.isCreator for the message's
            // family to getDefaultFamilyName.
            2 -> { //用户拒绝加入
                val language = LanguageUtil.getPhoneLanguage().lowercase(Locale.ROOT)
                if (language.contains("zh_cn"))
                    message.title = resources.getString(
                        R.string.module_family_message_invite,
                        "【",
                        "】"
                    ) else
                    message.title = resources.getString(
                        R.string.module_family_message_invite,
                        "[",
                        "]"
                    )
                val list = message.messageParams?.split(message.messageSeparator!!)
                list?.let { // 需要user和familyName两个参数
                    if (it.size >= 2) {
                        message.description = resources.getString(
                            R.string.module_family_refuse_join,
                            it[0],
                            MessageUtil.getDefaultFamilyName(
                                requireContext(),
                                message.createFamilyUserNick,
                                it[1], MessageUtil.isCreator(message.familyId)
                            )
                        )
                    }
                }
            }
            // Type 3 has the same shape as type 2 but uses the agree-join string.
            3 -> { //用户同意加入
                val language = LanguageUtil.getPhoneLanguage().lowercase(Locale.ROOT)
                if (language.contains("zh_cn"))
                    message.title = resources.getString(
                        R.string.module_family_message_invite,
                        "【",
                        "】"
                    ) else
                    message.title = resources.getString(
                        R.string.module_family_message_invite,
                        "[",
                        "]"
                    )
                val list = message.messageParams?.split(message.messageSeparator!!)
                list?.let { // 需要user和familyName两个参数
                    if (it.size >= 2) {
                        message.description = resources.getString(
                            R.string.module_family_agree_join,
                            it[0],
                            MessageUtil.getDefaultFamilyName(
                                requireContext(),
                                message.createFamilyUserNick,
                                it[1], MessageUtil.isCreator(message.familyId)
                            )
                        )
                    }
                }
            }
            // Type 4 uses the destroy title and the dissolution description, and passes no creator
            // flag.
            4 -> { //解散家庭
                val language = LanguageUtil.getPhoneLanguage().lowercase(Locale.ROOT)
                if (language.contains("zh_cn"))
                    message.title = resources.getString(
                        R.string.module_family_message_destroy,
                        "【",
                        "】"
                    ) else
                    message.title = resources.getString(
                        R.string.module_family_message_destroy,
                        "[",
                        "]"
                    )
                val list = message.messageParams?.split(message.messageSeparator!!)
                list?.let { // 需要user和familyName两个参数
                    if (it.size >= 2) {
                        message.description = resources.getString(
                            R.string.module_family_dissolution,
                            it[0],
                            MessageUtil.getDefaultFamilyName(
                                requireContext(),
                                message.createFamilyUserNick,
                                it[1]
                            )
                        )
                    }
                }
            }
            // Type 5 uses the exit title and passes the creator flag, as types 2 and 3 do.
            5 -> { //退出家庭
                val language = LanguageUtil.getPhoneLanguage().lowercase(Locale.ROOT)
                if (language.contains("zh_cn"))
                    message.title = resources.getString(
                        R.string.module_family_message_exit,
                        "【",
                        "】"
                    ) else
                    message.title = resources.getString(
                        R.string.module_family_message_exit,
                        "[",
                        "]"
                    )
                val list = message.messageParams?.split(message.messageSeparator!!)
                list?.let { // 需要user和familyName两个参数
                    if (it.size >= 2) {
                        message.description = resources.getString(
                            R.string.module_family_user_exit_tip,
                            it[0],
                            MessageUtil.getDefaultFamilyName(
                                requireContext(),
                                message.createFamilyUserNick,
                                it[1], MessageUtil.isCreator(message.familyId)
                            )
                        )
                    }
                }
            }
            // Type 6 shares the exit title with type 5 but needs only the family name at index 0.
            6 -> { //被删除用户
                val language = LanguageUtil.getPhoneLanguage().lowercase(Locale.ROOT)
                if (language.contains("zh_cn"))
                    message.title = resources.getString(
                        R.string.module_family_message_exit,
                        "【",
                        "】"
                    ) else
                    message.title = resources.getString(
                        R.string.module_family_message_exit,
                        "[",
                        "]"
                    )
                val list = message.messageParams?.split(message.messageSeparator!!)
                list?.let { // 需要familyName参数
                    // Kotlin's split always returns at least one element ("" gives [""]), so this
                    // check passes whenever messageParams is non-null.
                    if (it.isNotEmpty()) {
                        message.description = resources.getString(
                            R.string.module_family_user_deleted_tip,
                            MessageUtil.getDefaultFamilyName(
                                requireContext(),
                                message.createFamilyUserNick,
                                it[0]
                            )
                        )
                    }
                }
            }
            else -> {
            }
        }
        // This runs for every message, including types that no branch matched.
        message.createTimeStr = DateUtil.getDateStr(message.createTime)
    }

    /**
     * When offline, a toast is shown and no request is made. Otherwise the loading dialog is shown
     * on Main, the repository delete runs on Default, and its callback result decides what happens
     * next.
     */
    fun deleteMessage(message: MessageBean) {
        if (!WifiUtils.checkNetOnLine(CommonApplication.getApplication())) {
            ToastUtil.showForce(requireContext(), R.string.pls_check_net_connect)
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            // 请求删除消息
            showLoadingDialog()
            withContext(Dispatchers.Default) {
                MessageRepository.deleteMessages(message.messageId.toString()) {
                    // The callback starts a fresh Main coroutine, because the dialog and the toast
                    // must be handled on the main thread.
                    lifecycleScope.launch(Dispatchers.Main) {
                        hideLoadingDialog()
                        // The local copy is removed only when the remote delete succeeded; on
                        // failure the list stays as it was and an error toast is shown.
                        if (it) {
                            withContext(Dispatchers.IO) {
                                MessageRepository.deleteMessage(message)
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

    /**
     * Collects every unread message in the current list, asks the repository to mark them read
     * remotely, and on success flags them read locally.
     */
    fun readAllMessage() {
        if (!WifiUtils.checkNetOnLine(CommonApplication.getApplication())) {
            ToastUtil.showForce(requireContext(), R.string.pls_check_net_connect)
            return
        }

        var messageIds = ""
        var messages: MutableList<MessageBean> = mutableListOf()
        mViewModel.messageList.value?.forEach { it ->
            if (!it.read) {
                messages.add(it)
                // Unread ids 7 and 9 build "7,9,", and dropLast(1) trims it to "7,9". With no
                // unread messages the string stays empty and is still sent.
                messageIds += it.messageId.toString() + ","
            }
        }

        // 所有未读消息，直接清除
        lifecycleScope.launch(Dispatchers.Main) {
            showLoadingDialog()
            withContext(Dispatchers.Default) {
                MessageRepository.readMessages(messageIds.dropLast(1)) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // When the fragment is no longer attached, the whole block is skipped,
                        // including hiding the dialog and the requireContext toast.
                        if (isAdded) {
                            hideLoadingDialog()
                            if (it) {
                                withContext(Dispatchers.IO) {
                                    // The beans in messages are the same objects as in
                                    // messageList, so setting read also changes the in-memory list
                                    // before updateMessages stores them.
                                    if (!messages.isNullOrEmpty()) {
                                        messages.forEach {
                                            it.read = true
                                        }
                                        MessageRepository.updateMessages(messages)
                                    }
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
     * The prompt dialog is dismissed before the view goes away, so it does not outlive the screen.
     */
    override fun onDestroyView() {
        mPromptDialog?.dismiss()
        super.onDestroyView()
    }
}
