package com.syretro.nebula.librarybase.net

import com.syretro.nebula.librarybase.utils.LogUtil
import java.util.Properties

object URLConstants {
    /**
     * The setting, server.properties (a java resource of the app), says where this machine's API
     * and palm host are and who is signed in; a system property of the same name wins over it.
     */
    private val settingFile = Properties().apply {
        URLConstants::class.java.getResourceAsStream("/server.properties")?.use { load(it) }
    }

    fun setting(key: String): String = System.getProperty(key) ?: settingFile.getProperty(key, "")

    const val PALM: String = "palm"
    const val DOMAIN: String = "domain"
    /**
     * Unlike httpBaseUrl, this is a full URL with scheme and trailing slash.
     */
    var palmBaseUrl: String = setting("palm.url")
        private set
    var httpBaseUrl: String = setting("api.host")
        private set

    fun initPalmBaseUrl(isTestEnv: Boolean) {
        LogUtil.d("initPalmBaseUrl isTestEnv : $isTestEnv")
        if (isTestEnv) {
            palmBaseUrl = setting("palm.url")
        } else {
            palmBaseUrl = setting("palm.url")
        }
    }

    fun initHttpBaseUrl(isTestEnv: Boolean) {
        if (isTestEnv) {
            httpBaseUrl = setting("api.host")
        } else {
            httpBaseUrl = setting("api.host")
        }
    }
}
