/*
 * Singleton logger tagged "baseLib"; the GlobalLogUtil companion's static calls route through it.
 */
package com.syretro.nebula.librarybase.utils

object LogUtil:GlobalLogUtil("baseLib") {
}
