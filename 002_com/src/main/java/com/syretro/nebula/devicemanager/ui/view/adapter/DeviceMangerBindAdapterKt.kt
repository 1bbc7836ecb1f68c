/*
 * Sets an ImageView to the drawable named by the text, leaving it unchanged when no drawable has
 * that name.
 */
@file:JvmName("DeviceMangerBindAdapterKt")

package com.syretro.nebula.devicemanager.ui.view.adapter

import android.widget.ImageView

import androidx.annotation.Keep

@Keep
fun ImageView.setStringResource(resource: CharSequence) {
    val placeholderRes = this.resources.getIdentifier(
            resource.toString(), "drawable", this.context.packageName
    )
    if(placeholderRes != 0){
        this.setImageResource(placeholderRes)
    }
}
