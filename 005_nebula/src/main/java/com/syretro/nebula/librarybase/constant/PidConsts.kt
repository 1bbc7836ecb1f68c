/*
 * Holds device PID strings, each written as "0x" followed by 18 hex digits. Fans, garment steamers
 * and blenders each have a deprecated PID and a current one. MiFi and router devices have one PID
 * each. All values are plain strings, so an equals check between them is case-sensitive.
 */
package com.syretro.nebula.librarybase.constant

object PidConsts {

    /**
     * 电风扇OFB_21, PID 0001 0002 0301 00000 2
     */
    val DEPRECATED_OFB_21: String = "0x000100020301000002"

    /**
     * 电风扇OFB_12, PID 0x000100020301000001
     */
    val DEPRECATED_OFB_12 = "0x000100020301000001"

    /**
     * 蒸汽挂烫机, 0x000000020301000004
     */
    val DEPRECATED_OSW_10 = "0x000000020301000004"

    /**
     * 蒸汽挂烫机, 0x000000020301000005
     */
    val DEPRECATED_OSW_11 = "0x000000020301000005"

    /**
     * 蒸汽挂烫机, 0x000000020301000007
     */
    val DEPRECATED_OSW_16 = "0x000000020301000007"

    /**
     * 蒸汽挂烫机, 0x000000020301000006
     */
    val DEPRECATED_OSW_20 = "0x000000020301000006"

    /**
     * 蒸汽挂烫机, PID 000004 0003 001010 06
     */
    val DEPRECATED_OSW_22 = "0x000004000300101006"

    /**
     * 空气循环扇， PID VID 0001 0002 0301 00
     */
    val DEPRECATED_IFB_13: String = "0x000100020301000000"

    /**
     * 空气循环扇， PID VID 0001 0002 0301 03
     */
    val DEPRECATED_IFB_31: String = "0x000100020301000003"

    /**
     * 破壁机，Syinix 32A1S
     */
    val DEPRECATED_SYINIX_32A1S: String = "0x010700010212000000"

    /**
     * 破壁机，Syinix 43A1S
     */
    val DEPRECATED_SYINIX_43A1S: String = "0x010700010212000001"

    /**
     * 破壁机，Syinix Blender 65F1S
     */
    val DEPRECATED_SYINIX_65F1S: String = "0x010700010212000002"

    /**
     * The current PIDs reuse the deprecated names without the DEPRECATED_ prefix. Each of these
     * twelve models therefore has two PID strings, and a lookup by PID finds a model only if it
     * checks both values.
     */
    val OFB_21: String = "0x000101000301101000"

    val OFB_12: String = "0x000100000301101001"

    val OSW_10: String = "0x000000000301101002"

    val OSW_11: String = "0x000001000301101003"

    val OSW_16: String = "0x000002000301101004"

    val OSW_20: String = "0x000003000301101005"

    val OSW_22: String = "0x000004000301101006"

    val IFB_13: String = "0x000100020301101007"

    val IFB_31: String = "0x000101020301101008"

    val SYINIX_32A1S: String = "0x010700020212102000"

    val SYINIX_43A1S: String = "0x010701020212102001"

    val SYINIX_65F1S: String = "0x010702020212102002"

    /**
     * The MiFi and router entries end in _PID and have no deprecated counterpart.
     */
    val MIFI_TR109V_PID: String = "0x050800030011000000"

    val MIFI_TR109_PID: String = "0x050800030011000001"

    val MIFI_OM100_PID: String = "0x050800000011000002"

    /**
     * This is the only PID with an uppercase hex letter (B), so it matches only a string written
     * in the same case.
     */
    val ROUTER_AX1800_PID: String = "0x050B00030910107000"
}
