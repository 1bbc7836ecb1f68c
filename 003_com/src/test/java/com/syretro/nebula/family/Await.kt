/*
 * Helpers that drive the family code from JUnit under Robolectric. call runs a suspending block on
 * the IO dispatcher while until keeps idling the main looper, so anything the block posts to the
 * main thread runs and the block can finish. signedIn and settle are wait conditions built on the
 * same polling, and asUser sets the account system properties for one block only.
 */
package com.syretro.nebula.family

import android.os.Looper
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.repository.FamilyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * The family part's calls post to the main thread and work on others: a test runs them off the main
 * thread and keeps the main looper turning while it waits.
 */
object Await {

    /**
     * Returns the block's result. If the block throws, await rethrows that exception here. If the
     * block runs past 10 s, until's check throws IllegalStateException first.
     */
    fun <T> call(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        // Blocking on await right away would stop the main looper from being idled, so the block's
        // main-thread posts would never run; polling keeps them running.
        until { result.isCompleted }
        // The deferred is already complete here, so runBlocking returns its value at once or
        // rethrows its failure.
        return runBlocking { result.await() }
    }

    fun until(condition: () -> Boolean) {
        // Each pass idles the main looper and then sleeps 10 ms, so a condition met by a
        // main-thread post is seen on a later pass.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in 10 s" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The start's sign-in has chosen the current family and synced its member. */
    fun signedIn() = until {
        val id = FamilyManager.mCurFamilyId
        // All three must name the same family: -1 means no family is chosen, and the member check
        // waits for that family's member sync, not just the choice.
        id != -1L && FamilyManager.currentFamily?.familyId == id && FamilyManager.getCurrentFamilyMember()?.familyId == id
    }

    /**
     * Lets the work a test started finish, for at most 10 s: the main looper's queue is dropped
     * between tests, and a LiveData whose posted value is dropped takes no later posts.
     */
    fun settle() {
        val end = System.currentTimeMillis() + 10_000
        var quiet = 0
        // Needs 20 quiet passes in a row, about 200 ms. Unlike until, it returns without failing
        // once 10 s pass.
        while (quiet < 20 && System.currentTimeMillis() < end) {
            val looper = shadowOf(Looper.getMainLooper())
            // Work is busy while needAthena is set or either mutex is held, because that work can
            // post again after the queue looks empty.
            val busy = FamilyManager.needAthena || FamilyManager.familyMutex.isLocked || FamilyRepository.mMutexL.isLocked
            // For example, quiet goes 0, 1, 2 over idle passes and drops back to 0 on the first
            // pass that finds queued tasks or busy work.
            quiet = if (looper.isIdle && !busy) quiet + 1 else 0
            looper.idle()
            Thread.sleep(10)
        }
    }

    /** Runs block as another of the cloud's users, as if they were signed in on this phone. */
    fun <T> asUser(id: Long, token: String, block: () -> T): T {
        System.setProperty("account.id", "$id")
        System.setProperty("account.token", token)
        try {
            return block()
        } finally {
            System.clearProperty("account.id")
            System.clearProperty("account.token")
        }
    }
}
