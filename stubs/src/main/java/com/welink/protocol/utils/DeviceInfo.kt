package com.welink.protocol.utils

/**
 * Stand-in for the vendor BLE protocol SDK's description of a scanned device. productSubType is
 * the protocol's product sub type, -1 for a device that does not speak the protocol.
 */
class DeviceInfo(val productSubType: Int)
