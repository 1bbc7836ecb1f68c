/*
 * Contract to clear stored data, keyed by a nullable pid.
 */
package com.syretro.nebula.librarybase.interfaces.lebotv

interface ILeboTvSpi {
    fun clearLeboTvData(pid: String?)
}
