package com.syretro.nebula.app

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.Sandbox
import standin.cloud.CloudApiServer

/**
 * Robolectric with the cloud API stand-in running before the app starts: the app's start calls the
 * API, as on a device where the cloud is always there. Robolectric starts the app anew for every
 * test in one process, where a device starts it once: Koin, started once a process, is stopped
 * before each start.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    private lateinit var sandbox: Sandbox

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        this.sandbox = sandbox
        sandbox.bootstrappedClass<Any>(CloudApiServer::class.java).getMethod("shared").invoke(null)
        sandbox.bootstrappedClass<Any>(Class.forName("org.koin.core.context.DefaultContextExtKt")).getMethod("stopKoin").invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    /**
     * The work a test leaves under way (requests, database, the main thread's part of it) is let
     * finish before Robolectric drops the main thread's queue, as the app would finish it on a
     * device; otherwise a lock held by that work stays held for the tests that follow.
     */
    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        val idle = sandbox.bootstrappedClass<Any>(Class.forName("org.robolectric.shadows.ShadowLooper")).getMethod("idleMainLooper")
        repeat(50) {
            idle.invoke(null)
            Thread.sleep(10)
        }
        super.afterTest(method, bootstrappedMethod)
    }
}
