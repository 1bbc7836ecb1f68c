package com.syretro.nebula.librarybase.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.syretro.nebula.librarybase.interfaces.common.FragmentBackHandler

/**
 * Helper class to handle back button presses.
 * Call [BackHandlerHelper.handleBackPress] to determine if the current Fragment can handle back as well as going back. If the
 * Fragment does not handle it then pop the backstack.
 */
class BackHandlerHelper {

    /**
     * Passes the back press on to the child FragmentManager of the given Fragment.
     *
     * @param fragment the Fragment whose children are asked to handle back pressed.
     * @return true if a child Fragment handled back pressed or the child backstack was popped
     */
    fun handleBackPress(fragment: Fragment): Boolean{
        val childFragmentManager = fragment.childFragmentManager
        // Only the child FragmentManager is consulted. The fragment itself is never tested here.
        if (handleBackPress(childFragmentManager)){
            return true
        }
        return false
    }

    /**
     * Iterates through the Fragments in the FragmentManager, last one first, and asks each one
     * via [isFragmentBackHandled]. If none handles it, the backstack is popped with
     * [FragmentManager.popBackStack] when it is not empty.
     *
     * @param fragmentManager the FragmentManager to attempt to remove the backstack from
     * @return true if one of the Fragments handled it or the backstack was popped.
     */
    fun handleBackPress(fragmentManager: FragmentManager): Boolean {
        val fragmentList = fragmentManager.fragments ?: return false
        // Reverse order
        var i = fragmentList.size - 1
        while (i >= 0) {
            val fragment = fragmentList[i--]
            if (isFragmentBackHandled(fragment)) {
                return true
            }
        }

        // The stack is popped only when no fragment consumed the press. False means nothing was
        // handled or popped.
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            return true
        }
        return false
    }

    /**
     * If the Fragment is visible, has its user visible hint set, implements FragmentBackHandler
     * and its onBackPressed() returns true, the back press is handled.
     *
     * @param fragment the fragment to test if it handles back pressed or not.
     * @return true if the fragment was handled
     */
    fun isFragmentBackHandled(fragment: Fragment?): Boolean {
        // Hidden fragments and fragments with userVisibleHint false are skipped, so pages off
        // screen cannot intercept back.
        return (fragment != null
                && fragment.isVisible
                && fragment.userVisibleHint
                && fragment is FragmentBackHandler
                && (fragment as FragmentBackHandler).onBackPressed())
    }

    fun handleBackPress(fragmentActivity: FragmentActivity): Boolean{
        val supportFragmentManager = fragmentActivity.supportFragmentManager
        return handleBackPress(supportFragmentManager)
    }

    /**
     * Checks to see if the ViewPager has a currently selected item and whether or not that
     * [Fragment] handles backPressed
     *
     * @param viewPager the ViewPager to check items on to see if they handle backPress
     * @return true if the Fragment at the current ViewPager item has handled backPressed
     */
    fun handleBackPress(viewPager: ViewPager?): Boolean {
        if (viewPager == null) return false
        val adapter = viewPager.adapter ?: return false
        val currentItem = viewPager.currentItem
        var fragment: Fragment? = null
        // Any other adapter type leaves fragment null, which makes this return false.
        when (adapter) {
            is FragmentPagerAdapter -> {
                fragment = (adapter as FragmentPagerAdapter).getItem(currentItem)
            }
            is FragmentStatePagerAdapter -> {
                fragment = (adapter as FragmentStatePagerAdapter).getItem(currentItem)
            }
        }


        return isFragmentBackHandled(fragment)
    }
}
