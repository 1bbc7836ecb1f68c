/*
 * Failure handler for leaving a family: reports false and ignores the error itself, logging
 * nothing.
 */
package com.syretro.nebula.family.repository

import com.syretro.nebula.librarybase.net.ResponseThrowable

internal class FamilyRepositoryExitFamily4(private val result: (Boolean) -> Unit) :
    (ResponseThrowable) -> Unit {

    override fun invoke(p1: ResponseThrowable) {
        result(false)
    }

}
