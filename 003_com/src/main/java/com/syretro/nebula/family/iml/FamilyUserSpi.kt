/*
 * Passes sign-in and sign-out from the account side to the message and family managers. On sign-in
 * the messages are loaded before the families; on sign-out the families are cleared before the
 * messages.
 */
package com.syretro.nebula.family.iml

import com.google.auto.service.AutoService
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.manager.MessageManager
import com.syretro.nebula.librarybase.interfaces.family.IFamilyUserSpi

/**
 * What the account side tells the family part: a user signed in (load the families, their devices
 * and members, and the messages) or signed out (clear them).
 */
@AutoService(IFamilyUserSpi::class)
class FamilyUserSpi : IFamilyUserSpi {

    override suspend fun getFamilyListFromRemote() {
        MessageManager.onLogin()
        FamilyManager.onLogin()
    }

    override fun clearFamilyInfo() {
        FamilyManager.onLogout()
        MessageManager.onLogout()
    }

    override fun getUnreadMessageCount(result: (Int) -> Unit) {
        // Reports 0 when no unread count has been posted yet.
        result(MessageManager.unreadMessageCountLD.value ?: 0)
    }
}
