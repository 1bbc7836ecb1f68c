/*
 * Suspend contract for router status, version lookup and upgrade, each keyed by pid and psn and
 * answered through a callback.
 */
package com.syretro.nebula.librarybase.interfaces.router

import com.syretro.nebula.librarybase.interfaces.router.bean.RouterVersionBean

interface IRouterDeviceSpi {
    suspend fun getRouterState(mPid: String, mPsn: String, result: (Boolean) -> Unit)
    /**
     * The callback may receive null, so callers must handle a missing version.
     */
    suspend fun getRouterVersion(mPid: String, mPsn: String, result: (RouterVersionBean?) -> Unit)
    suspend fun upgradeRouter(mPid: String, mPsn: String, result: (Int) -> Unit)
    suspend fun getUpgradeResult(mPid: String, mPsn: String, result: (Boolean, Int) -> Unit)
}
