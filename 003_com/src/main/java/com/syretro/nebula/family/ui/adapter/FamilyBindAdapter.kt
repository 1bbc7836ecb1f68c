/*
 * Binding adapters for the family screens, called by generated data-binding code through the
 * attribute names in their annotations. They show a device icon, loading it with Glide when it has
 * a remote URL and falling back to a local resource. They also turn a numeric connect state into
 * text, scroll a RecyclerView, and limit its height. The methods are independent and share no
 * state.
 */
package com.syretro.nebula.family.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syretro.nebula.device.base.DeviceTypeIcon
import com.syretro.nebula.family.R

@Keep
object FamilyBindAdapter {

    @BindingAdapter("setDeviceIcon")
    @JvmStatic
    fun setDeviceIcon(view: ImageView, deviceTypeIcon: DeviceTypeIcon?) {
        // A null icon leaves the ImageView unchanged, so a recycled view keeps whatever image it
        // showed before.
        deviceTypeIcon?.let {
            if (it.remoteUrl != null) {
                // Glide caches both the original and the transformed image on disk, and shows the
                // local resource until the remote image arrives.
                Glide.with(view)
                    .load(it.remoteUrl)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .placeholder(it.localRes)
                    .into(view)
            } else {
                view.setImageResource(it.localRes)
            }
        }
    }

    @BindingAdapter("setConnectStateStr")
    @JvmStatic
    fun setConnectStateStr(textView: TextView, connectState: Int) {
        // Codes 1 and 2 give the watch connected and not-connected texts, 3 and 4 give online and
        // offline, and any other value, such as 0, clears the text to empty.
        val text = when (connectState) {
            1 -> {
                textView.resources.getString(R.string.module_device_watch_connected)
            }

            2 -> {
                textView.resources.getString(R.string.module_device_watch_not_connect)
            }

            3 -> {
                textView.resources.getString(R.string.module_common_device_state_online)
            }

            4 -> {
                textView.resources.getString(R.string.module_common_device_state_offline)
            }

            else -> ""
        }
        textView.text = text
    }

    @BindingAdapter("setScrollToPosition")
    @JvmStatic
    fun setRecycleViewScrollToPosition(recyclerView: RecyclerView, position: Int = 0) {
        recyclerView.scrollToPosition(position)
    }

    @BindingAdapter("setMaxHeight")
    @JvmStatic
    fun setMaxHeight(recyclerView: RecyclerView, itemCount: Int) {
        // With more than seven items the height is set to seven rows of view_144px, so 8 or 20
        // items both give 7 × that dimension and the rest scroll. Seven or fewer items leave the
        // height as it is and turn off overscroll.
        if (itemCount > 7) {
            recyclerView.layoutParams.height =
                recyclerView.resources.getDimensionPixelSize(R.dimen.view_144px) * 7
            recyclerView.overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
        } else {
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER

        }
    }
}
