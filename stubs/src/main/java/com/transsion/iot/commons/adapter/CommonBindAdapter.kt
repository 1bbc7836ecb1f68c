package com.transsion.iot.commons.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Stand-in for the vendor's binding adapters for lists (com.transsion.iot.commons).
 */
object CommonBindAdapter {

    /**
     * Gives the list its adapter, and a list adapter the items to show.
     */
    @JvmStatic
    @BindingAdapter("adapter", "dataList", requireAll = false)
    fun <T> setAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?, list: List<T>?) {
        if (adapter != null && recyclerView.adapter !== adapter) {
            recyclerView.adapter = adapter
        }
        @Suppress("UNCHECKED_CAST")
        (adapter as? ListAdapter<T, *>)?.submitList(list?.toList())
    }

    @JvmStatic
    @BindingAdapter("itemDecoration")
    fun addItemDecoration(recyclerView: RecyclerView, itemDecoration: RecyclerView.ItemDecoration?) {
        if (itemDecoration != null && (0 until recyclerView.itemDecorationCount).none { recyclerView.getItemDecorationAt(it) === itemDecoration }) {
            recyclerView.addItemDecoration(itemDecoration)
        }
    }

    /**
     * Shows the image at this URL with corners of this radius, the placeholder while it loads or
     * when there is none.
     */
    @JvmStatic
    @BindingAdapter("imgUrl", "placeholder", "radius")
    fun setImgResourceRemote(imageView: ImageView, url: String?, placeholder: Drawable?, radius: Int) {
        if (url.isNullOrEmpty()) {
            imageView.setImageDrawable(placeholder)
        } else {
            Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder)
                .transform(RoundedCorners(radius.coerceAtLeast(1))).into(imageView)
        }
    }
}
