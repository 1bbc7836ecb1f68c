/*
 * On logout, unbinds every paired device, posts an empty list, and then notifies the remote state
 * service.
 */
package com.syretro.nebula.family.manager

/**
 * logout 后解绑家庭中的设备并清空设备列表
 */
internal suspend fun unbindFamilyDevicesOnLogout() {
    FamilyManager.mFamilyDeviceList.value?.forEach { it.pairedDevice?.unbind() }
    FamilyManager.mFamilyDeviceList.postValue(ArrayList())
    FamilyManager.remoteDeviceStateSpi?.onLogoutSuccess()
}
