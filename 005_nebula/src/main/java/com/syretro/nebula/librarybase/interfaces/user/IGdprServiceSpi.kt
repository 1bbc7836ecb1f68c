/*
 * Contract for a GDPR dialog that reports a Boolean to an optional callback, plus app exit and
 * teardown.
 */
package com.syretro.nebula.librarybase.interfaces.user

import android.app.Activity
import android.content.Context

interface IGdprServiceSpi {

    fun showGdprDialog(activity: Activity, block: ((Boolean) -> Unit)?)

    fun exitApp(context: Context)
    fun onDestroy(context: Context)
}
