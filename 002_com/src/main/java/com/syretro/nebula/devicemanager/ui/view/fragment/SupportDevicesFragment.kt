/*
 * Shows supported device types in one list and the matching devices in a second, linked list, and
 * routes a tapped device to an add or guide page. LinkRecyclerViewHelper ties the two lists
 * together through the PrimaryListDataSource callback. The shared AddDeviceViewModel holds the
 * state for both lists and for the app bar, scan icon and scanned-device count. The BasicInfo
 * received over UDP is stored in mBasicInfo, which decides which subtype-11 devices are counted
 * and how they are opened. onViewCreated finds the views, then builds the UI, registers the
 * observers and starts UDP receiving; onDestroyView undoes those registrations in reverse.
 */
package com.syretro.nebula.devicemanager.ui.view.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.device.WelifeDevice.ScanResultCallback.ScanState
import com.syretro.nebula.device.base.IDeviceType
import com.syretro.nebula.device.base.ScanedDevice
import com.syretro.nebula.devicemanager.ui.R
import com.syretro.nebula.devicemanager.ui.bean.DeviceListUiModel
import com.syretro.nebula.devicemanager.ui.bean.UiDeviceTypeBean
import com.syretro.nebula.devicemanager.ui.view.adapter.AllAddDeviceListAdapter
import com.syretro.nebula.devicemanager.ui.view.fragment.search.SearchAllDevicesFragment
import com.syretro.nebula.devicemanager.ui.view.fragment.search.SearchFragment
import com.syretro.nebula.devicemanager.ui.view.fragment.search.SearchManualDevicesFragment
import com.syretro.nebula.devicemanager.ui.view.widget.helper.LinkRecyclerViewHelper
import com.syretro.nebula.devicemanager.ui.viewmodel.AddDeviceViewModel
import com.syretro.nebula.librarybase.abs.ItemViewClickListener
import com.syretro.nebula.librarybase.base.adapter.SampleAdapter
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.constant.PidConsts
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.extension.getDeviceSubType
import com.syretro.nebula.librarybase.extension.getDeviceType
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.PhoneUtils
import com.syretro.nebula.librarybase.utils.UpdateDialogUtils
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import com.syretro.nebula.librarybase.utils.dp2px
import com.transsion.iot.communication.packet.resp.BasicInfo
import com.transsion.iot.communication.udp.IUDPMessageReceiver
import com.transsion.iot.communication.udp.UDPClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import unnamed.DeviceConnectChecker
import unnamed.DeviceManagerLog
import unnamed.PrimaryItem
import unnamed.PrimaryListDataSource
import unnamed.SecondaryItem
import com.syretro.nebula.devicemanager.ui.BR

/**
 * The ARouter path lets other modules create this fragment by string through
 * ARouter.getInstance().build(...).navigation().
 */
@Route(path = "/devicemanager_ui/SupportDevicesFragment")
class SupportDevicesFragment : BaseFragment(), IUDPMessageReceiver {
    companion object {
        /**
         * Argument keys written by newInstance and read back by checkReconnect; both places must
         * use the same constants.
         */
        private const val RECONNECT_DEVICE_INFO = "reconnectDeviceInfo"
        private const val NEED_RECONNECT = "needReconnect"
        /**
         * The same tag is used to attach the SearchFragment child in onResume and to look it up in
         * onHiddenChanged, so those two calls stay in step.
         */
        const val FRAGMENT_TAG_SEARCH_DEVICES = "searchFragment"
        /**
         * Builds the fragment with its arguments. If reconnectDeviceInfo is null, checkReconnect
         * does nothing even when needReconnect is true.
         */
        fun newInstance(
            needReconnect: Boolean = false,
            reconnectDeviceInfo: WelifeDevice.IScannedDeviceInfo? = null,
        ): SupportDevicesFragment =
            SupportDevicesFragment().apply {
                arguments =
                    Bundle().apply {
                        putBoolean(NEED_RECONNECT, needReconnect)
                        putParcelable(RECONNECT_DEVICE_INFO, reconnectDeviceInfo)
                    }
            }
    }

    /**
     * Runs on Dispatchers.Default in the fragment's lifecycleScope, so the request is cancelled
     * with the fragment. If ServiceLoaderExt finds no IDeviceManagerSpi, the safe call skips the
     * request and nothing happens.
     */
    private fun requestSupportDeviceList() {
        lifecycleScope.launch(Dispatchers.Default) {
            ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java)
                ?.requestOnlineDeviceList(false)
        }
    }

    private val TAG = "SupportDevicesFragment"

    /**
     * Both are injected lazily by Koin. The view model holds the LiveData that the observers below
     * react to.
     */
    private val mAddDeviceViewModel: AddDeviceViewModel by inject()
    val mDeviceRequest: IDeviceManagerSpi by inject()
    /**
     * Holds the coroutine that init starts in the activity's lifecycleScope. That scope outlives
     * this view, so onDestroyView must cancel the job by hand.
     */
    private var mJob: Job? = null

    private var linkHelper: LinkRecyclerViewHelper? = null
    private var mDeviceTypeAdapter: SampleAdapter<UiDeviceTypeBean>? = null
    private var mDeviceListAdapter: AllAddDeviceListAdapter? = null

    /**
     * Number of columns that bindSecondAdapter lays out in the device list.
     */
    private val spanCount = 3
    /**
     * The app bar offset seen on the previous callback. It is handed to adjustSecondListLayout,
     * and the helper writes the new value back through the lambda.
     */
    private var lastOffset = 0

    /**
     * The list setup and the type-selection observer run only while an activity is attached. The
     * scanned-device observer is registered in every case.
     */
    private fun init() {
        val activity = activity
        if (activity != null) {
            checkReconnect(arguments)
            initLinkRecyclerview()
            mJob =
                activity.lifecycleScope.launch(Dispatchers.Default) {
                    //async block this coroutines scope, so must use another coroutines to run mAddDeviceViewModel.getDeviceTypeList
                    async {
                        // collectLatest cancels work on an older emission when a newer one
                        // arrives, so only the latest data is submitted to the device adapter.
                        mAddDeviceViewModel.getDeviceList().collectLatest {
                            mDeviceListAdapter?.submitData(it)
                        }
                    }
                    mAddDeviceViewModel.getDeviceTypeList()
                }
            // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. The
            // helper's selected type follows mChooseType.
            mAddDeviceViewModel.mChooseType.observe(viewLifecycleOwner) {
                linkHelper?.onPrimaryTypeChange(it)
            }
        }
        // Each emission starts its own coroutine and none is cancelled, so two emissions within a
        // second each post a count.
        mDeviceRequest.getScannedDeviceListLiveData().observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Count the scanned devices after a short delay, leaving out routers other than the one reported over UDP
                val newList = ArrayList<ScanedDevice>(it.size)
                // Copying the list before the delay means the count covers the list exactly as it
                // was emitted.
                newList.addAll(it)
                delay(1000)
                // Example: two scanned devices, one of them subtype 11 with mDid "A". If
                // mBasicInfo.psn is "A" the count is 2; if mBasicInfo is null or has another psn,
                // the count is 1.
                val configureList =
                    newList.filter {
                        !(it.pid.getDeviceSubType() == 11 &&
                            (mBasicInfo == null || mBasicInfo?.psn != it.mDid))
                    }
                mAddDeviceViewModel.mScanedDeviceCount.postValue(configureList.size)
                refreshScanedDeviceCountVisiable()
            }
        }
    }

    /**
     * Shows the count only if the app bar is not known to be expanded and the count is positive. A
     * null collapsed value passes the first check. Example: collapsed with count 0 gives false;
     * collapsed with count 3 gives true.
     */
    private fun refreshScanedDeviceCountVisiable() {
        if (mAddDeviceViewModel.mAppbarIsCollapsed.value == false) {
            mAddDeviceViewModel.mShowScanedDeviceCount.postValue(false)
            return
        }
        val count = mAddDeviceViewModel.mScanedDeviceCount.value!!
        if (count <= 0) {
            mAddDeviceViewModel.mShowScanedDeviceCount.postValue(false)
            return
        }
        mAddDeviceViewModel.mShowScanedDeviceCount.postValue(true)
    }

    /**
     * The scan icon spins only if neither flag is explicitly false. It sets the value directly, so
     * it must run on the main thread; both callers, the offset listener and a LiveData observer,
     * do.
     */
    private fun refreshScanImageAnimation() {
        if (mAddDeviceViewModel.mAppbarIsCollapsed.value == false) {
            mAddDeviceViewModel.mStartScanAnimation.value = false
            return
        }
        if (mAddDeviceViewModel.mIsScanningDevice.value == false) {
            mAddDeviceViewModel.mStartScanAnimation.value = false
            return
        }
        mAddDeviceViewModel.mStartScanAnimation.value = true
    }

    /**
     * The adapters are created before the view check, so they exist even if a list view is
     * missing. The callback reads the adapter fields only when the helper calls it, so building it
     * first is fine. The helper is added as an observer of the fragment's lifecycle.
     */
    private fun initLinkRecyclerview() {
        val linkSecondListCallback = initLinkRecyclerviewCallback()
        mDeviceTypeAdapter = getDeviceTypeRecyclerViewAdapter()
        mDeviceListAdapter = getDeviceListRecyclerViewAdapter()
        if (recycler_type == null || recycler_device_list == null) {
            return
        }
        activity?.let {
            linkHelper =
                LinkRecyclerViewHelper(
                    it.applicationContext,
                    recycler_type!!,
                    recycler_device_list!!,
                    linkSecondListCallback,
                )
            linkHelper?.bindPrimaryAdapter(mDeviceTypeAdapter!!)
            linkHelper?.bindSecondAdapter(spanCount, mDeviceListAdapter!!)
        }

        linkHelper?.let { helper ->
            lifecycle.addObserver(helper)
        }
    }

    /**
     * Lets the helper read items from both adapters and send type clicks back to the view model.
     * Each method falls back to an empty list, a FooterItem or 0 when its adapter is null.
     */
    private fun initLinkRecyclerviewCallback(): PrimaryListDataSource =
        object : PrimaryListDataSource {
            override fun getPrimaryListItems(): MutableList<PrimaryItem> =
                if (mDeviceTypeAdapter != null) {
                    mDeviceTypeAdapter!!.datas.value as MutableList<PrimaryItem>
                } else {
                    mutableListOf<PrimaryItem>()
                }

            override fun getSecondListItem(position: Int): SecondaryItem =
                if (mDeviceListAdapter != null) {
                    mDeviceListAdapter!!.getItemAt(position) as SecondaryItem
                } else {
                    DeviceListUiModel.FooterItem("empty data")
                }

            override fun getSecondListCount(): Int =
                mDeviceListAdapter?.itemCount ?: 0

            // Maps a device-list position to the type it belongs to: a header gives its own type,
            // and a device gives the type derived from its pid. Any other item, such as the
            // footer, gives -1.
            override fun getFirstVisiblePrimaryType(position: Int): Int {
                if (mDeviceTypeAdapter != null) {
                    val next = mDeviceListAdapter!!.getItemAt(position)
                    if (next is DeviceListUiModel.HeaderItem) {
                        return next.type
                    }
                    if (next is DeviceListUiModel.DeviceItem) {
                        return next.deviceType.pid.getDeviceType()
                    }
                }
                return -1
            }

            override fun clickPrimaryType(type: Int) {
                mAddDeviceViewModel.onTypeItemClick(type)
            }

            override fun secondListOnScrollStateChanged() {
            }
        }

    /**
     * Set by the one-shot layout listener in initView and passed to adjustSecondListLayout. It
     * stays 0 until the first layout pass.
     */
    private var mDeviceListViewHeight = 0

    /**
     * Starts a connection only when NEED_RECONNECT is true, the saved device info exists and an
     * activity is attached. The connection runs in the activity's lifecycleScope through
     * ConnectViewHelper.
     */
    private fun checkReconnect(bundle: Bundle?) {
        val activity = activity
        if (bundle?.getBoolean(NEED_RECONNECT) == true && bundle != null) {
            val reconnectDeviceInfo = bundle.getParcelable<WelifeDevice.IScannedDeviceInfo>(RECONNECT_DEVICE_INFO)
            if (reconnectDeviceInfo != null && activity != null) {
                activity.lifecycleScope.launch {
                    ConnectViewHelper().go2Connect(viewLifecycleOwner, activity, reconnectDeviceInfo, this@SupportDevicesFragment, mDeviceRequest)
                }
            }
        }
    }

    /**
     * Binds each item of the mDeviceTypeList LiveData to the item layout through the deviceType
     * and viewModel binding variables, using this fragment as the lifecycle owner.
     */
    private fun getDeviceTypeRecyclerViewAdapter(): SampleAdapter<UiDeviceTypeBean> =
        SampleAdapter(
            lifecycleOwner = this,
            datas = mAddDeviceViewModel.mDeviceTypeList,
            layoutRes = R.layout.module_device_manger_recycle_item_device_type,
            brId = BR.deviceType,
            viewModelId = BR.viewModel,
            viewModel = mAddDeviceViewModel,
        )

    /**
     * A tap runs DeviceConnectChecker for the item's pid, and its callback receives an integer
     * state. State 4 stops the scan, hides the loader, sends an analytics event with the display
     * name and routes by subtype. States 1 to 3 show the loading dialog, and any other state hides
     * it. Example: states 1, 2, 4 show the dialog once, keep it open, then hide it and navigate.
     */
    private fun getDeviceListRecyclerViewAdapter(): AllAddDeviceListAdapter =
        AllAddDeviceListAdapter(
            viewMode = mAddDeviceViewModel,
            itemClickListener =
                object : ItemViewClickListener<IDeviceType>() {
                    override fun onClick(
                        v: View,
                        item: IDeviceType,
                    ) {
                        lifecycleScope.launch {
                            DeviceConnectChecker.checkDeviceConnect(lifecycleScope, activity, this@SupportDevicesFragment, item.pid) {
                                if (it == 4) {
                                    stopScan()
                                    if (isLoadingDialogShowing) {
                                        hideLoadingDialog()
                                    }
                                    val deviceEntityInfo = item
                                    AthenaUtil.sendAthenaData(
                                        Bundle().apply {
                                            putString("mod_id", deviceEntityInfo.displayName)
                                        },
                                        "wl_manual_add_cl",
                                    )
                                    val pid = deviceEntityInfo.pid
                                    // Every branch that opens a page for subtypes 0, 1, 7 and 8
                                    // sets needScan first, so onHiddenChanged restarts the scan
                                    // when this fragment is shown again. The subtype 11 branches
                                    // do not set it.
                                    when (pid.getDeviceSubType()) {
                                        0, 1 -> go2ManualAddPage(deviceEntityInfo)
                                        7 -> {
                                            // For these three PidConsts values,
                                            // ConnectGuideFragment is opened. Any other subtype-7
                                            // pid opens the fragment built from the ARouter route,
                                            // with the pid passed as device_pid.
                                            if (pid == PidConsts.SYINIX_32A1S || pid == PidConsts.SYINIX_43A1S || pid == PidConsts.SYINIX_65F1S) {
                                                needScan = true
                                                FragmentUtil.addFragment(
                                                    this@SupportDevicesFragment,
                                                    ConnectGuideFragment.newInstance(deviceEntityInfo.pid),
                                                    R.id.fl_container,
                                                )
                                            } else {
                                                val wifiConnectFragment =
                                                    ARouter.getInstance().build("/esharetv/WifiConnectTypeFragment")
                                                        .withString("device_pid", pid).navigation() as Fragment
                                                needScan = true
                                                FragmentUtil.addFragment(this@SupportDevicesFragment, wifiConnectFragment, R.id.fl_container)
                                            }
                                        }
                                        8 -> {
                                            needScan = true
                                            FragmentUtil.addFragment(this@SupportDevicesFragment, ConnectGuideFragment.newInstance(deviceEntityInfo.pid), R.id.fl_container)
                                        }
                                        11 -> {
                                            // If mBasicInfo is null, userInit is null rather than
                                            // 0, so the else branch opens RouterGuideFragment. The
                                            // dialog gets its pid from mBasicInfo, not from the
                                            // tapped item.
                                            if (mBasicInfo?.userInit == 0) {
                                                (
                                                    ARouter.getInstance()
                                                        .build("/ModuleRouter/ConfigureRouterDialogFragment")
                                                        .withString("pid", mBasicInfo?.pid)
                                                        .navigation() as DialogFragment
                                                ).show(parentFragmentManager, javaClass.simpleName)
                                            } else {
                                                FragmentUtil.addFragment(this@SupportDevicesFragment, RouterGuideFragment.newInstance(deviceEntityInfo.pid), R.id.fl_container)
                                            }
                                        }
                                        else -> {
                                            // Subtypes not matched above are only logged; no page
                                            // opens.
                                            DeviceManagerLog.instance.w(TAG + ",click do nothing device name:" + deviceEntityInfo.displayName + ",pid:" + pid)
                                        }
                                    }
                                } else {
                                    if (it in 1 until 4) {
                                        if (!isLoadingDialogShowing) {
                                            showLoadingDialog()
                                        }
                                    } else {
                                        if (isLoadingDialogShowing) {
                                            hideLoadingDialog()
                                        }
                                    }
                                }
                            }
                        }
                    }
                },
        )

    /**
     * These view references are filled by findViewById in onViewCreated before initView and init
     * run, and the init methods rely on them.
     */
    private var cl_root: CoordinatorLayout? = null
    private var abl: AppBarLayout? = null
    private var view_activity_add_divider: View? = null
    private var toolbar: Toolbar? = null
    private var iv_scan: ImageView? = null
    private var fr_search_device_list: FrameLayout? = null
    private fun initView() {
        val activity = activity
        if (activity != null) {
            // The listener removes itself on its first call, so the height is computed once.
            // Example: root 2000px, 222dp at density 3 is 666px, status bar 80px, giving a list
            // height of 1254px.
            activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        cl_root?.run {
                            mDeviceListViewHeight =
                                this.measuredHeight - 222.dp2px(activity.applicationContext) - PhoneUtils.getStatusBarHeight(activity.applicationContext)
                            recycler_device_list?.let { listView ->
                                (listView.layoutParams as ConstraintLayout.LayoutParams).run {
                                    height = mDeviceListViewHeight
                                    listView.layoutParams = this
                                }
                            }
                        }
                    }
                },
            )
            // The app bar listener is set up only with an activity attached. The toolbar and
            // scan-icon click listeners below are set in every case.
            initAppBarChangeListener()
        }
        initTopViewClickListener()
    }

    // 紧随其后的滑动
    private fun initAppBarChangeListener() {
        // The type list's top margin uses the same 222dp that initView subtracts when it sizes the
        // device list.
        activity?.run {
            recycler_type?.run {
                with(layoutParams as CoordinatorLayout.LayoutParams) {
                    topMargin = 222.dp2px(applicationContext)
                    layoutParams = this
                    DeviceManagerLog.instance.d(TAG + ",onAppbarOffsetChanged,linkRecyclerParams.topMargin:" + topMargin)
                }
                mOnOffsetChangedListener =
                    AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
                        val divider = view_activity_add_divider
                        val linkHelper = linkHelper
                        if (divider != null && linkHelper != null) {
                            // Receives the previous offset and updates lastOffset through the
                            // lambda, so the next callback sees the current value.
                            linkHelper.adjustSecondListLayout(appBarLayout, divider, i, mDeviceListViewHeight, lastOffset, { data -> lastOffset = data })
                        }

                        // The offset is 0 when the app bar is fully expanded and -totalScrollRange
                        // when it is fully collapsed. Example: with a range of 600, i = -600 gives
                        // true and i = -300 gives false. Both refreshes run next because both read
                        // this flag.
                        mAddDeviceViewModel.mAppbarIsCollapsed.value = Math.abs(i) >= appBarLayout.totalScrollRange
                        DeviceManagerLog.instance.d(TAG + ",mAppbarIsCollapsed:" + mAddDeviceViewModel.mAppbarIsCollapsed.value)
                        refreshScanedDeviceCountVisiable()
                        refreshScanImageAnimation()
                    }
            }
        }
        abl?.addOnOffsetChangedListener(mOnOffsetChangedListener)
    }

    /**
     * By default the scanned devices are cleared as well. The call is skipped if ServiceLoaderExt
     * finds no IDeviceManagerSpi.
     */
    private fun stopScan(clearScanedDevice: Boolean = true) {
        DeviceManagerLog.instance.d(TAG + ",stopScan")
        val deviceManagerSpi = ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java)
        deviceManagerSpi?.stopScan(clearScanedDevice)
    }

    /**
     * The toolbar's back arrow stops the scan and then replaces this fragment with the home page.
     * The scan icon opens the full search page with the mBasicInfo value current at tap time.
     */
    private fun initTopViewClickListener() {
        toolbar?.setNavigationOnClickListener {
            stopScan()
            navigation2HomePage()
        }
        iv_scan?.setOnClickListener {
            FragmentUtil.addFragment(
                this@SupportDevicesFragment,
                SearchAllDevicesFragment.getInstance(mBasicInfo),
                R.id.fl_container,
            )
        }
    }

    private fun observerShowScanningData() {
        // The scan state arrives as an Int and is compared with the ordinal of
        // SCAN_STATE_SCANNING.
        mDeviceRequest.getScanStateMutableLiveData().observe(viewLifecycleOwner) {
            mAddDeviceViewModel.mIsScanningDevice.value = it == ScanState.SCAN_STATE_SCANNING.ordinal
            refreshScanImageAnimation()
        }
        mAddDeviceViewModel.mStartScanAnimation.observe(viewLifecycleOwner) {
            val activity1 = activity
            activity1 ?: return@observe
            DeviceManagerLog.instance.d(TAG + ",mStartScanAnimation:" + it)
            if (it) {
                // The animation is loaded once and reused, and it is started only if it has not
                // started yet. When the flag is false, the animation is cleared and nulled, so the
                // next true loads a fresh one.
                if (mScanRotationAnimation == null) {
                    mScanRotationAnimation = AnimationUtils.loadAnimation(activity1, R.anim.rotate_refresh)
                    mScanRotationAnimation?.repeatCount = Animation.INFINITE
                }
                val animation = mScanRotationAnimation
                animation ?: return@observe

                val iv = iv_scan
                if (!animation.hasStarted() && iv != null) {
                    iv.startAnimation(animation)
                }
            } else {
                iv_scan?.clearAnimation()
                mScanRotationAnimation?.cancel()
                mScanRotationAnimation = null
            }
        }
    }

    private var mScanRotationAnimation: Animation? = null
    /**
     * Set to true whenever this fragment opens an add or guide page. It is never reset to false
     * here, so once set it stays true.
     */
    var needScan = false

    private var mOnOffsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null
    private var recycler_type: RecyclerView? = null
    private var recycler_device_list: RecyclerView? = null
    /**
     * Sets needScan and then opens the manual search page for the device's pid in fl_container.
     */
    private fun go2ManualAddPage(deviceEntityInfo: IDeviceType) {
        needScan = true
        FragmentUtil.addFragment(this, SearchManualDevicesFragment.newInstance(4, 0, deviceEntityInfo.pid), R.id.fl_container)
    }

    /**
     * Builds the home fragment through ARouter and swaps it into fl_container in place of this
     * fragment.
     */
    private fun navigation2HomePage() {
        val interfaceDeviceManagerUiSpi = ARouter.getInstance().build("/family/MainFragment").navigation() as Fragment
        FragmentUtil.replaceFragment(this, interfaceDeviceManagerUiSpi, R.id.fl_container, null, false)
    }

    /**
     * Inflates the layout with the injected view model bound to the viewModel variable.
     */
    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.fragment_support_devices, BR.viewModel, mAddDeviceViewModel)

    override fun initViewModel() {
    }

    /**
     * The views must be found first because initView and init read those fields. UDP receiving
     * starts last and registers this fragment, so BasicInfo messages update mBasicInfo.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        recycler_type = view.findViewById(R.id.recycler_type)
        recycler_device_list = view.findViewById(R.id.recycler_device_list)
        cl_root = view.findViewById(R.id.cl_root)
        abl = view.findViewById(R.id.abl)
        view_activity_add_divider = view.findViewById(R.id.view_activity_add_divider)
        toolbar = view.findViewById(R.id.toolbar)
        iv_scan = view.findViewById(R.id.iv_scan)
        fr_search_device_list = view.findViewById(R.id.fr_search_device_list)
        initView()
        observerShowScanningData()
        init()
        requestSupportDeviceList()
        UDPClient.startReceive()
        UDPClient.registerMessageReceiver(this)
    }

    override fun onResume() {
        super.onResume()
        DeviceManagerLog.instance.d(TAG + ",parentFragment :" + parentFragment + ",parentFragmentManager child:" + parentFragmentManager.fragments + ",parentFragmentManager:" + parentFragmentManager)
        parentFragmentManager.fragments.forEachIndexed { index, fragment ->
            DeviceManagerLog.instance.d(TAG + ",parentFragmentManager index:" + index + ",stack:" + fragment)
        }
        // initSearch makes sure the SearchFragment child is attached only on the first resume of
        // this instance. It uses the tag that onHiddenChanged looks up.
        if (!initSearch) {
            initSearch = true
            FragmentUtil.replaceChildFragment(this, SearchFragment.getInstance(), R.id.fr_search_device_list, FRAGMENT_TAG_SEARCH_DEVICES)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the app bar collapsed flag, defaulting to false, under key_scan_visiable. Saves
        // the scan state, defaulting to 0, under key_scan_isAnimation.
        val isAnimation: Boolean = mAddDeviceViewModel.mAppbarIsCollapsed.value ?: false
        val visiable: Int = mDeviceRequest.getScanStateMutableLiveData().value ?: 0
        outState.putBoolean("key_scan_visiable", isAnimation)
        outState.putInt("key_scan_isAnimation", visiable)
        super.onSaveInstanceState(outState)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        DeviceManagerLog.instance.d(TAG + ", hidden=" + hidden + ", needScan=" + needScan)
        super.onHiddenChanged(hidden)
        val searFragment = childFragmentManager.findFragmentByTag(FRAGMENT_TAG_SEARCH_DEVICES)
        // Restarts scanning only when the fragment becomes visible, some add page was opened
        // earlier, and the tagged child is a SearchFragment.
        if (!hidden && needScan && searFragment != null && searFragment is SearchFragment) {
            searFragment.startScan()
        }
    }

    override fun onDestroyView() {
        // Cancels the activity-scoped job first, because it would otherwise keep collecting after
        // the view is gone. The rest removes the listeners and the UDP registration added in
        // onViewCreated, before super runs.
        mJob?.cancel()
        mDeviceTypeAdapter?.destroy()
        iv_scan?.clearAnimation()
        mOnOffsetChangedListener?.let {
            abl?.removeOnOffsetChangedListener(it)
        }
        fr_search_device_list?.removeAllViews()
        mAddDeviceViewModel.mAppbarIsCollapsed.removeObservers(viewLifecycleOwner)
        UpdateDialogUtils.destroy()
        UDPClient.unregisterMessageReceiver(this)
        UDPClient.stopReceive()
        super.onDestroyView()
    }

    private var initSearch = false

    override fun onBackPressed(): Boolean {
        DeviceManagerLog.instance.i("SupportDevicesFragment onBackPressed")
        // Always goes to the home page and returns true, which consumes the back press.
        navigation2HomePage()
        return true
    }

    /**
     * 资源请求出错回调
     * @param errMsg 错误信息
     */
    override fun onErrorReceived(errMsg: String?) {
        // Clearing mBasicInfo drops subtype-11 devices from the next count and sends taps on them
        // to RouterGuideFragment. The count itself is not recomputed here.
        mBasicInfo = null
        if (errMsg != null) {
            DeviceManagerLog.instance.e(errMsg)
        }
    }

    /**
     * 资源请求成功回调
     * @param basicInfo 资源
     */
    override fun onMessageReceived(basicInfo: BasicInfo?) {
        basicInfo?.run {
            DeviceManagerLog.instance.d(toString())
        }
        // A null basicInfo also clears the stored value. The new psn affects the count only on the
        // next scanned-list emission.
        mBasicInfo = basicInfo
    }

    /**
     * The latest BasicInfo from UDP. It is read by the scanned-device filter, the subtype-11 click
     * branch and the scan icon's click.
     */
    private var mBasicInfo: BasicInfo? = null
}
