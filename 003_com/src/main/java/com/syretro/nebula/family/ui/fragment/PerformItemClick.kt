/*
 * Declares a private lambda that takes a Boolean and does nothing with it.
 */
package com.syretro.nebula.family.ui.fragment

private val performItemClick = { it: Boolean ->

}
