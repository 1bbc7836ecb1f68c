package standin.account

import androidx.fragment.app.Fragment
import com.syretro.nebula.librarybase.interfaces.user.IUserInfoSpi
import com.syretro.nebula.librarybase.net.URLConstants

/**
 * Stand-in for the account sign-in service, which is not rebuilt here. The signed-in user is the
 * one the setting (server.properties: account.id, account.token) names, an id and token the cloud
 * stand-in (standin.cloud.CloudApiServer) knows; with no id or token set, nobody is signed in and
 * gotoLogin reports failure. Registered for ServiceLoader in META-INF/services.
 */
class SignInStandIn : IUserInfoSpi {

    override fun isUserLogin(): Boolean = getUserId() != null && getToken() != null

    override fun getUserId(): Long? = URLConstants.setting("account.id").toLongOrNull()

    override fun getToken(): String? = URLConstants.setting("account.token").ifEmpty { null }

    override fun gotoLogin(
        activity: Fragment,
        loginSuccessCallback: (() -> Unit)?,
        loginFailedCallBack: (() -> Unit)?,
        syncSuccessCallback: () -> Unit,
        syncFailedCallBack: (Int) -> Unit
    ) {
        if (isUserLogin()) {
            loginSuccessCallback?.invoke()
            syncSuccessCallback()
        } else {
            loginFailedCallBack?.invoke()
            syncFailedCallBack(-1)
        }
    }

    // The account's details are the setting's; there is nothing to fetch.
    override suspend fun syncPalmIdUserInfo() {
    }

    // gotoLogin answers at once and keeps no callback.
    override fun clearCallback() {
    }
}
