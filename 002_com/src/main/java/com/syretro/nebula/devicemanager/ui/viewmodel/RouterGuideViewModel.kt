/*
 * Holds one observable flag, canGoNext, which starts false until something sets it.
 */
package com.syretro.nebula.devicemanager.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RouterGuideViewModel : ViewModel() {

    val canGoNext=MutableLiveData<Boolean>().apply { value = false }

}
