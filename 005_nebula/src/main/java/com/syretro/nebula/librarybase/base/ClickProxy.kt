/*
 * Open base for click handlers: every callback is an empty no-op, so subclasses override only the
 * actions their screens use.
 */
package com.syretro.nebula.librarybase.base

import android.view.View

import androidx.annotation.Keep

@Keep
open class ClickProxy {

    open fun onNavigationClick(){

    }

    open fun back2Home(){

    }
    open fun retry(){

    }

    open fun back(){

    }

    open fun nextStep() {}

    open fun openHardWare() {}

    open fun onAddBtnClick(){

    }

    open fun onSelectBtnClick(view: View){

    }

    open fun click(view: View){

    }

    open fun headViewLeftClick(){

    }

    open fun headViewRightClick(){

    }

}
