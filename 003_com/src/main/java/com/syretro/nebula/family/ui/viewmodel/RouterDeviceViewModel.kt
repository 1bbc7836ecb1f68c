/*
 * Routes each router request (online state, version, upgrade start, upgrade progress) to the first
 * IRouterDeviceSpi implementation that ServiceLoaderExt finds. Each request runs in
 * viewModelScope, so pending work is cancelled when the ViewModel is cleared. If no implementation
 * loads, the safe call skips the request and the caller's callback never runs. The version result
 * is cached in mRouterVersionBean before the caller is told, while the upgrade fields are plain
 * state left for the UI to manage.
 */
package com.syretro.nebula.family.ui.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.interfaces.router.IRouterDeviceSpi
import com.syretro.nebula.librarybase.interfaces.router.bean.RouterVersionBean
import kotlinx.coroutines.launch

/**
 * @describe 路由器
 */
class RouterDeviceViewModel : ViewModel() {
    /**
     * Stays null until getRouterVersion's callback has run, so read it from inside that callback.
     */
    var mRouterVersionBean: RouterVersionBean? = null
    var mIcon = ObservableField<String>()

    /**
     * Starts as true when the ViewModel is created.
     */
    var upgradeState = ObservableField(true)

    //是否在升级中
    var upgrading = false

    // 获取路由器状态
    fun getRouterState(mPid: String, mPsn: String, result: (isOnline: Boolean) -> Unit) {
        viewModelScope.launch {
            // The SPI is looked up again on every call rather than kept in a field.
            val routerDeviceSpi = ServiceLoaderExt.loadFirstClass(IRouterDeviceSpi::class.java)
            routerDeviceSpi?.getRouterState(mPid, mPsn, result)

        }
    }

    // 获取路由器版本
    fun getRouterVersion(mPid: String, mPsn: String, result: () -> Unit) {
        viewModelScope.launch {
            val routerDeviceSpi = ServiceLoaderExt.loadFirstClass(IRouterDeviceSpi::class.java)
            // The bean is stored before result is invoked, so the caller can read
            // mRouterVersionBean from its callback.
            routerDeviceSpi?.getRouterVersion(mPid, mPsn) { routerVersionBean ->
                mRouterVersionBean = routerVersionBean
                result.invoke()
            }

        }
    }

    // 升级路由器
    fun upgradeRouter(mPid: String, mPsn: String, result: (code: Int) -> Unit) {
        viewModelScope.launch {
            val routerDeviceSpi = ServiceLoaderExt.loadFirstClass(IRouterDeviceSpi::class.java)
            routerDeviceSpi?.upgradeRouter(mPid, mPsn, result)
        }
    }

    //获取版本升级结果
    fun getUpgradeResult(mPid: String, mPsn: String, result: (state: Boolean, pro: Int) -> Unit) {
        viewModelScope.launch {
            val routerDeviceSpi = ServiceLoaderExt.loadFirstClass(IRouterDeviceSpi::class.java)
            routerDeviceSpi?.getUpgradeResult(mPid, mPsn, result)
        }
    }

}
