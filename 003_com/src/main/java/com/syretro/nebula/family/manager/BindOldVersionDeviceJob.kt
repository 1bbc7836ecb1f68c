/*
 * Uploads a device, keyed by pid and address, to the family service found through the service
 * loader. When the callback reports success, it also removes the address from the 2.0 paired list,
 * then sends the result once on the channel and closes it. If no family service is found, nothing
 * is sent.
 */
package com.syretro.nebula.family.manager

import com.syretro.nebula.family.utils.LogUtil
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.interfaces.family.IFamilyDeviceSpi
import com.syretro.nebula.librarybase.utils.DidUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal suspend fun bindOldVersionDeviceJob(pid: String, deviceAddress: String, coroutineScope: CoroutineScope, iDeviceManagerSpi: IDeviceManagerSpi?, coroutineChannel: Channel<Boolean>) {
    val familyDeviceSpi =
        ServiceLoaderExt.loadFirstClass(IFamilyDeviceSpi::class.java)
    if (familyDeviceSpi != null) {
        val did = DidUtil.creatDid(pid, deviceAddress)
        // The callback is a plain lambda, so a coroutine is launched on IO to make the suspending
        // send possible.
        familyDeviceSpi.uploadDevice(pid, did) { success ->
            coroutineScope.launch(Dispatchers.IO) {
                //上传成功后
                if (success) {
                    //remove the device from the 2.0 paired device list
                    iDeviceManagerSpi?.deletePairdDeviceList_2_0(deviceAddress)
                }
                LogUtil.d("FamilyManager,bind old version device pid:$pid,deviceAddress:$deviceAddress,success:$success")
                coroutineChannel.send(success)
                coroutineChannel.close()
            }
        }
    }
}
