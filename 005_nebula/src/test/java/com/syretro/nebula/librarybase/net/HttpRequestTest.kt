/*
 * Runs HttpRequest against FamilyService and checks which callback fires. A real family reaches
 * the success callback, an unknown id reaches the error callback with code -9, and having no
 * active network gives NET_ERROR.
 */
package com.syretro.nebula.librarybase.net

import com.syretro.nebula.family.api.FamilyService
import com.syretro.nebula.family.bean.FamilyDetailData
import com.syretro.nebula.librarybase.app.CommonApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import com.syretro.nebula.app.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class HttpRequestTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun service() = runBlocking {
        // The application is initialised before the Retrofit instance is built from it.
        CommonApplication.initApplication(app)
        RetrofitFactory.getRetrofit(app, null, null).create(FamilyService::class.java)
    }

    private fun request(familyId: Long): Pair<FamilyDetailData?, ResponseThrowable?> = runBlocking {
        val service = service()
        var success: FamilyDetailData? = null
        var error: ResponseThrowable? = null
        HttpRequest({ service.getFamilyDetail(familyId) }, { success = it }, { error = it })
        // The pair is read as soon as HttpRequest returns, so the test relies on one callback
        // having run by then; both values null would mean that neither ran.
        success to error
    }

    @Test
    fun flagOneIsSuccessAndAnyOtherFlagTheError() {
        val home = runBlocking { service().getFamilyList().ret!!.first() }
        val (detail, noError) = request(home.familyId)
        assertNotNull(detail)
        assertNull(noError)

        val (none, error) = request(-1)
        assertNull(none)
        assertEquals(-9, error!!.code)
    }

    @Test
    fun offlineReportsTheNetworkError() {
        // Clearing Robolectric's active network makes the device look offline.
        shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals(ErrorCode.NET_ERROR, request(1).second!!.code)
    }
}
