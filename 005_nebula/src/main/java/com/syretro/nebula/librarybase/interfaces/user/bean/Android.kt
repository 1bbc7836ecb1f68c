/*
 * Holds Android update details, with versions kept as strings and a list of update descriptions;
 * @Keep protects it from shrinking.
 */
package com.syretro.nebula.librarybase.interfaces.user.bean

import androidx.annotation.Keep

@Keep
data class Android(
        val file_size: String,
        val latest_version: String,
        val require_version: String,
        val update_desc: List<UpdateDesc>
)
