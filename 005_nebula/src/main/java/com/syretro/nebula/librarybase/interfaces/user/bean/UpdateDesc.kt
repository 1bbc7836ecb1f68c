package com.syretro.nebula.librarybase.interfaces.user.bean

import androidx.annotation.Keep

/**
 * One line of an update's notes, in one language.
 */
@Keep
data class UpdateDesc(
    val language: String,
    val desc: String
)
