/*
 * Rewrites a DeviceEntity's pid in place in two stages and keeps its type fields in step with it.
 * migrateDeprecated turns each of eleven fixed raw pid strings into a matching DEPRECATED_
 * constant from PidConsts, and migrate turns each of those eleven DEPRECATED_ constants into its
 * current counterpart, so running the first and then the second carries a raw pid through to the
 * current one. Every matching branch assigns the new pid first and then recomputes deviceType and
 * deviceSubType from it through the string extensions. Both methods mutate and return the same
 * instance, and a pid that matches no branch leaves the entity untouched.
 */
package unnamed

import com.syretro.nebula.librarybase.constant.PidConsts
import com.syretro.nebula.librarybase.db.DeviceEntity
import com.syretro.nebula.librarybase.extension.getDeviceSubType
import com.syretro.nebula.librarybase.extension.getDeviceType

/**
 * 设备PID迁移
 */
object DeviceEntityMigrator {

    /**
     * 把原有的PID变换为对应的废弃PID，并更新设备类型和子类型
     */
    fun migrateDeprecated(device: DeviceEntity): DeviceEntity {
        // Matching is on the exact pid string, and there is no else branch, so any other pid falls
        // through with no field changed.
        when (device.pid) {
            "f20490233ca746debbfd141c27ad280b" -> {
                device.pid = PidConsts.DEPRECATED_OSW_11
                // Type and subtype are read from device.pid after it has been reassigned, so they
                // follow the new DEPRECATED_ value; placing them before the pid assignment would
                // derive them from the raw pid instead.
                device.deviceType = device.pid.getDeviceType()
                device.deviceSubType = device.pid.getDeviceSubType()
            }
            "059197bdc99847259dcc56660dacf62e" -> {
                device.pid = PidConsts.DEPRECATED_OFB_12
                device.deviceType = device.pid.getDeviceType()
                device.deviceSubType = device.pid.getDeviceSubType()
            }
            "81421f41762c4176a72545ce2b641952" -> {
                device.pid = PidConsts.DEPRECATED_SYINIX_32A1S
                device.deviceType = device.pid.getDeviceType()
                device.deviceSubType = device.pid.getDeviceSubType()
            }
            "c1184f3dd49e4c9ab2febbbbe73e4334" -> {
                device.pid = PidConsts.DEPRECATED_IFB_13
                device.deviceType = device.pid.getDeviceType()
                device.deviceSubType = device.pid.getDeviceSubType()
            }
            "f05d3e2477b348f98c38e877932a4212" -> {
                device.pid = PidConsts.DEPRECATED_IFB_31
                device.deviceType = device.pid.getDeviceType()
                device.deviceSubType = device.pid.getDeviceSubType()
            }
            "241d8989c9014d3799c7eb2716bf9d65" -> {
                device.pid = PidConsts.DEPRECATED_SYINIX_43A1S
                device.deviceType = device.pid.getDeviceType()
                device.deviceSubType = device.pid.getDeviceSubType()
            }
            "6088733f1ff14cd68dc5895769e16234" -> {
                device.pid = PidConsts.DEPRECATED_SYINIX_65F1S
                device.deviceType = device.pid.getDeviceType()
                device.deviceSubType = device.pid.getDeviceSubType()
            }
            "09e8885a45b14de5b04071f0c15b0000" -> {
                device.pid = PidConsts.DEPRECATED_OSW_10
                device.deviceType = device.pid.getDeviceType()
                device.deviceSubType = device.pid.getDeviceSubType()
            }
            "baad0095dd8b4b7aa0c51bb7de378eb4" -> {
                device.pid = PidConsts.DEPRECATED_OSW_16
                device.deviceType = device.pid.getDeviceType()
                device.deviceSubType = device.pid.getDeviceSubType()
            }
            "96e8f2928a184dbfb927d22cfbaf4a37" -> {
                device.pid = PidConsts.DEPRECATED_OFB_21
                device.deviceType = device.pid.getDeviceType()
                device.deviceSubType = device.pid.getDeviceSubType()
            }
            "2103643615bc445aaf1a9e57fdc5a581" -> {
                device.pid = PidConsts.DEPRECATED_OSW_20
                device.deviceType = device.pid.getDeviceType()
                device.deviceSubType = device.pid.getDeviceSubType()
            }
        }
        // The argument itself is returned after mutation, so the caller's reference and the result
        // are the same object.
        return device
    }

    /**
     * 把废弃了的PID变换为在用的PID，并更新设备类型和子类型
     */
    fun migrate(device: DeviceEntity): DeviceEntity {
        // Branches are tested top to bottom against the current pid, and a pid equal to none of
        // the eleven DEPRECATED_ constants is returned unchanged.
        when (device.pid) {
            PidConsts.DEPRECATED_SYINIX_32A1S -> {
                // Example: a device with pid DEPRECATED_SYINIX_32A1S leaves with pid SYINIX_32A1S,
                // and with deviceType and deviceSubType recomputed from SYINIX_32A1S.
                device.pid = PidConsts.SYINIX_32A1S
                device.deviceType = device.pid.getDeviceType()
                device.deviceSubType = device.pid.getDeviceSubType()
            }
            PidConsts.DEPRECATED_SYINIX_43A1S -> {
                device.pid = PidConsts.SYINIX_43A1S
                device.deviceType = device.pid.getDeviceType()
                device.deviceSubType = device.pid.getDeviceSubType()
            }
            PidConsts.DEPRECATED_SYINIX_65F1S -> {
                device.pid = PidConsts.SYINIX_65F1S
                device.deviceType = device.pid.getDeviceType()
                device.deviceSubType = device.pid.getDeviceSubType()
            }
            PidConsts.DEPRECATED_OFB_12 -> {
                device.pid = PidConsts.OFB_12
                device.deviceType = device.pid.getDeviceType()
                device.deviceSubType = device.pid.getDeviceSubType()
            }
            PidConsts.DEPRECATED_OFB_21 -> {
                device.pid = PidConsts.OFB_21
                device.deviceType = device.pid.getDeviceType()
                device.deviceSubType = device.pid.getDeviceSubType()
            }
            PidConsts.DEPRECATED_IFB_13 -> {
                device.pid = PidConsts.IFB_13
                device.deviceType = device.pid.getDeviceType()
                device.deviceSubType = device.pid.getDeviceSubType()
            }
            PidConsts.DEPRECATED_IFB_31 -> {
                device.pid = PidConsts.IFB_31
                device.deviceType = device.pid.getDeviceType()
                device.deviceSubType = device.pid.getDeviceSubType()
            }
            PidConsts.DEPRECATED_OSW_10 -> {
                device.pid = PidConsts.OSW_10
                device.deviceType = device.pid.getDeviceType()
                device.deviceSubType = device.pid.getDeviceSubType()
            }
            PidConsts.DEPRECATED_OSW_11 -> {
                device.pid = PidConsts.OSW_11
                device.deviceType = device.pid.getDeviceType()
                device.deviceSubType = device.pid.getDeviceSubType()
            }
            PidConsts.DEPRECATED_OSW_20 -> {
                device.pid = PidConsts.OSW_20
                device.deviceType = device.pid.getDeviceType()
                device.deviceSubType = device.pid.getDeviceSubType()
            }
            PidConsts.DEPRECATED_OSW_16 -> {
                device.pid = PidConsts.OSW_16
                device.deviceType = device.pid.getDeviceType()
                device.deviceSubType = device.pid.getDeviceSubType()
            }
        }
        // The entity is returned whether or not a branch matched, so the result of
        // migrateDeprecated can be passed straight into this method.
        return device
    }


}
