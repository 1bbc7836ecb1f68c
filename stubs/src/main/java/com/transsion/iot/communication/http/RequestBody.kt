package com.transsion.iot.communication.http

import com.google.gson.Gson
import java.util.TreeMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Stand-in for the vendor IoT SDK's request-body builder (not to be had here): the parameters as
 * JSON with their keys sorted. The SDK's sealing with its own key can't be had, so encrypt is
 * accepted and the body stays plain, as the cloud stand-in reads it.
 */
@Suppress("UNUSED_PARAMETER")
fun getRequestBody(params: Map<String, Any>, encrypt: Boolean = true): RequestBody =
    Gson().toJson(TreeMap(params)).toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
