/*
 * RecyclerView adapter that shows a LiveData list, using one pre-inflated data binding per view
 * type. Callers register each type with addType before items are created. onCreateViewHolder wraps
 * that binding's root in a SampleViewHolder and records the holder, and onBindViewHolder sets the
 * item and the optional click listener as binding variables. Any change to the LiveData, observed
 * for the lifecycle owner's life, triggers a full notifyDataSetChanged. Holder lifecycle marks
 * follow attach, detach and setLifecycleDestroyed.
 */
package com.syretro.nebula.librarybase.base.adapter

import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.syretro.nebula.librarybase.abs.ItemViewClickListener

@Keep
abstract class MultipleTypeAdapter<T>(
    private val datas: MutableLiveData<List<T>>,
    var lifecycleOwner: LifecycleOwner,
    var clickListenerId : Int = 0,
    var clickListener: ItemViewClickListener<T> ?= null
) : RecyclerView.Adapter<SampleAdapter.SampleViewHolder>() {

    init {
        datas.observe(lifecycleOwner){
            notifyDataSetChanged()
        }
    }

    val bindings = HashMap<Int, Pair<ViewDataBinding, Int>>()

    private val viewHolders = ArrayList<SampleAdapter.SampleViewHolder>()

    /**
     * @param viewType 类型
     * @param binding  布局的binding与数据在layout中对应的variable id
     */
    fun addType(viewType: Int, binding: Pair<ViewDataBinding, Int>) {
        bindings[viewType] = binding
    }

    fun setLifecycleDestroyed() {
        viewHolders.forEach {
            it.markDestroyed()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SampleAdapter.SampleViewHolder {
        // A viewType that was never passed to addType throws a NullPointerException here.
        val binding = bindings[viewType]!!
        val holder = SampleAdapter.SampleViewHolder(binding.first.root)
        viewHolders += holder
        holder.binding = binding.first
        holder.markCreated()
        return holder
    }

    override fun getItemCount(): Int {
        // A null list value counts as empty, so no rows are shown.
        return datas.value?.size?:0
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
        // Skips binding for a position beyond the current list size, but executePendingBindings
        // still runs.
        if (position < itemCount) {
            val binding = holder.binding
            // The pair's second element is the layout variable id that receives the item.
            val resource = bindings[getItemViewType(position)]!!.second
            val bean = datas.value?.get(position)
            binding.setVariable(resource, bean)
            if (clickListener!=null){
                holder.binding.setVariable(clickListenerId,clickListener)
            }
        }
        holder.binding.executePendingBindings()
    }
}
