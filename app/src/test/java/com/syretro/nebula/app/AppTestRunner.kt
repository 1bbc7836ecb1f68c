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
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        sandbox.bootstrappedClass<Any>(CloudApiServer::class.java).getMethod("shared").invoke(null)
        sandbox.bootstrappedClass<Any>(Class.forName("org.koin.core.context.DefaultContextExtKt")).getMethod("stopKoin").invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
