/*
 * The view model is fetched in initViewModel and bound as the layout's viewModel variable. tv_next
 * is wired only after the base class has built the view. Its handler reads the pid that
 * newInstance stored under deviceInfo, so the search receives whatever the caller passed.
 */
package com.syretro.nebula.devicemanager.ui.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.syretro.nebula.devicemanager.ui.BR
import com.syretro.nebula.devicemanager.ui.R
import com.syretro.nebula.devicemanager.ui.view.fragment.search.SearchManualDevicesFragment
import com.syretro.nebula.devicemanager.ui.viewmodel.MifiConnectGuideViewModel
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.utils.FragmentUtil

/**
 * MiFi connection guide, a child of ConnectGuideFragment: next searches for the device's pid in the
 * host's container, as the TV guide does.
 */
class MifiConnectGuideFragment : BaseFragment() {
    private lateinit var mViewModel: MifiConnectGuideViewModel

    override fun initViewModel() {
        mViewModel = getFragmentScopeViewModel(MifiConnectGuideViewModel::class.java)
    }

    /**
     * Reads mViewModel, so initViewModel must have run first, or the lateinit read throws.
     */
    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_mifi_connect_guide, BR.viewModel, mViewModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_next).setOnClickListener {
            // 5 and 255 are passed as they stand. A fragment built without newInstance has no
            // arguments, so the search would then get a null pid.
            FragmentUtil.addParentFragment(
                this,
                SearchManualDevicesFragment.newInstance(5, 255, arguments?.getString("deviceInfo")),
                R.id.fl_container
            )
        }
    }

    companion object {
        fun newInstance(devicePid: String): MifiConnectGuideFragment = MifiConnectGuideFragment().apply {
            arguments = Bundle().apply { putString("deviceInfo", devicePid) }
        }
    }
}
