/*
 * Unit tests of two shared connect rules. The first covers how the state in CurrentTypeHolder
 * moves with sign-in, sign-out and load events. The second covers what DeviceConnectChecker
 * reports when called with null and a bare Fragment.
 */
package com.syretro.nebula.devicemanager.ui

import androidx.fragment.app.Fragment
import com.syretro.nebula.app.AppTestRunner
import com.syretro.nebula.librarybase.constant.PidConsts
import com.syretro.nebula.librarybase.interfaces.devicemanager.IRemoteDeviceLoadStateSpi
import java.util.ServiceLoader
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.CurrentTypeHolder
import unnamed.DeviceConnectChecker

@RunWith(AppTestRunner::class)
class ConnectRulesTest {

    @Test
    fun theLoadStateTheConnectCheckWaitsForOnlyRisesUntilSignOut() {
        val spi = ServiceLoader.load(IRemoteDeviceLoadStateSpi::class.java).first()
        // Signing out first puts the state at 0 whatever an earlier test left, as the final assert
        // confirms.
        spi.onLogoutSuccess()
        spi.onFamilyLoadComplete()
        assertEquals(3, CurrentTypeHolder.instance.currentType)
        spi.onLoginSuccess()
        assertEquals(3, CurrentTypeHolder.instance.currentType)
        spi.onFamilyDeviceLoadComplete()
        assertEquals(4, CurrentTypeHolder.instance.currentType)
        spi.onLogoutSuccess()
        assertEquals(0, CurrentTypeHolder.instance.currentType)
    }

    @Test
    fun withoutAScreenToAnswerOnTheCheckFails() {
        val results = mutableListOf<Int>()
        // runBlocking waits for the check, and the callback must be called exactly once, with -1.
        runBlocking { DeviceConnectChecker.checkDeviceConnect(GlobalScope, null, Fragment(), PidConsts.MIFI_TR109_PID) { results += it } }
        assertEquals(listOf(-1), results)
    }
}
