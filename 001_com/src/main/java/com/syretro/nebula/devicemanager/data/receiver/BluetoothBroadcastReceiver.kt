/*
 * Turns Bluetooth broadcasts into calls on an optional callback. onReceive branches on the intent
 * action: adapter state changes report on or off through onBluetoothEnable, and a dropped ACL link
 * calls onBluetoothDisconnected. With a null callback, events are still logged but not forwarded.
 */
package com.syretro.nebula.devicemanager.data.receiver

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent


import unnamed.DeviceManagerDataLog.logger as LOGGER

class BluetoothBroadcastReceiver(private var callback: IBluetoothCallback?) : BroadcastReceiver() {
    interface IBluetoothCallback {
        fun onBluetoothEnable(enable: Boolean)
        fun onBluetoothDisconnected()
    }

    private val tag = "BluetoothBroadcastReceiver"
    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return
        val action = intent.action
        when (action) {
            // A missing extra reads as 0, which is neither STATE_OFF nor STATE_ON. That case, and
            // the turning-on and turning-off transitions, produce no callback.
            BluetoothAdapter.ACTION_STATE_CHANGED -> when (intent.getIntExtra(
                BluetoothAdapter.EXTRA_STATE,
                0
            )) {
                BluetoothAdapter.STATE_OFF -> {
                    LOGGER.w("$tag,BluetoothAdapter.STATE_OFF")
                    callback?.onBluetoothEnable(false)
                }

                BluetoothAdapter.STATE_ON -> {
                    LOGGER.d("$tag,BluetoothAdapter.STATE_ON")
                    callback?.onBluetoothEnable(true)
                }
            }

            // Incoming ACL connections are matched here but trigger nothing.
            BluetoothDevice.ACTION_ACL_CONNECTED -> {
            }

            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                LOGGER.w("$tag,ACTION_ACL_DISCONNECTED")
                callback?.onBluetoothDisconnected()
            }
        }
    }
}
