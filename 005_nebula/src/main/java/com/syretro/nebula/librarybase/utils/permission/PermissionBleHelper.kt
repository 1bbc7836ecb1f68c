/*
 * Checks and requests what Bluetooth use needs. On API 31 (S) and later that means the
 * BLUETOOTH_CONNECT and BLUETOOTH_SCAN runtime permissions plus the adapter switched on; earlier
 * versions need only the switch. applyBleOpen drives the flow and writes each item's state into
 * the caller's Array<Int?>, indexed by PermissionType ordinal: the type's byteValue when granted,
 * 0 when not. It then reports the array through the callback. The array must be long enough for
 * all three ordinals.
 */
package com.syretro.nebula.librarybase.utils.permission

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import com.syretro.nebula.librarybase.utils.LogUtil

object PermissionBleHelper {

    const val SETTING_BLE_NEARBY = "setting_ble_nearby"

    /**
     * 检查是否有蓝牙权限
     */
    fun checkBleNearbyState(context: Context): Boolean {
        // Below API 31 these permissions are not checked, so the result is always true there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val checkHasBleConnectPermission =
                checkHasPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
            val checkHasBleScanPermission =
                checkHasPermission(context, Manifest.permission.BLUETOOTH_SCAN)
            LogUtil.i("检查蓝牙开关是否打开 checkHasBleConnectPermission:$checkHasBleConnectPermission  ,checkHasBleScanPermission: $checkHasBleScanPermission ")
            if (!checkHasBleConnectPermission || !checkHasBleScanPermission) {
                return false
            }
        }
        return true
    }

    /**
     * 申请蓝牙扫描权限
     */
    fun applyBluetoothScanPermission(mPermissionResultLauncher: ActivityResultLauncher<Array<String>>?) {
        // Below API 31, or when the launcher is null, nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val mBlePermissions = arrayOf(
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN
            )
            mPermissionResultLauncher?.launch(mBlePermissions)
        }
    }

    /**
     * 申请打开蓝牙开关
     */
    fun applyOpenBleSwitch(): Boolean {
        // The return value only says whether the switch-on request was started. The radio may
        // still be turning on when this returns.
        val bluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        return bluetoothAdapter.enable()
    }

    /**
     * 检查蓝牙开关是否打开
     */
    fun checkBleSwitchIsOpen(): Boolean {
        val bluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        return bluetoothAdapter.isEnabled
    }

    /**
     * 判断是否有权限
     */
    fun checkHasPermission(context: Context, permission: String): Boolean {
        val permissionInfo = ActivityCompat.checkSelfPermission(context, permission)
        // 判断是否拥有权限
        return permissionInfo == PackageManager.PERMISSION_GRANTED
    }

    @Suppress("DEPRECATION")
    fun checkBleScanDialogShow(fragment: Fragment): Boolean {
        // On API 31 and later this is true only when the system would show a rationale, which
        // typically means the user has denied the permission before. Below 31 it is always true.
        return if (Build.VERSION.SDK_INT >= 31) {
            fragment.shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN)
        } else {
            true
        }
    }


    @Suppress("DEPRECATION")
    fun applyBleOpen(context: Context,
                     mPermissionArr: Array<Int?>,
                     mPermissionResultLauncher: ActivityResultLauncher<Array<String>>?,
                     mResultCallback: ((Array<Int?>) -> Unit)?){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            //打开手机蓝牙权限
            LogUtil.i("applyBleOpen  over s")
            val bleNearbyState = checkBleNearbyState(context)
            LogUtil.i("applyBleOpen  over s  BleNearbyState: $bleNearbyState")

            //个性化处理权限
            mPermissionArr[PermissionType.BLUETOOTH_CONNECT.ordinal] = if (bleNearbyState) PermissionType.BLUETOOTH_CONNECT.byteValue else 0
            // Both entries follow the one combined check, so a single missing permission zeroes
            // both CONNECT and SCAN.
            mPermissionArr[PermissionType.BLUETOOTH_SCAN.ordinal] = if (bleNearbyState) PermissionType.BLUETOOTH_SCAN.byteValue else 0

            // When permissions are missing, only the system request is launched and the callback
            // is not invoked. The caller has to run applyBleOpen again from its launcher result.
            if (!bleNearbyState) {
                //申请Android12下相关权限
                applyBluetoothScanPermission(mPermissionResultLauncher)
            } else {
                // The switch is checked only after both permissions are held.
                val bleEnable = checkBleSwitchIsOpen()
                LogUtil.i("applyBleOpen  over s bleEnable : $bleEnable")
                //如果蓝牙开关也是开启状态的话  就回调
                if (!bleEnable) {
                    /* 未开启蓝牙开关 */
                    mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] = 0
                    // The callback fires from the dialog answer. A "yes" with a successful
                    // enable() marks all three entries granted. Any other outcome leaves the
                    // switch entry at 0 while SCAN and CONNECT keep their byteValue.
                    PermissionDialog.getBleDialog(context) {
                        if (it) {
                            if (applyOpenBleSwitch()) {
                                setBleAllPermissionState(1, mPermissionArr)
                                mResultCallback?.invoke(mPermissionArr)
                            } else {
                                mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] = 0
                                mResultCallback?.invoke(mPermissionArr)
                            }
                        } else {
                            mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] = 0
                            mResultCallback?.invoke(mPermissionArr)
                        }
                    }
                } else {
                    // Permissions and the switch are all in place, so all three entries are
                    // granted and the callback is invoked at once.
                    setBleAllPermissionState(1, mPermissionArr)
                    mResultCallback?.invoke(mPermissionArr)
                }
            }

        }else{
            //打开手机蓝牙权限
            if (!checkBleSwitchIsOpen()) {
                // Below API 31 only the switch entry is written; the SCAN and CONNECT entries keep
                // whatever the caller put there.
                PermissionDialog.getBleDialog(context) {
                    if (it) {
                        val boolean = applyOpenBleSwitch()
                        mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] = if (boolean) PermissionType.BLUETOOTH_SWITCH.byteValue else 0
                        mResultCallback?.invoke(mPermissionArr)
                    } else {
                        mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] = 0
                        mResultCallback?.invoke(mPermissionArr)
                    }
                }
            } else {
                mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] = PermissionType.BLUETOOTH_SWITCH.byteValue
                mResultCallback?.invoke(mPermissionArr)
            }
        }
    }



    /**
     * Only the three Bluetooth entries are written. A state of 0 writes 0 to each. Any other value
     * writes each type's own byteValue rather than the state itself. For example, state 1 sets the
     * SCAN entry to PermissionType.BLUETOOTH_SCAN.byteValue.
     */
    fun setBleAllPermissionState(state: Int,
                                 mPermissionArr: Array<Int?>) {
        if (state == 0) {
            mPermissionArr[PermissionType.BLUETOOTH_SCAN.ordinal] = state
            mPermissionArr[PermissionType.BLUETOOTH_CONNECT.ordinal] = state
            mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] = state
        } else {
            mPermissionArr[PermissionType.BLUETOOTH_SCAN.ordinal] = PermissionType.BLUETOOTH_SCAN.byteValue
            mPermissionArr[PermissionType.BLUETOOTH_CONNECT.ordinal] = PermissionType.BLUETOOTH_CONNECT.byteValue
            mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] = PermissionType.BLUETOOTH_SWITCH.byteValue
        }

    }




}
