/*
 * Service interface with a single query, getIsShell, returning a Boolean.
 */
package com.syretro.nebula.librarybase.interfaces.app

interface IAppConfigSpi {
    fun getIsShell(): Boolean
}
