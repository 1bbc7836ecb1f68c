/*
 * Lets the user name a new room, by typing or by picking a recommended name, then acts on that
 * name according to the route passed in the arguments. State lives in a RoomViewModel shared with
 * the host activity: mAddRoomName holds the name and mRecommendRoomBeanList holds the recommended
 * items. The list click handler and the text watcher both keep each item's itemClicked flag in
 * step with the typed text. The header's right button either hands the name back through
 * mAddRoomNameList or sends it to the server through addRoom. Leaving always goes through
 * exitPage, which removes this fragment or swaps in RoomManagerFragment depending on the same
 * route.
 */
package com.syretro.nebula.family.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.syretro.nebula.family.BR
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.DefaultRoomBean
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.ui.adapter.DefaultRoomListAdapter
import com.syretro.nebula.family.ui.viewmodel.RoomViewModel
import com.syretro.nebula.family.utils.LogUtil
import com.syretro.nebula.librarybase.app.CommonApplication
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.utils.ClickUtil
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.ToastUtil
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import com.syretro.nebula.librarybase.utils.weLifeShow
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter
import com.transsion.widgetslib.dialog.PromptDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Description: 添加房间 or 房间列表
 */
class AddRoomFragment : BaseFragment() {

    /**
     * Scoped to the activity, so values from an earlier visit are still there; onViewCreated
     * resets the name for that reason.
     */
    private val mRoomViewModel: RoomViewModel by sharedViewModel()

    /**
     * Route code read from the arguments in onViewCreated; 0 matches no branch in
     * headViewRightClick or exitPage, so save and exit then do nothing.
     */
    private var mIntentType = 0

    private var mEtRoomName: EditText? = null
    /**
     * Analytics value: "none" until a recommended item is clicked, then that item's index as text,
     * e.g. "2"; "-1" if the bean is not in the list, "null" if the list is unset.
     */
    private var mClickPosition: String = "none"

    companion object {
        /**
         * 添加家庭
         */
        const val INTENT_TYPE_ADD_FAMILY = 1

        /**
         * 房间管理进入
         */
        const val INTENT_TYPE_ROOM_MANAGER = 2

        /**
         * 添加设备进入
         */
        const val INTENT_TYPE_DEVICE_SET_ROOM = 3
        /**
         * The "intent_type" key must match the one read in onViewCreated; pass one of the three
         * INTENT_TYPE constants.
         */
        fun newInstance(intType: Int): AddRoomFragment {
            val fragment = AddRoomFragment()
            val bundle = Bundle().apply { putInt("intent_type", intType) }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Empty because the sharedViewModel delegate creates mRoomViewModel lazily on first use.
     */
    override fun initViewModel() {
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.family_fragment_add_room,
            BR.roomViewModel,
            mRoomViewModel
        ).apply {
            addBindingParam(
                BR.clickProxy,
                object : ClickProxy() {

                    // postValue applies later on the main thread, so the name is not yet empty
                    // right after this call.
                    override fun click(view: View) {
                        super.click(view)
                        //清空输入框
                        mRoomViewModel.mAddRoomName.postValue("")
                    }

                    // Routes through onBackPressed so the header back button shows the same
                    // unsaved-name prompt as the system back key.
                    override fun headViewLeftClick() {
                        super.headViewLeftClick()
                        onBackPressed()
                    }

                    override fun headViewRightClick() {
                        super.headViewRightClick()
                        // A blank or whitespace-only name, e.g. "  ", trims to empty and saves
                        // nothing; the checks below compare trimmed text.
                        if (mRoomViewModel.mAddRoomName.value?.trim().isNullOrEmpty()) return

                        when (mIntentType) {
                            // No network call on this route: the name goes to whoever observes
                            // mAddRoomNameList in the shared view model, then the page closes.
                            INTENT_TYPE_ADD_FAMILY -> {
                                //因为房间名称，不允许重复，所以这里要限制添加房间时，房间不能重复
                                val addDefaultRoomBean =
                                    DefaultRoomBean(
                                        mRoomViewModel.mAddRoomName.value?.trim()?.toString() ?: return,
                                        selected = true,
                                        itemClicked = true
                                    )
                                // The duplicate check runs only against the local default list,
                                // with no server call, and compares the room names.
                                if (mRoomViewModel.mRoomDefaultList.value?.any {
                                        // Exact, case-sensitive match on the trimmed name, so
                                        // "Kitchen" is rejected when the default list holds
                                        // "Kitchen", but "kitchen" passes.
                                        it.roomName == addDefaultRoomBean.roomName
                                    } == true
                                ) {
                                    showShortToast(R.string.module_family_room_name_used)
                                    return
                                }

                                //埋点数据生成
                                val bundle = Bundle()
                                bundle.putString(
                                    "wl_room_create_name",
                                    mClickPosition
                                )
                                AthenaUtil.sendAthenaData(bundle, "wl_family_detail_create_room_save")

                                val addRoomNameList: ArrayList<String> = ArrayList()
                                // The posted list always has exactly one entry, taken from
                                // mAddRoomName as held there, not the trimmed copy used in the
                                // check above.
                                mRoomViewModel.mAddRoomName.value?.let { it -> addRoomNameList.add(it) }
                                mRoomViewModel.mAddRoomNameList.postValue(addRoomNameList)
                                exitPage()
                            }

                            INTENT_TYPE_ROOM_MANAGER -> {
                                // Returns early when ClickUtil reports a fast repeat click,
                                // keeping a double tap from starting a second addRoom request.
                                if (ClickUtil.isFastClick()) return
                                //埋点数据生成
                                val bundle = Bundle()
                                bundle.putString(
                                    "wl_room_create_name",
                                    mClickPosition
                                )
                                AthenaUtil.sendAthenaData(bundle, "wl_family_detail_create_room_save")

                                // With no selected family it returns silently, after the analytics
                                // event has been sent and before any loading dialog is shown.
                                val familyBean = FamilyManager.familyManagerSelectFamily ?: return
                                val familyCode = familyBean.familyId
                                showLoadingDialog()
                                // The result is moved onto Dispatchers.Main inside lifecycleScope
                                // before touching the UI; that scope is cancelled once the
                                // fragment's lifecycle is destroyed, so a result arriving after
                                // that does nothing here.
                                mRoomViewModel.addRoom(familyCode) { result, throwable ->
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        hideLoadingDialog()
                                        if (!result) {
                                            // -19: 房间名重复
                                            if (throwable?.code == -19) {
                                                //请输入一个未被使用的房间名
                                                showShortToast(R.string.module_family_room_name_used)
                                            } else {
                                                // Any failure other than code -19, including a null
                                                // throwable, gets the generic error toast, shown
                                                // through the application context.
                                                ToastUtil.showForce(
                                                    CommonApplication.application,
                                                    R.string.module_family_operate_error
                                                )
                                            }
                                            return@launch
                                        }
                                        // Success only; for this route exitPage replaces this page
                                        // with a fresh RoomManagerFragment.
                                        exitPage()
                                    }
                                }
                            }
                            //添加设备
                            INTENT_TYPE_DEVICE_SET_ROOM -> {
                                if (ClickUtil.isFastClick()) return
                                //埋点数据生成
                                val bundle = Bundle()
                                bundle.putString(
                                    "wl_room_create_name",
                                    mClickPosition
                                )
                                AthenaUtil.sendAthenaData(bundle, "wl_family_detail_create_room_save")

                                // Same flow as the room manager branch, but the room goes to
                                // FamilyManager.currentFamily instead of
                                // familyManagerSelectFamily; a null family returns silently.
                                val familyBean = FamilyManager.currentFamily ?: return

                                val familyCode = familyBean.familyId
                                showLoadingDialog()
                                mRoomViewModel.addRoom(familyCode) { result, throwable ->
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        hideLoadingDialog()
                                        if (!result) {
                                            // -19: 房间名重复
                                            if (throwable?.code == -19) {
                                                //请输入一个未被使用的房间名
                                                showShortToast(R.string.module_family_room_name_used)
                                            } else {
                                                ToastUtil.showForce(
                                                    CommonApplication.application,
                                                    R.string.module_family_operate_error
                                                )
                                            }
                                            return@launch
                                        }
                                        // For this route exitPage removes the fragment with a
                                        // slide-out animation.
                                        exitPage()
                                    }
                                }
                            }
                        }
                    }
                }
            )
            addBindingParam(BR.adapter, DefaultRoomListAdapter(requireContext(), object :
                BaseDataBindingAdapter.OnItemClickListener<DefaultRoomBean> {
                // Names are compared, not identities, so every recommended item with the clicked
                // name is marked and all others are unmarked.
                override fun onClick(view: View, bean: DefaultRoomBean) {
                    //获取点击位置
                    mClickPosition = "${mRoomViewModel.mRecommendRoomBeanList.value?.indexOf(bean)}"
                    // 将点击到的名字放置到edittext
                    mRoomViewModel.mAddRoomName.postValue(bean.roomName)
                    // The list is changed in place and posted again as the same instance, so
                    // observers redraw with the new flags.
                    val tempList = mRoomViewModel.mRecommendRoomBeanList.value
                    tempList?.forEach {
                        if (it.roomName == bean.roomName) {
                            it.itemClicked = true
                        } else {
                            it.itemClicked = false
                        }
                    }
                    mRoomViewModel.mRecommendRoomBeanList.postValue(tempList)
                    // setText fires the TextWatcher from initData, which posts the name and marks
                    // the list again; setSelection then puts the cursor at the end.
                    mEtRoomName?.setText(bean.roomName)
                    mEtRoomName?.setSelection(bean.roomName.length)
                }
            }))
        }

    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        mRoomViewModel.getShowAddRoomList()
        // getInt already gives 0 for a missing key, so the fallback only covers null arguments.
        mIntentType = arguments?.getInt("intent_type") ?: 0
        // Assigned directly rather than posted, so the name is cleared at once, before the watcher
        // or the buttons read it.
        mRoomViewModel.mAddRoomName.value = ""
        mEtRoomName = rootView.findViewById(R.id.et_room_name)
        //弹出键盘
        mEtRoomName?.let { openSoftInput(requireContext(), it) }
        initData()
        initObserver()
    }

    private fun initData() {
        mEtRoomName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs on every edit; an item stays marked only while the text equals its name
            // exactly, so typing "Bed" on the way to "Bedroom" leaves nothing marked until the
            // last letter.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val inputRoomName = s?.toString()
                mRoomViewModel.mAddRoomName.postValue(inputRoomName)
                //比较item与 inputRoomName值    是否等同
                val tempList = mRoomViewModel.mRecommendRoomBeanList.value
                tempList?.forEach {
                    if (it.roomName == inputRoomName) {
                        it.itemClicked = true
                    } else {
                        it.itemClicked = false
                    }
                }
                mRoomViewModel.mRecommendRoomBeanList.postValue(tempList)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

    }

    /**
     * Empty; no LiveData is observed here.
     */
    fun initObserver() {

    }

    private fun backConfirmDialog() {
        LogUtil.e("mRoomViewModel.mAddRoomName.get() : ${mRoomViewModel.mAddRoomName.value}")
        // Unlike the save button, this check does not trim, so a name made only of spaces still
        // brings up the unsaved prompt.
        if (mRoomViewModel.mAddRoomName.value.isNullOrEmpty()) {
            exitPage()
        } else {
            PromptDialog.Builder(requireContext())
                .setMessage(getString(R.string.module_family_room_not_save))
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(requireContext().getString(R.string.module_family_cancel)) { dialog, _ ->
                    dialog?.cancel()
                }
                .setPositiveButton(requireContext().getString(R.string.module_family_exit)) { dialog, _ ->
                    dialog?.cancel()
                    // Cancel only dismisses the dialog and stays on the page; exit dismisses it
                    // and leaves without saving.
                    exitPage()
                }.weLifeShow(
                    resources.getColor(R.color.module_family_dialog_cancel),
                    resources.getColor(R.color.module_family_dialog_positive)
                )
        }
    }

    /**
     * With route 0 no branch matches and the page stays open.
     */
    fun exitPage() {
        when (mIntentType) {
            INTENT_TYPE_ADD_FAMILY -> {
                FragmentUtil.removeFragment(this, this, 0, R.anim.slide_out_right)
            }
            // Swaps a new RoomManagerFragment into fl_container instead of only removing this
            // fragment.
            INTENT_TYPE_ROOM_MANAGER -> {
                //房间管理进入
                FragmentUtil.replaceFragment(this, RoomManagerFragment(), R.id.fl_container, null, false)
            }
            INTENT_TYPE_DEVICE_SET_ROOM -> {
                //添加设备进入
                FragmentUtil.removeFragment(this, this, 0, R.anim.slide_out_right)
            }
        }
    }

    /**
     * Returning true marks the back press as handled; the page closes only through exitPage,
     * either from the prompt or directly when the name is empty.
     */
    override fun onBackPressed(): Boolean {
        backConfirmDialog()
        return true
    }

    override fun onPause() {
        // Runs on every pause, including when leaving through exitPage, and pairs with the
        // openSoftInput call in onViewCreated.
        super.onPause()
        //关闭键盘
        toggleSoftInput()
    }
}
