/*
 * Looks up the domain to use through the GSLB SDK, waiting up to OVERTIME for its init callback. A
 * coroutine on the IO dispatcher starts the SDK and then sleeps. A success or failure callback
 * cancels that coroutine early. getUrl joins it and returns whatever domain holds by then.
 */
package com.syretro.nebula.librarybase.net

import android.content.Context
import android.text.TextUtils
import com.syretro.nebula.librarybase.utils.LogUtil
import com.transsion.core.deviceinfo.DeviceInfo
import com.transsion.gslb.GslbSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object GSLBUtil {


    /**
     * Longest wait in milliseconds before getUrl gives up on the SDK.
     */
    private const val OVERTIME = 5000L;
    const val TAG = "GSLBUtil"
    suspend fun getUrl(
        context: Context,
        defaultDomain: String
    ): String? {
        // Starts as the default, so a timeout or init failure returns defaultDomain unchanged.
        var domain = defaultDomain
        var job: Job? = null
        job = CoroutineScope(Dispatchers.IO).launch {
            GslbSdk.init(
                context,
                arrayOf(defaultDomain),
                object : GslbSdk.InitListener {
                    override fun onInitSuccess(map: Map<String, String>?) {
                        LogUtil.i("$TAG, onInitSuccess map:$map")
                        domain = GslbSdk.getDomain(defaultDomain, true)
                        LogUtil.i("$TAG, domain:$domain")
                        // Cancelling interrupts the delay below, so join returns as soon as a
                        // result arrives.
                        job?.cancel()
                    }


                    override fun onInitFail() {
                        LogUtil.w("$TAG, onInitFail")
                        job?.cancel()
                    }
                },
            )
            // Keeps the job alive until a callback cancels it or the timeout passes.
            delay(OVERTIME)
            LogUtil.i("$TAG,getUrl time out")
        }
        job?.join()
        // An empty SDK result is replaced only when there is also no GAID; with a GAID, the empty
        // domain is returned as is.
        if (TextUtils.isEmpty(domain) && TextUtils.isEmpty(DeviceInfo.getGAId())) {
            LogUtil.i("$TAG, gaid is empty,so use default domain:$defaultDomain")
            domain = defaultDomain
        }
        LogUtil.i("$TAG,getUrl domain :$domain")
        return domain
    }


}
