/*
 * Retrofit provider set up with a test-environment flag and read through suspending nullable
 * getters, optionally per host and path.
 */
package com.syretro.nebula.librarybase.interfaces.common

import retrofit2.Retrofit

interface IRetrofitClientSpi {
    fun initRetrofit(isTestEnv: Boolean)
    suspend fun getRetrofit(): Retrofit?
    suspend fun getRetrofit(host: String?, path: String?): Retrofit?
}
