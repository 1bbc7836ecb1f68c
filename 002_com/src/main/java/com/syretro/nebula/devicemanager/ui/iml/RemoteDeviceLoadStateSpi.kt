/*
 * Maps sign-in and loading callbacks onto levels 0 to 4 in the shared
 * CurrentTypeHolder.instance.currentType. @AutoService registers the class for service-loader
 * lookup under IRemoteDeviceLoadStateSpi. Each success callback raises the level only up to its
 * own number.
 */
package com.syretro.nebula.devicemanager.ui.iml

import com.google.auto.service.AutoService
import com.syretro.nebula.librarybase.interfaces.devicemanager.IRemoteDeviceLoadStateSpi
import unnamed.CurrentTypeHolder

/**
 * Records how far remote device loading has progressed; the state only moves forward until logout resets it.
 */
@AutoService(IRemoteDeviceLoadStateSpi::class)
class RemoteDeviceLoadStateSpi : IRemoteDeviceLoadStateSpi {

    override fun onLoginSuccess() {
        val state = CurrentTypeHolder.instance
        // A repeated or late earlier event leaves a higher level alone: with currentType at 3, the
        // check 3 < 1 fails and nothing changes.
        if (state.currentType < 1) {
            state.currentType = 1
        }
    }

    override fun onSyncSuccess() {
        val state = CurrentTypeHolder.instance
        if (state.currentType < 2) {
            state.currentType = 2
        }
    }

    override fun onFamilyLoadComplete() {
        val state = CurrentTypeHolder.instance
        if (state.currentType < 3) {
            state.currentType = 3
        }
    }

    override fun onFamilyDeviceLoadComplete() {
        val state = CurrentTypeHolder.instance
        if (state.currentType < 4) {
            state.currentType = 4
        }
    }

    override fun onLogoutSuccess() {
        // Unlike the other callbacks, this one writes 0 without a check, so it lowers any level.
        CurrentTypeHolder.instance.currentType = 0
    }
    
}
