/*
 * Inflates a fixed guide layout, with no view model, listeners or arguments.
 */
package com.syretro.nebula.devicemanager.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.syretro.nebula.devicemanager.ui.R
import com.syretro.nebula.devicemanager.ui.databinding.FragmentBleConnectGuideBinding

/**
 * Bluetooth connection guide, a child of ConnectGuideFragment; it only shows its page.
 */
class BleConnectGuideFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentBleConnectGuideBinding().apply {
            // The binding object is created empty and then given the inflated root. attachToRoot
            // is false because the fragment manager adds the view itself. The cast requires the
            // layout's top element to be a ConstraintLayout, or it throws.
            rootView = inflater.inflate(R.layout.fragment_ble_connect_guide, container, false) as ConstraintLayout
        }.root

    companion object {
        fun newInstance(): BleConnectGuideFragment = BleConnectGuideFragment()
    }
}
