/*
 * Binds a LiveData-backed list into RecyclerView rows through data binding. Each row inflates one
 * fixed layout and gets the item, up to two ViewModels and a click listener as binding variables.
 * An observer registered at construction redraws the whole list whenever the LiveData emits, until
 * destroy() removes it. Each view holder is its own LifecycleOwner whose state follows creation,
 * window attach and detach. setLifecycleDestroyed() ends every holder the adapter has created.
 */
package com.syretro.nebula.librarybase.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.librarybase.abs.ItemViewClickListener
import java.util.Collections

@Keep
open class SampleAdapter<T>(
    var lifecycleOwner: LifecycleOwner, var datas: MutableLiveData<out List<T?>?>,
    var layoutRes: Int, var brId: Int, var viewModelId: Int = 0,
    var viewModel: ViewModel? = null, var viewModelId2: Int = 0,
    var viewModel2: ViewModel? = null, var diff: SampleAdapterDiffResult<T>? = null,
    var itemClickListener: ItemViewClickListener<T>? = null,
    var listenerId: Int = 0
) : RecyclerView.Adapter<SampleAdapter.SampleViewHolder>() {
    /**
     * Keeps every holder created by onCreateViewHolder so setLifecycleDestroyed can reach them;
     * holders are added here and never removed.
     */
    val viewHolders = mutableListOf<SampleViewHolder>()

    /**
     * Compares the elements themselves; SampleAdapterDiff turns this into the position-based
     * checks DiffUtil asks for.
     */
    interface SampleAdapterDiffResult<T> {
        fun areItemsTheSame(oldItemPosition: T, newItemPosition: T): Boolean
        fun areContentsTheSame(oldItemPosition: T, newItemPosition: T): Boolean
    }

    class SampleAdapterDiff<T>(
        var oldList: List<T>, var newList: List<T>,
        var diff: SampleAdapterDiffResult<T>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Looks up both elements by position and passes them to the comparator; DiffUtil only
         * passes positions below the matching list size.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return diff.areItemsTheSame(oldList[oldItemPosition], newList[newItemPosition])
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return diff.areContentsTheSame(oldList[oldItemPosition], newList[newItemPosition])
        }
    }

    init {
        // Every emission, including an unchanged list, triggers a full rebind through
        // notifyDataSetChanged rather than a diff.
        datas.observe(lifecycleOwner) {
            notifyDataSetChanged()
        }
    }

    private var mLastList: MutableList<T?> = Collections.synchronizedList(mutableListOf())
    /**
     * Removes every observer this owner put on datas, which stops the rebinds; the holders'
     * lifecycles are left as they are.
     */
    fun destroy() {
        datas.removeObservers(lifecycleOwner)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SampleViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), layoutRes, parent, false
        )
        val holder = SampleViewHolder(binding.root)
        // Assigned before markCreated, so the holder already owns the binding when its lifecycle
        // moves to CREATED.
        holder.binding = binding
        viewHolders.add(holder)
        holder.markCreated()
        return holder
    }

    override fun onViewAttachedToWindow(holder: SampleViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.markAttach()
    }

    override fun onViewDetachedFromWindow(holder: SampleViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.markDetach()
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so onBindViewHolder is never asked for a position while
        // datas.value is null.
        return datas.value?.size ?: 0
    }

    override fun onBindViewHolder(holder: SampleViewHolder, position: Int) {
        // Relies on getItemCount having counted a non-null list; the element itself may be null,
        // since the list type is List<T?>.
        holder.binding.setVariable(brId, datas.value!![position])
        viewModel?.run {
            holder.binding.setVariable(viewModelId, this)
        }
        viewModel2?.run {
            holder.binding.setVariable(viewModelId2, this)
        }
        itemClickListener?.run {
            holder.binding.setVariable(listenerId, this)
        }
        // Replaces the holder set in onCreateViewHolder, so from the first bind on, LiveData in
        // the row layout is observed with the adapter's owner.
        holder.binding.lifecycleOwner = lifecycleOwner
        // Applies the new variables at once so the row shows the current item before RecyclerView
        // measures it.
        holder.binding.executePendingBindings()
    }

    override fun onBindViewHolder(holder: SampleViewHolder, position: Int, payloads: MutableList<Any?>) {
        super.onBindViewHolder(holder, position, payloads)
    }

    fun setLifecycleDestroyed() {
        for (holder in viewHolders) {
            holder.markDestroyed()
        }
    }

    /**
     * Example sequence: creation gives CREATED, the first attach gives STARTED, a detach goes back
     * to CREATED and sets wasPaused, and a reattach gives RESUMED and clears the flag.
     */
    class SampleViewHolder(root: View) : RecyclerView.ViewHolder(root), LifecycleOwner {
        lateinit var dataBinding: ViewDataBinding
        private val lifecycleRegistry = LifecycleRegistry(this)
        /**
         * Set by markDetach so the next markAttach can tell a reattach from the first attach.
         */
        private var wasPaused = false

        // Binding of the item; setting it also makes the holder its lifecycle owner
        var binding: ViewDataBinding
            get() = dataBinding
            set(binding) {
                dataBinding = binding
                dataBinding.lifecycleOwner = this
            }

        init {
            lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        }

        fun markCreated() {
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }

        fun markAttach() {
            if (wasPaused) {
                lifecycleRegistry.currentState = Lifecycle.State.RESUMED
                wasPaused = false
            } else {
                lifecycleRegistry.currentState = Lifecycle.State.STARTED
            }
        }

        fun markDetach() {
            wasPaused = true
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }

        /**
         * Called for each holder by setLifecycleDestroyed; LiveData observers registered with this
         * holder as owner are removed once it reaches DESTROYED.
         */
        fun markDestroyed() {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }

        override fun getLifecycle(): Lifecycle {
            return lifecycleRegistry
        }
    }
}
