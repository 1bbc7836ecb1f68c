/*
 * Contract for reading login state, user id and token, starting login from a fragment with login
 * and sync callbacks, and syncing user info.
 */
package com.syretro.nebula.librarybase.interfaces.user

import androidx.fragment.app.Fragment

interface IUserInfoSpi {

    fun isUserLogin(): Boolean

    fun getUserId(): Long?

    fun gotoLogin(
        activity: Fragment,
        loginSuccessCallback : (() -> Unit)? = null,
        loginFailedCallBack: (()->Unit)? = null,
        syncSuccessCallback : () -> Unit,
        syncFailedCallBack : (Int) -> Unit
    )

    fun getToken(): String?

    suspend fun syncPalmIdUserInfo()

    fun clearCallback()
}
