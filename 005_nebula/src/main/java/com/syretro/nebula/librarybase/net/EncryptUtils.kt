/*
 * Stateless helpers that parse query strings into sorted maps and produce hex MD5 or SHA-1
 * digests; sign joins a sorted map into key=value pairs and hashes it with md5, so getUrlParams
 * output can feed sign directly.
 */
package com.syretro.nebula.librarybase.net

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.TreeMap

object EncryptUtils {
    /**
     * 获取url加签后的GET请求参数
     * @param dynamicMap
     * @return
     */
    fun sign(dynamicMap: TreeMap<String, String>): String? {
        val sb = StringBuilder()
        // TreeMap iterates keys in ascending order, so the signature does not depend on insertion
        // order; values are appended raw, without URL encoding.
        for ((key, value) in dynamicMap) {
            sb.append(key).append("=").append(value).append("&")
        }
        var dest = sb.toString()
        // Drops the trailing separator, so {a=1, b=2} becomes "a=1&b=2"; an empty map hashes the
        // empty string.
        if (dest.endsWith("&")) {
            dest = dest.substring(0, dest.length - 1)
        }
        return md5(dest)
    }

    /**
     * 获取参数值TreeMap
     * @param param
     * @return
     */
    fun getUrlParams(param: String?): TreeMap<String, String> {
        val map = TreeMap<String, String>()
        if (param != null) {
            val params = param.split("&").toTypedArray()
            for (temp in params) {
                val keyValue = temp.split("=").toTypedArray()
                // Pairs that do not split into exactly two parts on '=' are skipped, such as "k"
                // or "k=a=b"; a repeated key keeps its last value.
                if (keyValue.size == 2) {
                    map[keyValue[0]] = keyValue[1]
                }
            }
        }
        return map
    }

    /**
     * md5加密
     * @param s
     * @return
     */
    fun md5(s: String): String? {
        return try {
            val instance = MessageDigest.getInstance("MD5")
            instance.update(s.toByteArray(StandardCharsets.UTF_8))
            val digest = instance.digest()
            val sb = StringBuffer()
            for (b in digest) {
                // Masks to 0..255 so negative bytes print as two hex digits instead of a
                // sign-extended value.
                val i = b.toInt() and 0xff
                var hexString = Integer.toHexString(i)
                // Left-pads single digits, so 0x0a becomes "0a", which keeps the MD5 output at 32
                // characters.
                if (hexString.length == 1) {
                    hexString = "0$hexString"
                }
                sb.append(hexString)
            }
            sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            null
        }
    }

    /**
     * sha1签名
     */
    fun sha1(inStr: String): String? {
        val md: MessageDigest
        var hexValue: String? = null
        try {
            // "SHA" is the standard JCA name for SHA-1; if it is unavailable, the trace is printed
            // and null is returned.
            md = MessageDigest.getInstance("SHA")
            val byteArray = inStr.toByteArray(charset("UTF-8"))
            val md5Bytes = md.digest(byteArray)
            val hexValueBuffer = StringBuffer()
            for (i in md5Bytes.indices) {
                val `val` = md5Bytes[i].toInt() and 0xff
                if (`val` < 16) {
                    hexValueBuffer.append("0")
                }
                hexValueBuffer.append(Integer.toHexString(`val`))
            }
            hexValue = hexValueBuffer.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return hexValue
    }
}
