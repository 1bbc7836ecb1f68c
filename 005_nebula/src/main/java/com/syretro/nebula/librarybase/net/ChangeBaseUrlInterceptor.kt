/*
 * OkHttp interceptor that redirects requests carrying a "domain" header: it strips that header,
 * swaps in another scheme, host and port, and drops the first path segment. A value of "palm"
 * targets URLConstants.palmBaseUrl, and a request without the header passes through unchanged.
 */
package com.syretro.nebula.librarybase.net

import com.syretro.nebula.librarybase.utils.LogUtil

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class ChangeBaseUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        var oldHttpUrl = originRequest.url
        val requestBuilder = originRequest.newBuilder()
        //获取头信息里配置的动态BaseUrl
        val headerValues = originRequest.headers("domain")
        LogUtil.d("ChangeBaseUrlInterceptor headerValues:${headerValues}")
        if (headerValues.isEmpty()) {
            return chain.proceed(originRequest)
        } else {
            //有配置动态BaseUrl
            //移除头部的标记
            requestBuilder.removeHeader("domain")

            //设置默认的BaseUrl
            var baseUrl: HttpUrl? = oldHttpUrl
            //获取BaseUrl的值
            val header = headerValues[0]
            // Any other header value leaves baseUrl as the original URL, so the request keeps its
            // host but still loses the header and its first path segment.
            if (header == "palm") {
                baseUrl = URLConstants.palmBaseUrl.toHttpUrlOrNull()
            }

            if (baseUrl == null) {
                // Reached only when palmBaseUrl fails to parse; the original request is sent as it
                // was, with its header still present.
                return chain.proceed(originRequest)
            }
            //重建新的HttpUrl，修改需要修改的url部分
            val newHttpUrl = oldHttpUrl.newBuilder()
                .scheme(baseUrl.scheme)
                .host(baseUrl.host)
                .port(baseUrl.port)
                .removePathSegment(0)
                .build()
            LogUtil.d("ChangeBaseUrlInterceptor oldHttpUrl:${oldHttpUrl}")
            LogUtil.d("ChangeBaseUrlInterceptor newHttpUrl:${newHttpUrl}")
            //重建这个request，通过builder.url(newFullUrl).build()；
            //然后返回一个response至此结束修改
            return chain.proceed(requestBuilder.url(newHttpUrl).build())
        }
    }
}
