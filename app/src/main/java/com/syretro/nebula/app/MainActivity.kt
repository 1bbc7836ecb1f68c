/*
 * Hosts the family main fragment, found through ARouter, in the container. BackHandlerHelper gets
 * each back press first, and the activity handles it only when the helper declines it.
 */
package com.syretro.nebula.app

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syretro.nebula.R
import com.syretro.nebula.librarybase.base.activity.BaseActivity
import com.syretro.nebula.librarybase.utils.ArouterUtil
import com.syretro.nebula.librarybase.utils.BackHandlerHelper

/**
 * The launcher: the family home screen in @id/fl_container, where the screens it opens replace it.
 */
@Route(path = ArouterUtil.APP_MAIN_ACTIVITY)
class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // After recreation the fragment manager restores the old fragment, so adding another here
        // would stack a second copy.
        if (savedInstanceState == null) {
            // navigation() returns an untyped result; the cast throws if the path yields no
            // fragment.
            val home = ARouter.getInstance().build(ArouterUtil.FAMILY_MAIN_FRAGMENT).navigation() as Fragment
            supportFragmentManager.beginTransaction().replace(R.id.fl_container, home).commit()
        }
    }

    override fun onBackPressed() {
        if (!BackHandlerHelper().handleBackPress(this)) {
            super.onBackPressed()
        }
    }
}
