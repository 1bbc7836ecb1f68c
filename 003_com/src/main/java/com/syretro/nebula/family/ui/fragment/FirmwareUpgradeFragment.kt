/*
 * Runs a router firmware upgrade screen. It reads the device ids, icon and version info from its
 * arguments and checks the app's installed version against the firmware's supportVer. It then
 * starts the upgrade through RouterDeviceViewModel and polls progress every 500 ms on the main
 * looper until the progress reaches 100 or a poll fails. The view model holds the shared state:
 * the upgrading flag, the upgradeState observable and the version bean. A progress dialog built in
 * onCreate shows the progress, and analytics events go through AthenaUtil at each step.
 */
package com.syretro.nebula.family.ui.fragment

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.syretro.nebula.family.BR
import com.syretro.nebula.family.R
import com.syretro.nebula.family.ui.viewmodel.RouterDeviceViewModel
import com.syretro.nebula.family.utils.LogUtil
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.interfaces.router.bean.RouterVersionBean
import com.syretro.nebula.librarybase.utils.AppUtils
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.ToastUtil
import com.syretro.nebula.librarybase.utils.weLifeShow
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import com.syretro.nebula.librarybase.widget.FirmwareUpgradeProgressDialog
import com.transsion.widgetslib.dialog.PromptDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FirmwareUpgradeFragment : BaseFragment() {

    /**
     * Null when the argument is absent; every view model call gets "" in that case.
     */
    private var mPid: String? = null
    private var mDid: String? = null
    private var mIcon: String? = null

    /**
     * Assigned in initViewModel; the binding config and onCreate both read it, so it must be set
     * before either runs.
     */
    lateinit var mRouterViewModel: RouterDeviceViewModel

    /**
     * Created once in onCreate and reused for every attempt; show and dismiss toggle it instead of
     * building a new one.
     */
    private var mProgressDialog: FirmwareUpgradeProgressDialog? = null

    companion object {
        fun newInstance(
            pid: String?,
            did: String?,
            icon: String?,
            mRouterVersionBean: RouterVersionBean?
        ): FirmwareUpgradeFragment {
            val args = Bundle()
            args.putString("device_pid", pid)
            args.putString("did", did)
            args.putString("icon", icon)
            // Each key here must match the key read back in onCreate, or that field stays null.
            args.putParcelable("routerVersionInfo", mRouterVersionBean)
            val fragment = FirmwareUpgradeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViewModel() {
        mRouterViewModel = getFragmentScopeViewModel(RouterDeviceViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the same view model under two variables, viewModel and routerViewModel, and adds
        // the click proxy that drives the whole upgrade flow.
        return DataBindingConfig(
            R.layout.fragment_firmware_pgrade, BR.viewModel, mRouterViewModel
        ).apply {
            addBindingParam(
                BR.clickProxy, object : ClickProxy() {
                    override fun headViewLeftClick() {
                        super.headViewLeftClick()
                        onBackPressed()
                    }

                    override fun onAddBtnClick() {
                        super.onAddBtnClick()
                        // While an upgrade is running, a second press only reopens the progress
                        // dialog, so two upgrades are never started at once.
                        if (mRouterViewModel.upgrading) {
                            mProgressDialog?.show()
                            return
                        }
                        // upgradeState is false only after a failed poll. The "yes" retry event
                        // must be sent before the state is set back to true, because
                        // athenaUpgradeFailedChoose checks the state again.
                        if (mRouterViewModel.upgradeState.get() == false) {
                            athenaUpgradeFailedChoose("yes")
                            mRouterViewModel.upgradeState.set(true)
                        }
                        AthenaUtil.sendAthenaData(
                            Bundle().apply {
                                putString("pid", mPid)
                                putString("did", mDid)
                            },
                            "wl_device_homepage_more_update_start"
                        )
                        val verName = requireContext().packageManager
                            .getPackageInfo(requireContext().packageName, 0).versionName
                        val supportVer = mRouterViewModel.mRouterVersionBean?.supportVer ?: ""
                        // When compareVersion returns 1 for (supportVer, installed versionName),
                        // the firmware needs a newer app, so the user is sent to the update prompt
                        // and no upgrade starts.
                        if (AppUtils.compareVersion(supportVer, verName) == 1) {
                            showVersionLowDialog()
                        } else {
                            mProgressDialog?.show()
                            // The dialog starts at 10 so it shows movement before the first poll
                            // result arrives.
                            mProgressDialog?.setProgress(10)
                            mRouterViewModel.upgradeRouter(mPid ?: "", mDid ?: "") { code ->
                                LogUtil.d("start upgradeRouter $code")
                                // The callback may arrive off the main thread, so the dialog,
                                // toast and handler work is moved onto Main.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    AthenaUtil.sendAthenaData(
                                        Bundle().apply {
                                            putString("pid", mPid)
                                            putString("did", mDid)
                                            putString(
                                                "result",
                                                if (code == 1) "success" else "fail"
                                            )
                                        },
                                        "wl_device_homepage_more_update_result"
                                    )
                                    // Code 1 means the upgrade was accepted. Polling starts 500 ms
                                    // later and the upgrading flag keeps the button from starting
                                    // another upgrade.
                                    if (code == 1) {
                                        mRouterViewModel.upgrading = true
                                        countDownHandler()
                                    } else {
                                        // Only -48 (offline toast) and -105 (update-app dialog)
                                        // get their own feedback. Every other failure code just
                                        // closes the dialog.
                                        if (code == -48) {
                                            ToastUtil.show(
                                                requireContext(),
                                                R.string.module_device_wifi_router_updata_device_offline
                                            )
                                        } else if (code == -105) {
                                            showVersionLowDialog()
                                        }
                                        // Every non-1 code ends here, which clears the flag and
                                        // any queued poll so the user can try again.
                                        mProgressDialog?.dismiss()
                                        mRouterViewModel.upgrading = false
                                        stopCountDownHandler()
                                    }
                                }
                            }
                        }
                    }
                }
            )
            addBindingParam(BR.routerViewModel, mRouterViewModel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the arguments into fields and puts the version bean into the view model, where
        // the button handler reads supportVer.
        lifecycleScope.launch {
            arguments?.let {
                mPid = it.getString("device_pid")
                mDid = it.getString("did")
                mIcon = it.getString("icon")
                mRouterViewModel.mRouterVersionBean =
                    it.getParcelable("routerVersionInfo")
            }
        }
        // Cancel only hides the dialog and logs an event. Polling and the upgrading flag keep
        // going, so the next button press reopens the dialog with live progress.
        mProgressDialog = FirmwareUpgradeProgressDialog(requireContext()).setCancelClick {
            mProgressDialog?.dismiss()
            AthenaUtil.sendAthenaData(
                Bundle().apply {
                    putString("pid", mPid)
                    putString("did", mDid)
                },
                "wl_device_homepage_more_update_cancel"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pushes the icon into the view model's observable so the bound layout can show it.
        mRouterViewModel.mIcon.set(mIcon)
    }

    /**
     * Bound to the main looper. Message 1 is the only message it handles, and each message runs
     * one progress poll.
     */
    private val mHandle: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    mRouterViewModel.getUpgradeResult(
                        mPid ?: "",
                        mDid ?: ""
                    ) { result: Boolean, otaProgress: Int ->
                        // The result arrives on the IO thread; the dialog, toast and fragment work
                        // runs on the main thread.
                        lifecycleScope.launch(Dispatchers.Main) {
                            if (result) {
                                mProgressDialog?.setProgress(otaProgress)
                                LogUtil.d("otaProgress :$otaProgress")
                                // Example: a poll that returns 40 updates the dialog and queues
                                // the next poll 500 ms later. A poll that returns 100 clears the
                                // flag, stops polling, leaves the screen and shows the success
                                // toast.
                                if (otaProgress == 100) {
                                    mRouterViewModel.upgrading = false
                                    mProgressDialog?.dismiss()
                                    stopCountDownHandler()
                                    onBackPressed()
                                    ToastUtil.show(
                                        requireContext(),
                                        R.string.module_device_wifi_router_updata_successful
                                    )
                                } else {
                                    // Each successful poll below 100 queues exactly one follow-up,
                                    // so the chain keeps a single pending message.
                                    countDownHandler()
                                }
                            } else {
                                // A failed poll queues no follow-up, so polling stops. Setting
                                // upgradeState to false makes the next button press or back press
                                // send the fail-choose event.
                                mProgressDialog?.dismiss()
                                mRouterViewModel.upgrading = false
                                mRouterViewModel.upgradeState.set(false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Queues one poll 500 ms ahead. Each call adds one message, so it is called only when no poll
     * is pending.
     */
    fun countDownHandler() {
        mHandle.sendEmptyMessageDelayed(1, 500)
    }

    /**
     * A null token removes every pending message and callback of this handler, which ends the
     * polling chain.
     */
    fun stopCountDownHandler() {
        mHandle.removeCallbacksAndMessages(null)
    }

    /**
     * 当前版本不满足升级条件
     */
    fun showVersionLowDialog() {
        // Shown when the installed app is older than the firmware requires. Agree opens the app's
        // store page, and both buttons log the choice.
        val builder = PromptDialog.Builder(requireContext())
            .setMessage(getString(R.string.module_device_wifi_router_need_updata_app_tip))
            .setTitle(getString(R.string.module_device_wifi_router_updata_tips))
            .setCanceledOnTouchOutside(false)
            .setNegativeButton(
                requireContext().getString(R.string.module_family_cancel)
            ) { dialog: DialogInterface?, which: Int ->
                athenaUpdateUnfitChoose("no")
                dialog?.cancel()
            }
            .setPositiveButton(
                requireContext().getString(R.string.dialog_confirm_text_agree)
            ) { dialog: DialogInterface?, which: Int ->
                athenaUpdateUnfitChoose("yes")
                dialog?.cancel()
                // Tries the store app's market scheme first. If no activity handles it, it falls
                // back to the web store page.
                try {
                    requireContext().startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + requireContext().getPackageName())
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    requireContext().startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().getPackageName())
                        )
                    )
                }
            }
        builder.weLifeShow(
            resources.getColor(R.color.module_family_dialog_cancel),
            resources.getColor(R.color.primary_39F)
        )
    }

    /**
     * 升级失败后的选择埋码
     */
    fun athenaUpgradeFailedChoose(choose: String) {
        // Logs the choice only after a failed upgrade, so a back press after success or before any
        // attempt sends nothing.
        if (mRouterViewModel.upgradeState.get() == false) {
            AthenaUtil.sendAthenaData(
                Bundle().apply {
                    putString("pid", mPid)
                    putString("did", mDid)
                    putString("choose", choose)
                },
                "wl_device_homepage_more_update_fail_choose"
            )
        }
    }

    /**
     * 弹窗选择网关升级版本过低埋码
     */
    private fun athenaUpdateUnfitChoose(choose: String) {
        AthenaUtil.sendAthenaData(
            Bundle().apply {
                putString("pid", mPid)
                putString("did", mDid)
                putString("choose", choose)
            },
            "wl_device_homepage_more_update_unfit"
        )
    }

    override fun onBackPressed(): Boolean {
        // Leaving the screen counts as the "no" answer to a failed upgrade. It is logged before
        // the fragment is removed.
        athenaUpgradeFailedChoose("no")
        FragmentUtil.removeFragment(this, this)
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any queued poll so handleMessage cannot run against the fragment after it is
        // destroyed.
        stopCountDownHandler()
    }
}
