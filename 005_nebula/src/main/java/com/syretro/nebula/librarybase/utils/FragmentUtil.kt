/*
 * Wraps fragment transactions, formats byte counts and durations, loads rounded images with Glide,
 * styles and positions PromptDialog instances, and converts dp and px. Every fragment helper goes
 * through the private inTransaction. It opens a transaction, sets the enter and exit animations,
 * runs the caller's add, replace, hide, show or remove block, and commits allowing state loss. The
 * JvmName functions at the end of the object forward to the Fragment extensions. weLifeShow and
 * showAdjust both style the two dialog buttons and call adjust. weLifeShow calls adjust after
 * show(), while showAdjust calls it before.
 */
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
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.view.Gravity
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.WindowMetrics
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.transsion.widgetslib.dialog.PromptDialog

// 管理Fragment帮助类
@Keep
object FragmentUtil {

    /**
     * The enter animation defaults to 0, which means none, and the exit animation defaults to
     * fade_out. commitAllowingStateLoss lets the commit go through after the host has saved its
     * state, but the change can be lost if that state is restored.
     */
    private fun FragmentManager.inTransaction(
        @AnimRes animationIn: Int = 0,
        @AnimRes animationOut: Int = R.anim.fade_out,
        func: FragmentTransaction.() -> FragmentTransaction
    ) {
        // setCustomAnimations comes before func, so the animations apply to every operation the
        // block adds.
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
        var animationIn = 0
        var animationOut = 0

        // In LTR, true enters from the right and exits to the left, and false does the reverse.
        // RTL mirrors this. A null flag leaves both values at 0, so there is no animation, not
        // even the fade_out default used elsewhere.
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
        // Hiding always uses no enter animation and fade_out for the exit.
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
        // Glide's SupportRequestManagerFragment entries are filtered out so that only app
        // fragments count. If none remain, last() throws NoSuchElementException.
        val fragmentList = parentFragmentManager.fragments
            .filter { it !is SupportRequestManagerFragment }

        (fragmentList.last() as Fragment).let {
            // The last remaining fragment is hidden and the new one is added in the same
            // transaction, so both changes are committed together.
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
        // The target is the manager that holds this fragment's parent fragment. If there is no
        // parent fragment, the safe calls skip the transaction and nothing happens.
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

        // The fragment shown is the second-to-last entry after filtering. For example, with [A, B,
        // C] it shows B while removing the given fragment. With fewer than two entries, the given
        // fragment itself is shown and then removed in the same transaction.
        val lastFragment: Fragment =
            if (fragmentList.size >= 2) {
                fragmentList[fragmentList.size - 2] as Fragment
            } else {
                fragment
            }

        // Show and remove share one transaction.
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

        // Uses the same direction mapping as the FragmentActivity version, read from this
        // fragment's resources.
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

        // parentFragmentManager throws IllegalStateException if this fragment is not attached to a
        // manager.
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
        // If the fragment is already added, the call returns without starting a transaction.
        if (fragment.isAdded) {
            return
        }
        var animationIn = 0
        var animationOut = 0

        // This overload does not check layout direction, so it always uses the LTR mapping, for
        // example true gives slide_in_right with slide_out_left.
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
        // Like addParentFragment, it silently does nothing when there is no parent fragment.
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

    // The same calls in static form: FragmentUtil.replaceFragment(this, ...).
    @JvmName("addFragmentTo")
    fun addFragment(
        host: Fragment, fragment: Fragment, frameId: Int, tag: String? = null,
        @AnimRes animationIn: Int = 0, @AnimRes animationOut: Int = R.anim.fade_out
    ) = host.addFragment(fragment, frameId, tag, animationIn, animationOut)

    /**
     * The extension and the static form compile to the same JVM signature, since the receiver
     * becomes the first parameter. The distinct JvmName keeps the two from clashing.
     */
    @JvmName("addParentFragmentTo")
    fun addParentFragment(
        host: Fragment, fragment: Fragment, frameId: Int, tag: String? = null,
        @AnimRes animationIn: Int = 0, @AnimRes animationOut: Int = R.anim.fade_out
    ) = host.addParentFragment(fragment, frameId, tag, animationIn, animationOut)

    /**
     * Forwards to Fragment.removeFragment, so the fragment shown is still picked from the host's
     * parentFragmentManager list.
     */
    @JvmName("removeFragmentFrom")
    fun removeFragment(
        host: Fragment, fragment: Fragment,
        @AnimRes animationIn: Int = 0, @AnimRes animationOut: Int = R.anim.fade_out
    ) = host.removeFragment(fragment, animationIn, animationOut)

    /**
     * Forwards to the layout-direction-aware overload, not the one that takes an explicit
     * FragmentManager.
     */
    @JvmName("replaceFragmentIn")
    fun replaceFragment(host: Fragment, fragment: Fragment, frameId: Int, tag: String? = null, isAnimationIn: Boolean? = null) =
        host.replaceFragment(fragment, frameId, tag, isAnimationIn)

    /**
     * Does nothing when the host has no parent fragment.
     */
    @JvmName("replaceParentFragmentIn")
    fun replaceParentFragment(
        host: Fragment, fragment: Fragment, frameId: Int, tag: String? = null,
        @AnimRes animationIn: Int = 0, @AnimRes animationOut: Int = R.anim.fade_out
    ) = host.replaceParentFragment(fragment, frameId, tag, animationIn, animationOut)

    /**
     * Operates on the host's childFragmentManager.
     */
    @JvmName("replaceChildFragmentIn")
    fun replaceChildFragment(
        host: Fragment, fragment: Fragment, frameId: Int, tag: String? = null,
        @AnimRes animationIn: Int = 0, @AnimRes animationOut: Int = R.anim.fade_out
    ) = host.replaceChildFragment(fragment, frameId, tag, animationIn, animationOut)
}

/**
 * The size tiers are powers of 1024, formatted to two decimals with the default locale. For
 * example, 1023 gives "1023B", 1536 gives "1.50KB" and 1048576 gives "1.00MB".
 */
@SuppressLint("CheckResult")
fun Long.toFileSize(): String {
    return when {
        // Any value below 1024 falls here and is printed without decimals.
        this < 1024 -> "${this}B"
        this < 1024 * 1024 -> "%.2f".format(((this * 1.0 / 1024).toDouble())) + "KB"
        this < 1024 * 1024 * 1024 -> "%.2f".format(((this * 1.0 / (1024 * 1024)).toDouble())) + "MB"
        else -> "%.2f".format(((this * 1.0 / (1024 * 1024 * 1024)).toDouble())) + "GB"
    }.toString()
}

/**
 * Formats a count of seconds as "00:SS" below 60, "MM:SS" below 3600 and "HH:MM:SS" from 3600 up.
 * Each field is zero-padded to two digits, and hours are not capped, so 360000 gives "100:00:00".
 */
fun Long.getSecondFormat(): String {
    return if (this < 60) {
        return "00:" + if (this < 10) {
            "0${this}"
        } else {
            "$this"
        }
    } else if (this in 59..3599) {
        // For example, 75 gives minute 1 and second 15, which produces "01:15".
        val minute = this / 60
        val second = this % 60
        val minuteStr = if (minute < 10) {
            "0${minute}"
        } else {
            "$minute"
        }
        val secondStr = if (second < 10) {
            "0${second}"
        } else {
            "$second"
        }
        "$minuteStr:$secondStr"
    } else if (this > 3599) {
        val hour = this / 3600
        // The variable named minute holds the seconds left after whole hours, not minutes.
        val minute = (this % 3600)
        val hourStr = if (hour < 10) {
            "0${hour}"
        } else {
            "$hour"
        }
        // A remainder under 60 means zero minutes. For example, 3605 gives "01:00:05".
        if (minute < 60) {
            val secondStr = if (minute < 10) {
                "0${minute}"
            } else {
                "$minute"
            }
            "$hourStr:00:$secondStr"
        } else {
            // For example, 3725 leaves 125, which splits into 2 minutes and 5 seconds and produces
            // "01:02:05".
            val second = minute % 60
            val minuteShow = minute / 60
            val minuteStr = if (minuteShow < 10) {
                "0${minuteShow}"
            } else {
                "$minuteShow"
            }
            val secondStr = if (second < 10) {
                "0${second}"
            } else {
                "$second"
            }
            "$hourStr:$minuteStr:$secondStr"
        }
    } else {
        ""
    }
}

/**
 * Integer division drops the milliseconds before formatting. For example, 61999 becomes 61, which
 * gives "01:01".
 */
fun Long.getFileTime(): String {
    return (this / 1000).getSecondFormat()
}

/**
 * The error drawable serves as both the placeholder and the failure image. The radius defaults to
 * 1 pixel.
 */
@SuppressLint("CheckResult")
fun ImageView.load(path: String, radius: Int = 1, error: Int) {
    // Glide.with(view) ties the request to the lifecycle of the view's host.
    Glide.with(this)
        .load(path) // 加载原图的链接
        .placeholder(error) // 占位图
        .error(error) // 加载失败的占位图
        .apply(
            RequestOptions().transform(
                CenterCrop(),
                RoundedCorners(radius)
            )
        )  // 图片圆角
        .dontAnimate() // 原图不需要动画
        .thumbnail(0.8f) // 缩略图为原图的 80%
        .into(this) // 设置原图需要放入到的ImageView
}

/**
 * Returns the shown dialog. It returns null if the context is an Activity that is finishing, if
 * its display reports invalid, or if show() throws BadTokenException. Both button colors default
 * to primary_39F.
 */
fun PromptDialog.Builder.weLifeShow(
    negativeBtnColor: Int = context.getColor(R.color.primary_39F),
    positiveBtnColor: Int = context.getColor(R.color.primary_39F)
): PromptDialog? {
    try {
        // The safe cast lets contexts that are not an Activity pass this check.
        if ((context as? Activity)?.isFinishing == true) {
            return null
        }
        if (context.display?.isValid == false) {
            return null
        }
        return show().apply {
            // The dialog's context is captured here because inside the button's apply block,
            // context would resolve to the button view's own context.
            val dialogContext = context
            getButton(DialogInterface.BUTTON_POSITIVE)?.apply {
                // Each call loads a new Typeface from the asset file.
                typeface = Typeface.createFromAsset(dialogContext.assets, "font/roboto_medium.ttf")
                setTextColor(positiveBtnColor)
                background = dialogContext.getDrawable(R.drawable.selector_dialog_bg)
            }
            getButton(DialogInterface.BUTTON_NEGATIVE)?.apply {
                typeface = Typeface.createFromAsset(dialogContext.assets, "font/roboto_medium.ttf")
                setTextColor(negativeBtnColor)
                background = dialogContext.getDrawable(R.drawable.selector_dialog_bg)
            }
            // adjust runs after show() here, so its layout listener is added to the already-shown
            // window.
            adjust()
        }
    } catch (e: WindowManager.BadTokenException) {
        e.printStackTrace()
    }
    return null
}

fun PromptDialog.showAdjust() {
    // adjust runs before show(), so its one-shot layout listener fires on the first layout after
    // showing.
    adjust()
    show()
    getButton(DialogInterface.BUTTON_POSITIVE)?.apply {
        typeface = Typeface.createFromAsset(this@showAdjust.context.assets, "font/roboto_medium.ttf")
        setTextColor(this@showAdjust.context.getColor(R.color.primary_39F))
        background = this@showAdjust.context.getDrawable(R.drawable.selector_dialog_bg)
    }
    getButton(DialogInterface.BUTTON_NEGATIVE)?.apply {
        typeface = Typeface.createFromAsset(this@showAdjust.context.assets, "font/roboto_medium.ttf")
        setTextColor(this@showAdjust.context.getColor(R.color.primary_39F))
        background = this@showAdjust.context.getDrawable(R.drawable.selector_dialog_bg)
    }
}

/**
 * Acts only on API 30 and above. If the display height from the resources equals the bottom of the
 * current window bounds, the dialog is moved to the bottom with a y offset equal to the navigation
 * bar height. Otherwise, and on older versions, nothing changes.
 */
fun PromptDialog.adjust() {
    val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        //获取屏幕高度
        val defaultDisplayHeight = context.resources.displayMetrics.heightPixels
        val display: WindowMetrics = wm.currentWindowMetrics
        val bounds: Rect = display.bounds
        //屏幕高度与窗口边界底部一致时，把窗口上移导航栏的高度
        if (defaultDisplayHeight == bounds.bottom) {
            // The listener removes itself first, so the gravity and offset are set once and not on
            // every later layout.
            window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    //移除监听
                    window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    //设置Dialog位于屏幕底部
                    window?.setGravity(Gravity.BOTTOM)
                    // The attributes are read, changed and assigned back, because changing the
                    // copy alone does not update the window.
                    val params: WindowManager.LayoutParams? = window?.attributes
                    //适配虚拟按键，使其不遮挡布局
                    params?.y = getNavigationBarHeight(context)
                    window?.attributes = params
                }
            })
        }
    }
}

/**
 * If the framework has no navigation_bar_height dimen, getIdentifier returns 0, and
 * getDimensionPixelSize then throws Resources.NotFoundException.
 */
fun getNavigationBarHeight(context: Context): Int {
    val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return context.resources.getDimensionPixelSize(id)
}

/**
 * Counts the occurrences of a single character, for example "a,b,c".targetCounter(',') returns 2.
 * An empty string returns 0.
 */
fun String.targetCounter(target: Char): Int {
    var counter = 0
    for (c in this) {
        if (c == target) counter++
    }
    return counter
}

fun Int.dp2px(context: Context): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds positive results to the nearest pixel. For example, 10
    // dp at density 2.75 gives 27.5, plus 0.5 gives 28.
    return (this * scale + 0.5f).toInt()
}

fun Float.px2dp(context: Context): Float {
    // Uses the same display density as dp2px.
    val scale = context.resources.displayMetrics.density
    return ((this / scale) + 0.5).toFloat()
}
