/*
 * Supplies a data-binding adapter that loads a network image into an ImageView, showing a resource
 * drawable instead when there is no URL.
 */
package com.syretro.nebula.family.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * 绑定适配器
 **/
@Keep
object FamilyBindAdapter {
    @JvmStatic
    @BindingAdapter(
        value = ["setImageUrl", "holderDrawable", "errorDrawable"],
        requireAll = false
    )
    fun setImageNetUrl(imageView: ImageView, url: String?, holderDrawable: Int, errorDrawable: Drawable?) {
        if (url.isNullOrEmpty()) {
            // A null or empty URL sets the placeholder resource directly and starts no Glide
            // request; requireAll = false lets a layout set any subset of the three attributes.
            imageView.setImageResource(holderDrawable)
        } else {
            Glide.with(imageView.context)
                .load(url)
                .placeholder(holderDrawable)
                .error(errorDrawable)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(imageView)
        }
    }
}
