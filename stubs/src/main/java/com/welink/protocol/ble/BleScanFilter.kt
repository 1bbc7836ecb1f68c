package com.welink.protocol.ble

/**
 * Stand-in for the vendor BLE protocol SDK's scan filter: results weaker than minRssi are dropped,
 * and a non-empty productSubTypeList keeps only those product sub types.
 */
class BleScanFilter {
    var productSubTypeList: ArrayList<Byte> = arrayListOf()
    var minRssi: Int = -100
}
