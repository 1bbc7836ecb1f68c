/*
 * Shows the device detail screen inside its own activity. On first creation it gets the detail
 * fragment from the router, passes on all of the activity's extras and adds a flag saying an
 * activity hosts it. It then puts the fragment in fl_container. Back presses go to the fragments
 * first, and the activity closes only if none of them handles the press.
 */
package com.syretro.nebula.family.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syretro.nebula.family.R
import com.syretro.nebula.family.constant.BundleConstants
import com.syretro.nebula.family.databinding.ActivityDeviceDetailBinding
import com.syretro.nebula.librarybase.base.activity.BaseActivity
import com.syretro.nebula.librarybase.utils.ArouterUtil
import com.syretro.nebula.librarybase.utils.BackHandlerHelper

/**
 * The device detail page on its own, e.g. from a device's control page: the detail fragment with
 * this activity's extras, told that an activity hosts it.
 */
@Route(path = ArouterUtil.FAMILY_DEVICE_DETAIL_ACTIVITY)
class DeviceDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityDeviceDetailBinding.inflate(layoutInflater).root)
        // After recreation the fragment manager restores the fragment itself. Adding it again here
        // would stack a second copy.
        if (savedInstanceState == null) {
            val detail = ARouter.getInstance().build(ArouterUtil.FAMILY_DEVICE_DETAIL_FRAGMENT)
                .with(intent.extras)
                .withBoolean(BundleConstants.BUNDLE_KEY_FROM_DETAIL_ACTIVITY, true)
                .navigation() as Fragment
            supportFragmentManager.beginTransaction().replace(R.id.fl_container, detail).commit()
        }
    }

    override fun onBackPressed() {
        // handleBackPress returning false means no fragment took the press, and only then does the
        // default close happen.
        if (!BackHandlerHelper().handleBackPress(this)) {
            super.onBackPressed()
        }
    }
}
