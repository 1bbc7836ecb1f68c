/*
 * Declares a member-less iOS type that @Keep protects from code shrinking.
 */
package com.syretro.nebula.librarybase.interfaces.user.bean

import androidx.annotation.Keep

@Keep
class Ios
