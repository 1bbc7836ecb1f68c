/*
 * Every view type inflates the one layout given.
 */
package com.transsion.iot.commons.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

/**
 * Stand-in for the vendor's one-layout data-binding list adapter (com.transsion.iot.commons).
 */
abstract class SampleDataBindingAdapter<T, B : ViewDataBinding>(
    context: Context,
    private val layoutRes: Int,
    diff: DiffUtil.ItemCallback<T>
) : BaseDataBindingAdapter<T, B>(context, diff) {

    override fun getLayoutResId(viewType: Int): Int = layoutRes
}
