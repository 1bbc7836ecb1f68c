/*
 * Service interface set up with the Application and a test-environment flag, with a matching
 * destroy.
 */
package com.syretro.nebula.librarybase.interfaces.common

import android.app.Application

interface IApplicationSpi {
    fun init(application: Application, isTestEnv: Boolean)

    fun destroy()
}
