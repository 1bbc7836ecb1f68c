/*
 * The view model comes from initViewModel and is bound together with a click proxy whose
 * navigation click backs out like the back key. Checking cbConfirm copies its state into
 * canGoNext. The binding's top button adds RouterToSettingFragment in fl_container. Back removes
 * this fragment and reports the press as handled.
 */
package com.syretro.nebula.devicemanager.ui.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import com.syretro.nebula.devicemanager.ui.BR
import com.syretro.nebula.devicemanager.ui.R
import com.syretro.nebula.devicemanager.ui.databinding.FragmentRoterGuideBinding
import com.syretro.nebula.devicemanager.ui.viewmodel.RouterGuideViewModel
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.widget.TwoButtonView

/**
 * First router guide page: once the user confirms the router's state, next goes on to the Wi-Fi
 * settings guide.
 */
class RouterGuideFragment : BaseFragment() {
    private lateinit var mViewModel: RouterGuideViewModel

    override fun initViewModel() {
        mViewModel = getFragmentScopeViewModel(RouterGuideViewModel::class.java)
    }

    /**
     * Reads mViewModel, so initViewModel must run before this.
     */
    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_roter_guide, BR.viewModel, mViewModel)
            .addBindingParam(BR.clickProxy, RouterGuideClickProxy())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first so the base class has built the view and binding that the lookups and
        // the cast below read.
        super.onViewCreated(view, savedInstanceState)
        // The listener pushes every change, so unchecking sets canGoNext back to false.
        view.findViewById<CheckBox>(R.id.cbConfirm).setOnCheckedChangeListener { _, checked ->
            mViewModel.canGoNext.value = checked
        }
        (binding as FragmentRoterGuideBinding).twoButtonView
            .setOnTopBtnClick(object : TwoButtonView.OnTopBtnClickListener {
                override fun onClick(v: View?) {
                    FragmentUtil.addFragment(this@RouterGuideFragment, RouterToSettingFragment.newInstance(), R.id.fl_container)
                }
            })
    }

    /**
     * Returning true tells the caller the press was consumed, so it goes no further.
     */
    override fun onBackPressed(): Boolean {
        FragmentUtil.removeFragment(this, this)
        return true
    }

    inner class RouterGuideClickProxy : ClickProxy() {
        override fun onNavigationClick() {
            onBackPressed()
        }
    }

    companion object {
        fun newInstance(pid: String): RouterGuideFragment = RouterGuideFragment().apply {
            arguments = Bundle().apply { putString("pid", pid) }
        }
    }
}
