/*
 * Adapts PagingData items into SampleAdapter view holders, with one registered data binding per
 * view type. addType must run for every type the adapter reports before RecyclerView asks for a
 * holder of that type. Binding a row puts the item into the registered variable id and applies it
 * at once. The attach and detach callbacks are passed on to the holder's marks.
 */
package com.syretro.nebula.librarybase.base.adapter

import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

/**
 * The paging twin of MultipleTypeAdapter: its items come from PagingData. Items are the same when
 * equal unless a DiffUtil callback is given.
 */
@Keep
abstract class MultipleTypePagingAdapter<T : Any>(
    diffCallback: DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
        /**
         * Equality decides both identity and contents, so an item whose fields change is treated
         * as removed and inserted, not as changed.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }
) : PagingDataAdapter<T, SampleAdapter.SampleViewHolder>(diffCallback) {

    // Keyed by view type; each value pairs a binding with the variable id its item goes into.
    val bindings = HashMap<Int, Pair<ViewDataBinding, Int>>()

    /**
     * @param binding the layout's binding and the variable id its item is bound to
     */
    fun addType(viewType: Int, binding: Pair<ViewDataBinding, Int>) {
        // Registering a type again replaces its earlier binding.
        bindings[viewType] = binding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SampleAdapter.SampleViewHolder {
        // Throws a NullPointerException for a view type that was never registered.
        val binding = bindings[viewType]!!
        val holder = SampleAdapter.SampleViewHolder(binding.first.root)
        holder.binding = binding.first
        holder.markCreated()
        return holder
    }

    override fun onViewAttachedToWindow(holder: SampleAdapter.SampleViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.markAttach()
    }

    override fun onViewDetachedFromWindow(holder: SampleAdapter.SampleViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.markDetach()
    }

    override fun onBindViewHolder(holder: SampleAdapter.SampleViewHolder, position: Int) {
        // getItem returns null for a placeholder not yet loaded, and that null is bound.
        // executePendingBindings applies the values now, not at the next frame, so a recycled row
        // never shows the old item.
        holder.binding.setVariable(bindings[getItemViewType(position)]!!.second, getItem(position))
        holder.binding.executePendingBindings()
    }
}
