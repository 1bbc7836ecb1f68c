package com.syretro.nebula.devicemanager.ui.bean

import android.view.View

/**
 * A home page device card as the card binding adapters read it: its selection, the device's mac,
 * and the extra text or view it shows.
 */
class HomePageCardBean(
    val mac: String,
    var isSelected: Boolean = false,
    var extractString: String? = null,
    var extraView: View? = null
)
