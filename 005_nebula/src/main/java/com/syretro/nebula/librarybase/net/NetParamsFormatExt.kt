/*
 * Builds JSON request bodies from sorted string maps, optionally signing and RSA-encrypting the
 * map and wrapping the result under a content key.
 */
package com.syretro.nebula.librarybase.net

import com.google.gson.Gson
import com.syretro.nebula.librarybase.utils.LogUtil
import java.util.TreeMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

fun String.formatUrl():String{
    return  trim().replace("\n","")
        .replace("\r","")
}

fun TreeMap<String,String>.formatParams():String?{
    // This mutates the receiver: the signature is computed from the map as it is at call time, and
    // it replaces any existing sig entry.
    put("sig", EncryptUtils.sign(this).orEmpty())
    var contentResult=Gson().toJson(this).apply {
        LogUtil.i("加密之前map : ${this@formatParams}")
    }
    val encryptByPubKey = RSAUtils.encryptByPubKey(contentResult)
    // Returns null if encryption yields null; line breaks are stripped from the ciphertext.
    return encryptByPubKey?.formatUrl()
}

fun TreeMap<String, String>.getRequestBody(encrypt:Boolean=true): RequestBody {
    var contentMapStr:String
    if (encrypt){
        val contentParams=formatParams()
        val finalMap = TreeMap<String, String?>().apply {
            put("content", contentParams)
        }
        contentMapStr = Gson().toJson(finalMap).apply {
            LogUtil.i("getRequestBody finalMap : $finalMap")
        }
    }else{
         // Because the receiver is a TreeMap, the JSON keys come out in sorted order.
         contentMapStr = Gson().toJson(this).apply {
            LogUtil.i("getRequestBody contentMap : ${this@getRequestBody}")
        }
    }
    return RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), contentMapStr)
}

/**
 * A call with no argument resolves to this overload, since Kotlin prefers a candidate that needs
 * no default values.
 */
fun TreeMap<String,String>.getRequestBody():RequestBody{
    val contentParams=formatParams()
    val finalMap = TreeMap<String, String?>().apply {
         put("content",contentParams)
    }
    val contentMapStr = Gson().toJson(finalMap).apply {
        LogUtil.i("getRequestBody finalMap : $finalMap")
    }
    return  RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(),contentMapStr ?: "")
}
