/*
 * Shows the family home screen: it mirrors FamilyManager's family, current family, member, device
 * and unread-message LiveData into FamilyViewModel and MessageViewModel, which the data-bound
 * layout displays. List data is sorted and given localized names before it is posted. A popup
 * lists the user's families for switching, and the device cards open a device through connect,
 * location-permission and detail steps, with analytics events sent along the way. Data is loaded
 * once the view exists; onResume refreshes it, and onPause stops scanning and hides cards.
 */
package com.syretro.nebula.family.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.device.base.PairedDevice
import com.syretro.nebula.family.BR
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.bean.FamilyDeviceBean
import com.syretro.nebula.family.databinding.FragmentMainBinding
import com.syretro.nebula.family.databinding.LayoutPopFamilyListBinding
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.manager.MessageManager
import com.syretro.nebula.family.ui.adapter.FamilyDeviceAdapter
import com.syretro.nebula.family.ui.adapter.PopFamilyAdapter
import com.syretro.nebula.family.ui.viewmodel.FamilyViewModel
import com.syretro.nebula.family.ui.viewmodel.MessageViewModel
import com.syretro.nebula.family.utils.FamilyUserHelper
import com.syretro.nebula.family.utils.LogUtil
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.extension.deviceSubType
import com.syretro.nebula.librarybase.extension.isConnected
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.interfaces.user.IUserInfoSpi
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import com.syretro.nebula.librarybase.utils.permission.PermissionDialog
import com.syretro.nebula.librarybase.utils.weLifeShow
import com.syretro.nebula.librarybase.widget.GridSpacingItemDecoration
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter
import com.transsion.widgetslib.dialog.PromptDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject

@Route(path = "/family/MainFragment")
class FamilyMainFragment(var needAnimation: Boolean = true) : BaseFragment() {
    /**
     * Prefix used in every log line written by this fragment.
     */
    internal val TAG = "FamilyMainFragment"
    /**
     * Koin resolves the view model lazily, on first access; getDataBindingConfig binds it as the
     * layout's viewModel.
     */
    val mFamilyViewModel by inject<FamilyViewModel>()
    val mMessageViewModel by inject<MessageViewModel>()
    /**
     * Created lazily by initPopWindow and set back to null in its dismiss listener, so each
     * opening of the family switcher builds a fresh PopupWindow.
     */
    var mFamilyChangePopWindow: PopupWindow? = null
    /**
     * Resolved once, when the fragment is constructed, and null when no implementation is
     * registered; stopScan looks the service up again instead of reading this field.
     */
    internal val mDeviceManagerSpi: IDeviceManagerSpi? =
        ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java)


    /**
     * 保存点击的配对设备
     */
    private var mClickPairedDevice: PairedDevice? = null

    /**
     * 是否点击了家庭弹窗中的选项
     */
    internal var isPopItemClick = false

    /**
     * 断开连接提示弹窗
     */
    internal var mDisConnectDialog: Dialog? = null

    /**
     * Kept so that onResume can call onCardShow on the same adapter that was bound to the layout.
     */
    private var mFamilyDeviceAdapter: FamilyDeviceAdapter? = null
    /**
     * Binding for the popup's family list; its root becomes the popup's content view, and
     * onDestroyView clears its adapter and click proxy.
     */
    private var mPopupWindowBinding: LayoutPopFamilyListBinding? = null

    /**
     * 设备是否在线
     */
    internal var mOnlineStatus: Boolean? = null

    /**
     * 设备的mac
     */
    internal var mMac: String? = null

    /**
     * 页面数据绑定配置
     * @return DataBindingConfig
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the main layout: a 2-column GridLayoutManager, grid spacing of 36, the device
        // adapter, the click proxy and the message view model, all under their BR ids.
        return DataBindingConfig(R.layout.fragment_main, BR.viewModel, mFamilyViewModel).apply {
            this.addBindingParam(BR.clickProxy, MainClickProxy())
            this.addBindingParam(BR.messageViewModel, mMessageViewModel)
            this.addBindingParam(
                BR.layoutManager,
                GridLayoutManager(requireContext(), 2)
            )
            this.addBindingParam(
                BR.itemDecoration, GridSpacingItemDecoration(
                    2, 36, false
                )
            )
            this.addBindingParam(BR.adapter, getFamilyDeviceAdapter())
        }
    }

    /**
     * Builds a new adapter on each call and stores it in mFamilyDeviceAdapter. It needs
     * viewLifecycleOwner, so it must only run once the fragment's view lifecycle exists. Clicks
     * and long clicks go to listener objects that receive this fragment.
     */
    private fun getFamilyDeviceAdapter(): FamilyDeviceAdapter {
        mFamilyDeviceAdapter = FamilyDeviceAdapter(requireContext(),
            viewLifecycleOwner,
            onItemClickListener = FamilyDeviceClickListener(this),
            onItemLongClickListener = FamilyDeviceLongClickListener(this))
        return mFamilyDeviceAdapter!!
    }

    /**
     * 是否显示底部按钮，以及是否需要动画
     * @return Pair<Boolean, Boolean>
     */
    override fun isShowBottomButton(): Pair<Boolean, Boolean> {
        // The first value always asks for the bottom buttons; the second is the constructor's
        // needAnimation flag.
        return Pair(true, needAnimation)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //家庭列表
        FamilyManager.familyListLD.observe(this.viewLifecycleOwner) {
            // The loading dialog is only hidden once a user id exists and at least one family has
            // arrived; an empty list leaves it visible.
            LogUtil.d("$TAG, observe getFamilyListLD size:${it.size}")
            if (getUserId() != null && it.size > 0) {
                //获取到userId 且家庭数据 有值就取消loading
                LogUtil.d("$TAG, hideLoadingDialog when has family")
                hideLoadingDialog()
            }
            // Sorts a copy, so the list held by FamilyManager keeps its order. The default family
            // comes first (true sorts before false), and the others follow by ascending familyId;
            // for example, ids 5, 2 (default) and 3 give 2, 3, 5.
            val sortedList: MutableList<FamilyBean> = ArrayList<FamilyBean>()
            sortedList.addAll(it)
            sortedList.sortWith { o1: FamilyBean, o2: FamilyBean ->
                if (o1.defaultFamily == o2.defaultFamily) {
                    o1.familyId.compareTo(o2.familyId)
                } else {
                    o2.defaultFamily.compareTo(o1.defaultFamily)
                }
            }
            for (familyBean in sortedList) {
                // Each entry's display name is replaced by FamilyUserHelper.getDefaultFamilyName
                // before the list is posted.
                familyBean.familyName = FamilyUserHelper.getDefaultFamilyName(requireContext(),familyBean)
            }
            mFamilyViewModel.mFamilyList.postValue(sortedList)
        }
        //当前家庭
        FamilyManager.currentFamilyLD.observe(this.viewLifecycleOwner) {
            it?.let { family ->
                family.familyName = FamilyUserHelper.getDefaultFamilyName(requireContext(), family)
            }
            // Posts null too, so the view model also learns when there is no current family.
            mFamilyViewModel.mCurFamily.postValue(it)
        }
        //当前家庭成员
        FamilyManager.currentFamilyMemberLD.observe(this.viewLifecycleOwner) {
            mFamilyViewModel.mCurMember.postValue(it)
        }
        //当前可展示的家庭设备列表
        FamilyManager.familyDeviceListLD.observe(this.viewLifecycleOwner) {

            //按照添加时间排序
            if (it.size > 1) {
                // Unlike the family list, this sorts the emitted list itself, in ascending
                // deviceJoinTime order, and the room names below are also rewritten on those same
                // objects.
                it.sortWith { o1, o2 ->
                    compareValues(o1.deviceJoinTime, o2.deviceJoinTime)
                }
            }
            //空间名称转换国际化
            it.forEach {familyDevice->
                familyDevice.deviceRoom = FamilyUserHelper.convertRoomName(familyDevice.deviceRoom)
            }

            LogUtil.d("$TAG, observe getFamilyDeviceList size:${it.size}")
            // After the devices are posted, family members are refreshed on the IO dispatcher with
            // each device-list emission.
            mFamilyViewModel.mDeviceList.postValue(it)
            lifecycleScope.launch(Dispatchers.IO) {
                FamilyManager.updateFamilyMember()
            }
        }

        //消息页面，消息未读数改变
        MessageManager.unreadMessageCountLD.observe(viewLifecycleOwner) { unreadMsgCount ->
            mMessageViewModel.unreadMessageCount.postValue(unreadMsgCount)
        }

        //关闭设备列表的item动画
        if (binding != null) {
            (binding as FragmentMainBinding).rvDevices.itemAnimator = null
        }
        // Built once per view; initPopWindow reuses this binding's root for every new PopupWindow.
        mPopupWindowBinding =
            getPopupWindowBinding() as LayoutPopFamilyListBinding

        // Logged in but still without a user id: the loading dialog stays up until the family-list
        // observer sees both a user id and families.
        if (isLoginWithoutUserId()) {
            //已登录但还拿不到userId时显示loading
            LogUtil.d("$TAG, showLoadingDialog when update app")
            showLoadingDialog()
        }

        // Family data is loaded only for a user with an id, and the loading itself runs on the IO
        // dispatcher.
        lifecycleScope.launch {
            if (getUserId() == null) {
                return@launch
            }
            withContext(Dispatchers.IO) {
                FamilyManager.loadFamilyData(this@FamilyMainFragment)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d("$TAG, onResume")
        // Without a user id no refresh runs, but the card adapter is still told the cards are
        // shown.
        val userId = getUserId()
        if (userId != null) {
            // When the flag is false, this resume skips the detail refresh once and rearms it, so
            // the next resume refreshes again. Device status and messages are refreshed on every
            // resume with a user id.
            if (FamilyManager.needRequestFamilyDetail) {
                lifecycleScope.launch(Dispatchers.Default) {
                    FamilyManager.refreshFamilyDetail()
                }
            } else {
                FamilyManager.needRequestFamilyDetail = true
            }
            lifecycleScope.launch(Dispatchers.Default) {
                FamilyManager.refreshDeviceStatus()
            }
            lifecycleScope.launch(Dispatchers.Default) {
                refreshRemoteMessages()
            }
        }
        mFamilyDeviceAdapter?.onCardShow()
    }

    override fun onPause() {
        super.onPause()
        LogUtil.w("$TAG,onPause")
        // Scanning is stopped and cards are hidden each time the fragment leaves the foreground.
        stopScan()
        onCardHide()
    }

    private fun onCardHide() {
        lifecycleScope.launch {
            FamilyManager.hideCards()
        }
    }

    override fun initViewModel() {
    }

    /**
     * Returns true to consume Back while the family popup is open; dismissing it runs the dismiss
     * listener, which clears mFamilyPopWindowShow.
     */
    override fun onBackPressed(): Boolean {
        return if (mFamilyViewModel.mFamilyPopWindowShow.get() == true) {
            mFamilyChangePopWindow?.dismiss()
            LogUtil.d("FamilyMainFragment onBackPressed true")
            true
        } else {
            LogUtil.d("FamilyMainFragment onBackPressed false")
            false
        }
    }

    /**
     * Looks up the user service on each call and returns an id only when a user is logged in and
     * that id is non-null; otherwise it returns null.
     */
    fun getUserId(): Long? {
        val userInfo = ServiceLoaderExt.loadFirstClass(IUserInfoSpi::class.java)
        return if (userInfo != null && userInfo.isUserLogin() && userInfo.getUserId() != null) {
            userInfo.getUserId()
        } else {
            null
        }
    }

    /**
     * True only in the in-between state of a logged-in user whose id is not available yet.
     */
    private fun isLoginWithoutUserId(): Boolean {
        val userInfo = ServiceLoaderExt.loadFirstClass(IUserInfoSpi::class.java)
        LogUtil.d("$TAG, isUserLogin=${userInfo?.isUserLogin()}")
        LogUtil.d("$TAG, getUserId=${userInfo?.getUserId()}")
        return userInfo != null && userInfo.isUserLogin() && userInfo.getUserId() == null
    }

    /**
     * 家庭列表弹窗的数据绑定配置
     * @return DataBindingConfig
     */
    private fun getPopWindowDataBindingConfig(): DataBindingConfig {
        // The popup gets its own MainClickProxy and a PopFamilyAdapter bound to the same
        // FamilyViewModel as the main layout.
        return DataBindingConfig(
            R.layout.layout_pop_family_list, BR.viewModel, mFamilyViewModel
        ).apply {
            this.addBindingParam(BR.clickProxy, MainClickProxy())
            this.addBindingParam(
                BR.adapter,
                PopFamilyAdapter(requireContext(),
                    onItemClickListener = BaseDataBindingAdapter.OnItemClickListener { view, familyBean ->
                        if (familyBean.defaultFamily) {
                            // Tapping the family marked default reselects it by id on the Default
                            // dispatcher; when no user id is available, it also starts login with
                            // the four result callbacks. Any other family goes to
                            // FamilyChangePopItemClickListener.
                            lifecycleScope.launch(Dispatchers.Default) {
                                FamilyManager.selectDefaultFamilyById(familyBean.familyId)
                            }
                            if (getUserId() == null) {
                                ServiceLoaderExt.loadFirstClass(
                                    IUserInfoSpi::class.java
                                )?.gotoLogin(
                                    this@FamilyMainFragment,
                                    ClickLoginSuccess(this@FamilyMainFragment),
                                    ClickLoginFailed(this@FamilyMainFragment),
                                    ClickSyncSuccess(this@FamilyMainFragment),
                                    ClickSyncFail(this@FamilyMainFragment)
                                )
                            }
                        } else {
                            FamilyChangePopItemClickListener(this@FamilyMainFragment).onClick(view, familyBean)
                        }
                    })
            )
        }
    }

    /**
     * Inflates the popup layout with no parent and returns its binding, configured by
     * getPopWindowDataBindingConfig.
     */
    private fun getPopupWindowBinding(): ViewDataBinding {
        val inflater = LayoutInflater.from(requireContext())
        return getDataBinding(inflater, null, getPopWindowDataBindingConfig())
    }

    /**
     * 绑定设备页
     */
    private fun go2AddDevicePage() {
        // Sends two analytics events, then resolves the supported-devices fragment through ARouter
        // and swaps it into fl_container under the tag "supportDevice".
        AthenaUtil.sendAthenaData(Bundle(), "wl_add_card_cl")
        AthenaUtil.sendAthenaData(null, "wl_add_device_cl")

        val fragment = ARouter.getInstance().build("/devicemanager_ui/SupportDevicesFragment")
            .navigation() as Fragment

        FragmentUtil.replaceFragment(
            this, fragment, R.id.fl_container, "supportDevice", true
        )
    }

    /**
     * 卡片通用设备被点击
     * performItemClick 包含：
     * 设备列表-设备 item列表
     * @param clickFamilyDeviceBean FamilyDeviceBean
     */
    internal fun performItemClick(clickFamilyDeviceBean: FamilyDeviceBean) {
        // The online status and mac are recorded before the null check, so they reflect the last
        // tapped card even when it has no paired device.
        mOnlineStatus = clickFamilyDeviceBean.onlineStatus
        mMac = clickFamilyDeviceBean.mac
        if (clickFamilyDeviceBean.pairedDevice == null) {
            LogUtil.e("$TAG,performItemClick pairedDevice is null")
            return
        }
        val device = clickFamilyDeviceBean.pairedDevice!!
        when {

            /**
             * 当设备已经连接，不用走连接流程，直接跳转到设备详情页
             */
            device.connectState.value.isConnected() -> {
                // Already connected: the device page opens with needReconnect false, skipping the
                // reconnect flow.
                go2DevicePage(device, false)
                return
            }
        }
        //设备未连接，重新连接后进入详情页
        lifecycleScope.launch {
            // Otherwise the device, wrapped in a Ref.ObjectRef holder, goes to
            // performItemClickDevice inside a lifecycle-scoped coroutine, along with the fragment
            // and the card.
            performItemClickDevice(Ref.ObjectRef<PairedDevice>().apply { element = device }, this@FamilyMainFragment, clickFamilyDeviceBean)
        }
    }

    /**
     * 展示手表蓝牙断开 弹窗
     * @param disconnectDeviceInfo PairedDevice
     * @param connectDevice FamilyDeviceBean
     * @return PromptDialog
     */
    internal fun showDisconnectDialog(
        disconnectDeviceInfo: PairedDevice, connectDevice: FamilyDeviceBean,
    ): PromptDialog? {
        // The message is filled with the watch's name (or "" when it is null) and the target
        // device's name. Both buttons dereference connectDevice.pairedDevice with !!, so the card
        // must carry a paired device. The dialog cannot be cancelled by Back or an outside touch,
        // so one of the buttons must be chosen.
        return PromptDialog.Builder(requireContext()).setMessage(
            String.format(
                getString(R.string.module_device_watch_need_disconn_can_connect),
                disconnectDeviceInfo.displayName ?: "",
                connectDevice.deviceName
            )
        ).setNegativeButton(getString(R.string.module_device_manger_cancel)) { dialog, _ ->
            dialog.dismiss()
            // Cancel keeps the watch connected and still opens the tapped device's page, without a
            // reconnect.
            go2DevicePage(connectDevice.pairedDevice!!, false)
        }.setPositiveButton(getString(R.string.module_device_tv_disconnect)) { dialog, _ ->
            disconnectAndConnectNewDevice(
                disconnectDeviceInfo, connectDevice.pairedDevice!!, dialog
            )
        }.setCancelable(false).setCanceledOnTouchOutside(false).weLifeShow()
    }

    /**
     * 断开手表并且连接设备
     * @param disconnectDeviceInfo PairedDevice
     * @param connectDevice PairedDevice
     * @param dialog DialogInterface
     */
    internal fun disconnectAndConnectNewDevice(
        disconnectDeviceInfo: PairedDevice, connectDevice: PairedDevice, dialog: DialogInterface
    ) {
        // The watch is disconnected and the new device connected on the IO dispatcher first;
        // navigation and dismissing the dialog happen on the main thread after that.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                LogUtil.d("$TAG,disconnectAndConnectNewDevice disconnectDeviceInfo:${disconnectDeviceInfo.displayName}")
                // The dialog is passed on so that DisconnectAndConnectNewDevice can close it when
                // it has finished.
                DisconnectAndConnectNewDevice(connectDevice, this@FamilyMainFragment, disconnectDeviceInfo, dialog).run()
            }
        }
    }

    /**
     * 跳转到设备详情
     * @param pairedDevice PairedDevice
     */
    internal fun go2DevicePage(pairedDevice: PairedDevice, needReconnect: Boolean = false) {
        LogUtil.d("$TAG,needReconnect:$needReconnect")
        val bundle = Bundle()
        // This compares the raw state value with the CONNECTED ordinal. The result only feeds the
        // device_status analytics value: 1 when connected, 0 otherwise.
        val isConnected =
            (pairedDevice.connectState.value == WelifeDevice.ConnectState.CONNECT_STATE_CONNECTED.ordinal)
        bundle.putInt(
            "device_status", if (isConnected) {
                //设备目前连接状态，connect/disconnect
                1
            } else {
                0
            }
        )
        AthenaUtil.sendAthenaData(bundle, "wl_device_card_cl")
        // Devices whose subtype is 11 also send a homepage-card event carrying their pid and did.
        if (pairedDevice.pid.deviceSubType == 11) {
            val multiFunctionAlarmBundle = Bundle()
            multiFunctionAlarmBundle.putString("pid", pairedDevice.pid)
            multiFunctionAlarmBundle.putString("did", pairedDevice.mDid)
            AthenaUtil.sendAthenaData(multiFunctionAlarmBundle, "wl_homepage_clickcard")
        }

        lifecycleScope.launch {
            checkPermission(pairedDevice, needReconnect)
        }
    }

    /**
     * 检测定位权限，已授权则进入设备详情页，否则申请权限
     * @param pairedDevice PairedDevice
     * @param needReconnect Boolean
     */
    internal fun checkPermission(pairedDevice: PairedDevice, needReconnect: Boolean) {
        // Only fine location is checked here; if it is granted, the detail page opens straight
        // away with the given needReconnect.
        val permission =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        if (permission == PERMISSION_GRANTED) {
            go2DeviceDetailActivity(pairedDevice, needReconnect)
            return
        }

        // Remembered for the permission callback. After a grant, that callback opens this device
        // with needReconnect false, whatever value was passed here.
        mClickPairedDevice = pairedDevice
        val permissions =
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        locationPermissionLaunch.launch(permissions)
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed. The detail page opens only when both fine and coarse location are granted.
     * Coarse-only and a full denial both show the same settings prompt.
     */
    private val locationPermissionLaunch =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val fine = result.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)
            val coarse = result.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)
            if (fine && coarse) {
                mClickPairedDevice?.let {
                    go2DeviceDetailActivity(
                        it, false
                    )
                }
            } else if (coarse) {
                //近似位置权限
                LogUtil.w("$TAG,approximate location permission show dialog")
                showLocationNoticePermission()
            } else {
                LogUtil.w("$TAG,location permission deny show dialog,ignore BLE WIFI")
                showLocationNoticePermission()
            }
        }

    private fun showLocationNoticePermission() {
        // When the user chooses to go to settings, this opens the system app-details page for this
        // package in a new task.
        PermissionDialog.getConnectLocationTipDialog(requireContext()) { isGotoSet ->
            if (isGotoSet) {
                val settingsIntent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.parse("package:" + requireActivity().packageName)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(settingsIntent)
            }
        }
    }

    /**
     * 跳转到设备详情页
     */
    internal fun go2DeviceDetailActivity(pairedDevice: PairedDevice, needReconnect: Boolean) {
        // Opening the detail page runs through DeviceDetailOpener in a coroutine tied to this
        // fragment's lifecycle.
        lifecycleScope.launch {
            DeviceDetailOpener(pairedDevice, this@FamilyMainFragment, needReconnect).run()
        }
    }

    private fun initPopWindow() {
        // Does nothing while a popup instance still exists. The popup has a transparent
        // background, a fixed width from dimens and wrap-content height, and it dismisses on
        // outside touches.
        if (mFamilyChangePopWindow == null) {
            mFamilyChangePopWindow = PopupWindow(requireContext())
            mFamilyChangePopWindow?.setBackgroundDrawable(ColorDrawable(0))
            mFamilyChangePopWindow?.width = resources.getDimensionPixelSize(R.dimen.view_636px)
            mFamilyChangePopWindow?.height = WindowManager.LayoutParams.WRAP_CONTENT
            //加载家庭列表
            mFamilyChangePopWindow?.contentView = mPopupWindowBinding?.root
            mFamilyChangePopWindow?.isOutsideTouchable = true
            mFamilyChangePopWindow?.setOnDismissListener {
                mFamilyViewModel.mFamilyPopWindowShow.set(false)
                // A dismiss that was not caused by a menu choice reports "blank". The flag is then
                // reset and the window dropped, so the next open starts clean.
                if (!isPopItemClick) {
                    val bundle = Bundle()
                    bundle.putString("button", "blank")
                    AthenaUtil.sendAthenaData(bundle, "wl_home_family_switch_choose_disappear")
                }
                isPopItemClick = false
                mFamilyChangePopWindow?.setOnDismissListener(null)
                mFamilyChangePopWindow = null
            }
        }
    }

    /**
     * 停止扫描
     */
    internal fun stopScan() {
        //停止扫描
        ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java)?.stopScan(true)
    }

    override fun onDestroyView() {
        // Dismisses the popup and clears the popup binding's adapter and click proxy before the
        // view is destroyed.
        mFamilyChangePopWindow?.dismiss()
        mFamilyChangePopWindow = null
        mPopupWindowBinding?.rvFamilyList?.adapter = null
        mPopupWindowBinding?.adapter = null
        mPopupWindowBinding?.clickProxy = null

        super.onDestroyView()
    }

    inner class MainClickProxy : ClickProxy() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onSelectBtnClick(view: View) {
            // Creates the popup if needed, shows it below the tapped view and refreshes the family
            // list, then marks the popup as shown so that Back closes it.
            initPopWindow()
            mFamilyChangePopWindow?.showAsDropDown(view)
            mPopupWindowBinding?.adapter?.notifyDataSetChanged()
            mFamilyViewModel.mFamilyPopWindowShow.set(true)
            AthenaUtil.sendAthenaData(null, "wl_home_family_switch")
        }

        override fun nextStep() {
            // Set before navigating, so that a later dismiss of the popup does not also report the
            // "blank" event.
            isPopItemClick = true
            FragmentUtil.replaceFragment(
                this@FamilyMainFragment,
                FamilyManageFragment.newInstance(false),
                R.id.fl_container
            )
            val bundle = Bundle()
            bundle.putString("button", "homemanage")
            AthenaUtil.sendAthenaData(bundle, "wl_home_family_switch_choose_disappear")
        }

        /**
         * Without a user id, login is started only while the fragment is attached to an activity.
         * With an id, the message list opens, told that it came from this fragment's route.
         */
        public override fun click(view: View) {
            super.click(view)
            if (getUserId() == null) {
                ServiceLoaderExt.loadFirstClass(IUserInfoSpi::class.java)
                    ?.let {
                        activity?.let { _ ->
                            it.gotoLogin(
                                this@FamilyMainFragment,
                                ClickLoginSuccess(this@FamilyMainFragment),
                                ClickLoginFailed(this@FamilyMainFragment),
                                ClickSyncSuccess(this@FamilyMainFragment),
                                ClickSyncFail(this@FamilyMainFragment)
                            )
                        }
                    }
            } else {
                AthenaUtil.sendAthenaData(null, "wl_home_message_manage")
                (ARouter.getInstance().build("/family/MessageListFragment")
                    .withString("message_list_from", "/family/FamilyMainFragment")
                    .navigation() as Fragment).let {
                    FragmentUtil.replaceFragment(
                        this@FamilyMainFragment, it, R.id.fl_container, null, true
                    )
                }
            }
        }

        /**
         * Records the bind-device event, then opens the supported-devices page through
         * go2AddDevicePage.
         */
        override fun onAddBtnClick() {
            AthenaUtil.sendAthenaData(null, "wl_home_bind_device")
            go2AddDevicePage()
        }
    }
}
