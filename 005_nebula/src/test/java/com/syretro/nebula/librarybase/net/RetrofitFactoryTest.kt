/*
 * Checks that a Retrofit built by RetrofitFactory reaches the CloudApiServer and parses its
 * answers into beans, both for the family call in its envelope and for the palm call without one.
 */
package com.syretro.nebula.librarybase.net

import com.syretro.nebula.family.api.FamilyMemberService
import com.syretro.nebula.family.api.FamilyService
import com.syretro.nebula.librarybase.app.CommonApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.syretro.nebula.app.AppTestRunner
import org.robolectric.RuntimeEnvironment
import standin.cloud.CloudApiServer

@RunWith(AppTestRunner::class)
class RetrofitFactoryTest {

    @Test
    fun callsReachTheStandInOnLoopbackAndComeBackAsBeans() = runBlocking {
        CloudApiServer.shared()
        val app = RuntimeEnvironment.getApplication()
        CommonApplication.initApplication(app)
        val retrofit = RetrofitFactory.getRetrofit(app, null, null)

        val families = retrofit.create(FamilyService::class.java).getFamilyList()
        assertEquals(1, families.flag)
        // single throws unless exactly one family is the default, so a second default family also
        // fails the test.
        val home = families.ret!!.single { it.defaultFamily }
        // The creator's id and nick are the CloudApiServer's data, so changing that data breaks
        // these checks.
        assertEquals(10001L, home.createUserId)
        assertEquals("Ada", home.createUserNick)

        // The palm call leaves /welife/ for the palm host, which answers without the envelope.
        val country = retrofit.create(FamilyMemberService::class.java).searchCountryCode()
        assertEquals(234, country.pcc)
        assertEquals("NG", country.cy)
    }
}
