package com.syretro.nebula.librarybase.net

import com.syretro.nebula.librarybase.utils.LogUtil

object URLConstants {
    const val PALM: String = "palm"
    const val DOMAIN: String = "domain"
    /**
     * Unlike httpBaseUrl, this is a full URL with scheme and trailing slash.
     */
    var palmBaseUrl: String = "https://account.vendor.example/"
        private set
    var httpBaseUrl: String = "api.service.example"
        private set

    fun initPalmBaseUrl(isTestEnv: Boolean) {
        LogUtil.d("initPalmBaseUrl isTestEnv : $isTestEnv")
        if (isTestEnv) {
            palmBaseUrl = "https://test-account.vendor.example/"
        } else {
            palmBaseUrl = "https://account.vendor.example/"
        }
    }

    fun initHttpBaseUrl(isTestEnv: Boolean) {
        if (isTestEnv) {
            httpBaseUrl = "test-api.service.example"
        } else {
            httpBaseUrl = "api.service.example"
        }
    }
}
