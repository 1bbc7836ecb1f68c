/*
 * Shows the screen after a device is bound, where the user picks the device's room and may rename
 * it before saving. The pid, address and router mac fields are filled from the arguments by the
 * syringe class. onViewCreated then derives the did, loads the room list and the paired device,
 * and sets up observers on the two shared view models. The chosen room lives in RoomViewModel's
 * selected room; the add button saves it through modifyDeviceRoom, replaces this screen with the
 * main family fragment and opens a device page. Renaming goes through an input dialog and
 * FamilyMemberViewModel.modifyDeviceName. Analytics events are sent at each choice, most of them
 * only for devices whose pid sub type is 11.
 */
package com.syretro.nebula.family.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syretro.nebula.device.ARouterDeviceInfo
import com.syretro.nebula.device.base.DeviceTypeIcon
import com.syretro.nebula.device.base.PairedDevice
import com.syretro.nebula.family.BR
import com.syretro.nebula.family.R
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.ui.viewmodel.FamilyMemberViewModel
import com.syretro.nebula.family.ui.viewmodel.RoomViewModel
import com.syretro.nebula.family.utils.FamilyUserHelper
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.extension.deviceSubType
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.interfaces.family.IFamilyDeviceSpi
import com.syretro.nebula.librarybase.utils.ArouterUtil
import com.syretro.nebula.librarybase.utils.DidUtil
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.LogUtil
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import com.syretro.nebula.librarybase.utils.weLifeShow
import com.syretro.nebula.librarybase.widget.InputDialog
import com.syretro.nebula.librarybase.widget.ItemView
import com.transsion.widgetslib.dialog.PromptDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 绑定设备成功以后选择房间和名字
 */
@Route(path = "/family/add_device_room")
class AddDeviceRoomFragment : BaseFragment() {
    /**
     * Activity-scoped through Koin's sharedViewModel, so other fragments of the same activity
     * share its room list and its selected room.
     */
    private val mRoomViewModel by sharedViewModel<RoomViewModel>()
    /**
     * Also activity-scoped; its mCurrentFamilyDeviceBean feeds the room row observer set up in
     * initObserver.
     */
    private val mFamilyMemberViewModel by sharedViewModel<FamilyMemberViewModel>()
    private var mModifyDeviceNameDialog: InputDialog?=null
    private var mItemViewRoom: ItemView?=null
    private var mItemViewName: ItemView?=null
    private var ivDevice: ImageView?=null
    /**
     * Name the user saved in the rename dialog; a null value, or one equal to displayName, makes
     * the save event report the name as unchanged.
     */
    private var mAfterModifyDeviceName:String?=null

    /**
     * Null until the syringe class copies the bundle_key_device_pid argument into it.
     */
    @JvmField
    @Autowired(name = "bundle_key_device_pid")
    var mPid: String? = null // 设备的pid
    @JvmField
    @Autowired(name = "bundle_key_device_address")
    var mDeviceAddress: String? = null // 设备的address
    @JvmField
    @Autowired(name = "bundle_key_device_router_mac")
    var mRouterMac: String? = null // 所属路由器的mac
    /**
     * Device id derived in initDevice; it stays null when the pid or the address is missing, and
     * then initData does nothing.
     */
    var mDid:String?=null

    var mPairedDevice : PairedDevice?=null

    override fun initViewModel() {

    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.family_add_device, BR.roomViewModel, mRoomViewModel).apply {
            addBindingParam(BR.clickProxy, object : ClickProxy() {
                override fun headViewLeftClick() {
                    super.headViewLeftClick()
                    showExitConfirmDialog()
                }
                override fun onNavigationClick() {
                    super.onNavigationClick()
                    // Adds the room picker on top of this screen inside fl_container rather than
                    // replacing this fragment.
                    FragmentUtil.addFragment(this@AddDeviceRoomFragment,DeviceSelectRoomFragment.newInstance(1),
                        R.id.fl_container,null,0,0
                    )
                }

                override fun nextStep() {
                    super.nextStep()
                    showModifyDeviceNameDialog()
                }


                override fun onAddBtnClick() {
                    super.onAddBtnClick()
                    // With no selected room nothing is saved: the page is left and the device page
                    // is opened directly.
                    mRoomViewModel.mUserSelectRoomBean.value ?: run {
                        exitPage()
                        go2DeviceDetailPage()
                        return
                    }
                    // True when the name was left unchanged, which the event reports as notmodify;
                    // for example, no rename at all, or a rename back to displayName.
                    val isModifyName = mAfterModifyDeviceName.isNullOrEmpty() || mAfterModifyDeviceName == mPairedDevice?.displayName
                    // Room label for analytics: R1 to R12 pass through, R13 stays R13, and any
                    // other name, null included, becomes user_defined.
                    val athenaRoomName = mRoomViewModel.mUserSelectRoomBean.value?.roomName.let {
                        if (checkIsRecommendedRoom(it))  it
                        else {
                            when (it) {
                                "R13" -> "R13"
                                else -> "user_defined"
                            }
                        }
                    }
                    Bundle().let {
                        it.putString("wl_bind_success_name",if (isModifyName) "notmodify" else "modify")
                        it.putString("wl_bind_success_location",athenaRoomName)
                        AthenaUtil.sendAthenaData(it,"wl_bind_device_success_save")
                    }
                    // The room is saved only when the room name is non-null; the callback's UI
                    // work is launched on the main dispatcher, and the loading dialog stays up
                    // until then.
                    mRoomViewModel.mUserSelectRoomBean.value?.roomName?.let {
                        showLoadingDialog()
                        mRoomViewModel.modifyDeviceRoom(it,mDid) { result, bean ->
                            lifecycleScope.launch(Dispatchers.Main){
                                hideLoadingDialog()
                                if (!result){
                                    athenaModifyDeviceRoom("fail",athenaRoomName)
                                    showShortToast(getString(R.string.module_family_operate_error))
                                } else {
                                    athenaModifyDeviceRoom("success",athenaRoomName)
                                    // Publishing the saved device updates the room row through the
                                    // observer in initObserver before the screen is left.
                                    mFamilyMemberViewModel.mCurrentFamilyDeviceBean.postValue(bean)
                                    exitPage()
                                    go2DeviceDetailPage()
                                }
                            }
                        }
                    }
                }
            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDevice()
        initView(view)
        initData()
        initObserver()
    }

    private fun initDevice(){
        // Rooms are read only for the current family; with no current family this call is skipped,
        // so no default room is chosen.
        FamilyManager.getCurrentFamily()?.familyId?.let { mRoomViewModel.getRoomListFromDb(it,viewLifecycleOwner) }
        LogUtil.i("mPid : $mPid mDeviceAddress: $mDeviceAddress ")
        if (!mPid.isNullOrBlank() && !mDeviceAddress.isNullOrEmpty()) {
            // Sub type 11 devices use the address itself as the did; other devices get a did built
            // from the pid and the address. Both branches are skipped when the pid is blank or the
            // address is empty.
            if (mPid!!.deviceSubType == 11) {
                mDid = mDeviceAddress
            } else {
                mDid = DidUtil.creatDid(mPid!!, mDeviceAddress!!)
            }
        }
    }

    private fun initView(view: View){
        mItemViewRoom = view.findViewById(R.id.itemview_room)
        mItemViewName = view.findViewById(R.id.itemview_name)
        ivDevice = view.findViewById(R.id.iv_device)
    }


    private fun initData(){
        // Runs in the fragment's lifecycle scope, so the work is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            if (mPid == null || mDid == null){
                return@launch
            }
            // mDeviceAddress is non-null here because mDid is set only when the address is
            // non-empty.
            mPairedDevice = ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java)?.getPairedDevice(mPid!!, mDeviceAddress!!)
            // The name stored for this did arrives through a callback, while displayName is
            // written just below; whichever write runs last is the name shown.
            ServiceLoaderExt.loadFirstClass(IFamilyDeviceSpi::class.java)?.getDeviceNameByDid(mDid!!){
                lifecycleScope.launch(Dispatchers.Main) {
                    mItemViewName?.rightText = it
                }
            }

            val deviceIcon : DeviceTypeIcon? =  mPairedDevice?.icons
            mItemViewName?.rightText = mPairedDevice?.displayName
            // A bundled icon resource takes priority; otherwise the remote URL is loaded with a
            // circular crop.
            val iconLocalRes = deviceIcon?.localRes
            if(iconLocalRes != null){
                ivDevice?.setImageResource(iconLocalRes)
            }else{
                ivDevice?.let {
                    Glide.with(requireContext())
                        .load(deviceIcon?.remoteUrl)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(it)
                }
            }
        }
    }

    private fun initObserver(){

        // Shows the room of each published device by mapping its room flag to a name.
        mFamilyMemberViewModel.mCurrentFamilyDeviceBean.observe(viewLifecycleOwner){ familyDevice ->
            mItemViewRoom?.rightText = FamilyUserHelper.getRoomNameByFlag(familyDevice?.deviceRoom)
        }


        mRoomViewModel.mRoomList.observe(viewLifecycleOwner){
            lifecycleScope.launch(Dispatchers.Main) {
                LogUtil.i("mRoomViewModel.mRoomList : $it")
                // Picks a default room: a lone R13 room is chosen as is, otherwise the first room
                // that is not R13, for example [R13, R2, R5] selects R2. An empty list leaves the
                // selection unchanged.
                if (it.size > 0){
                    if (it.size == 1 && it[0].roomName == "R13"){
                        mRoomViewModel.mUserSelectRoomBean.postValue(it[0])
                    } else {
                        val roomList = it.filter { roomBean -> roomBean.roomName != "R13" }
                        mRoomViewModel.mUserSelectRoomBean.postValue(roomList[0])
                    }

                }
            }
        }
    }

    /**
     * 修改设备名称弹框
     */
    private fun showModifyDeviceNameDialog(){
        //修改设备名称弹框
        mModifyDeviceNameDialog = InputDialog(requireContext())
            .setTitle(getString(R.string.module_family_device_name).replace(":",""))
            .setEditViewMaxLength(40)
            .setMessage(mPairedDevice?.displayName)
            .addonEditTextChange { it, inputDialog ->
                if (it.isNullOrBlank()){
                    // Save stays disabled while the input is blank, so an empty or whitespace-only
                    // name cannot be submitted.
                    inputDialog?.setConfirmEnable(false, resources.getColor(R.color.primary_disable_39F))
                }else{
                    inputDialog?.setConfirmEnable(true, resources.getColor(R.color.primary_39F))
                }
            }
            .setCancelTextAndClick(requireContext().getString(R.string.module_family_cancel), resources.getColor(R.color.module_family_dialog_cancel)){
                it?.dismiss()
                // Cancelling reports choose "no" with a null result.
                athenaModifyDeviceName("no",null)
            }
            .setConfirmTextAndClick(requireContext().getString(R.string.module_family_save), null){ newDeviceName, dialog->
                dialog?.cancel()
                // The new name is kept even when the save fails, so a later room save reports the
                // name as modified.
                mAfterModifyDeviceName = newDeviceName
                mAfterModifyDeviceName?.let {
                    mFamilyMemberViewModel.modifyDeviceName(it,mDid) { result ->
                        lifecycleScope.launch(Dispatchers.Main){
                            if (!result){
                                athenaModifyDeviceName("yes","fail")
                                showShortToast(getString(R.string.module_family_operate_error))
                            }else{
                                athenaModifyDeviceName("yes","success")
                                // The name row changes only after the server call succeeds.
                                mItemViewName?.rightText = mAfterModifyDeviceName
                            }
                        }
                    }
                }
            }

        //noinspection AndroidInvalidDialogCall
        mModifyDeviceNameDialog?.show()
    }

    /**
     * 离开界面二次确认弹窗
     */
    private fun showExitConfirmDialog() {
        // Taps outside the dialog don't close it, so leaving needs an explicit choice.
        val deleteDeviceDialog = PromptDialog.Builder(requireContext())
            .setMessage(getString(R.string.module_family_device_detail_exit_tip))
            .setCanceledOnTouchOutside(false)
            .setNegativeButton(
                requireContext().getString(R.string.module_family_cancel)
            ) { dialog, engMdg ->
                athenaExitChoose("no")
                dialog?.cancel()
            }
            .setPositiveButton(
                requireContext().getString(R.string.module_family_exit)
            ) { dialog, engMdg ->
                athenaExitChoose("yes")
                dialog?.cancel()
                // Leaving from here skips the room save and opens no device page.
                exitPage()
            }
        deleteDeviceDialog.weLifeShow(
            resources.getColor(R.color.module_family_dialog_cancel),
            resources.getColor(R.color.module_family_dialog_positive)
        )
    }


    private fun checkIsRecommendedRoom(roomName:String?) =
        recommendedRoomlist.contains(roomName)

    /**
     * The twelve names counted as recommended rooms for analytics; R13 is handled separately in
     * onAddBtnClick.
     */
    val recommendedRoomlist: List<String> = mutableListOf(
        "R1","R2","R3","R4","R5","R6","R7","R8","R9","R10","R11","R12"
    )

    /**
     * 埋点
     */
    private fun athenaExitChoose(choose:String){
        // Sends the event only for sub type 11 devices; the two analytics helpers below follow the
        // same rule.
        if (mPid?.deviceSubType == 11){
            Bundle().let {
                it.putString("pid", mPid)
                it.putString("choose", choose)
                AthenaUtil.sendAthenaData(it,"wl_bind_success_info_unsave")
            }
        }
    }
    private fun athenaModifyDeviceName(choose:String?,result:String?){
        if (mPid?.deviceSubType == 11){
            Bundle().let {
                it.putString("pid", mPid)
                it.putString("did", mDid)
                it.putString("choose", choose)
                it.putString("result", result)
                AthenaUtil.sendAthenaData(it,"wl_device_homepage_more_rename")
            }
        }
    }

    private fun athenaModifyDeviceRoom(result:String,room:String?){
        if (mPid?.deviceSubType == 11){
            Bundle().let {
                it.putString("pid", mPid)
                it.putString("did", mDid)
                it.putString("wl_bind_success_location", room)
                it.putString("result", result)
                AthenaUtil.sendAthenaData(it,"wl_device_homepage_more_re_room")
            }
        }
    }

    private fun exitPage(){
        // The main fragment is resolved through ARouter by path and then replaces this fragment in
        // fl_container.
        val fragmentMain = ARouter.getInstance().build("/family/MainFragment").navigation() as Fragment
        FragmentUtil.replaceFragment(this,fragmentMain, R.id.fl_container,null,false)
    }

    private fun go2DeviceDetailPage(){
        // Only sub type 11 devices get a follow-up page; for any other device nothing opens after
        // exitPage.
        if (mPid?.deviceSubType == 11) {
            // A device whose control page is not in this app opens the family's device detail.
            if (mPairedDevice?.controlPagePath.isNullOrEmpty()) {
                ARouter.getInstance().build(ArouterUtil.FAMILY_DEVICE_DETAIL_ACTIVITY)
                    .withString("bundle_key_device_pid", mPid)
                    .withString("bundle_key_device_address", mDeviceAddress)
                    .withString("bundle_key_device_router_mac", mRouterMac)
                    .navigation(requireActivity())
                return
            }
            LogUtil.e("getControlPagePath   ${mPairedDevice?.controlPagePath}")
            // Opens the device's own control page and passes its info; empty strings stand in for
            // a missing name, did or pid.
            ARouter.getInstance().build(mPairedDevice?.controlPagePath)
                .withParcelable(
                    "deviceInfo", ARouterDeviceInfo(
                        mPairedDevice?.displayName ?: "",
                        mDid ?: "",
                        mPairedDevice?.icons,
                        mPid ?: "",
                        true,
                        mRouterMac
                    )
                ).navigation()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing the rename dialog here keeps it from outliving the view; the soft keyboard is
        // toggled as well.
        mModifyDeviceNameDialog?.dismiss()
        toggleSoftInput()
    }

    override fun onBackPressed(): Boolean {
        // Back is consumed, so the user must confirm leaving in the dialog.
        showExitConfirmDialog()
        return true
    }
}
