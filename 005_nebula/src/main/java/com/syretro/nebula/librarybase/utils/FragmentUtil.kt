package com.syretro.nebula.librarybase.utils

import android.view.View
import androidx.annotation.AnimRes
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.syretro.nebula.main.devicesmanager.R

// 管理Fragment帮助类
@Keep
object FragmentUtil {

    /**
     * An animation value of 0 plays none; the exit animation fades out by default.
     */
    private fun FragmentManager.inTransaction(
        @AnimRes animationIn: Int = 0,
        @AnimRes animationOut: Int = R.anim.fade_out,
        func: FragmentTransaction.() -> FragmentTransaction
    ) {
        // The commit is asynchronous and allowed after the activity state is saved, so no
        // IllegalStateException is thrown then, but the change can be lost if the activity is
        // later restored.
        beginTransaction()
            .setCustomAnimations(animationIn, animationOut)
            .func()
            .commitAllowingStateLoss()
    }

    /**
     * 添加Fragment
     */
    fun FragmentActivity.addFragment(
        fragment: Fragment, frameId: Int, tag: String? = null,
        @AnimRes animationIn: Int = 0,
        @AnimRes animationOut: Int = R.anim.fade_out
    ) = supportFragmentManager.inTransaction(animationIn, animationOut) { add(frameId, fragment, tag) }

    /**
     * 替换当前已添加的Fragment
     * isAnimationIn 是否显示切换动画
     * null 没有动画，true 平移进，false 平移出
     */
    fun FragmentActivity.replaceFragment(
        fragment: Fragment, frameId: Int, tag: String? = null, isAnimationIn: Boolean? = null
    ) {
        // Zero means no animation, which is kept when isAnimationIn is null.
        var animationIn = 0
        var animationOut = 0

        // In RTL layouts the slide directions are mirrored, e.g. forward in LTR enters from the
        // right and exits left, in RTL it enters from the left and exits right.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            if (isAnimationIn != null) {
                animationIn = if (isAnimationIn) R.anim.slide_in_right else R.anim.slide_in_left
                animationOut = if (isAnimationIn) R.anim.slide_out_left else R.anim.slide_out_right
            }
        } else {
            if (isAnimationIn != null) {
                animationIn = if (isAnimationIn) R.anim.slide_in_left else R.anim.slide_in_right
                animationOut = if (isAnimationIn) R.anim.slide_out_right else R.anim.slide_out_left
            }
        }

        supportFragmentManager.inTransaction(animationIn, animationOut) { replace(frameId, fragment, tag) }
    }

    /**
     * 隐藏Fragment
     */
    fun FragmentActivity.hideFragment(fragment: Fragment) {
        supportFragmentManager.inTransaction(0, R.anim.fade_out) { hide(fragment) }
    }

    /**
     * 移除Fragment
     */
    fun FragmentActivity.removeFragment(
        fragment: Fragment,
        @AnimRes animationIn: Int = 0,
        @AnimRes animationOut: Int = R.anim.fade_out
    ) = supportFragmentManager.inTransaction(animationIn, animationOut) { remove(fragment) }

    //--------- Fragment -----------------------------------------------//
    /**
     * 向当前 Fragment容器添加Fragment
     */
    fun Fragment.addFragment(
        fragment: Fragment, frameId: Int, tag: String? = null,
        @AnimRes animationIn: Int = 0,
        @AnimRes animationOut: Int = R.anim.fade_out
    ) {
        // The Glide request-manager fragment is added to the same manager without a view, so it is
        // dropped before picking the top fragment; last() throws NoSuchElementException if nothing
        // else is left.
        val fragmentList = parentFragmentManager.fragments
            .filter { it !is SupportRequestManagerFragment }

        (fragmentList.last() as Fragment).let {
            // Hiding the current top and adding the new one run in one transaction, so both apply
            // together.
            parentFragmentManager.inTransaction(animationIn, animationOut) {
                hide(it)
                add(frameId, fragment, tag)
            }
        }
    }

    /**
     * 向当前 Fragment的父容器添加Fragment
     */
    fun Fragment.addParentFragment(
        fragment: Fragment, frameId: Int, tag: String? = null,
        @AnimRes animationIn: Int = 0,
        @AnimRes animationOut: Int = R.anim.fade_out
    ) {
        // With no parent fragment the chain yields null and nothing is committed.
        parentFragment?.parentFragmentManager?.inTransaction(animationIn, animationOut) { add(frameId, fragment, tag) }
    }

    /**
     * 向当前 Fragment的子容器添加Fragment
     */
    fun Fragment.addChildFragment(
        fragment: Fragment, frameId: Int, tag: String? = null,
        @AnimRes animationIn: Int = 0,
        @AnimRes animationOut: Int = R.anim.fade_out
    ) = childFragmentManager.inTransaction(animationIn, animationOut) { add(frameId, fragment, tag) }

    /**
     * 移除当前 容器当前Fragment
     */
    fun Fragment.removeFragment(
        fragment: Fragment,
        @AnimRes animationIn: Int = 0,
        @AnimRes animationOut: Int = R.anim.fade_out
    ) {
        val fragmentList = parentFragmentManager.fragments
            .filter { it !is SupportRequestManagerFragment }

        // The fragment below the top is shown again; with fewer than two entries the removed
        // fragment itself is passed to show, and the same transaction then removes it.
        val lastFragment: Fragment =
            if (fragmentList.size >= 2) {
                fragmentList[fragmentList.size - 2] as Fragment
            } else {
                fragment
            }

        parentFragmentManager.inTransaction(animationIn, animationOut) {
            show(lastFragment)
            remove(fragment)
        }
    }

    //--------- Fragment 动画：-----------------------------------------------//
    /**
     * 替换当前 容器已添加的Fragment
     * isAnimationIn 是否显示切换动画
     * null 没有动画，true 平移进，false 平移出
     */
    fun Fragment.replaceFragment(
        fragment: Fragment, frameId: Int, tag: String? = null, isAnimationIn: Boolean? = null
    ) {
        var animationIn = 0
        var animationOut = 0

        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            if (isAnimationIn != null) {
                animationIn = if (isAnimationIn) R.anim.slide_in_right else R.anim.slide_in_left
                animationOut = if (isAnimationIn) R.anim.slide_out_left else R.anim.slide_out_right
            }
        } else {
            if (isAnimationIn != null) {
                animationIn = if (isAnimationIn) R.anim.slide_in_left else R.anim.slide_in_right
                animationOut = if (isAnimationIn) R.anim.slide_out_right else R.anim.slide_out_left
            }
        }

        parentFragmentManager.inTransaction(animationIn, animationOut) {
            replace(frameId, fragment, tag)
        }
    }

    fun Fragment.replaceFragment(
        fragment: Fragment,
        fragmentManager: FragmentManager,
        frameId: Int,
        tag: String? = null,
        isAnimationIn: Boolean? = null
    ) {
        // An already added instance returns without committing anything, so it is never added a
        // second time.
        if (fragment.isAdded) {
            return
        }
        var animationIn = 0
        var animationOut = 0

        // This overload uses the LTR directions whatever the layout direction is.
        if (isAnimationIn != null) {
            animationIn = if (isAnimationIn) R.anim.slide_in_right else R.anim.slide_in_left
            animationOut = if (isAnimationIn) R.anim.slide_out_left else R.anim.slide_out_right
        }

        fragmentManager.inTransaction(animationIn, animationOut) {
            replace(frameId, fragment, tag)
        }
    }

    /**
     * 替换当前 Fragment 父容器父容器已添加的Fragment
     */
    fun Fragment.replaceParentFragment(
        fragment: Fragment, frameId: Int, tag: String? = null,
        @AnimRes animationIn: Int = 0,
        @AnimRes animationOut: Int = R.anim.fade_out
    ) {
        parentFragment?.parentFragmentManager?.inTransaction(animationIn, animationOut) { replace(frameId, fragment, tag) }
    }

    /**
     * 替换当前 Fragment 子容器已添加的Fragment
     */
    fun Fragment.replaceChildFragment(
        fragment: Fragment, frameId: Int, tag: String? = null,
        @AnimRes animationIn: Int = 0,
        @AnimRes animationOut: Int = R.anim.fade_out
    ) = childFragmentManager.inTransaction(animationIn, animationOut) { replace(frameId, fragment, tag) }
}
