/*
 * Holds the connect-guide screen's state, and a click toggles both canGoNext and the view's
 * selected state.
 */
package com.syretro.nebula.devicemanager.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syretro.nebula.device.base.IDeviceType

class ConnectGuideViewModel : ViewModel() {
    val canGoNext = MutableLiveData(false)
    var currentDeviceEntityInfo: IDeviceType? = null

    val connectTips = MutableLiveData<String>()

    /**
     * The new state is the current value negated: the view changes at once, while canGoNext
     * changes only when the posted value is delivered.
     */
    fun chooseClick(view: View) {
        val value = canGoNext.value
        value?.let {
            canGoNext.postValue(!it)
            view.isSelected = !it
        }

    }
}
