/*
 * Each bind looks the row's binding up again from its view, hands it with the item to onBindItem,
 * then runs pending bindings at once.
 */
package com.transsion.iot.commons.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Stand-in for the vendor's data-binding list adapter (com.transsion.iot.commons): a ListAdapter
 * whose rows are the data-binding layouts getLayoutResId names, bound to their items by onBindItem.
 */
abstract class BaseDataBindingAdapter<T, B : ViewDataBinding>(
    context: Context,
    diff: DiffUtil.ItemCallback<T>
) : ListAdapter<T, RecyclerView.ViewHolder>(diff) {

    protected val mContext: Context = context

    abstract fun getLayoutResId(viewType: Int): Int

    abstract fun onBindItem(binding: B?, model: T?, holder: RecyclerView.ViewHolder)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<B>(LayoutInflater.from(mContext), getLayoutResId(viewType), parent, false)
        return object : RecyclerView.ViewHolder(binding.root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<B>(holder.itemView)
        onBindItem(binding, getItem(position), holder)
        binding?.executePendingBindings()
    }

    fun interface OnItemClickListener<T> {
        fun onClick(view: View, item: T)
    }

    fun interface OnItemLongClickListener<T> {
        fun onLongClick(view: View, item: T): Boolean
    }
}
