/*
 * Shows a two-step connection guide and lets the user continue only after ticking a confirmation
 * icon. onViewCreated looks up the views, disables the next button and wires the listeners.
 * onResume then fills the texts and images from the companion-level state, so callers set it with
 * setState before the fragment resumes. The next button opens a QR code screen through ARouter for
 * a result and forwards the intent_type argument. Back and toolbar navigation remove the fragment
 * through FragmentUtil.
 */
package com.syretro.nebula.devicemanager.ui.view.wifi

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import com.alibaba.android.arouter.launcher.ARouter
import com.syretro.nebula.devicemanager.ui.BR
import com.syretro.nebula.devicemanager.ui.R
import com.syretro.nebula.devicemanager.ui.viewmodel.ConnectGuideViewModel
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.widget.TwoButtonView

class WifiConnectConfirmFragment : BaseFragment() {

    /**
     * Assigned in initViewModel and read by getDataBindingConfig, so initViewModel has to run
     * first or the lateinit access throws.
     */
    private lateinit var mViewModel: ConnectGuideViewModel
    private var nextButton: TwoButtonView? = null
    private var errorTipGroup: Group? = null
    private var tipTypeText: TextView? = null
    private var step1Text: TextView? = null
    private var step2Text: TextView? = null
    private var image1: ImageView? = null
    private var image2: ImageView? = null
    private var errorTipText: TextView? = null
    private var checkIcon: ImageView? = null
    private var toolbar: Toolbar? = null
    /**
     * Starts false for every new instance and is not written to savedInstanceState here, so a
     * recreated fragment shows the next button disabled again.
     */
    private var checked = false

    override fun initViewModel() {
        mViewModel = getFragmentScopeViewModel(ConnectGuideViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_tv_connect_guide_confirm, BR.viewModel, mViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nextButton = view.findViewById(R.id.tbv_connect_guide_next)
        errorTipGroup = view.findViewById(R.id.group_error_tip)
        tipTypeText = view.findViewById(R.id.tv_tip_type)
        step1Text = view.findViewById(R.id.tv_step_1)
        step2Text = view.findViewById(R.id.tv_step_2)
        image1 = view.findViewById(R.id.iv_img_1)
        image2 = view.findViewById(R.id.iv_img_2)
        errorTipText = view.findViewById(R.id.tv_connect_error_tip)
        checkIcon = view.findViewById(R.id.iv_check)
        toolbar = view.findViewById(R.id.toolbar)
        // The button stays disabled until the check icon is tapped, because checked is still false
        // at this point.
        nextButton?.setTopBtnEnable(checked)
        bindListeners()
    }

    override fun onResume() {
        super.onResume()
        // The state lives in the companion object, so one value is shared by every instance and
        // outlives any single fragment. With the default of -1 no branch matches, and the layout
        // keeps whatever it had.
        when (state) {
            CONNECT_GUIDE_TYPE_WIFI -> {
                errorTipGroup?.visibility = View.GONE
                tipTypeText?.text = getString(R.string.modulewelinktv_connect_save_wifi_tip)
                tipTypeText?.visibility = View.VISIBLE
                // The "WeCast" literal is substituted into the format placeholder of the first
                // scan tip.
                step1Text?.text = String.format(
                    getString(R.string.modulewelinktv_connect_scan_tip_1),
                    "WeCast"
                )
                step2Text?.text = getString(R.string.modulewelinktv_connect_scan_tip_2)
                nextButton?.setTopText(getString(R.string.module_device_manger_connect_guide_next_step))
                image1?.setImageResource(R.drawable.tv_icon_guide_wlan_step_1)
                image2?.setImageResource(R.drawable.tv_icon_guide_wlan_step_2)
            }
            CONNECT_GUIDE_TYPE_AP -> {
                errorTipGroup?.visibility = View.GONE
                tipTypeText?.text = getString(R.string.modulewelinktv_connect_open_ap)
                tipTypeText?.visibility = View.VISIBLE
                step1Text?.text = getString(R.string.modulewelinktv_connect_ap_tip_1)
                step2Text?.text = getString(R.string.modulewelinktv_connect_ap_tip_2)
                nextButton?.setTopText(getString(R.string.module_device_manger_connect_guide_next_step))
                image1?.setImageResource(R.drawable.tv_icon_guide_ap_step_1)
                image2?.setImageResource(R.drawable.tv_icon_guide_ap_step_2)
            }
            // Only the error tip and button text change here; the step texts and images keep their
            // previous values.
            CONNECT_GUIDE_TYPE_ERROR -> {
                tipTypeText?.visibility = View.GONE
                errorTipGroup?.visibility = View.VISIBLE
                errorTipText?.text = getString(R.string.modulewelinktv_connect_error)
                nextButton?.setTopText(getString(R.string.module_device_manger_retry))
            }
            CONNECT_GUIDE_TYPE_ERROR_SCAN -> {
                // The shared state is switched to AP before the scan error is shown. The when has
                // already chosen this branch, so the error still appears now, but the next
                // onResume renders the AP guide instead.
                setState(CONNECT_GUIDE_TYPE_AP)
                tipTypeText?.visibility = View.GONE
                errorTipGroup?.visibility = View.VISIBLE
                errorTipText?.text = getString(R.string.modulewelinktv_connect_scan_error)
                nextButton?.setTopText(getString(R.string.module_device_manger_retry))
            }
        }
    }

    /**
     * Removes this fragment through the FragmentUtil extension in scope and returns true, so the
     * press counts as handled.
     */
    override fun onBackPressed(): Boolean {
        with(FragmentUtil) {
            this@WifiConnectConfirmFragment.removeFragment(this@WifiConnectConfirmFragment)
        }
        return true
    }

    private fun bindListeners() {
        // Each tap flips checked, enables or disables the next button to match, and mirrors the
        // value in the icon's selected state.
        checkIcon?.setOnClickListener {
            checked = !checked
            nextButton?.setTopBtnEnable(checked)
            checkIcon?.isSelected = checked
        }

        nextButton?.setOnTopBtnClick(object : TwoButtonView.OnTopBtnClickListener {
            override fun onClick(view: View?) {
                // The screen is started with request code 1000. intent_type falls back to 0 when
                // the fragment has no arguments.
                ARouter.getInstance().build("/ModuleWelinkTv/QRCodeActivity")
                    .withInt(
                        "intent_type",
                        arguments?.getInt("intent_type") ?: 0
                    )
                    .navigation(requireActivity(), 1000)
            }
        })

        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }

    }

    companion object {
        // wifi 引导
        private const val CONNECT_GUIDE_TYPE_WIFI = 0

        // ap热点 引导
        private const val CONNECT_GUIDE_TYPE_AP = 1

        // 异常提示
        private const val CONNECT_GUIDE_TYPE_ERROR = 2

        // 扫描异常提示
        private const val CONNECT_GUIDE_TYPE_ERROR_SCAN = 3

        /**
         * -1 matches none of the four guide constants.
         */
        private var state = -1

        /**
         * Writes the shared state that the next onResume of any instance will read.
         */
        fun setState(state: Int) {
            this.state = state
        }

        @JvmStatic
        fun newInstance(devicePid: String?, intentType: Int): WifiConnectConfirmFragment {
            return WifiConnectConfirmFragment().apply {
                arguments = Bundle().apply {
                    putString("device_pid", devicePid)
                    putInt("intent_type", intentType)
                }
            }
        }
    }
}
