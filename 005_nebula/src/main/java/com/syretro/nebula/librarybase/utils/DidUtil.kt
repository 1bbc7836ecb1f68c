/*
 * Builds and splits dids and formats router macs; all three are pure string functions that keep no
 * state.
 */
package com.syretro.nebula.librarybase.utils

/**
 * A device's cloud id (did) is its pid and its local address (mac or psn) joined; parseDid takes
 * the address back.
 */
object DidUtil {
    private const val SEPARATOR = "_"

    fun creatDid(pid: String, deviceAddress: String): String = pid + SEPARATOR + deviceAddress

    /**
     * Undoes creatDid for the same pid: creatDid("p1", "AA") gives "p1_AA", and parseDid("p1_AA",
     * "p1") gives "AA"; a did without that prefix comes back unchanged.
     */
    fun parseDid(did: String, pid: String): String = did.removePrefix(pid + SEPARATOR)

    /**
     * A router's mac as shown to the user: upper case hex in pairs, e.g. a0b1c2d3e4f5 -> A0:B1:C2:D3:E4:F5.
     */
    fun parseRouterDid(routerMac: String): String =
        routerMac.filter { it.isLetterOrDigit() }.uppercase().chunked(2).joinToString(":")
}
