/*
 * Hosts the family screens inside the main tab. The view is a bare container with id fl_container,
 * created in code so that child fragment transactions can target it. On first creation it loads
 * the home screen through the router and puts it in that container.
 */
package com.syretro.nebula.family.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syretro.nebula.family.R
import com.syretro.nebula.librarybase.utils.ArouterUtil

/**
 * The family tab as a fragment: a container in which the family screens replace one another,
 * starting with the home screen.
 */
@Route(path = ArouterUtil.FAMILY_MAIN_CONTAINER_FRAGMENT)
class FamilyMainContainerFragment : Fragment() {

    /**
     * The id must be fl_container, because later screens replace the container by that id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.fl_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores the current screen itself, so the
        // home screen is added only once.
        if (savedInstanceState == null) {
            val home = ARouter.getInstance().build(ArouterUtil.FAMILY_MAIN_FRAGMENT).navigation() as Fragment
            childFragmentManager.beginTransaction().replace(R.id.fl_container, home).commit()
        }
    }
}
