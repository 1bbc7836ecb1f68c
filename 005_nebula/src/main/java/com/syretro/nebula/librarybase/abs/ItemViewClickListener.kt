/*
 * Base callback for list items: subclasses override click handling, and long presses report
 * themselves consumed by default.
 */
package com.syretro.nebula.librarybase.abs

import android.view.View

import androidx.annotation.Keep

/**
 * 对于需要点击或者长按的列表使用
 */
@Keep
abstract class ItemViewClickListener<T> {

    open fun onClick(view: View,data: T) {}

    open fun onLongClick(data: T):Boolean {
        return true
    }

}
