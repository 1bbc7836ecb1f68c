/*
 * Reuses AppBarLayout.Behavior unchanged under its own class name, which @Keep protects from code
 * shrinking.
 */
package com.syretro.nebula.librarybase.widget

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.Keep

import com.google.android.material.appbar.AppBarLayout

@Keep
class MyAppBarLayoutBehavior(context: Context?, attrs: AttributeSet?) :
    AppBarLayout.Behavior(context,attrs){
}
