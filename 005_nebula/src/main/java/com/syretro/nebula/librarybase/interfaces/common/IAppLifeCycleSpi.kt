/*
 * Service interface receiving activity create and resume callbacks, and a destroy call given only
 * a Context.
 */
package com.syretro.nebula.librarybase.interfaces.common

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

interface IAppLifeCycleSpi {
    fun onCreate(activity: AppCompatActivity)

    fun onResume(activity: AppCompatActivity)

    fun onDestroy(context: Context)
}
