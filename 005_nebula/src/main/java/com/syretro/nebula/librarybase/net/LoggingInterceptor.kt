/*
 * OkHttp interceptor that, when GlobalLogUtil.mLogLever is at least 2, logs each request's method,
 * URL, headers and UTF-8 body before proceeding, and logs them again with the response body
 * afterwards. The helpers turn these pieces into strings and fall back to an empty string for a
 * null input, a missing body or an unsuccessful response.
 */
package com.syretro.nebula.librarybase.net

import com.syretro.nebula.librarybase.utils.GlobalLogUtil
import com.syretro.nebula.librarybase.utils.LogUtil
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

/**
 * Logs requests and responses (String.format).
 */
 class LoggingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (GlobalLogUtil.mLogLever >= 2) {
            LogUtil.d(String.format("...开始请求\n请求方式:%s\n请求链接：%s\n请求头：%s\n请求参数：%s\n",
                request.method, request.url, getRequestHeaders(request), getRequestInfo(request)))
        }
        val response = chain.proceed(request)
        if (GlobalLogUtil.mLogLever >= 2) {
            LogUtil.i(String.format("...请求完成\n请求方式:%s\n请求链接：%s\n请求头：%s\n请求参数：%s\n请求响应%s",
                request.method, request.url, getRequestHeaders(request), getRequestInfo(request), getResponseInfo(response)))
        }
        return response
    }

    private fun getRequestHeaders(request: Request?): String {
        var req = ""
        if (null == request) {
            return req
        }
        val headers = request.headers
        req = headers.toString()
        return req
    }

    private fun getRequestInfo(request: Request?): String {
        var requestInfo = ""
        if (request == null) {
            return requestInfo
        }
        val requestBody = request.body ?: return requestInfo
        try {
            val buffer = Buffer()
            // Writing the body into a separate Buffer lets it be read without sending anything; an
            // IOException just leaves the info empty.
            requestBody.writeTo(buffer)
            val charset = Charset.forName("utf-8")
            requestInfo = buffer.readString(charset)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return requestInfo
    }

    private fun getResponseInfo(response: Response?): String {
        var respInfo = ""
        // Error responses are logged with an empty body string.
        if (null == response || !response.isSuccessful) {
            return respInfo
        }
        val responseBody = response.body
        val contentLength = responseBody!!.contentLength()
        val source = responseBody.source()
        try {
            source.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val buffer = source.buffer
        val charset = Charset.forName("utf-8")
        // A length of -1 (unknown) is still logged; only an explicit zero length is skipped.
        if (0L != contentLength) {
            //--------请求返回中文编码转换
            val clone = buffer.clone()
            respInfo = clone.readString(charset)
        }
        return respInfo
    }

}
