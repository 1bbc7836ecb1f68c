/*
 * Declares callbacks for login, sync, family and family-device loading, and logout.
 */
package com.syretro.nebula.librarybase.interfaces.devicemanager

interface IRemoteDeviceLoadStateSpi {

    fun onLoginSuccess()

    fun onSyncSuccess()

    fun onFamilyLoadComplete()


    fun onFamilyDeviceLoadComplete()

    fun onLogoutSuccess()
}
