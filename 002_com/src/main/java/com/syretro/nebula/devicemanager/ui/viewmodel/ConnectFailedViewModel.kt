/*
 * Holds whether the failed connection needs hardware switched on and that hardware's name.
 */
package com.syretro.nebula.devicemanager.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ConnectFailedViewModel : ViewModel() {
    val isNeedOpenHardware = MutableLiveData<Boolean>()
    val hardwareName = MutableLiveData<String>()
}
