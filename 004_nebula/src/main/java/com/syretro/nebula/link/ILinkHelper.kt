/*
 * Joins scanning and connecting into one helper, set up through initLinkHelper with a context,
 * scope, scan data listener and connect helper.
 */
package com.syretro.nebula.link

import android.content.Context
import kotlinx.coroutines.CoroutineScope

interface ILinkHelper: ILinkScanHelper,ILinkConnectHelper {

    fun  initLinkHelper(context: Context, coroutineScope: CoroutineScope,
                        iLinkHelperScanDataTransfor: ILinkHelperScanDataTransfor, iLinkConnectHelper: ILinkConnectHelper)
}
