/*
 * Three hooks run before each test's app start, in this order: a free port for the router
 * listener, the server, then Koin stopped. Only after them does Robolectric start the app.
 */
package com.syretro.nebula.app

import java.lang.reflect.Method
import java.net.DatagramSocket
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import standin.cloud.CloudApiServer

/**
 * Robolectric with the cloud API stand-in running before the app starts: the app's start calls the
 * API, as on a device where the cloud is always there. Robolectric starts the app anew for every
 * test in one process, where a device starts it once: Koin, started once a process, is stopped
 * before each start. The screens listen for routers on a free UDP port of this machine.
 */
open class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // Port 0 makes the system pick a free port. use closes the socket before the port number
        // is handed on, so the app can bind that port.
        System.setProperty("router.udp.port", DatagramSocket(0).use { it.localPort.toString() })
        // The call goes through the sandbox's own copy of the class, because the app runs in the
        // sandbox class loader and sees that copy, not the runner's.
        sandbox.bootstrappedClass<Any>(CloudApiServer::class.java).getMethod("shared").invoke(null)
        sandbox.bootstrappedClass<Any>(Class.forName("org.koin.core.context.DefaultContextExtKt")).getMethod("stopKoin").invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

/**
 * Each test in a sandbox of its own, so that the app's objects are as a new process has them and
 * its start is a user's start: the screen tests, where what an earlier test's app left running
 * (its scans, its device manager, its cached catalogue) would otherwise answer.
 */
class NewProcessTestRunner(testClass: Class<*>) : AppTestRunner(testClass) {
    /**
     * The excluded name is the test method's own, so it names no class and differs for each
     * method. Each method therefore gets a configuration of its own, and Robolectric builds a
     * fresh sandbox for it.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquireClass("${method.declaringClass.name}.${method.name}").build()
}
