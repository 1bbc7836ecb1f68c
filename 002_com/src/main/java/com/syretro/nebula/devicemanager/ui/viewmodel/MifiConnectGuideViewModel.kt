/*
 * Declares a ViewModel with no state or behaviour of its own.
 */
package com.syretro.nebula.devicemanager.ui.viewmodel

import androidx.lifecycle.ViewModel

class MifiConnectGuideViewModel  : ViewModel()
