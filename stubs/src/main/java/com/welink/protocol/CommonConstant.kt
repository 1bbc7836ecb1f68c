package com.welink.protocol

/**
 * Stand-in for the vendor BLE protocol SDK's constants (the SDK is served by no registry): the
 * debug switch its callers set.
 */
object CommonConstant {
    @JvmField
    var DEBUG = false
}
