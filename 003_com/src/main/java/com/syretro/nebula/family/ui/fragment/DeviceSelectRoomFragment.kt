/*
 * Shows the current family's rooms so the user can pick one for a device, either while adding the
 * device or when changing an existing device's room. onViewCreated takes any earlier pick from the
 * activity-shared RoomViewModel and asks it to load the rooms for the current family. initView
 * builds a list with a header adapter in front of the room adapter, and initObserver rebuilds
 * mRoomBeanList each time mRoomList emits. Item clicks change only the local pick. The right
 * title-bar click posts the pick back to RoomViewModel and, in device-info mode, saves it through
 * modifyDeviceRoom before closing.
 */
package com.syretro.nebula.family.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.family.BR
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.RoomBean
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.ui.adapter.DeviceSelectRoomAdapter
import com.syretro.nebula.family.ui.adapter.RoomManagerHeadAdapter
import com.syretro.nebula.family.ui.viewmodel.FamilyMemberViewModel
import com.syretro.nebula.family.ui.viewmodel.RoomViewModel
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 *  添加设备选择房间
 */
class DeviceSelectRoomFragment : BaseFragment() {
    companion object {

        /**
         * Add-device mode: the right title-bar click only closes the page, and the list gets an
         * "R13" entry appended.
         */
        const val INTENT_TYPE_ADD_DEVICE_ROOM = 1
        /**
         * Device-info mode: the right title-bar click saves the room through modifyDeviceRoom, and
         * no "R13" entry is appended.
         */
        const val INTENT_TYPE_DEVICE_INFO = 2


        /**
         * @param intentType [INTENT_TYPE_ADD_DEVICE_ROOM] 添加设备选择房间
         * @param deviceDid  不等于null时为修改设备房间的参数
         */
        fun newInstance(intentType: Int, deviceDid: String? = null): DeviceSelectRoomFragment {
            // initView and the device-info save read these back under the keys "intent_type" and
            // "device_did"; a null deviceDid is stored as null.
            return DeviceSelectRoomFragment().apply {
                arguments = Bundle().apply {
                    putInt("intent_type", intentType)
                    putString("device_did", deviceDid)
                }
            }
        }
    }

    /**
     * sharedViewModel scopes both view models to the host activity, so a posted selection outlives
     * this fragment.
     */
    private val mRoomViewModel: RoomViewModel by sharedViewModel()
    internal val mFamilyMemberViewModel: FamilyMemberViewModel by sharedViewModel()

    /**
     * The room adapter is built with this list; updateRoomList clears and refills it in place and
     * then notifies the adapter.
     */
    internal val mRoomBeanList = arrayListOf<RoomBean>()
    internal var mDeviceSelectRoomAdapter: DeviceSelectRoomAdapter? = null
    private var mConcatAdapter: ConcatAdapter? = null
    private var mRoomManagerHeadAdapter: RoomManagerHeadAdapter? = null

    /**
     * Holds the current pick: it is seeded from the view model, replaced by item clicks, and
     * written back only on the right title-bar click.
     */
    internal var mUserSelectRoomBean: RoomBean? = null

    /**
     * initView reads this from arguments; a missing key gives 0, which matches neither constant,
     * so neither branch in the click handler or onBackPressed runs.
     */
    private var mIntentType: Int? = 0

    override fun initViewModel() {
    }


    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.family_device_select_room, BR.viewModel, mRoomViewModel)
            .apply {
                addBindingParam(BR.clickProxy, object : ClickProxy() {


                    /**
                     * 标题栏左侧点击事件
                     */
                    override fun headViewLeftClick() {
                        super.headViewLeftClick()
                        onBackPressed()

                    }


                    /**
                     * 标题栏右侧点击事件
                     */
                    override fun headViewRightClick() {
                        super.headViewRightClick()
                        // The pick is posted before branching, so it is published in both modes,
                        // even when the device-info branch returns early below.
                        mRoomViewModel.mUserSelectRoomBean.postValue(mUserSelectRoomBean)

                        when (mIntentType) {
                            INTENT_TYPE_DEVICE_INFO -> {
                                val deviceDid = arguments?.getString("device_did")
                                // Without a selected room name the click ends here, with no
                                // loading dialog and no request.
                                val roomName = mUserSelectRoomBean?.roomName ?: return
                                showLoadingDialog()
                                mRoomViewModel.modifyDeviceRoom(
                                    roomName,
                                    deviceDid
                                ) { isSuccess, beanWithCategory ->
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        hideLoadingDialog()
                                        if (isSuccess) {
                                            // Observers of the shared FamilyMemberViewModel
                                            // receive the updated device bean; on failure the page
                                            // stays open and a toast is shown.
                                            mFamilyMemberViewModel.mCurrentFamilyDeviceBean.postValue(beanWithCategory)
                                            onBackPressed()
                                        } else {
                                            showShortToast(
                                                getString(R.string.module_family_operate_error)
                                            )
                                        }

                                    }
                                }
                            }

                            INTENT_TYPE_ADD_DEVICE_ROOM -> {
                                onBackPressed()
                            }
                        }
                    }


                })


            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mUserSelectRoomBean = mRoomViewModel.mUserSelectRoomBean.value
        // With no current family, no load is requested, and the list stays empty until mRoomList
        // emits.
        FamilyManager.getCurrentFamily()?.let {
            mRoomViewModel.getRoomListFromDb(it.familyId, viewLifecycleOwner)
        }


        // initView sets mIntentType and the adapters that updateRoomList needs, so it runs before
        // initObserver.
        initView(view)

        initObserver()
    }

    private fun initView(view: View) {
        mIntentType = arguments?.getInt("intent_type")

        view.findViewById<RecyclerView>(R.id.rv_room_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            mDeviceSelectRoomAdapter = DeviceSelectRoomAdapter(requireContext(), mRoomBeanList)
            mRoomManagerHeadAdapter = RoomManagerHeadAdapter(requireContext())
            mConcatAdapter =
                ConcatAdapter(mRoomManagerHeadAdapter!!, mDeviceSelectRoomAdapter!!)
            adapter = mConcatAdapter
        }

        // Only the clicked position is marked selected. For example, clicking position 2 in a
        // four-room list sets indices 0, 1 and 3 to false.
        mDeviceSelectRoomAdapter?.setOnItemClick { itemData, position ->
            mUserSelectRoomBean = itemData
            //更改页面选中
            mRoomBeanList.forEachIndexed { index, roomBeanWithCategory ->
                roomBeanWithCategory.selected = (index == position)
            }
            mDeviceSelectRoomAdapter?.notifyDataSetChanged()
        }
        // Logs the event, then adds AddRoomFragment with argument 3 into fl_container; nothing
        // happens if the fragment has no activity.
        mRoomManagerHeadAdapter?.setOnItemClick {
            activity?.let {
                AthenaUtil.sendAthenaData(
                    null,
                    "wl_bind_device_success_create_room"
                )

                FragmentUtil.run {
                    it.addFragment(
                        AddRoomFragment.newInstance(3),
                        R.id.fl_container
                    )
                }
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun initObserver() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Observing with viewLifecycleOwner drops the observer when the view is destroyed.
            // toMutableList gives updateRoomList its own list to sort.
            mRoomViewModel.mRoomList.observe(viewLifecycleOwner) {
                updateRoomList(it.toMutableList())
            }
        }

    }

    private fun updateRoomList(roomBeanList: MutableList<RoomBean>) {
        // Sorts this copy of the observed list by insertTime; the beans are the view model's.
        if (roomBeanList.size > 1) {
            roomBeanList.sortBy { it.insertTime }
        }
        val selectRoomBean = mRoomViewModel.mUserSelectRoomBean.value
        // The selection is matched by roomName, so every bean with that name is marked. With no
        // selection, the existing flags are left as they are.
        selectRoomBean?.let {
            roomBeanList.forEach { roomBean ->
                roomBean.selected = (roomBean.roomName == it.roomName)
            }
        }
        mRoomBeanList.apply {
            clear()
            // Every "R13" entry is removed, and outside device-info mode one new entry is
            // appended, so it appears at most once and always last. For example, [A, R13, B]
            // becomes [A, B, R13] in add mode and [A, B] in device-info mode.
            addAll(roomBeanList.filter { it.roomName != "R13" })
            if (mIntentType != INTENT_TYPE_DEVICE_INFO) {
                add(RoomBean().apply {
                    roomName = "R13"
                    // Falls back to familyId 0 when there is no current family.
                    familyId = FamilyManager.getCurrentFamily()?.familyId ?: 0L
                })
            }
        }

        // The count includes the appended entry. For example, 14 rooms in add mode make 15 entries
        // and disable the header, while 14 rooms in device-info mode leave it enabled.
        mRoomManagerHeadAdapter?.setEnableClick(mRoomBeanList.size < 15)
        mDeviceSelectRoomAdapter?.notifyDataSetChanged()
    }

    /**
     * Always returns true, but the fragment removes itself only in the two known modes.
     */
    override fun onBackPressed(): Boolean {
        when (mIntentType) {
            INTENT_TYPE_ADD_DEVICE_ROOM -> {
                FragmentUtil.removeFragment(
                    this@DeviceSelectRoomFragment,
                    this@DeviceSelectRoomFragment,
                    animationIn = 0,
                    animationOut = R.anim.slide_out_right
                )
            }

            INTENT_TYPE_DEVICE_INFO -> {
                FragmentUtil.removeFragment(
                    this@DeviceSelectRoomFragment,
                    this@DeviceSelectRoomFragment,
                    animationIn = 0,
                    animationOut = R.anim.slide_out_right
                )
            }
        }
        return true
    }
}
