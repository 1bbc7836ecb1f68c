/*
 * Handles a tap on a scanned device. A connect check reports an integer state, which becomes show
 * or hide loading callbacks. Only STATE_HIDE_LOADING leads on to a lookup of paired devices. A
 * device whose did is already paired ends with STATE_NOT_NEED_CONNECT. Otherwise an analytics
 * event is sent, the device is marked as connecting, and any paired device that must go first is
 * disconnected, either directly or after a confirmation dialog. ConnectingFragment is shown once
 * that disconnect appears on the device state LiveData, or straight away when the first lookup
 * names no device to disconnect.
 */
package com.syretro.nebula.devicemanager.ui.view.fragment

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.devicemanager.ui.R
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.extension.getDeviceSubType
import com.syretro.nebula.librarybase.extension.getWirelessChannel
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.utils.GlobalLogUtil
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import com.syretro.nebula.librarybase.utils.weLifeShow
import com.transsion.widgetslib.dialog.PromptDialog.Builder
import unnamed.DeviceConnectChecker
import unnamed.DeviceManagerLog

class ConnectViewHelper {


    /**
     * State codes handed to clickCallback. This method itself sends only STATE_NOT_NEED_CONNECT,
     * STATE_SHOW_LOADING and STATE_HIDE_LOADING, and the same callback is passed on to
     * ConnectingFragment.
     */
    companion object {
        const val STATE_CONNECT_SUCCESS = 0
        const val STATE_CONNECT_FAIL = 1
        const val STATE_NOT_NEED_CONNECT = 2
        const val STATE_SHOW_LOADING = 3
        const val STATE_HIDE_LOADING = 4

    }

    /**
     * Everything after the check runs in its result lambda, so each reported state is handled on
     * its own; fromFailed and replaceParent are only forwarded to ConnectingFragment.
     */
    suspend fun go2Connect(
        lifecycleOwner: LifecycleOwner,
        context: Activity,
        scannedDeviceInfo: WelifeDevice.IScannedDeviceInfo,
        clickConnectFragment: Fragment,
        mDeviceRequest: IDeviceManagerSpi,
        fromFailed: Boolean = false,
        replaceParent: Boolean = false,
        clickCallback: ((Int) -> Unit)? = null
    ) {

        DeviceManagerLog.instance.d("ConnectViewHelper,go2Connect clickConnectFragment:${clickConnectFragment::class.simpleName},replaceParent:${replaceParent},scannedDeviceInfo name:${scannedDeviceInfo.deviceName},pid:${scannedDeviceInfo.pid},deviceAddress:${scannedDeviceInfo.did}")
        DeviceConnectChecker.checkDeviceConnect(
            scope = lifecycleOwner.lifecycleScope,
            activity = context,
            fragment = clickConnectFragment,
            deviceId = scannedDeviceInfo.pid
        ) {
            DeviceManagerLog.instance.e("  canConnectDevice  :  $it")
            // The when yields a paired list only for STATE_HIDE_LOADING; a state of 2 shows
            // loading and stops, while 0, 5 or a negative value hides loading and stops.
            val pairedList = when {
                it == STATE_HIDE_LOADING -> {
                    // Stops without any callback once the parent FragmentManager is destroyed,
                    // since ConnectingFragment is later shown through it.
                    if (clickConnectFragment.parentFragmentManager.isDestroyed) {
                        return@checkDeviceConnect
                    }
                    clickCallback?.invoke(STATE_HIDE_LOADING)
                    // Paired devices come from the first IDeviceManagerSpi the service loader
                    // finds, not from mDeviceRequest, and may be null.
                    ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java)
                        ?.getPairedDeviceList()
                }

                it > 0 && it < STATE_HIDE_LOADING -> {
                    clickCallback?.invoke(STATE_SHOW_LOADING)
                    return@checkDeviceConnect
                }

                else -> {
                    clickCallback?.invoke(STATE_HIDE_LOADING)
                    return@checkDeviceConnect
                }
            }
            val pairedDevices =
                pairedList?.filter { pairedDevice -> pairedDevice.mDid == scannedDeviceInfo.did }
            // A null list and an empty filter result both count as not found, so the flow goes on
            // to connect.
            val isDeviceFound = !(pairedDevices.isNullOrEmpty())
            if (isDeviceFound) {
                clickCallback?.invoke(STATE_NOT_NEED_CONNECT)
            } else {
                val deviceBundle = Bundle()
                //设备名称
                deviceBundle.putString("mod_id", scannedDeviceInfo.deviceName)
                //无线渠道
                val linkThrough: Int
                // Channel 16 is recorded as link_way 2 and every other channel as 3.
                if (scannedDeviceInfo.pid.getWirelessChannel() == 16) {
                    linkThrough = 2
                } else {
                    linkThrough = 3
                }
                deviceBundle.putInt("link_way", linkThrough)
                // The event is sent before any disconnect or dialog, so a cancelled dialog still
                // records the click.
                AthenaUtil.sendAthenaData(deviceBundle, "wl_device_cl")

                mDeviceRequest.setConnectingDevice(scannedDeviceInfo)
                val pairedDeviceToDisconnect =
                    mDeviceRequest.disconnectPairedDeviceBeforeConnect(scannedDeviceInfo.pid, scannedDeviceInfo.did)

                if (pairedDeviceToDisconnect != null) {
                    //该子类型不弹框提示，旧设备断开后直接连接
                    if (scannedDeviceInfo.pid.getDeviceSubType() == 8) {
                        // The observer is registered before disconnect is called, so the old
                        // device's disconnected status is not missed; it reacts only to updates
                        // for that did whose status entry equals CONNECT_STATE_DISCONNECTED.
                        mDeviceRequest.getDeviceStateChangeLiveData().observe(lifecycleOwner) { pair ->
                            val areAddressesEqual = pair.first == pairedDeviceToDisconnect.mDid
                            val containsStateChange =
                                pair.second.containsKey(WelifeDevice.CardDataType.CARD_DATA_TYPE_STATUS.ordinal)
                            val isDisconnectedState =
                                pair.second[WelifeDevice.CardDataType.CARD_DATA_TYPE_STATUS.ordinal] == WelifeDevice.ConnectState.CONNECT_STATE_DISCONNECTED.ordinal

                            if (areAddressesEqual && containsStateChange && isDisconnectedState) {
                                // removeObservers drops every observer this lifecycleOwner has on
                                // that LiveData, so ConnectingFragment is shown once rather than
                                // on later updates.
                                mDeviceRequest.getDeviceStateChangeLiveData().removeObservers(lifecycleOwner)
                                ConnectingFragment.newInstance(replaceParent).show(scannedDeviceInfo, clickConnectFragment.parentFragmentManager, clickCallback = clickCallback, fromFailed = fromFailed)
                            }
                        }
                        mDeviceRequest.disconnect(pairedDeviceToDisconnect.mDid)
                    } else {
                        // A paired device without displayName appears with an empty name in the
                        // message.
                        val deviceName = pairedDeviceToDisconnect.displayName ?: ""
                        val messageFormat =
                            context.getString(R.string.module_device_manger_need_disconnect_others_to_add)
                        val formattedMessage =
                            String.format(messageFormat, deviceName, scannedDeviceInfo.deviceName)

                        // Back and outside touches cannot close the dialog; Cancel only dismisses
                        // it, leaving the device marked as connecting with no further callback.
                        Builder(context)
                            .setMessage(formattedMessage)
                            .setNegativeButton(
                                context.getString(R.string.module_device_manger_cancel)
                            ) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .setPositiveButton(
                                context.getString(R.string.module_device_tv_disconnect)
                            ) { dialog, _ ->
                                mDeviceRequest.getDeviceStateChangeLiveData().observe(lifecycleOwner) { pair ->
                                    val areAddressesEqual = pair.first == pairedDeviceToDisconnect.mDid
                                    val containsStateChange =
                                        pair.second.containsKey(WelifeDevice.CardDataType.CARD_DATA_TYPE_STATUS.ordinal)
                                    val isDisconnectedState =
                                        pair.second[WelifeDevice.CardDataType.CARD_DATA_TYPE_STATUS.ordinal] == WelifeDevice.ConnectState.CONNECT_STATE_DISCONNECTED.ordinal

                                    if (areAddressesEqual && containsStateChange && isDisconnectedState) {
                                        mDeviceRequest.getDeviceStateChangeLiveData().removeObservers(lifecycleOwner)
                                        ConnectingFragment.newInstance(replaceParent).show(scannedDeviceInfo, clickConnectFragment.parentFragmentManager, clickCallback = clickCallback, fromFailed = fromFailed)
                                    }
                                }
                                // Same observe-then-disconnect order as the subtype 8 path, run
                                // only after the user confirms.
                                mDeviceRequest.disconnect(pairedDeviceToDisconnect.mDid)
                                dialog.dismiss()
                            }
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .weLifeShow()
                    }

                } else {
                    //再次查询连接前需要断开的已配对设备
                    val disconnectPairedDeviceBeforeConnect =
                        mDeviceRequest.disconnectPairedDeviceBeforeConnect(scannedDeviceInfo.pid, scannedDeviceInfo.did)
                    // When the repeated lookup names a device, it is disconnected without waiting
                    // for its state before ConnectingFragment is shown.
                    if (disconnectPairedDeviceBeforeConnect != null) {
                        mDeviceRequest.disconnect(disconnectPairedDeviceBeforeConnect.mDid)
                    }


                    ConnectingFragment.newInstance(replaceParent).show(scannedDeviceInfo, clickConnectFragment.parentFragmentManager, clickCallback = clickCallback, fromFailed = fromFailed)
                }
            }
        }
    }
}
