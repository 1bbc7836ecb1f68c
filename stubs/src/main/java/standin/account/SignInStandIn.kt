package standin.account

import android.app.Application
import androidx.fragment.app.Fragment
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.interfaces.common.IApplicationSpi
import com.syretro.nebula.librarybase.interfaces.devicemanager.IRemoteDeviceLoadStateSpi
import com.syretro.nebula.librarybase.interfaces.family.IFamilyUserSpi
import com.syretro.nebula.librarybase.interfaces.user.IUserInfoSpi
import com.syretro.nebula.librarybase.net.URLConstants
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Stand-in for the account sign-in service, which is not rebuilt here. The signed-in user is the
 * one the setting (server.properties: account.id, account.token) names, an id and token the cloud
 * stand-in (standin.cloud.CloudApiServer) knows; with no id or token set, nobody is signed in and
 * gotoLogin reports failure. At the app's start (IApplicationSpi) it tells the family part, as the
 * account service does on a sign-in or sign-out: a signed-in user's families, devices, members and
 * messages are loaded, a signed-out start clears them. Registered for ServiceLoader in
 * META-INF/services.
 */
class SignInStandIn : IUserInfoSpi, IApplicationSpi {

    override fun init(application: Application, isTestEnv: Boolean) {
        val family = ServiceLoaderExt.loadFirstClass(IFamilyUserSpi::class.java) ?: return
        if (isUserLogin()) {
            ServiceLoaderExt.loadFirstClass(IRemoteDeviceLoadStateSpi::class.java)?.onLoginSuccess()
            GlobalScope.launch { family.getFamilyListFromRemote() }
        } else {
            family.clearFamilyInfo()
        }
    }

    override fun destroy() {
    }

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
