/*
 * Contract for fetching and clearing family data and reading an unread message count.
 */
package com.syretro.nebula.librarybase.interfaces.family

interface IFamilyUserSpi {
    suspend fun getFamilyListFromRemote()
    fun clearFamilyInfo()
    fun getUnreadMessageCount(result: (Int) -> Unit)
}
