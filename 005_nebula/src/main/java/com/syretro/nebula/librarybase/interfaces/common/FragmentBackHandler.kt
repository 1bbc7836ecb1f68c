/*
 * Single-method contract for handling a fragment back press, returning a Boolean.
 */
package com.syretro.nebula.librarybase.interfaces.common

interface FragmentBackHandler {
    fun onBackPressed(): Boolean
}
