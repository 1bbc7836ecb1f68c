/*
 * Data binding adapters for the device manager screens: layout attributes call these static
 * functions to set view alpha, visibility, selection, animation, images and text from bound
 * values. The image adapters choose between a bundled drawable looked up by name through
 * setStringResource and a Glide network load with full disk caching. In those Glide loads the
 * drawable serves as the placeholder. The selection adapters work out select-all and
 * delete-enabled state from the card list or map. The adapters keep no state between calls and
 * read only their arguments.
 */
package com.syretro.nebula.devicemanager.ui.view.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.device.base.DeviceTypeIcon
import com.syretro.nebula.device.base.IDeviceType
import com.syretro.nebula.devicemanager.ui.bean.DeviceListUiModel
import com.syretro.nebula.devicemanager.ui.bean.HomePageCardBean
import com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel
import com.syretro.nebula.devicemanager.ui.bean.UiDeviceTypeBean
import com.syretro.nebula.devicemanager.ui.viewmodel.DeviceViewModel
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.db.DeviceEntity
import com.syretro.nebula.librarybase.extension.getDeviceTypeString
import com.syretro.nebula.librarybase.extension.isLocalImageUrl
import com.syretro.nebula.librarybase.extension.isNetUrl
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.DeviceTypeLocalBean
import com.syretro.nebula.librarybase.utils.GlobalLogUtil
import com.syretro.nebula.librarybase.utils.visible
import com.syretro.nebula.main.devicesmanager.R

@Keep
object DeviceMangerBindAdapter {

    /**
     * Prefix for the log line written by loadingState.
     */
    private const val TAG = "DeviceMangerBindAdapter"

    @JvmStatic
    @BindingAdapter("setItemConnect")
    fun setItemConnect(view: View, status: Int) {
        // Only the connected state's ordinal gives full opacity; every other status dims the view
        // to 0.3.
        view.alpha = if (status == WelifeDevice.ConnectState.CONNECT_STATE_CONNECTED.ordinal) 1f else 0.3f
    }
    @JvmStatic
    @BindingAdapter("setImageResourceString")
    fun setImageResourceString(view: ImageView, resource: CharSequence) {
        // A network URL goes through Glide; any other text is treated as a drawable name, and an
        // unknown name leaves the current image untouched.
        if (resource.toString().isNetUrl()) {
            Glide.with(view).load(
                resource.toString()
            ).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(view)
        } else {
            view.setStringResource(resource)
        }
    }

    @JvmStatic
    @BindingAdapter("setDeviceIcon")
    fun setDeviceIcon(view:ImageView, deviceTypeIcon:DeviceTypeIcon){
        // When a remote URL exists, the local resource shows until the download finishes.
        if(deviceTypeIcon.remoteUrl != null){
            Glide.with(view).load(deviceTypeIcon.remoteUrl).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .placeholder(deviceTypeIcon.localRes)
                .into(view)
        }else{
            view.setImageResource(deviceTypeIcon.localRes)
        }
    }

    @JvmStatic
    @BindingAdapter("setImageUrl")
    fun setImageUrl(view: ImageView, entity: DeviceEntity) {
        // The local icon name minus its "device_" prefix is the id used to match the remote URL;
        // for example, "device_lamp" gives "lamp".
        val deviceIcon = entity.deviceIcon
        val deviceIconId = deviceIcon.replace("device_", "")
        val deviceIconRemote = entity.deviceIconRemote
        // Local data and remote URLs that isLocalImageUrl matches to the id both use only the
        // bundled drawable, with no network load.
        if (entity.isLocalData()) {
            view.setStringResource(deviceIcon)
        } else {
            if (deviceIconRemote.isLocalImageUrl(deviceIconId)) {
                view.setStringResource(deviceIcon)
            } else {
                // If the remote URL contains the id in any letter case, the bundled drawable is
                // shown at once, before Glide replaces it. For example, "device_lamp" and a URL
                // ending in "Lamp.png" match.
                if (!deviceIcon.isNullOrEmpty() && deviceIconRemote.lowercase()
                        .contains(deviceIconId.lowercase())
                ) {
                    view.setStringResource(deviceIcon)
                }
                // getIdentifier returns 0 when no drawable has this name.
                val placeholderRes = view.resources.getIdentifier(
                    deviceIcon, "drawable", view.context.packageName
                )
                Glide.with(view)
                    .load(deviceIconRemote)
                    .placeholder(placeholderRes)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .apply {
                        // WebP results may decode to an animated WebpDrawable, so FitCenter is
                        // registered for both static bitmaps and animated frames to scale them
                        // alike.
                        if (deviceIconRemote.endsWith(".webp")) {
                            val fitCenter = FitCenter()
                            optionalTransform(fitCenter)
                                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(fitCenter))
                        }
                    }
                    .into(view)
            }
        }
    }

    /**
     * Overload of setImageUrl chosen when the bound value is an IDeviceType rather than a
     * DeviceEntity. It loads the remote icon if it has one, otherwise the local resource.
     */
    @JvmStatic
    @BindingAdapter("setImageUrl")
    fun setImageUrl(view: ImageView, entity: IDeviceType) {
        val localRes = entity.icons.localRes
        val remoteUrl = entity.icons.remoteUrl
        if (!TextUtils.isEmpty(remoteUrl)) {
            Glide.with(view).load(remoteUrl)
                .placeholder(localRes)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .apply {
                    // The null check is repeated because isEmpty above does not smart-cast
                    // remoteUrl.
                    if (remoteUrl != null && remoteUrl.endsWith(".webp")) {
                        val fitCenter = FitCenter()
                        optionalTransform(fitCenter)
                            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(fitCenter))
                    }
                }.into(view)
        } else {
            view.setImageResource(localRes)
        }

    }

    @JvmStatic
    @BindingAdapter(value = ["deleteStatus", "deleteStatusShow"], requireAll = true)
    fun showStatus(view: View, isDelete: Boolean, show: Boolean) {
        // With show true the view appears only while deleting; with show false it appears only
        // when not deleting. A pair of views bound to the same flag therefore swap.
        view.visible(if (show) isDelete else !isDelete)
    }

    @JvmStatic
    @BindingAdapter("loadingState")
    fun loadingState(view: View, isLoading: Boolean) {
        GlobalLogUtil.d("$TAG loadingState isLoading:$isLoading")
        if (isLoading) {
            // Restarting the animation on every repeat gives an endless spin until isLoading
            // becomes false and clearAnimation stops it.
            val animation: Animation =
                AnimationUtils.loadAnimation(view.context, R.anim.rotate_refresh)
            animation.repeatCount = Animation.INFINITE
            animation.repeatMode = Animation.RESTART
            view.startAnimation(animation)
        } else {
            view.clearAnimation()
        }
    }

    @JvmStatic
    @BindingAdapter("selectStatus")
    fun setSelectStatus(view: View, select: Boolean) {
        view.isSelected = select
    }

    @JvmStatic
    @BindingAdapter("selectAllStatus")
    fun setAllSelectStatus(view: View, cardList: List<HomePageCardBean>) {
        // An empty list contains no false, so the select-all view is shown as selected.
        val selectedStatusList = mutableListOf<Boolean>()
        cardList.forEach {
            selectedStatusList.add(it.isSelected)
        }
        // 如果列表中有不被选中的则全选的按钮处于非选中的状态，只有当所有条目都勾选的时候，全选才处于被勾选的状态
        view.isSelected = !selectedStatusList.contains(false)
    }

    @JvmStatic
    @BindingAdapter("deleteEnableStatus")
    fun deleteEnableStatus(view: View, cardList: HashMap<String, Boolean>) {
        view.isEnabled = false
        // The view is enabled only when at least one card is marked true; an empty map leaves it
        // disabled.
        view.isEnabled = cardList.values.contains(true)
    }

    @JvmStatic
    @BindingAdapter(
        value = ["extraIconContent", "extraIconType"],
        requireAll = true
    )
    /**
     * Looks up the extra value for this card by its mac in the view model's map, then hands the
     * card to showExtraIcon.
     */
    fun setExtraIcon(image: ConstraintLayout, status: DeviceViewModel, cardInfo: HomePageCardBean) {
        val model = status.extraStringStatus
        showExtraIcon(cardInfo, image, model.value?.get(cardInfo.mac))
    }

    @JvmStatic
    @BindingAdapter(
        value = ["extraTextContent", "extraTextType"],
        requireAll = true
    )
    fun setExtraText(
        textView: TextView,
        status: MutableLiveData<HashMap<String, String>>,
        cardInfo: HomePageCardBean
    ) {
        // Looks up the extra value by the card's mac and passes it on to showExtraText.
        showExtraText(cardInfo, textView, status.value?.get(cardInfo.mac))
    }

    private fun showExtraText(
        cardInfo: HomePageCardBean,
        textView: TextView,
        extraString: String?
    ) {
        // The text comes from the card's own extractString field.
        textView.text = cardInfo.extractString
    }

    /**
     * Hides the container when the card has no extra view; otherwise the card's view becomes the
     * container's only child.
     */
    private fun showExtraIcon(
        cardInfo: HomePageCardBean, image: ViewGroup,
        extraString: String?
    ) {
        val view = cardInfo.extraView
        if (view == null) {
            image.visible(false)
        } else {
            // A View can have only one parent, and addView throws IllegalStateException if it
            // still has one, so the view is first detached from any earlier container.
            view.parent?.apply {
                (view.parent as ViewGroup).removeView(view)
            }
            image.visible(true)
            image.removeAllViews()
            image.addView(view)
        }
    }



    @JvmStatic
    @BindingAdapter(value = ["deviceCount"])
    fun setDeviceCountText(view: TextView, info: SearchDeviceUIModel) {
        val deviceList = info.sameTypeDeviceList
        // The count badge appears only for more than one device of the same type. For example, 3
        // devices show "3", while 1 device or a null list hides it.
        if(deviceList != null && deviceList.size > 1){
            view.apply {
                visible(true)
                text = deviceList.size.toString()
            }
        }else{
            view.visible(false)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setHardWareCloseText"])
    fun setHardWareCloseText(textView: TextView, text: String?) {
        text?.let {
            // The span colours the last it.length characters of the formatted string, so the
            // highlight lands on the argument only when the format places it at the end. A null
            // text leaves the view unchanged.
            val showStr =
                textView.context.getString(R.string.module_device_tv_please_open, it)

            val colorSpan =
                ForegroundColorSpan(textView.context.getColor(R.color.primary_39F))
            val spannableString = SpannableString(showStr)
            spannableString.setSpan(
                colorSpan,
                showStr.length - it.length,
                showStr.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            textView.text = spannableString
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setDeviceTypeString"])
    fun setDeviceTypeString(textView: TextView, deviceTypeBeanLocal: UiDeviceTypeBean) {
        // The bound bean must be a DeviceTypeLocalBean, or this cast throws ClassCastException. If
        // the type has no localized string, the bean's name is shown instead.
        val string =
            (deviceTypeBeanLocal as DeviceTypeLocalBean).type.getDeviceTypeString(
                textView.context
            )
        if(string.isEmpty()){
            textView.text = deviceTypeBeanLocal.name
        }else{
            textView.text = string
        }

    }

    @JvmStatic
    @BindingAdapter(value = ["setDeviceHeaderTypeString"])
    fun setDeviceHeaderTypeString(textView: TextView, headerItem: DeviceListUiModel.HeaderItem) {
        // Falls back to the header's title when the type yields an empty string.
        val string =
            headerItem.type.getDeviceTypeString(
                textView.context
            )
        if(string.isEmpty()){
            textView.text = headerItem.title
        }else{
            textView.text = string
        }

    }

    @JvmStatic
    @BindingAdapter("navigationClick")
    fun setNavigationClick(toolbar: Toolbar, callback: ClickProxy) {
        // Forwards the toolbar's navigation button taps to the proxy.
        toolbar.setNavigationOnClickListener { callback.onNavigationClick() }
    }
}
