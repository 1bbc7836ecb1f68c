/*
 * Supplies data binding adapters that layout XML attributes map onto: a looping refresh rotation,
 * a red point count, show-or-collapse visibility, an image resource and RecyclerView overscroll.
 * Each is a static function so generated binding code can call it directly.
 */
package com.syretro.nebula.librarybase.base.adapter

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.main.devicesmanager.R
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper
import com.transsion.widgetslib.view.RedPointView

object ViewAdapter {
    private const val TAG = "ViewAdapter"

    @JvmStatic
    @BindingAdapter("connectState")
    fun connectState(view: View, isLoading: Boolean) {
        // The rotation loops until a false value clears it; a true value while it is already
        // spinning restarts it with a freshly loaded animation.
        if (isLoading) {
            val rotateAnimation: Animation =
                AnimationUtils.loadAnimation(view.context, R.anim.rotate_refresh)
            rotateAnimation.repeatCount = Animation.INFINITE
            rotateAnimation.repeatMode = Animation.RESTART
            view.startAnimation(rotateAnimation)
        } else {
            view.clearAnimation()
        }
    }

    @JvmStatic
    @BindingAdapter("setPointNum")
    fun setPointNum(view: RedPointView, num: Int) {
        view.setNum(num)
    }

    @JvmStatic
    @BindingAdapter("setVisibility")
    fun setVisibility(view: View, visible: Boolean) {
        if (visible) {
            view.visibility = View.VISIBLE
        } else {
            // Uses GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("setImageResource")
    fun setImageResource(imageView: ImageView, resId: Int) {
        // A zero or negative id leaves the current image in place instead of clearing it.
        if ((resId > 0)) {
            imageView.setImageResource(resId)
        }
    }

    @JvmStatic
    @BindingAdapter("setUpOverScroll")
    fun setUpOverScroll(recyclerView: RecyclerView, vertical: Boolean) {
        // orientation: 0 for vertical, 1 for horizontal
        OverScrollDecorHelper.setUpOverScroll(
            recyclerView,
            if (vertical) 0 else 1)
    }
}
