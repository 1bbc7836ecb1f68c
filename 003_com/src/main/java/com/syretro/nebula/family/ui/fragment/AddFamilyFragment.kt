/*
 * Provides the screen for creating a family, where the user types a family name, picks from a list
 * of default rooms and can open AddRoomFragment to add custom rooms. Room state lives in
 * RoomViewModel, shared with the host activity, so names added on the other screen come back
 * through mAddRoomNameList. That list is merged into mRoomDefaultList, whose observer keeps the
 * over-limit flag, the selected count and the adapter in sync. Saving sends the name and the
 * selected room names to FamilyViewModel.addFamily. On success it updates FamilyManager and
 * replaces this fragment with the home screen. Both exit paths clear the shared room state first.
 */
package com.syretro.nebula.family.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.family.BR
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.DefaultRoomBean
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.ui.adapter.AddFamilyRoomAdapter
import com.syretro.nebula.family.ui.viewmodel.FamilyViewModel
import com.syretro.nebula.family.ui.viewmodel.RoomViewModel
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.utils.ClickUtil
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.LogUtil
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import com.syretro.nebula.librarybase.utils.weLifeShow
import com.transsion.widgetslib.dialog.PromptDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Description:添加家庭页面
 *
 */
class AddFamilyFragment : BaseFragment() {
    /**
     * Because this model is shared with the activity, AddRoomFragment opened from this screen
     * writes into the same mAddRoomNameList that initObserver watches here.
     */
    private val mRoomViewModel: RoomViewModel by sharedViewModel()
    private val mFamilyViewModel: FamilyViewModel by inject()
    private var mAddFamilyRoomAdapter: AddFamilyRoomAdapter? = null
    private var mRvRoomList: RecyclerView? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        // The layout binds roomViewModel, familyViewModel and clickProxy, and the anonymous
        // ClickProxy below sends the layout's clicks to these handlers.
        return DataBindingConfig(R.layout.family_fragment_add_family, BR.roomViewModel, mRoomViewModel).apply {
            addBindingParam(BR.familyViewModel, mFamilyViewModel)
            addBindingParam(BR.clickProxy, object : ClickProxy() {
                override fun onSelectBtnClick(view: View) {
                    super.onSelectBtnClick(view)
                    mFamilyViewModel.mFamilyInputName.set("")
                }

                override fun onNavigationClick() {
                    activity?.apply {
                        // mRoomNumIsOver is set to true by the room list observer once the list
                        // holds 15 or more entries, so the add-room screen opens only below that
                        // count.
                        if (mRoomViewModel.mRoomNumIsOver.get() == false) {
                            FragmentUtil.run { addFragment(AddRoomFragment.newInstance(1), R.id.fl_container) }
                        }
                    }
                }

                override fun headViewLeftClick() {
                    super.headViewLeftClick()
                    onBackPressed()
                }

                override fun headViewRightClick() {
                    super.headViewRightClick()
                    // Repeated taps within the ClickUtil window are dropped, so one save cannot
                    // start two addFamily calls.
                    if (ClickUtil.isFastClick()) {
                        LogUtil.i("1s内重复点击不处理")
                        return
                    }
                    val familyName = mFamilyViewModel.mFamilyInputName.get()?.trim()
                    // A name made only of spaces trims to empty, so the tap does nothing.
                    if (!familyName.isNullOrEmpty()) {
                        //检测当前的家庭数量
                        val familyNums = FamilyManager.familyList?.size ?: 0
                        LogUtil.i("当前已有家庭的个数 FamilySize $familyNums")
                        // With 10 or more families the save stops here, before any tracking event
                        // or loading dialog; for example, 10 families gives the max-reached toast.
                        if (familyNums >= 10) {
                            showShortToast(R.string.module_family_add_max)
                            return
                        }

                        //发送创建保存埋点
                        val params = Bundle()
                        params.putInt(
                            "wl_create_family_save_room_num",
                            FamilyManager.familyList?.size ?: 0
                        )
                        AthenaUtil.sendAthenaData(params, "wl_family_manage_create_family_save")

                        // The callback hides this dialog on both the success path and the failure
                        // path.
                        showLoadingDialog()

                        //取选中的 default 房间
                        val selectList: ArrayList<String> = ArrayList()
                        // Only selected rooms are sent; for example, Living (selected) and Kitchen
                        // (not selected) give selectList ["Living"].
                        mRoomViewModel.mRoomDefaultList.value?.apply {
                            for (item in this) {
                                if (item.selected) {
                                    selectList.add(item.roomName)
                                }
                            }
                        }
                        LogUtil.i("创建家庭 附带的房间 selectList： $selectList")
                        mFamilyViewModel.mFamilyInputName.get()?.apply {
                            mFamilyViewModel.addFamily(
                                this,
                                selectList
                            ) { result, familyBean, throwable ->
                                //Toast 不能在非主线程中调用，回到主线程。
                                lifecycleScope.launch(Dispatchers.Main) {
                                    hideLoadingDialog()
                                    if (result) {
                                        showShortToast(R.string.module_family_create_success)

                                        // On success without a family bean, the toast has already
                                        // been shown and the loading dialog hidden, but the screen
                                        // stays open.
                                        familyBean ?: return@launch
                                        //更新家庭列表数据
                                        // Posted as a new list with the family added, so
                                        // observers see the new family.
                                        mFamilyViewModel.mFamilyList.postValue(mFamilyViewModel.mFamilyList.value?.plus(familyBean))

                                        // 保存当前的家庭id
                                        FamilyManager.mCurFamilyId = familyBean.familyId

                                        //保存当前的家庭
                                        FamilyManager.changeFamily(familyBean)

                                        FamilyManager.needRequestFamilyDetail = false

                                        backToHome()
                                    } else {
                                        LogUtil.i("${throwable?.code}")
                                        // An error code of -19 shows the name-repeat message, and
                                        // any other code, or a null throwable, shows the generic
                                        // error message.
                                        if (throwable?.code == -19) {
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
            })
        }
    }

    override fun initViewModel() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //请求默认房间名称
        mRoomViewModel.getDefaultRoomNameList()
        // 限制家庭名字输入的长度
        val eName = view.findViewById<EditText>(R.id.et_family_name)
        // Typing is capped at 40 characters in the family name field.
        eName?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(40))
        // The keyboard opens as soon as the view exists; onPause calls toggleSoftInput when the
        // screen is paused.
        openSoftInput(requireContext(), eName)

        initView(view)
        initObserver()
    }

    private fun initView(root: View) {
        //房间列表
        mRvRoomList = root.findViewById(R.id.rv_room_list)
        mRvRoomList?.layoutManager = LinearLayoutManager(requireContext())
        mAddFamilyRoomAdapter = AddFamilyRoomAdapter()
        mRvRoomList?.adapter = mAddFamilyRoomAdapter
        // A tap flips the item's selected flag in place, then reposts the same list so the
        // observer recounts the selections and refreshes the adapter. A position missing from the
        // list changes nothing.
        mAddFamilyRoomAdapter?.setOnItemClick { _, position ->
            val currentSelected = mRoomViewModel.mRoomDefaultList.value?.get(position)?.selected ?: true
            mRoomViewModel.mRoomDefaultList.value?.get(position)?.selected = !currentSelected
            //刷新默认房间的选中状态
            mRoomViewModel.mRoomDefaultList.postValue(mRoomViewModel.mRoomDefaultList.value)
        }
    }

    private fun initObserver() {
        //房间列表更新
        mRoomViewModel.mRoomDefaultList.observe(viewLifecycleOwner, Observer {
            // With 14 rooms the flag is false and adding is allowed; with 15 rooms it becomes
            // true.
            if (it.size < 15) {
                mRoomViewModel.mRoomNumIsOver.set(false)
            } else {
                mRoomViewModel.mRoomNumIsOver.set(true)
            }
            //更新房间界面的选择状态
            val currentSelectNum = it.filter { it.selected }.size
            mRoomViewModel.setCurrentRoomNum(currentSelectNum)
            //房间列表更新
            mAddFamilyRoomAdapter?.setDefaultRoomList(it)
        })

        //新增房间名称列表更新
        mRoomViewModel.mAddRoomNameList.observe(viewLifecycleOwner, Observer {
            // A copy of the current list is built, so the posted value is a new list. Each name is
            // inserted at index 0, so ["A","B"] ends up as B, A, followed by the older rooms, all
            // selected.
            val oriValueList = mRoomViewModel.mRoomDefaultList.value?.toMutableList()
            // A null value, posted by exitPage or backToHome, leaves the room list untouched.
            it?.let { names ->
                //添加新增的房间，默认选中
                names.forEach { roomName ->
                    oriValueList?.add(0, DefaultRoomBean(roomName, true))
                }
                // Posting this list runs the mRoomDefaultList observer, which updates the 15-room
                // flag and the selected count.
                mRoomViewModel.mRoomDefaultList.postValue(oriValueList)
                mRvRoomList?.scrollToPosition(0)
            }
        })
    }

    /**
     * Always returns true, so the back press is consumed and backConfirmDialog decides whether the
     * screen closes.
     */
    override fun onBackPressed(): Boolean {
        backConfirmDialog()
        return true
    }

    /**
     * Posting null to mAddRoomNameList clears the added names in the shared model, and resetting
     * the flag clears the room limit, because both values outlive this fragment.
     */
    fun exitPage() {
        mRoomViewModel.mAddRoomNameList.postValue(null)
        mRoomViewModel.mRoomNumIsOver.set(false)
        FragmentUtil.replaceFragment(this, FamilyManageFragment.newInstance(false), R.id.fl_container, null, false)
    }

    /**
     * Takes the same cleanup steps as exitPage, but replaces this fragment with FamilyMainFragment
     * instead of the manage list.
     */
    fun backToHome() {
        mRoomViewModel.mAddRoomNameList.postValue(null)
        mRoomViewModel.mRoomNumIsOver.set(false)
        FragmentUtil.replaceFragment(this, FamilyMainFragment(), R.id.fl_container, null, false)
    }

    //退出创建家庭的页面弹框提示
    private fun backConfirmDialog() {
        val familyName = mFamilyViewModel.mFamilyInputName.get()
        val addRoomNameList = mRoomViewModel.mAddRoomNameList.value

        // The dialog appears if a name was typed or custom rooms were added, and the name is not
        // trimmed for this check. With neither, the page exits at once.
        if (!familyName.isNullOrEmpty() || !addRoomNameList.isNullOrEmpty()) {
            //有输入内容，弹框提示
            val dialog = PromptDialog.Builder(requireContext())
                .setMessage(getString(R.string.module_family_cancel_create_family))
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(requireContext().getString(R.string.module_family_cancel)) { dialog: DialogInterface?, which: Int ->
                    dialog?.cancel()
                }.setPositiveButton(requireContext().getString(R.string.module_family_exit)) { dialog: DialogInterface?, which: Int ->
                    dialog?.cancel()
                    // Exit happens only from the positive button, and the negative button just
                    // closes the dialog.
                    exitPage()
                }
            dialog.weLifeShow(
                resources.getColor(R.color.module_family_dialog_cancel),
                resources.getColor(R.color.module_family_dialog_positive)
            )
        } else {
            exitPage()
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, which pairs with the openSoftInput call made in onViewCreated.
        toggleSoftInput()
    }
}
