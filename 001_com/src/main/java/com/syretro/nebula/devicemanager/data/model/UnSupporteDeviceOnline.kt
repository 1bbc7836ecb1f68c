/*
 * Represents an online device that the app cannot drive: it holds a name, icon, control page path
 * and pid given at construction and turns them into a DeviceConfig. Connection, removal and card
 * methods do nothing or return empty results. Controls go through an empty provider, so the device
 * shows no controls or card content.
 */
package com.syretro.nebula.devicemanager.data.model

import android.content.Context
import android.service.controls.Control
import android.service.controls.actions.ControlAction

import androidx.annotation.Keep

import com.syretro.nebula.device.AbstractDeviceControlProvide
import com.syretro.nebula.device.IDeviceManger
import com.syretro.nebula.device.WelifeDevice

import java.util.HashMap
import java.util.function.Consumer

@Keep
class UnSupporteDeviceOnline(
    context: Context,
    deviceManger: IDeviceManger,
    var displayName: String,
    var icon: String,
    var controlPagePath: String,
    var pid: String,
    var deviceControlProvide: AbstractDeviceControlProvide?
) : WelifeDevice(
    context, deviceManger
) {

    /**
     * Lifecycle calls are accepted and ignored, so callers can treat this like any other
     * WelifeDevice.
     */
    override fun connect(deviceInfo: IScannedDeviceInfo) {
    }

    override fun disconnect(did: String) {
    }

    override fun remove(did: String) {
    }

    /**
     * Builds a new config on every call from the current var fields, so later changes to
     * displayName or icon show up; each call attaches a new EmptyControlProvide.
     */
    override fun getDeviceConfig(): DeviceConfig {
        return DeviceConfig.Builder()
            .setDisplayName(displayName)
            .setIcon(icon)
            .setControlPath(controlPagePath)
            .setPid(pid)
            .setDeviceControlProvide(EmptyControlProvide())
            .build()
    }

    /**
     * Not expandable, which fits the card methods returning null or an empty map whatever their
     * arguments.
     */
    override fun isCardCanExpend(): Boolean {
        return false
    }

    override fun getCardContent(
        isExpended: Boolean,
        did: String,
        cardDataType: CardDataType,
    ): Any? {
        return null
    }

    override fun getCardContents(
        isExpended: Boolean,
        did: String
    ): HashMap<Int, Any> {
        return HashMap()
    }

    /** Control provider that offers no controls and ignores all actions. */
    class EmptyControlProvide : AbstractDeviceControlProvide() {

        /**
         * Returning empty mutable lists gives the system no controls to show for this device.
         */
        override fun createStatelessControl(
            context: Context,
            pid: String, mac: String
        ): MutableList<Control> {
            return mutableListOf()
        }

        override fun createStatefulControl(
            context: Context,
            controlIdList: MutableList<String>
        ): MutableList<Control> {
            return mutableListOf()
        }

        /**
         * The consumer is never called here, so no result code is reported back for an action.
         */
        override fun performControlAction(
            context: Context,
            controlId: String,
            action: ControlAction,
            consumer: Consumer<Int>
        ) {
        }

    }
}
