/*
 * Handles a tap on a paired device in FamilyMainFragment by asking the first loaded
 * IDeviceManagerSpi which device must be disconnected first. If there is one, subtypes 8 and 11
 * switch connections and open the device page, while other pids get a disconnect dialog; otherwise
 * the page opens at once.
 */
package com.syretro.nebula.family.ui.fragment

import com.syretro.nebula.device.base.PairedDevice
import com.syretro.nebula.family.bean.FamilyDeviceBean
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.extension.getDeviceSubType
import com.syretro.nebula.librarybase.extension.getDeviceType
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.ScanDeviceInfo
import kotlin.jvm.internal.Ref

/**
 * 处理设备item的点击事件
 */
 internal suspend fun performItemClickDevice(
        clickPairedDevice: Ref.ObjectRef<PairedDevice>,
        fragment:FamilyMainFragment,

        clickFamilyDeviceBean: FamilyDeviceBean
) {
    // Null when no IDeviceManagerSpi loads or nothing needs disconnecting, and either case falls
    // to the run block.
    val disconnectPairedDevice =ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java)?.disconnectPairedDeviceBeforeConnect(clickPairedDevice.element.pid,clickPairedDevice.element.mDid)
    disconnectPairedDevice?.apply {
        if (clickPairedDevice.element.pid.getDeviceSubType() == 8 ||
                clickPairedDevice.element.pid.getDeviceSubType() == 11) {
            //子类型为 8 或 11 的设备：先断开已配对的设备，再重新连接并进入设备界面
            val spcDeviceInfo = ScanDeviceInfo(clickPairedDevice.element.displayName, clickPairedDevice.element.mDid, clickPairedDevice.element.pid, clickPairedDevice.element.mDid)
            fragment.mDeviceManagerSpi?.setConnectingDevice(spcDeviceInfo)
            // Disconnects the device the SPI returned, not the clicked one.
            fragment.mDeviceManagerSpi?.disconnect(this!!.mDid)
            fragment.mDeviceManagerSpi?.connect(spcDeviceInfo) { }
            fragment.go2DevicePage(clickPairedDevice.element)
        } else {
            when (clickPairedDevice.element.pid.getDeviceType()) {
                // The dialog receives the device to disconnect and the clicked bean, and the
                // fragment keeps it in mDisConnectDialog.
                0 -> {fragment.mDisConnectDialog =fragment.showDisconnectDialog(this,clickFamilyDeviceBean)}
                else -> {fragment.mDisConnectDialog =fragment.showDisconnectDialog(this,clickFamilyDeviceBean)}
            }
        }
    }?:run {
        //没有需要先断开的设备，直接进入设备界面
        fragment.go2DevicePage(clickPairedDevice.element, false)
    }
}
