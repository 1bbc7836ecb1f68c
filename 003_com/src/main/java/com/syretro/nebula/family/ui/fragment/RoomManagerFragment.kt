/*
 * Shows a family's rooms in one list and lets the user reorder and delete them. A ConcatAdapter
 * joins an add-room header (left out for ordinary users), the room rows and a footer that holds
 * the room named "R13". Room data comes from the shared RoomViewModel's mRoomList LiveData. Its
 * observer sorts that data and copies it into mRoomBeanList. In edit mode, drags swap items in
 * that list and snapshot it into mSwapRoomBeanList, which the right header button sends to
 * modifyRoomOrder. mEditState controls dragging, row navigation and whether the header is shown.
 */
package com.syretro.nebula.family.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.family.BR
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.RoomBean
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.ui.adapter.RoomManagerAdapter
import com.syretro.nebula.family.ui.adapter.RoomManagerFootAdapter
import com.syretro.nebula.family.ui.adapter.RoomManagerHeadAdapter
import com.syretro.nebula.family.ui.viewmodel.FamilyMemberViewModel
import com.syretro.nebula.family.ui.viewmodel.RoomViewModel
import com.syretro.nebula.family.utils.LogUtil
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.utils.FragmentUtil.replaceFragment
import com.syretro.nebula.librarybase.utils.weLifeShow
import com.transsion.widgetslib.dialog.PromptDialog
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RoomManagerFragment : BaseFragment() {
    // Room管理ViewModel
    val mRoomViewModel by sharedViewModel<RoomViewModel>()
    /**
     * Shared with the activity, so the ordinary-user flag set elsewhere decides which adapters and
     * header toggling this screen uses.
     */
    private val mFamilyMemberViewModel by sharedViewModel<FamilyMemberViewModel>()

    // 房间列表
    val mRoomBeanList: MutableList<RoomBean> = mutableListOf()
    /**
     * Holds a copy of the reordered rooms, taken after each drag. While it is empty, leaving edit
     * mode saves nothing. It never contains the "R13" room, because that room is not in
     * mRoomBeanList.
     */
    val mSwapRoomBeanList: MutableList<RoomBean> = mutableListOf()
    var mRoomManagerHeadAdapter: RoomManagerHeadAdapter? = null
    var mRoomManagerAdapter: RoomManagerAdapter? = null
    var mRoomManagerFootAdapter: RoomManagerFootAdapter? = null
    /**
     * Kept so refreshRoomEditState can remove the header adapter and add it back at index 0 when
     * edit mode is toggled.
     */
    private var mConcatAdapter: ConcatAdapter? = null
    override fun initViewModel() {
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.family_fragment_room_manager,
            BR.roomViewModel,
            mRoomViewModel
        ).apply {
            addBindingParam(BR.familyMemberViewModel, mFamilyMemberViewModel)
            addBindingParam(BR.clickProxy, object : ClickProxy() {
                // Goes through onBackPressed, so in edit mode this button drops the new order
                // instead of leaving the page.
                override fun headViewLeftClick() {
                    super.headViewLeftClick()
                    onBackPressed()
                }

                // Toggles edit mode. When leaving edit mode with a pending reorder, the order is
                // saved first and edit state is cleared only on success. On failure a toast is
                // shown, but mEditState has already been posted as false.
                override fun headViewRightClick() {
                    super.headViewRightClick()
                    val value = mRoomViewModel.mEditState.value
                    mRoomViewModel.mEditState.postValue(value != true)
                    if (value == true) {
                        // 保存修改后的房间排序
                        if (mSwapRoomBeanList.isNotEmpty()) {
                            // 需要保存数据
                            showLoadingDialog()
                            // The callback may run off the main thread, so its UI work is moved
                            // onto lifecycleScope on Main.
                            mRoomViewModel.modifyRoomOrder(mSwapRoomBeanList) { state ->
                                lifecycleScope.launch(Dispatchers.Main) {
                                    if (state) {
                                        // Posts the saved order back so the observer rebuilds the
                                        // list.
                                        mRoomViewModel.mRoomList.postValue(mSwapRoomBeanList)
                                        refreshRoomEditState(false)
                                    } else {
                                        showShortToast(R.string.module_family_operate_error)
                                    }
                                    hideLoadingDialog()
                                }
                            }
                        } else {
                            // 不需要保存数据
                            refreshRoomEditState(false)
                        }
                    } else {
                        // 进入编辑模式
                        refreshRoomEditState(true)
                    }

                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each visit to this screen starts outside edit mode, even though the ViewModel is shared
        // and may still hold true.
        mRoomViewModel.mEditState.postValue(false)
        // If no family is selected, no rooms are loaded and the list stays empty.
        FamilyManager.getFamilyManagerSelectFamily()?.let {
            mRoomViewModel.getRoomListFromDb(
                it.familyId,
                viewLifecycleOwner
            )
        }
        initView(view)
        initObserver()
    }

    private fun initView(view: View) {
        val rvRoomList = view.findViewById<RecyclerView>(R.id.rv_room_list)
        rvRoomList.layoutManager = LinearLayoutManager(requireContext())
        mRoomManagerHeadAdapter = RoomManagerHeadAdapter(requireContext())
        mRoomManagerAdapter = RoomManagerAdapter(requireContext(), mRoomBeanList)
        mRoomManagerFootAdapter = RoomManagerFootAdapter(requireContext())
        LogUtil.i("mFamilyMemberViewModel.mCurrentUserIsOrdinary.value : ${mFamilyMemberViewModel.mCurrentUserIsOrdinary.value}")
        // A null flag counts as non-ordinary here, so the header is included.
        if (mFamilyMemberViewModel.mCurrentUserIsOrdinary.value == true) {
            mConcatAdapter =
                ConcatAdapter(mRoomManagerAdapter!!, mRoomManagerFootAdapter!!)
        } else {
            mConcatAdapter =
                ConcatAdapter(
                    mRoomManagerHeadAdapter!!,
                    mRoomManagerAdapter!!,
                    mRoomManagerFootAdapter!!
                )
        }
        rvRoomList.adapter = mConcatAdapter
        // Dragging only starts when isLongPressDragEnabled returns true, which needs edit mode.
        mItemTouchHelper.attachToRecyclerView(rvRoomList)
        // A row opens RoomInfoFragment only when mEditState is exactly false. Both true and null
        // block navigation.
        mRoomManagerAdapter?.setOnItemClick {
            if (mRoomViewModel.mEditState.value == false) {
                mRoomViewModel.mSelectRoom.postValue(it)
                this@RoomManagerFragment.replaceFragment(
                    RoomInfoFragment.newInstance(it),
                    R.id.fl_container
                )
            }
        }
        // Shown only for a non-null room. The dialog removes the room locally only after the
        // server confirms the delete.
        mRoomManagerAdapter?.setOnLeftDeleteClick {
            if (it != null) {
                showDeleteRoomDialog(it)
            }
        }
        // Opens AddRoomFragment. The observer disables this header once mRoomBeanList reaches 15
        // rooms.
        mRoomManagerHeadAdapter?.setOnItemClick {
            activity?.let { fm ->
                fm.replaceFragment(
                    AddRoomFragment.newInstance(2),
                    R.id.fl_container,
                    isAnimationIn = true
                )
            }
        }
        // The footer's room opens the same detail page as a normal row, with the same edit-mode
        // gate.
        mRoomManagerFootAdapter?.setOnItemClick {
            if (mRoomViewModel.mEditState.value == false) {
                mRoomViewModel.mSelectRoom.postValue(it)
                this@RoomManagerFragment.replaceFragment(
                    RoomInfoFragment.newInstance(it),
                    R.id.fl_container
                )
            }
        }
    }

    /**
     * 刷新房间列表状态
     */
    internal fun refreshRoomEditState(state: Boolean) {
        // Changes the editState flag on the current RoomBean objects in place, then reposts the
        // same list so the observer redraws.
        val oriList = mRoomViewModel.mRoomList.value
        oriList?.forEach { it.editState = state }
        mRoomViewModel.mRoomList.postValue(oriList)
        // Only runs when the flag is exactly false. Entering edit removes the header, so the room
        // adapter becomes the first adapter while dragging. Leaving edit puts the header back in
        // front.
        if (mFamilyMemberViewModel.mCurrentUserIsOrdinary.value == false) {
            mRoomManagerHeadAdapter?.let {
                if (state) {
                    mConcatAdapter?.removeAdapter(it)
                } else {
                    mConcatAdapter?.addAdapter(0, it)
                }
            }
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initObserver() {
        // The observer reads mEditState when each value is delivered. That value decides whether
        // the list is rebuilt or only flagged.
        mRoomViewModel.mRoomList.observe(viewLifecycleOwner) {
            LogUtil.i("mRoomViewModel.mRoomList : ${it}")
            lifecycleScope.launch(Dispatchers.Main) {
                // Sorts a copy of the delivered data by insertTime in ascending order. For
                // example, A(t=3), R13(t=1), B(t=2) becomes R13, B, A.
                it?.toMutableList()?.let { list ->
                    list.sortBy { bean ->
                        bean.insertTime
                    }
                    // In edit mode mRoomBeanList is left as it is, so dragged positions survive a
                    // redraw.
                    if (mRoomViewModel.mEditState.value == true) {
                        list.forEach { roomBean ->
                            roomBean.editState = true
                        }
                    } else {
                        // Outside edit mode the displayed list is rebuilt from the sorted copy. In
                        // the example above, the footer gets R13 and the rows become B, A.
                        mRoomBeanList.clear()
                        list.forEach { roomBean ->
                            if (roomBean.roomName == "R13") {
                                mRoomManagerFootAdapter?.setUnAssignedRoomBean(roomBean)
                            } else {
                                mRoomBeanList.add(roomBean)
                            }
                        }
                    }
                    // 单个家庭最多15个房间
                    mRoomManagerHeadAdapter?.setEnableClick(mRoomBeanList.size < 15)
                    // The room adapter is refreshed here, but the footer adapter is not.
                    mRoomManagerAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Kept so onDestroyView can dismiss a dialog that is still open.
     */
    private var mDeleteRoomDialog: PromptDialog? = null

    /**
     * 删除房间弹框
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun showDeleteRoomDialog(roomBean: RoomBean) {
        // Cancel only closes the dialog. Confirm starts the delete request.
        val builder = PromptDialog.Builder(requireContext())
            .setTitle(getString(R.string.module_family_delete_room))
            .setMessage(getString(R.string.module_family_is_delete_room))
            .setCanceledOnTouchOutside(false)
            .setNegativeButton(requireContext().getString(R.string.module_family_cancel)) { dialog, _ ->
                dialog?.cancel()
            }
            .setPositiveButton(
                requireContext().getString(R.string.module_device_manger_delete)
            ) { dialog, _ ->
                dialog?.cancel()
                // The spinner covers the request. It is hidden in the callback only while the
                // fragment is still added.
                showLoadingDialog()
                mRoomViewModel.deleteRoom(roomBean) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The callback can arrive after the fragment is detached. Then getString
                        // and the toast would have no context, so all UI work is skipped.
                        if (isAdded) {
                            hideLoadingDialog()
                            if (!it) {
                                showShortToast(getString(R.string.module_family_operate_error))
                            } else {
                                LogUtil.i("删除房间成功")
                                // The room is removed from the displayed list, so the rows update
                                // without reloading data.
                                mRoomBeanList.remove(roomBean)
                                mRoomManagerAdapter?.notifyDataSetChanged()
                                // The deleted room is also dropped from the pending reorder
                                // snapshot, so a later save does not send it.
                                mSwapRoomBeanList.remove(roomBean)
                            }
                        }
                    }
                }
            }
        mDeleteRoomDialog = builder.weLifeShow(
            resources.getColor(R.color.module_family_dialog_cancel),
            resources.getColor(R.color.module_family_dialog_positive)
        )
    }

    var mItemTouchHelper: ItemTouchHelper =
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                val dragFlags =
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN
                // 不响应侧滑事件
                val swipeFlags = 0
                // Rows can only be dragged vertically. The swipe flags are zero, so onSwiped is
                // never triggered.
                return makeMovementFlags(dragFlags, swipeFlags)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Refuses drags onto or from the header or footer. Only two rows of the room
                // adapter can swap places.
                if (viewHolder.bindingAdapter !== mRoomManagerAdapter ||
                    target.bindingAdapter !== mRoomManagerAdapter
                ) {
                    return false
                }
                // Swaps the two items in mRoomBeanList at the dragged positions. For example,
                // dragging row 0 onto row 1 swaps items 0 and 1.
                Collections.swap(
                    mRoomBeanList,
                    viewHolder.adapterPosition,
                    target.adapterPosition
                )
                mRoomManagerAdapter?.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
                // Replaces the snapshot with the whole current order after every move, so the save
                // sends the final order and not a list of single swaps.
                mSwapRoomBeanList.clear()
                mSwapRoomBeanList.addAll(mRoomBeanList)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }

            // Checked each time a long press starts, so toggling mEditState turns dragging on and
            // off without setting up the helper again.
            override fun isLongPressDragEnabled(): Boolean {
                return mRoomViewModel.mEditState.value == true
            }
        })

    /**
     * Always returns true. The back event is consumed whether edit mode is exited or the page is
     * left.
     */
    override fun onBackPressed(): Boolean {
        val isEdit = mRoomViewModel.mEditState.value ?: false
        LogUtil.i("headViewLeftClick isEdit : $isEdit ")
        // 如果当前处于编辑模式，返回时退出编辑模式
        if (isEdit) {
            // setValue takes effect at once, so when the mRoomList observer runs after
            // refreshRoomEditState, it sees edit mode off. It then rebuilds rows in insertTime
            // order, which drops any unsaved drags.
            mRoomViewModel.mEditState.value = false
            // Clears the unsaved order so a later edit session does not save it.
            mSwapRoomBeanList.clear()
            refreshRoomEditState(false)
        } else {
            exitPage()
        }
        return true
    }

    /**
     * Goes back to FamilySettingFragment by replacing this fragment, not by popping the back
     * stack.
     */
    private fun exitPage() {
        this@RoomManagerFragment.replaceFragment(
            FamilySettingFragment(),
            R.id.fl_container,
            isAnimationIn = false
        )
    }

    /**
     * Dismisses the delete dialog if it is still showing, so it does not outlive the view it was
     * opened from.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mDeleteRoomDialog?.dismiss()
    }
}
