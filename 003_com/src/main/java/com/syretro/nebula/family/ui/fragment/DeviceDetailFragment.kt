/*
 * Shows a device of the current family with its name, its MAC or router-derived id, its room, a
 * firmware version row for one sub type, and an unbind action. onViewCreated derives mDid from the
 * routed pid and address, then runs initView, initData and initObserver in that order. initData
 * starts loading the family member list and the family device record. The observers in
 * initObserver react when the member list and the device record arrive. The member list decides
 * whether edit arrows and click handlers are wired, and the device record fills the room and name
 * rows. mDid and mDbDeviceName are shared by the dialogs, the analytics helpers and the
 * sub-fragments opened from here.
 */
package com.syretro.nebula.family.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syretro.nebula.family.BR
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.ui.viewmodel.FamilyMemberViewModel
import com.syretro.nebula.family.ui.viewmodel.RoomViewModel
import com.syretro.nebula.family.ui.viewmodel.RouterDeviceViewModel
import com.syretro.nebula.family.utils.FamilyUserHelper
import com.syretro.nebula.family.utils.LogUtil
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.extension.deviceSubType
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.interfaces.lebotv.ILeboTvSpi
import com.syretro.nebula.librarybase.utils.DataStoreUtil
import com.syretro.nebula.librarybase.utils.DidUtil
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.ToastUtil
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import com.syretro.nebula.librarybase.utils.weLifeShow
import com.syretro.nebula.librarybase.widget.InputDialog
import com.syretro.nebula.librarybase.widget.ItemView
import com.transsion.widgetslib.dialog.PromptDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@Route(path = "/family/device_detail_fragment")
class DeviceDetailFragment : BaseFragment() {

    /**
     * Filled by the ARouter injector. Together with mDeviceAddress it produces mDid, and it
     * selects the sub type checks used throughout.
     */
    @JvmField
    @Autowired(name = "bundle_key_device_pid")
    var mPid: String? = null

    @JvmField
    @Autowired(name = "bundle_key_device_address")
    var mDeviceAddress: String? = null

    @JvmField
    @Autowired(name = "bundle_key_device_router_mac")
    var mRouterMac: String? = null

    /**
     * This is a nullable Boolean. The back-arrow handler compares it with == true, so null behaves
     * like false.
     */
    @JvmField
    @Autowired(name = "from_detail_activity")
    var mIsFromDetailActivity: Boolean? = false

    /**
     * Key under which the last fetched router firmware version is cached in DataStore. The cached
     * value is read back when a fetch returns no version.
     */
    private val CUR_VERSION = "cur_version"
    private var mFamilyBean: FamilyBean? = null
    private var mModifyDeviceNameDialog: InputDialog? = null
    private var mUnBindDialog: PromptDialog? = null
    private var mItemViewName: ItemView? = null
    private var mItemViewMac: ItemView? = null
    private var mItemViewRoom: ItemView? = null
    private var mTvRightText: TextView? = null
    private var mTopView: TextView? = null
    private var mRlItem: RelativeLayout? = null
    /**
     * These come from Koin's sharedViewModel, so they are scoped to the host activity and their
     * LiveData, such as mUserSelectRoomBean, outlives this fragment.
     */
    private val mRoomViewModel by sharedViewModel<RoomViewModel>()
    private val mFamilyMemberViewModel by sharedViewModel<FamilyMemberViewModel>()
    /**
     * getDataBindingConfig reads this at addBindingParam, so initViewModel must already have
     * assigned it, or a lateinit exception is thrown.
     */
    lateinit var mRouterViewModel: RouterDeviceViewModel

    /**
     * Device id passed to every server call, analytics event and sub-fragment. It stays "" when
     * pid or address is missing.
     */
    var mDid: String = ""

    /**
     * Name taken from the family device record. It prefills the rename dialog and is replaced
     * after a successful rename.
     */
    var mDbDeviceName: String? = null

    override fun initViewModel() {
        // Unlike the two shared view models, this one is scoped to the fragment, so router version
        // state belongs to this instance.
        mRouterViewModel = getFragmentScopeViewModel(RouterDeviceViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.family_device_detail, BR.roomViewModel, mRoomViewModel).apply {
            addBindingParam(BR.clickProxy, object : ClickProxy() {
                // The bottom action button opens the unbind confirmation instead of moving to
                // another step.
                override fun nextStep() {
                    super.nextStep()
                    showUnBindDialog()
                }

                override fun headViewLeftClick() {
                    // If the screen was opened from the detail activity, the whole activity
                    // closes. Otherwise onBackPressed swaps the container back to the family main
                    // fragment.
                    super.headViewLeftClick()
                    if (mIsFromDetailActivity == true) {
                        activity?.finish()
                    } else {
                        this@DeviceDetailFragment.onBackPressed()
                    }
                }
            })
            addBindingParam(BR.routerViewModel, mRouterViewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The did is derived only when both pid and address are present; otherwise mDid stays
        // empty and is still passed to every later call. Sub type 11 uses the raw address as its
        // did, as when it was added.
        if (!mPid.isNullOrBlank() && !mDeviceAddress.isNullOrEmpty()) {
            mDid = if (mPid!!.deviceSubType == 11) mDeviceAddress!! else DidUtil.creatDid(mPid!!, mDeviceAddress!!)
            LogUtil.i("mDid : $mDid")
        }
        // initData and initObserver both read mDid, so it is derived before them. initView must
        // run before initData, which writes into the found views.
        initView(view)
        initData()
        initObserver()
    }

    fun initView(view: View) {
        mItemViewName = view.findViewById(R.id.item_view_name)
        mItemViewMac = view.findViewById(R.id.item_view_mac)
        mItemViewRoom = view.findViewById(R.id.item_view_room)
        mTvRightText = view.findViewById(R.id.tvRightText)
        mTopView = view.findViewById(R.id.tbv_view)
        mRlItem = view.findViewById(R.id.rlItem)
    }

    fun initData() {
        // Every ':' is removed from the shared label strings so they can serve as row titles.
        mItemViewRoom?.leftText = getString(R.string.module_family_device_location).replace(":", "")
        mItemViewMac?.leftText = getString(R.string.module_family_mac_address).replace(":", "")

        // With no current family, nothing is loaded and the observers never fire, so the rows stay
        // unfilled.
        mFamilyBean = FamilyManager.getCurrentFamily()
        mFamilyBean?.let { bean ->
            lifecycleScope.launch {
                // Fills mFamilyMemberBeanList, whose observer decides the user's edit rights.
                mFamilyMemberViewModel.getFamilyMemberList(mFamilyBean!!.familyId, viewLifecycleOwner)
                // When no device manager implementation is found, pairedDevice is null. The room
                // row is then hidden and the name row is set to null.
                val deviceManagerSpi = ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java)
                val pairedDevice = deviceManagerSpi?.getPairedDevice(mPid!!, mDeviceAddress ?: "")
                val supportRoomProperty = pairedDevice?.isSupportRoomProperty
                LogUtil.i("supportRoomProperty: $supportRoomProperty")
                mItemViewRoom?.visibility = if (supportRoomProperty == true) View.VISIBLE else View.GONE
                // The local display name is shown first. The observer replaces it with the server
                // deviceName only when that name is non-empty.
                mItemViewName?.rightText = pairedDevice?.displayName
                // Its result arrives through mCurrentFamilyDeviceBean, which initObserver
                // observes.
                mFamilyMemberViewModel.getFamilyDeviceByDid(bean.familyId, mDid)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The router version is fetched again on every resume, and only for sub type 11. Any other
        // pid returns early, and a null pid skips the fetch.
        mPid?.let { pid ->
            if (pid.deviceSubType != 11) {
                return
            }
            mRouterViewModel.getRouterVersion(mPid ?: "", mDid) {
                // The callback's work is moved to the Main dispatcher before it touches the text
                // view.
                lifecycleScope.launch(Dispatchers.Main) {
                    // On success, curVer is shown and cached. When the bean is null, the cached
                    // value is shown instead, or "" if nothing was ever stored.
                    if (mRouterViewModel.mRouterVersionBean != null) {
                        mTvRightText?.text = mRouterViewModel.mRouterVersionBean?.curVer.toString()
                        DataStoreUtil.input(
                            requireContext(),
                            CUR_VERSION,
                            mRouterViewModel.mRouterVersionBean?.curVer.toString()
                        )
                    } else {
                        mTvRightText?.text = DataStoreUtil.output(requireContext(), CUR_VERSION, "")
                    }
                }
            }
        }
    }

    fun initObserver() {
        // Runs again each time the member list is posted, so permissions follow the latest list.
        mFamilyMemberViewModel.mFamilyMemberBeanList.observe(viewLifecycleOwner) { familyMemberBeanList ->
            val currentFamilyMemberBean = FamilyUserHelper.getCurrentUserMemberInfo(familyMemberBeanList)
            val isFamilyCreator = FamilyUserHelper.currentUserIsFamilyCreator(currentFamilyMemberBean)
            val isFamilyManager = FamilyUserHelper.currentUserIsFamilyManager(currentFamilyMemberBean)
            // 当前家庭不为空
            if (mFamilyBean != null) {
                val mCurrentFamily = FamilyManager.getCurrentFamily()
                val isDefaultFamily = mCurrentFamily?.defaultFamily == true
                // True when the user is the creator or a manager, or when the current family is
                // the default one. This gates the arrows, the top view and all three click
                // handlers.
                val mCurrentUserIsOrdinary = isFamilyCreator || isFamilyManager || isDefaultFamily
                LogUtil.i("mCurrentUserIsOrdinary : $mCurrentUserIsOrdinary")
                mItemViewName?.rightImgResDrawable =
                    if (mCurrentUserIsOrdinary) resources.getDrawable(
                        R.drawable.module_mine_icon_item_arrow
                    ) else null
                mItemViewRoom?.rightImgResDrawable =
                    if (mCurrentUserIsOrdinary) resources.getDrawable(
                        R.drawable.module_mine_icon_item_arrow
                    ) else null
                mTopView?.visibility = if (mCurrentUserIsOrdinary) View.VISIBLE else View.GONE
                LogUtil.e("mRouterMac : $mRouterMac")
                // The shown id is the router MAC parsed by DidUtil.parseRouterDid when mRouterMac
                // is non-empty; otherwise it is the raw device address.
                val did = if (!TextUtils.isEmpty(mRouterMac)) DidUtil.parseRouterDid(mRouterMac!!) else mDeviceAddress
                mItemViewMac?.rightText = did
                // The name, room and upgrade listeners are attached only when the user may edit.
                if (mCurrentUserIsOrdinary) {
                    mItemViewName?.setOnItemClickListener {
                        showModifyDeviceNameDialog()
                    }
                    mItemViewRoom?.setOnClickListener {
                        with(FragmentUtil) {
                            // The room picker is added over fl_container for this mDid.
                            this@DeviceDetailFragment.addFragment(
                                DeviceSelectRoomFragment.newInstance(2, mDid),
                                R.id.fl_container
                            )
                        }
                    }
                    mRlItem?.setOnClickListener {
                        // hasNewOta == 1 opens the firmware upgrade fragment with the fetched
                        // version bean. Any other value, including no bean fetched yet, only shows
                        // the no-new-version toast.
                        if (mRouterViewModel.mRouterVersionBean?.hasNewOta == 1) {
                            // 说明有更新
                            athenaDeviceUpgrade(true)
                            // The remote URL comes from the latest family device record, or null
                            // if none has arrived yet.
                            val remoteUrl = mFamilyMemberViewModel.mCurrentFamilyDeviceBean.value?.remoteUrl
                            with(FragmentUtil) {
                                this@DeviceDetailFragment.addFragment(
                                    FirmwareUpgradeFragment.newInstance(
                                        mPid, mDid, remoteUrl, mRouterViewModel.mRouterVersionBean
                                    ), R.id.fl_container
                                )
                            }
                        } else {
                            // 说明无更新，此时弹提示
                            athenaDeviceUpgrade(false)
                            ToastUtil.show(
                                requireContext(),
                                R.string.module_device_wifi_router_updata_no_new_version_tip
                            )
                        }
                    }
                }

            }
        }
        // Each device record does two jobs. An IO coroutine looks up its room and posts it as the
        // user's selection, and a Main coroutine updates the rows and the cached name.
        mFamilyMemberViewModel.mCurrentFamilyDeviceBean.observe(viewLifecycleOwner) { familyDeviceBean ->
            lifecycleScope.launch(Dispatchers.IO) {
                val familyId = FamilyManager.getCurrentFamily()?.familyId
                if (familyId != null && !TextUtils.isEmpty(familyDeviceBean.deviceRoom)) {
                    // Rooms are matched by name within the current family. The lookup runs on IO
                    // because it reads the database.
                    val familyRoomBean = mRoomViewModel.getRoomFromDbByRoomName(familyId, familyDeviceBean.deviceRoom!!)
                    // Marking the room as selected lets observers of mUserSelectRoomBean treat it
                    // as the current choice.
                    familyRoomBean?.selected = true
                    // 存入缓存数据
                    mRoomViewModel.mUserSelectRoomBean.postValue(familyRoomBean)
                }
            }
            lifecycleScope.launch(Dispatchers.Main) {
                // 埋点
                athenaModifyDeviceRoom("success", FamilyUserHelper.getRoomNameByFlag(familyDeviceBean?.deviceRoom))
                mItemViewRoom?.rightText = familyDeviceBean?.deviceRoom?.let { FamilyUserHelper.getRoomNameByFlag(it) }
                mDbDeviceName = familyDeviceBean.deviceName
                // An empty or null server name keeps the display name set in initData.
                if (!mDbDeviceName.isNullOrEmpty()) {
                    mItemViewName?.rightText = mDbDeviceName
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun unbindDevice() {
        // The server unbind result is handled on Main. The isAdded check skips all UI work and
        // cleanup once the fragment is detached.
        mFamilyMemberViewModel.unbindFamilyDevice(mDid) { isSuccess ->
            lifecycleScope.launch(Dispatchers.Main) {
                if (isAdded) {
                    hideLoadingDialog()
                    if (isSuccess) {
                        // 埋点
                        athenaUnBindDevice("no", "success")
                        // 解绑设备没问题后，清理本地数据
                        ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java)?.unBindDevic(mPid!!, mDeviceAddress!!)
                        ServiceLoaderExt.loadFirstClass(ILeboTvSpi::class.java)?.clearLeboTvData(mPid)
                        ARouter.getInstance().build("/app/MainActivity").withInt("CURRENT_INDEX", 0)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
                    } else {
                        // 埋点
                        athenaUnBindDevice("no", "fail")
                        showShortToast(getString(R.string.module_family_operate_error))
                    }
                }
            }
        }
    }

    private fun showUnBindDialog() {
        val promptBuilder = PromptDialog.Builder(requireContext())
            .setMessage(getString(R.string.module_family_is_unbind_device))
            .setCanceledOnTouchOutside(false)
            .setNegativeButton(
                requireContext().getString(R.string.module_family_cancel)
            ) { dialog, _ ->
                athenaUnBindDevice("no", null)
                // Cancelling still sends an unbind event, with choose "no" and a null result.
                dialog?.cancel()
            }
            .setPositiveButton(
                requireContext().getString(R.string.module_family_unbind)
            ) { _, _ ->
                unbindDevice()
            }
        // The shown dialog is kept so onDestroyView can dismiss it.
        mUnBindDialog =
            promptBuilder.weLifeShow(
                resources.getColor(
                    R.color.module_family_dialog_cancel
                ), resources.getColor(
                    R.color.module_family_dialog_positive
                )
            )
    }

    /**
     * 弹出修改设备名弹窗
     */
    @SuppressLint("CheckResult")
    private fun showModifyDeviceNameDialog() {
        // The input is prefilled with mDbDeviceName and limited to 40 characters.
        mModifyDeviceNameDialog = InputDialog(requireContext()).setTitle(getString(R.string.module_family_device_name).replace(":", ""))
            .setEditViewMaxLength(40)
            .setMessage(mDbDeviceName)
            .addonEditTextChange { t, dialog ->
                if (t.isNullOrBlank()) {
                    // Confirm is disabled, with the disabled color, while the text is empty or
                    // whitespace.
                    dialog?.setConfirmEnable(
                        false, resources.getColor(R.color.primary_disable_39F)
                    )
                } else {
                    dialog?.setConfirmEnable(true, resources.getColor(R.color.primary_39F))
                }
            }
            .setCancelTextAndClick(
                requireContext().getString(R.string.module_family_cancel), resources.getColor(
                    R.color.module_family_dialog_cancel
                )
            ) {
                // Cancelling sends a rename event with choose "no" and a null result.
                athenaModifyDeviceName("no", null)
                it?.dismiss()
            }
            .setConfirmTextAndClick(requireContext().getString(R.string.module_family_save), null) { msg, dialog ->
                dialog?.cancel()
                // 修改设备名称
                if (msg != null) {
                    // The loading dialog is hidden in the callback only while the fragment is
                    // still added.
                    showLoadingDialog()
                    mFamilyMemberViewModel.modifyDeviceName(msg, mDid) { isSuccess ->
                        lifecycleScope.launch(Dispatchers.Main) {
                            // ui操作
                            if (isAdded) {
                                if (!isSuccess) {
                                    // 埋点
                                    athenaModifyDeviceName("yes", "fail")
                                    showShortToast(getString(R.string.module_family_operate_error))
                                } else {
                                    // 埋点
                                    athenaModifyDeviceName("yes", "success")
                                    mItemViewName?.rightText = msg
                                    // Updating mDbDeviceName as well means the next rename dialog
                                    // opens with the new name.
                                    mDbDeviceName = msg
                                }
                                hideLoadingDialog()
                            }
                        }
                    }
                }
            }
        mModifyDeviceNameDialog?.show()
    }

    private fun athenaModifyDeviceName(choose: String?, result: String?) {
        // This helper and the next two send events only for sub type 11. athenaDeviceUpgrade sends
        // for every pid.
        if (mPid != null && mPid?.deviceSubType == 11) {
            val bundle = Bundle()
            bundle.putString("pid", mPid)
            bundle.putString("did", mDid)
            bundle.putString("choose", choose)
            bundle.putString("result", result) // 修改的结果
            AthenaUtil.sendAthenaData(
                bundle, "wl_device_homepage_more_rename"
            )
        }
    }

    private fun athenaModifyDeviceRoom(result: String?, room: String?) {
        if (mPid != null && mPid?.deviceSubType == 11) {
            val bundle = Bundle()
            bundle.putString("pid", mPid)
            bundle.putString("did", mDid)
            bundle.putString("wl_bind_success_location", room) // 房间
            bundle.putString("result", result) // 修改的结果
            AthenaUtil.sendAthenaData(
                bundle, "wl_device_homepage_more_re_room"
            )
        }
    }

    private fun athenaUnBindDevice(choose: String?, result: String?) {
        if (mPid != null && mPid?.deviceSubType == 11) {
            val bundle = Bundle()
            bundle.putString("pid", mPid)
            bundle.putString("did", mDid)
            bundle.putString("choose", choose)
            bundle.putString("result", result) // 解绑的结果
            AthenaUtil.sendAthenaData(bundle, "wl_device_homepage_more_unbind")
        }
    }

    /**
     * Here result true means an update was available when the row was tapped, not that an upgrade
     * completed.
     */
    private fun athenaDeviceUpgrade(result: Boolean) {
        val bundle = Bundle()
        bundle.putString("pid", mPid)
        bundle.putString("did", mDid)
        bundle.putString("result", if (result) "success" else "fail")
        AthenaUtil.sendAthenaData(
            bundle, "wl_device_homepage_more_update"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both dialogs are dismissed here so they do not outlive the fragment's view.
        mModifyDeviceNameDialog?.dismiss()
        mUnBindDialog?.dismiss()
        toggleSoftInput()
    }

    /**
     * @return 事件是否被消费
     */
    override fun onBackPressed(): Boolean {
        // The family main fragment is built through ARouter and put in fl_container without the
        // enter animation. Returning true marks the back event as consumed.
        val fragment =
            (ARouter.getInstance().build("/family/MainFragment").navigation() as Fragment)
        with(FragmentUtil) {
            this@DeviceDetailFragment.replaceFragment(fragment, R.id.fl_container, isAnimationIn = false)
        }
        return true
    }
}
