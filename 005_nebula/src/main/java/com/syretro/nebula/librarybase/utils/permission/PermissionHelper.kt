/*
 * Runs a staged check of permissions and system switches for one fragment: location services
 * (GPS), fine and coarse location, the Wi-Fi switch, and the Bluetooth scan, connect and switch
 * states. showPermissionDialogs stores the caller's callback and a channel number derived from the
 * pid, then starts at the GPS switch or, for channels 0 and 1 on Android 12 and later, at
 * Bluetooth nearby access. Answers come back through two launchers registered at construction, one
 * for runtime permission requests and one for system settings pages, and both branch on the same
 * stored channel to pick the next step. Steps write into one shared array indexed by
 * PermissionType ordinal, and a path ends when the callback is handed that array.
 */
package com.syretro.nebula.librarybase.utils.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.syretro.nebula.librarybase.extension.getWirelessChannel
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.utils.LogUtil
import com.syretro.nebula.librarybase.utils.WifiUtils
import java.util.ServiceLoader

/**
 * Construct this while the fragment is attached, because a field initializer calls
 * requireContext(), and no later than the fragment's onCreate, because the init block calls
 * registerForActivityResult, which a fragment rejects once it is past its CREATED state.
 */
class PermissionHelper(val fragment: Fragment) {

    private val TAG = "PermissionHelper"
    /**
     * Captured once at construction; every dialog and system state check below uses this context
     * rather than asking the fragment again.
     */
    private var mContext: Context = fragment.requireContext()

    /**
     * Set by showPermissionDialogs and invoked with mPermissionArr at the end of a path. While it
     * is null every ?.invoke call is skipped, so results arriving before the first
     * showPermissionDialogs call only update the array.
     */
    private var mResultCallback: ((Array<Int?>) -> Unit)? = null
    /**
     * Registered in init and handed to PermissionLocationHelper and PermissionBleHelper, so
     * requests made with it come back to the RequestMultiplePermissions callback below, which
     * branches on mWirelessChannel.
     */
    private var mPermissionResultLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * One slot per PermissionType, addressed by ordinal. A slot holds that type's byteValue when
     * the permission is granted or the switch is on, and 0x00 otherwise; a slot
     * initAllPermissionState does not write stays null. The callback always receives this same
     * array object, so later steps overwrite values a caller may still be holding.
     */
    private var mPermissionArr = kotlin.arrayOfNulls<Int?>(PermissionType.values().size)

    /**
     * Starts at 255, the same value getWirelessChannelByPid returns for a null or empty pid, so
     * results arriving before showPermissionDialogs follow the 49/255 branches.
     */
    private var mWirelessChannel = 255

    /**
     * Handles returns from the system settings pages opened by applyOpenGpsSwitch,
     * applyOpenWifiSwitch, gotoSetBlePermissionPage and gotoSettLocationPermissionPage.
     */
    private var mActivityResultLauncher: androidx.activity.result.ActivityResultLauncher<Intent>? =
        null

    /**
     * Written just before a settings page is launched and read when that page returns. It is never
     * cleared, so it always names the last page opened. A return while it is still null ends early
     * without a callback. The two string keys are local to this class and matched only in the
     * settings result callback.
     */
    private var mIntentSettingType: String? = null

    /**
     * Runs after the properties declared above it, so mContext and mPermissionArr already exist
     * when it starts; moving this block above those declarations would read them before they are
     * initialized. The array is seeded before either launcher exists, so every branch starts from
     * the current system state.
     */
    init {
        initAllPermissionState()

        // Gets a map from each requested permission to whether it was granted and walks every
        // entry. Coarse location entries only record their slot. Fine location and Bluetooth scan
        // entries may open a dialog, a settings page or a follow-up request. Several entry types
        // invoke the callback, so one result can produce more than one callback when several of
        // them are present.
        mPermissionResultLauncher =
            fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->

                when (mWirelessChannel) {
                    // Channels 16, 17 and 18 look only at location and then the Wi-Fi switch;
                    // Bluetooth entries in the result are ignored here.
                    16, 17, 18 -> {
                        for (entry in permissions) {
                            when (entry.key) {
                                //A-精准定位权限
                                Manifest.permission.ACCESS_FINE_LOCATION -> {

                                    LogUtil.i("$TAG,精准定位权限是否打开: ${entry.key} , ${entry.value}")
                                    // The slot mirrors this grant, so a denial writes 0x00 even
                                    // when initAllPermissionState had set the slot earlier.
                                    mPermissionArr[PermissionType.FIND_LOCATION.ordinal] =
                                        if (entry.value) PermissionType.FIND_LOCATION.byteValue else 0x00
                                    if (entry.value) {
                                        //5.精准定位打开-->判断wifi开关状态-->回调
                                        val wifiOpen = WifiUtils.isWifiOpen()
                                        // The Wi-Fi slot is refreshed only after fine location is
                                        // granted; after a denial it keeps its earlier value.
                                        mPermissionArr[PermissionType.WIFI_SWITCH.ordinal] =
                                            if (wifiOpen) PermissionType.WIFI_SWITCH.byteValue else 0x00
                                        if (wifiOpen) {
                                            mResultCallback?.invoke(mPermissionArr)
                                        } else {
                                            // Accepting opens the Wi-Fi settings page, and that
                                            // page's ACTION_WIFI_SETTINGS return branch records
                                            // the switch and reports. Declining reports at once
                                            // with the Wi-Fi slot at 0x00.
                                            PermissionDialog.getWifiSwitchDialog(mContext) {
                                                if (it) applyOpenWifiSwitch() else mResultCallback?.invoke(mPermissionArr)
                                            }
                                        }
                                    } else {
                                        // shouldShowRequestPermissionRationale is true when the
                                        // user denied but the system dialog can still appear, so
                                        // the flow just reports. It is false after a permanent
                                        // denial, when only the app's settings page can grant the
                                        // permission, so the tip dialog is offered instead.
                                        val showRationale =
                                            fragment.shouldShowRequestPermissionRationale(
                                                Manifest.permission.ACCESS_FINE_LOCATION
                                            )
                                        if (showRationale) {
                                            mResultCallback?.invoke(mPermissionArr)
                                        } else {
                                            // Accepting opens the app details page with
                                            // mIntentSettingType set to "setting_find_location",
                                            // and the settings callback re-checks the grant when
                                            // the page returns.
                                            PermissionDialog.getLocationTipDialog(mContext) {
                                                if (it) gotoSettLocationPermissionPage() else mResultCallback?.invoke(mPermissionArr)
                                            }
                                        }
                                    }
                                }
                                //C-模糊定位权限
                                Manifest.permission.ACCESS_COARSE_LOCATION -> {
                                    LogUtil.i("$TAG,模糊定位权限是否打开: ${entry.key} , ${entry.value}")
                                    // Only records the coarse grant and never reports; any
                                    // callback for this result comes from another entry.
                                    mPermissionArr[PermissionType.CROSS_LOCATION.ordinal] =
                                        if (entry.value) PermissionType.CROSS_LOCATION.byteValue else 0x00
                                }
                            }
                        }
                    }

                    // Channels 49 and 255 chain location, then the Wi-Fi switch, then Bluetooth.
                    // 255 is also the channel used for a null or empty pid.
                    49, 255 -> {
                        for (entry in permissions) {
                            when (entry.key) {
                                //A-精准定位权限
                                Manifest.permission.ACCESS_FINE_LOCATION -> {
                                    LogUtil.i("$TAG,精准定位权限是否打开: ${entry.key} , ${entry.value}")
                                    mPermissionArr[PermissionType.FIND_LOCATION.ordinal] =
                                        if (entry.value) PermissionType.FIND_LOCATION.byteValue else 0x00
                                    // Wi-Fi must be on before Bluetooth is looked at in this
                                    // channel.
                                    if (entry.value) {
                                        //wifi开关权限
                                        val wifiOpen = WifiUtils.isWifiOpen()
                                        mPermissionArr[PermissionType.WIFI_SWITCH.ordinal] =
                                            if (wifiOpen) PermissionType.WIFI_SWITCH.byteValue else 0x00
                                        if (wifiOpen) {

                                            // On Android 12 (S) and later, Bluetooth counts as
                                            // ready only when nearby-devices access and the switch
                                            // are both on; below S only the switch is checked.
                                            // Example: on S with the switch on but nearby access
                                            // denied, bleEnable becomes false and the scan
                                            // permission is requested.
                                            val bleNearby = PermissionBleHelper.checkBleNearbyState(mContext)
                                            var bleEnable = PermissionBleHelper.checkBleSwitchIsOpen()
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                                bleEnable = bleNearby && bleEnable
                                            }
                                            // With Bluetooth ready, the switch, scan and connect
                                            // slots are set together. This also happens below S,
                                            // where initAllPermissionState had left the scan and
                                            // connect slots at 0x00.
                                            if (bleEnable) {
                                                //ble开关
                                                mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] = PermissionType.BLUETOOTH_SWITCH.byteValue
                                                //附近蓝牙设备权限
                                                mPermissionArr[PermissionType.BLUETOOTH_SCAN.ordinal] = PermissionType.BLUETOOTH_SCAN.byteValue
                                                //蓝牙的连接权限
                                                mPermissionArr[PermissionType.BLUETOOTH_CONNECT.ordinal] = PermissionType.BLUETOOTH_CONNECT.byteValue
                                                mResultCallback?.invoke(mPermissionArr)

                                            } else {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                                    // The launcher passed here is this class's
                                                    // permission launcher, so the answer comes back into
                                                    // this callback, where the BLUETOOTH_SCAN entry for
                                                    // this channel is handled further down.
                                                    PermissionBleHelper.applyBluetoothScanPermission(
                                                        mPermissionResultLauncher
                                                    )
                                                } else {
                                                    // Below S this path requests no Bluetooth
                                                    // permission; it only asks the user to turn the
                                                    // switch on.
                                                    PermissionDialog.getBleDialog(mContext) {
                                                        if (it) {
                                                            // The observer is attached before applyOpenBleSwitch
                                                            // is called, so a state change raised by that call
                                                            // can reach it. The switch slot and the report then
                                                            // follow the first state delivered.
                                                            waitBleOpen {
                                                                mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] =
                                                                    if (this) PermissionType.BLUETOOTH_SWITCH.byteValue else 0x00
                                                                mResultCallback?.invoke(mPermissionArr)
                                                            }
                                                            PermissionBleHelper.applyOpenBleSwitch()
                                                        } else {
                                                            mResultCallback?.invoke(mPermissionArr)
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            //wifi开关没有打开的时候
                                            PermissionDialog.getWifiSwitchDialog(mContext) {
                                                // The Bluetooth steps are not reached from this
                                                // dialog itself. After the Wi-Fi page returns, this
                                                // channel's ACTION_WIFI_SETTINGS branch goes on to
                                                // applyBleOpen.
                                                if (it) applyOpenWifiSwitch() else mResultCallback?.invoke(mPermissionArr)
                                            }

                                        }


                                    } else {

                                        // Reached when fine location was denied.
                                        // checkFindLocationDialogShow decides whether the flow
                                        // goes on without fine location or sends the user to the
                                        // app settings page.
                                        val showDialog =
                                            PermissionLocationHelper.checkFindLocationDialogShow(
                                                fragment
                                            )
                                        LogUtil.i("$TAG,判断位置权限弹窗是否会弹窗: ${showDialog}")

                                        // Both location slots are rewritten from the fine
                                        // permission check alone. The coarse slot therefore
                                        // follows the fine state here, and a coarse entry handled
                                        // later in the same loop overwrites it again.
                                        val fineNearbyState =
                                            PermissionLocationHelper.checkHasFindLocationPermission(
                                                mContext
                                            )
                                        mPermissionArr[PermissionType.FIND_LOCATION.ordinal] =
                                            if (fineNearbyState) PermissionType.FIND_LOCATION.byteValue else 0x00
                                        mPermissionArr[PermissionType.CROSS_LOCATION.ordinal] =
                                            if (fineNearbyState) PermissionType.CROSS_LOCATION.byteValue else 0x00

                                        // When showDialog is true the flow continues without fine
                                        // location. On S and later it moves on to the Bluetooth
                                        // steps through applyBleOpen, which receives the array,
                                        // the launcher and the callback; below S it reports
                                        // straight away.
                                        if (showDialog) {

                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                                PermissionBleHelper.applyBleOpen(
                                                    mContext,
                                                    mPermissionArr,
                                                    mPermissionResultLauncher,
                                                    mResultCallback
                                                )
                                            } else {
                                                mResultCallback?.invoke(mPermissionArr)
                                            }


                                        } else {
                                            // When showDialog is false, the location tip dialog
                                            // offers the app settings page, and that page's return
                                            // lands in this channel's "setting_find_location"
                                            // branch.
                                            PermissionDialog.getLocationTipDialog(mContext) {
                                                if (it) gotoSettLocationPermissionPage() else mResultCallback?.invoke(mPermissionArr)
                                            }
                                        }
                                    }
                                }
                                //C-模糊定位权限
                                Manifest.permission.ACCESS_COARSE_LOCATION -> {
                                    LogUtil.i("$TAG,模糊定位权限是否打开: ${entry.key} , ${entry.value}")
                                    mPermissionArr[PermissionType.CROSS_LOCATION.ordinal] =
                                        if (entry.value) PermissionType.CROSS_LOCATION.byteValue else 0x00
                                }

                                //A-附近设备权限
                                Manifest.permission.BLUETOOTH_SCAN -> {
                                    // A scan grant also marks the connect slot from the same
                                    // grant, without reading any BLUETOOTH_CONNECT entry.
                                    mPermissionArr[PermissionType.BLUETOOTH_SCAN.ordinal] =
                                        if (entry.value) PermissionType.BLUETOOTH_SCAN.byteValue else 0x00
                                    LogUtil.i("$TAG,android 12蓝牙附近的设备权限是否打开: ${entry.key} , ${entry.value}")

                                    if (entry.value) {
                                        //ble 的连接权限
                                        mPermissionArr[PermissionType.BLUETOOTH_CONNECT.ordinal] =
                                            if (entry.value) PermissionType.BLUETOOTH_CONNECT.byteValue else 0x00
                                        LogUtil.i("$TAG,android 12蓝牙连接权限是否打开: ${entry.key} , ${entry.value}")

                                        //ble 开关是否打开
                                        val bleEnable = PermissionBleHelper.checkBleSwitchIsOpen()
                                        // If the switch is already on, this branch does not
                                        // report. Any callback for this result then comes from the
                                        // BLUETOOTH_CONNECT entry, which always reports in this
                                        // channel.
                                        mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] =
                                            if (bleEnable) PermissionType.BLUETOOTH_SWITCH.byteValue else 0x00

                                        if (!bleEnable) {
                                            PermissionDialog.getBleDialog(mContext) {
                                                if (it) {
                                                    waitBleOpen {
                                                        mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] =
                                                            if (this) PermissionType.BLUETOOTH_SWITCH.byteValue else 0x00
                                                        mResultCallback?.invoke(mPermissionArr)
                                                    }
                                                    PermissionBleHelper.applyOpenBleSwitch()
                                                } else {
                                                    mResultCallback?.invoke(mPermissionArr)
                                                }
                                            }
                                        }

                                    } else {

                                        //弹框不再弹出时，显示提示页面
                                        val show =
                                            PermissionBleHelper.checkBleScanDialogShow(fragment)
                                        LogUtil.i("$TAG,BLE 单类型 蓝牙附件的设备权限弹窗是否还会弹出:$show")

                                        // A false answer from checkBleScanDialogShow leads to the
                                        // Bluetooth tip dialog and the app settings page, tagged
                                        // "setting_ble_nearby". A true answer clears the scan slot
                                        // and reports at once.
                                        if (!show) {
                                            PermissionDialog.getBleTipDialog(mContext) {
                                                if (it) gotoSetBlePermissionPage() else mResultCallback?.invoke(mPermissionArr)
                                            }

                                        } else {
                                            mPermissionArr[PermissionType.BLUETOOTH_SCAN.ordinal] =
                                                0x00
                                            mResultCallback?.invoke(mPermissionArr)
                                        }

                                    }
                                }

                                //ble 的连接权限--一般与附件权限一起出现
                                Manifest.permission.BLUETOOTH_CONNECT -> {
                                    LogUtil.i("$TAG,android 12蓝牙连接权限是否打开1: ${entry.key} , ${entry.value}")
                                    // Here this entry reports every time it is present, unlike
                                    // channels 0 and 1, where it only records.
                                    mPermissionArr[PermissionType.BLUETOOTH_CONNECT.ordinal] =
                                        if (entry.value) PermissionType.BLUETOOTH_CONNECT.byteValue else 0x00
                                    mResultCallback?.invoke(mPermissionArr)
                                }
                            }
                        }
                    }

                    // Channels 0 and 1 center on Bluetooth: the scan grant and the Bluetooth
                    // switch. After a fine location grant they check the switch rather than Wi-Fi.
                    0, 1 -> {
                        for (entry in permissions) {
                            when (entry.key) {
                                //A-附近设备权限
                                Manifest.permission.BLUETOOTH_SCAN -> {
                                    // A scan grant marks the connect slot directly, whatever the
                                    // BLUETOOTH_CONNECT entry says. If that entry comes later in
                                    // the loop and was denied, it sets the slot back to 0x00.
                                    mPermissionArr[PermissionType.BLUETOOTH_SCAN.ordinal] =
                                        if (entry.value) PermissionType.BLUETOOTH_SCAN.byteValue else 0x00
                                    LogUtil.i("$TAG,android 12蓝牙附近的设备权限是否打开: ${entry.key} , ${entry.value}")

                                    if (entry.value) {
                                        //ble 的连接权限
                                        mPermissionArr[PermissionType.BLUETOOTH_CONNECT.ordinal] =
                                            PermissionType.BLUETOOTH_CONNECT.byteValue

                                        //ble 开关是否打开
                                        val bleEnable = PermissionBleHelper.checkBleSwitchIsOpen()
                                        mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] =
                                            if (bleEnable) PermissionType.BLUETOOTH_SWITCH.byteValue else 0x00

                                        // Unlike channels 49 and 255, a switch that is already on
                                        // reports here, so a granted scan with the switch on
                                        // reports without waiting for any other entry.
                                        if (!bleEnable) {
                                            PermissionDialog.getBleDialog(mContext) {
                                                if (it) {
                                                    waitBleOpen {
                                                        mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] =
                                                            if (this) PermissionType.BLUETOOTH_SWITCH.byteValue else 0x00
                                                        mResultCallback?.invoke(mPermissionArr)
                                                    }
                                                    PermissionBleHelper.applyOpenBleSwitch()
                                                } else {
                                                    mResultCallback?.invoke(mPermissionArr)
                                                }
                                            }
                                        } else {
                                            mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] =
                                                PermissionType.BLUETOOTH_SWITCH.byteValue
                                            mResultCallback?.invoke(mPermissionArr)
                                        }

                                    } else {

                                        //弹框不再弹出时，显示提示页面
                                        val show =
                                            PermissionBleHelper.checkBleScanDialogShow(fragment)
                                        LogUtil.i("$TAG,BLE 单类型 蓝牙附件的设备权限弹窗是否还会弹出:$show")

                                        // Accepting the tip dialog opens the settings page; on
                                        // return, the "setting_ble_nearby" branch for channels 0
                                        // and 1 checks the scan permission.
                                        if (!show) {
                                            PermissionDialog.getBleTipDialog(mContext) {
                                                if (it) gotoSetBlePermissionPage() else mResultCallback?.invoke(mPermissionArr)
                                            }

                                        } else {
                                            mPermissionArr[PermissionType.BLUETOOTH_SCAN.ordinal] =
                                                0x00
                                            mResultCallback?.invoke(mPermissionArr)
                                        }

                                    }
                                }
                                //C-模糊定位权限
                                Manifest.permission.ACCESS_COARSE_LOCATION -> {
                                    LogUtil.i("$TAG,模糊定位权限是否打开: ${entry.key} , ${entry.value}")
                                    mPermissionArr[PermissionType.CROSS_LOCATION.ordinal] =
                                        if (entry.value) PermissionType.CROSS_LOCATION.byteValue else 0x00
                                }
                                //ble 的连接权限--一般与附件权限一起出现
                                Manifest.permission.BLUETOOTH_CONNECT -> {
                                    // Only records the grant; in this channel, reporting is left
                                    // to the scan and fine location entries.
                                    mPermissionArr[PermissionType.BLUETOOTH_CONNECT.ordinal] =
                                        if (entry.value) PermissionType.BLUETOOTH_CONNECT.byteValue else 0x00
                                }
                                //A-精准定位权限
                                Manifest.permission.ACCESS_FINE_LOCATION -> {
                                    LogUtil.i("$TAG,精准定位权限是否打开: ${entry.key} , ${entry.value}")
                                    mPermissionArr[PermissionType.FIND_LOCATION.ordinal] =
                                        if (entry.value) PermissionType.FIND_LOCATION.byteValue else 0x00
                                    // After a fine location grant, this channel checks the
                                    // Bluetooth switch rather than Wi-Fi.
                                    if (entry.value) {
                                        //ble 开关是否打开
                                        val bleEnable = PermissionBleHelper.checkBleSwitchIsOpen()
                                        mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] =
                                            if (bleEnable) PermissionType.BLUETOOTH_SWITCH.byteValue else 0x00
                                        if (bleEnable) {
                                            mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] =
                                                PermissionType.BLUETOOTH_SWITCH.byteValue
                                            mResultCallback?.invoke(mPermissionArr)
                                        } else {
                                            PermissionDialog.getBleDialog(mContext) {
                                                if (it) {
                                                    waitBleOpen {
                                                        mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] =
                                                            if (this) PermissionType.BLUETOOTH_SWITCH.byteValue else 0x00
                                                        mResultCallback?.invoke(mPermissionArr)
                                                    }
                                                    PermissionBleHelper.applyOpenBleSwitch()
                                                } else {
                                                    mResultCallback?.invoke(mPermissionArr)
                                                }
                                            }
                                        }
                                    } else {
                                        // Uses the same rationale test as channels 16–18. A denial
                                        // that can still be asked again reports now; a permanent
                                        // one offers the app settings page.
                                        val showRationale =
                                            fragment.shouldShowRequestPermissionRationale(
                                                Manifest.permission.ACCESS_FINE_LOCATION
                                            )
                                        if (showRationale) {
                                            mResultCallback?.invoke(mPermissionArr)
                                        } else {
                                            PermissionDialog.getLocationTipDialog(mContext) {
                                                if (it) gotoSettLocationPermissionPage() else mResultCallback?.invoke(mPermissionArr)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }


        // Runs when a settings page opened by this class closes. The result code is not read. Each
        // branch looks up which page was open through mIntentSettingType and re-reads the actual
        // state.
        mActivityResultLauncher =
            fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                when (mWirelessChannel) {
                    16, 17, 18 -> {
                        // A return with no page recorded ends here with no callback. These
                        // channels handle only the GPS, fine location and Wi-Fi pages, so a
                        // "setting_ble_nearby" return also ends without a callback.
                        val type = mIntentSettingType ?: return@registerForActivityResult
                        when (type) {
                            //A-GPS开关
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS -> {
                                val gpsSwitch = PermissionDialog.checkGpsEnable(mContext)
                                LogUtil.i("$TAG,gps开关是否打开 ：${gpsSwitch}")
                                mPermissionArr[PermissionType.GPS_SWITCH.ordinal] =
                                    if (gpsSwitch) PermissionType.GPS_SWITCH.byteValue else 0x00

                                // With GPS now on, the flow resumes at the location permission
                                // request, and its answer arrives in the permission callback. With
                                // GPS still off, it reports at once.
                                if (gpsSwitch) {
                                    PermissionLocationHelper.applyGetLocationPermission(
                                        mPermissionResultLauncher
                                    )
                                } else {
                                    mResultCallback?.invoke(mPermissionArr)
                                }
                            }
                            //B-精准定位权限
                            "setting_find_location" -> {
                                // The grant is read again with checkSelfPermission because the
                                // details page returns nothing about permissions.
                                val checkLocationPermission  =
                                    ActivityCompat.checkSelfPermission(
                                        mContext,
                                        Manifest.permission.ACCESS_FINE_LOCATION
                                    ) == PackageManager.PERMISSION_GRANTED
                                LogUtil.i("$TAG,wifiType 权限提示弹窗返回 checkLocationPermission ：${checkLocationPermission}")

                                mPermissionArr[PermissionType.FIND_LOCATION.ordinal] =
                                    if (checkLocationPermission) PermissionType.FIND_LOCATION.byteValue else 0x00
                                // On a grant this repeats the Wi-Fi step of the permission
                                // callback: report if Wi-Fi is on, otherwise offer the Wi-Fi
                                // settings page.
                                if (checkLocationPermission) {
                                    //判断wifi
                                    val wifiOpen = WifiUtils.isWifiOpen()
                                    mPermissionArr[PermissionType.WIFI_SWITCH.ordinal] =
                                        if (wifiOpen) PermissionType.WIFI_SWITCH.byteValue else 0x00

                                    if (wifiOpen) {
                                        mResultCallback?.invoke(mPermissionArr)
                                    } else {
                                        //精准定位权限-wifi开关
                                        PermissionDialog.getWifiSwitchDialog(mContext) {
                                            if (it) applyOpenWifiSwitch() else mResultCallback?.invoke(mPermissionArr)
                                        }
                                    }
                                } else {
                                    mResultCallback?.invoke(mPermissionArr)
                                }
                            }

                            //C-wifi开关权限
                            Settings.ACTION_WIFI_SETTINGS -> {
                                LogUtil.i("$TAG,wifi开关是否打开 ：${WifiUtils.isWifiOpen()}")
                                mPermissionArr[PermissionType.WIFI_SWITCH.ordinal] =
                                    if (WifiUtils.isWifiOpen()) PermissionType.WIFI_SWITCH.byteValue else 0x00
                                // This is where the 16–18 chain ends: the Wi-Fi slot is recorded
                                // and the callback runs whether or not Wi-Fi was turned on.
                                mResultCallback?.invoke(mPermissionArr)
                            }
                        }
                    }

                    // For 49 and 255, several settings returns move on to the Bluetooth stage
                    // through applyBleOpen even when the page was left unchanged. For example, a
                    // return from the Wi-Fi page with Wi-Fi still off records 0x00 and still calls
                    // applyBleOpen.
                    49, 255 -> {
                        val type = mIntentSettingType ?: return@registerForActivityResult
                        when (type) {
                            //A-GPS开关
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS -> {
                                val gpsSwitch = PermissionDialog.checkGpsEnable(mContext)
                                LogUtil.i("$TAG,gps开关是否打开 ：${gpsSwitch}")
                                mPermissionArr[PermissionType.GPS_SWITCH.ordinal] =
                                    if (gpsSwitch) PermissionType.GPS_SWITCH.byteValue else 0x00

                                if (gpsSwitch) {
                                    PermissionLocationHelper.applyGetLocationPermission(
                                        mPermissionResultLauncher
                                    )
                                } else {

                                    // With GPS still off, only S and later go on to Bluetooth;
                                    // below S the chain stops and reports.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                        PermissionBleHelper.applyBleOpen(
                                            mContext,
                                            mPermissionArr,
                                            mPermissionResultLauncher,
                                            mResultCallback
                                        )
                                    } else {
                                        mResultCallback?.invoke(mPermissionArr)
                                    }
                                }
                            }
                            //B-精准定位权限
                            "setting_find_location" -> {
                                val checkLocationPermission  =
                                    ActivityCompat.checkSelfPermission(
                                        mContext,
                                        Manifest.permission.ACCESS_FINE_LOCATION
                                    ) == PackageManager.PERMISSION_GRANTED
                                LogUtil.i("$TAG,bleType权限提示弹窗返回 checkLocationPermission ：${checkLocationPermission}")

                                mPermissionArr[PermissionType.FIND_LOCATION.ordinal] =
                                    if (checkLocationPermission) PermissionType.FIND_LOCATION.byteValue else 0x00
                                if (checkLocationPermission) {
                                    //判断wifi
                                    val wifiOpen = WifiUtils.isWifiOpen()
                                    mPermissionArr[PermissionType.WIFI_SWITCH.ordinal] =
                                        if (wifiOpen) PermissionType.WIFI_SWITCH.byteValue else 0x00


                                    // A grant with Wi-Fi on and a denial both go on to
                                    // applyBleOpen; only a grant with Wi-Fi off stops first to
                                    // offer the Wi-Fi page. Unlike the GPS branch, no SDK check is
                                    // made before applyBleOpen here.
                                    if (wifiOpen) {
                                        //申请蓝牙
                                        PermissionBleHelper.applyBleOpen(
                                            mContext,
                                            mPermissionArr,
                                            mPermissionResultLauncher,
                                            mResultCallback
                                        )
                                    } else {
                                        //精准定位权限-wifi开关
                                        PermissionDialog.getWifiSwitchDialog(mContext) {
                                            if (it) applyOpenWifiSwitch() else mResultCallback?.invoke(mPermissionArr)
                                        }
                                    }
                                } else {
                                    //申请蓝牙
                                    PermissionBleHelper.applyBleOpen(
                                        mContext,
                                        mPermissionArr,
                                        mPermissionResultLauncher,
                                        mResultCallback
                                    )
                                }

                            }

                            //C-wifi开关权限
                            Settings.ACTION_WIFI_SETTINGS -> {
                                // The switch state is recorded, and applyBleOpen is called whether
                                // Wi-Fi is on or off.
                                val wifiOpen = WifiUtils.isWifiOpen()
                                mPermissionArr[PermissionType.WIFI_SWITCH.ordinal] =
                                    if (wifiOpen) PermissionType.WIFI_SWITCH.byteValue else 0x00

                                //蓝牙开关权限
                                PermissionBleHelper.applyBleOpen(
                                    mContext,
                                    mPermissionArr,
                                    mPermissionResultLauncher,
                                    mResultCallback
                                )
                            }

                            //蓝牙权限设置页面返回
                            "setting_ble_nearby" -> {
                                //检测蓝牙连接权限
                                val connectState = PermissionBleHelper.checkHasPermission(
                                    mContext,
                                    Manifest.permission.BLUETOOTH_CONNECT
                                )
                                LogUtil.i("$TAG,全类型 设置页面返回 connect ：${connectState}")

                                // When the connect permission is held, applyOpenBleSwitch is
                                // called, but its return value is only logged; the slots below do
                                // not use it.
                                if (connectState) {
                                    val bluetoothSwitchState =
                                        PermissionBleHelper.applyOpenBleSwitch()
                                    LogUtil.i("$TAG,全类型 设置页面返回 bleEnable ：${bluetoothSwitchState}")
                                }

                                val locationNearbyState = PermissionBleHelper.checkBleNearbyState(
                                    mContext
                                )
                                // The scan and connect slots follow the nearby-devices state, and
                                // the switch slot follows the current switch state.
                                if (locationNearbyState) {
                                    val bleNearbyState = PermissionBleHelper.checkBleNearbyState(
                                        mContext
                                    )
                                    LogUtil.i("$TAG,全类型 设置页面返回 ble附件的设备 ：${bleNearbyState}")
                                    mPermissionArr[PermissionType.BLUETOOTH_SCAN.ordinal] =
                                        if (bleNearbyState) PermissionType.BLUETOOTH_SCAN.byteValue else 0x00

                                    //ble的连接权限
                                    mPermissionArr[PermissionType.BLUETOOTH_CONNECT.ordinal] =
                                        if (bleNearbyState) PermissionType.BLUETOOTH_CONNECT.byteValue else 0x00

                                    //ble软开关
                                    mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] =
                                        if (PermissionBleHelper.checkBleSwitchIsOpen()) PermissionType.BLUETOOTH_SWITCH.byteValue else 0x00

                                    // Reports once with the scan and connect slots either both
                                    // granted or both cleared.
                                    mResultCallback?.invoke(mPermissionArr)
                                } else {
                                    // With nearby access still missing, the switch slot is cleared
                                    // too, even when the Bluetooth switch itself is on.
                                    mPermissionArr[PermissionType.BLUETOOTH_SCAN.ordinal] = 0x00
                                    mPermissionArr[PermissionType.BLUETOOTH_CONNECT.ordinal] = 0x00
                                    mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] = 0x00
                                    mResultCallback?.invoke(mPermissionArr)
                                }

                            }
                        }
                    }

                    // Channels 0 and 1 handle the GPS, fine location and Bluetooth permission
                    // pages. A Wi-Fi settings return is ignored with no callback; none of this
                    // channel's paths opens that page.
                    0, 1 -> {
                        val type = mIntentSettingType ?: return@registerForActivityResult
                        when (type) {
                            //GPS开关
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS -> {
                                // Same GPS handling as channels 16–18: GPS on resumes the location
                                // request, GPS off reports.
                                val gpsSwitch = PermissionDialog.checkGpsEnable(mContext)
                                LogUtil.i("$TAG,gps开关是否打开 ：${gpsSwitch}")
                                mPermissionArr[PermissionType.GPS_SWITCH.ordinal] =
                                    if (gpsSwitch) PermissionType.GPS_SWITCH.byteValue else 0x00

                                if (gpsSwitch) {
                                    PermissionLocationHelper.applyGetLocationPermission(
                                        mPermissionResultLauncher
                                    )
                                } else {
                                    mResultCallback?.invoke(mPermissionArr)
                                }
                            }
                            //A-精准定位权限
                            "setting_find_location" -> {
                                val checkLocationPermission  =
                                    ActivityCompat.checkSelfPermission(
                                        mContext,
                                        Manifest.permission.ACCESS_FINE_LOCATION
                                    ) == PackageManager.PERMISSION_GRANTED
                                LogUtil.i("$TAG,bleType权限提示弹窗返回 checkLocationPermission ：${checkLocationPermission}")

                                mPermissionArr[PermissionType.FIND_LOCATION.ordinal] =
                                    if (checkLocationPermission) PermissionType.FIND_LOCATION.byteValue else 0x00
                                // After a settings return with fine location granted, this channel
                                // checks the Bluetooth switch, not Wi-Fi; a denial reports at
                                // once.
                                if (checkLocationPermission) {
                                    //判断ble 开关
                                    val bleOpen = PermissionBleHelper.checkBleSwitchIsOpen()
                                    mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] =
                                        if (bleOpen) PermissionType.BLUETOOTH_SWITCH.byteValue else 0x00


                                    if (!bleOpen) {
                                        PermissionDialog.getBleDialog(mContext) {
                                            if (it) {
                                                waitBleOpen {
                                                    mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] =
                                                        if (this) PermissionType.BLUETOOTH_SWITCH.byteValue else 0x00
                                                    mResultCallback?.invoke(mPermissionArr)
                                                }
                                                PermissionBleHelper.applyOpenBleSwitch()
                                            } else {
                                                mResultCallback?.invoke(mPermissionArr)
                                            }
                                        }
                                    } else {
                                        mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] =
                                            PermissionType.BLUETOOTH_SWITCH.byteValue

                                        mResultCallback?.invoke(mPermissionArr)
                                    }
                                } else {
                                    //无精准定位回调
                                    mResultCallback?.invoke(mPermissionArr)
                                }

                            }

                            //蓝牙权限设置页面返回
                            "setting_ble_nearby" -> {
                                //ble附件的设备权限
                                val connectState = PermissionBleHelper.checkHasPermission(
                                    mContext,
                                    Manifest.permission.BLUETOOTH_SCAN
                                )

                                // connectState holds the BLUETOOTH_SCAN grant here. With scan held
                                // and the switch off, the user is offered the switch dialog, and
                                // the switch slot follows the first state observed.
                                if (connectState) {
                                    val bluetoothSwitchState =
                                        PermissionBleHelper.checkBleSwitchIsOpen()
                                    if (!bluetoothSwitchState) {
                                        //蓝牙开关还没有打开--弹窗提示
                                        PermissionDialog.getBleDialog(mContext) {
                                            if (it) {
                                                waitBleOpen {
                                                    mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] =
                                                        if (this) PermissionType.BLUETOOTH_SWITCH.byteValue else 0x00
                                                    mResultCallback?.invoke(mPermissionArr)
                                                }
                                                PermissionBleHelper.applyOpenBleSwitch()
                                            } else {
                                                mResultCallback?.invoke(mPermissionArr)
                                            }
                                        }
                                    } else {
                                        // With scan held and the switch on,
                                        // setBleAllPermissionState receives 1 and the array, and
                                        // the report follows. A missing scan grant passes 0
                                        // instead before reporting.
                                        PermissionBleHelper.setBleAllPermissionState(
                                            1,
                                            mPermissionArr
                                        )
                                        mResultCallback?.invoke(mPermissionArr)
                                    }

                                } else {
                                    PermissionBleHelper.setBleAllPermissionState(0, mPermissionArr)
                                    mResultCallback?.invoke(mPermissionArr)
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
    }

    /**
     * @description 初始化权限开关
     */
    private fun initAllPermissionState() {


        // Takes a snapshot of the system state at construction. Slots that a channel's flow never
        // touches, such as the Bluetooth slots for channels 16–18, still report these starting
        // values.
        mPermissionArr[PermissionType.GPS_SWITCH.ordinal] =
            if (PermissionDialog.checkGpsEnable(mContext)) PermissionType.GPS_SWITCH.byteValue else 0x00

        val fineNearbyState =
            PermissionLocationHelper.checkHasFindLocationPermission(mContext)
        mPermissionArr[PermissionType.FIND_LOCATION.ordinal] =
            if (fineNearbyState) PermissionType.FIND_LOCATION.byteValue else 0x00

        val crossNearbyState =
            PermissionLocationHelper.checkHasCrossLocationPermission(mContext)
        mPermissionArr[PermissionType.CROSS_LOCATION.ordinal] =
            if (crossNearbyState) PermissionType.CROSS_LOCATION.byteValue else 0x00

        val nearbyState =
            WifiUtils.isWifiOpen()
        mPermissionArr[PermissionType.WIFI_SWITCH.ordinal] =
            if (nearbyState) PermissionType.WIFI_SWITCH.byteValue else 0x00


        // Before Android 12 (S) the && short-circuits, so the connect and scan slots start at 0x00
        // without calling checkHasPermission. Those runtime permissions only exist from S onward.
        val connectState =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && PermissionBleHelper.checkHasPermission(
                mContext,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        mPermissionArr[PermissionType.BLUETOOTH_CONNECT.ordinal] =
            if (connectState) PermissionType.BLUETOOTH_CONNECT.byteValue else 0x00

        val cBleGuide =
            PermissionBleHelper.checkBleSwitchIsOpen()
        mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] =
            if (cBleGuide) PermissionType.BLUETOOTH_SWITCH.byteValue else 0x00


        val bleNearbyState =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && PermissionBleHelper.checkHasPermission(
                mContext,
                Manifest.permission.BLUETOOTH_SCAN
            )
        mPermissionArr[PermissionType.BLUETOOTH_SCAN.ordinal] =
            if (bleNearbyState) PermissionType.BLUETOOTH_SCAN.byteValue else 0x00
    }

    /**
     * @description 等待ble状态修改方法
     * @note 只监听一次蓝牙状态，fragment 没有 view 时直接回调 false
     */
    internal fun waitBleOpen(waitBlock: Boolean.() -> Unit) {
        // Reports the next Bluetooth state once. Without a fragment view, viewLifecycleOwner
        // cannot be read, so false is passed at once; callers then record the switch slot as 0x00
        // and report.
        if (fragment.view != null) {
            // ServiceLoader must find at least one IDeviceManagerSpi provider, because first()
            // throws NoSuchElementException when there is none. The observer is bound to the view
            // lifecycle. Inside it, the owner's observers are removed first, and only then is
            // waitBlock called with the delivered state.
            ServiceLoader.load(IDeviceManagerSpi::class.java)
                .first()
                .getBleState()
                .observe(fragment.viewLifecycleOwner) { state ->

                    //仅仅处理一次，处理完毕后remove
                    ServiceLoader.load(IDeviceManagerSpi::class.java)
                        .first()
                        .getBleState()
                        .removeObservers(fragment.viewLifecycleOwner)

                    //触发回调
                    waitBlock.invoke(state)

                }
        } else {
            waitBlock.invoke(false)
        }
    }


    /**
     * The page key is set before launching because the settings callback reads it when the page
     * returns, and it picks the GPS branch there.
     */
    fun applyOpenGpsSwitch() {

        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        mIntentSettingType = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        mActivityResultLauncher?.launch(intent)
    }


    /**
     * Opens this app's details page in system settings, using a "package:" URI built from the
     * package name, and tags the return for the "setting_ble_nearby" branch.
     */
    fun gotoSetBlePermissionPage() {

        mIntentSettingType = "setting_ble_nearby"

        val uri = Uri.parse("package:" + mContext.packageName)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(uri)
        mActivityResultLauncher?.launch(intent)
    }

    /**
     * Opens the same page as gotoSetBlePermissionPage, but tagged "setting_find_location", so the
     * return re-checks fine location instead of Bluetooth.
     */
    fun gotoSettLocationPermissionPage() {

        mIntentSettingType = "setting_find_location"

        val uri = Uri.parse("package:" + mContext.packageName)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(uri)
        mActivityResultLauncher?.launch(intent)
    }


    /**
     * Opens the Wi-Fi settings page. The settings callback records the Wi-Fi slot on return for
     * channels 16–18 and 49/255, but not for 0 and 1.
     */
    fun applyOpenWifiSwitch() {

        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        mIntentSettingType = Settings.ACTION_WIFI_SETTINGS
        mActivityResultLauncher?.launch(intent)
    }


    /**
     * @description 统一调用的权限申请方法
     */
    fun showPermissionDialogs(pid: String? = null, resultCallback: (Array<Int?>) -> Unit) {

        // Entry point for a new check. The previous callback is replaced, but mPermissionArr is
        // reused, so values from an earlier run carry over unless a step rewrites them. Results
        // still pending from an earlier call arrive in the new callback and are branched on the
        // new channel.
        if (mResultCallback != null) {
            mResultCallback = null
        }
        mResultCallback = resultCallback
        // Example: showPermissionDialogs(null) gives channel 255, so the GPS check runs and, with
        // GPS on, the location permission request follows. With fine location granted, Wi-Fi on
        // and Bluetooth ready, the 49/255 branch of the permission callback then reports with
        // those slots set.
        mWirelessChannel = getWirelessChannelByPid(pid)
        LogUtil.i("${TAG},pid : $pid , mWirelessChannel : $mWirelessChannel , WirelessType.WIRELESS_CHANNEL_WIFI:1")

        // A channel not listed here does nothing in this method, and both result callbacks ignore
        // it as well, so the callback is never invoked for it.
        when (mWirelessChannel) {
            0, 1 -> {
                // On Android 12 and later, channels 0 and 1 skip GPS and location entirely and
                // start from Bluetooth nearby access. One nearby check sets both the scan and
                // connect slots.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val nearbyState = PermissionBleHelper.checkBleNearbyState(
                        mContext
                    )
                    mPermissionArr[PermissionType.BLUETOOTH_SCAN.ordinal] =
                        if (nearbyState) PermissionType.BLUETOOTH_SCAN.byteValue else 0x00
                    mPermissionArr[PermissionType.BLUETOOTH_CONNECT.ordinal] =
                        if (nearbyState) PermissionType.BLUETOOTH_CONNECT.byteValue else 0x00

                    LogUtil.i("$TAG,bleEnable : $nearbyState")
                    val bleState = PermissionBleHelper.checkBleSwitchIsOpen()
                    LogUtil.i("$TAG,BleUtil.bleIsEnable() : $bleState")
                    mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] =
                        if (bleState) PermissionType.BLUETOOTH_SWITCH.byteValue else 0x00

                    // Example: with nearby access granted and the switch on, the flow reports at
                    // once without any request. With nearby access granted but the switch off, it
                    // still goes through the scan request, and the BLUETOOTH_SCAN entry of that
                    // result then offers the switch dialog.
                    if (nearbyState && bleState) {
                        mResultCallback?.invoke(mPermissionArr)
                    } else {
                        PermissionBleHelper.applyBluetoothScanPermission(mPermissionResultLauncher)
                    }
                } else {
                    //A- 拉起GPS开关
                    val cLocation = PermissionDialog.checkGpsEnable(mContext)
                    // Below S these channels start from the GPS switch and then the location
                    // permission, like the other channels.
                    mPermissionArr[PermissionType.GPS_SWITCH.ordinal] =
                        if (cLocation) PermissionType.GPS_SWITCH.byteValue else 0x00

                    if (cLocation) {
                        PermissionLocationHelper.applyGetLocationPermission(
                            mPermissionResultLauncher
                        )
                    } else {
                        // Declining the GPS dialog reports at once with the GPS slot at 0x00 and
                        // no permission requested. Accepting opens the location settings page, and
                        // its return resumes the chain if GPS was turned on.
                        PermissionDialog.getGpsSwitchDialog(mContext) {
                            if (it) applyOpenGpsSwitch() else mResultCallback?.invoke(mPermissionArr)
                        }
                    }
                }
            }

            49, 255 -> {
                val cLocation = PermissionDialog.checkGpsEnable(mContext)
                mPermissionArr[PermissionType.GPS_SWITCH.ordinal] =
                    if (cLocation) PermissionType.GPS_SWITCH.byteValue else 0x00

                if (cLocation) {
                    PermissionLocationHelper.applyGetLocationPermission(
                        mPermissionResultLauncher
                    )
                } else {
                    PermissionDialog.getGpsSwitchDialog(mContext) {
                        if (it) applyOpenGpsSwitch() else mResultCallback?.invoke(mPermissionArr)
                    }
                }
            }

            // This method treats these channels exactly like 49 and 255; the two groups differ
            // only in how the later result callbacks continue.
            16, 17, 18 -> {
                val cLocation = PermissionDialog.checkGpsEnable(mContext)
                mPermissionArr[PermissionType.GPS_SWITCH.ordinal] =
                    if (cLocation) PermissionType.GPS_SWITCH.byteValue else 0x00
                if (cLocation) {
                    PermissionLocationHelper.applyGetLocationPermission(
                        mPermissionResultLauncher
                    )
                } else {
                    PermissionDialog.getGpsSwitchDialog(mContext) {
                        if (it) applyOpenGpsSwitch() else mResultCallback?.invoke(mPermissionArr)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Maps a pid to the channel that every branch in this class switches on.
     */
    fun getWirelessChannelByPid(pid: String?): Int {
        // A null or empty pid gives 255. Any other pid goes through getWirelessChannel, and its
        // result is used as is, so a value outside the handled channels makes the flow stop
        // without a callback.
        if (pid.isNullOrEmpty()) {
            return 255
        }
        return pid.getWirelessChannel()
    }
}
