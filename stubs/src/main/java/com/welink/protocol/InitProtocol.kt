package com.welink.protocol

import android.app.Application

/**
 * Stand-in for the vendor BLE protocol SDK's start-up: it keeps the application the scanners of
 * this stand-in (ble.BleScanTool) work in.
 */
object InitProtocol {
    var application: Application? = null
        private set

    fun init(application: Application) {
        this.application = application
    }
}
