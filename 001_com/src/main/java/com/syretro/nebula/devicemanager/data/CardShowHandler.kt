/*
 * Handles a request to show a card for a paired device. It looks up the device and its type, and
 * logs an error and returns if either is missing. Devices whose getDeviceType result is nonzero
 * are routed by wireless channel. The rest get a card update that is throttled per address through
 * cardShowTimeStampMap. UI calls switch to the main dispatcher, and afterwards any cached UI state
 * for the address is replayed.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.librarybase.extension.getDeviceType
import com.syretro.nebula.librarybase.extension.getWirelessChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CardShowHandler {
     suspend fun onCardShow(deviceAddress: String) {
        val pairedDevice = deviceRepository.getPairedDevice(deviceAddress)
        if(pairedDevice == null){
            logger.e("$tag,onCardShow not found paired device deviceAddress:$deviceAddress")
            return
        }
        // The type comes from the loadDeviceTypes map, keyed by the paired device's pid.
        val deviceType = loadDeviceTypes()[pairedDevice.pid]
        if(deviceType == null){
            logger.e("$tag,onCardShow not found device type deviceAddress:$deviceAddress")
            return
        }
        if(getDeviceType(pairedDevice.pid) != 0){
            // Channels 18 and 49 go to the wireless repository before the card is shown; any other
            // channel only notifies the device type.
            if(getWirelessChannel(pairedDevice.pid)  == 18 || getWirelessChannel(pairedDevice.pid) == 49){
                wirelessRepository.handleWirelessDevice(deviceAddress)
                withContext(Dispatchers.Main){
                    showCardForDevice(deviceType,deviceAddress)
                }
            }else{
                withContext(Dispatchers.Main) {
                    notifyDeviceType(deviceType, deviceAddress)
                }
            }
        }else{
            // An address with no entry counts as 0L, so its first show always passes the time
            // check.
            val lastCardShowStamp = if (cardShowTimeStampMap.containsKey(deviceAddress)) {
                cardShowTimeStampMap[deviceAddress]!!
            } else {
                0L
            }
            val currentTimeMillis = System.currentTimeMillis()
            // Skip showing the card again within 3 seconds of the last show
            if (currentTimeMillis - lastCardShowStamp > 3000L) {
                cardShowTimeStampMap[deviceAddress] = currentTimeMillis
                withContext(Dispatchers.Main) {
                    updateDeviceCard(deviceAddress, pairedDevice, deviceType)
                }
                val device  = fetchPairedDevice()
                // The show state is set only when the fetched paired device has this address; a
                // null result skips it.
                if(device?.mDid ==  deviceAddress){
                    updateCardShowState(true)
                }
            }
        }
        logger.d("$tag,onCardShow paird device:$pairedDevice,WirelessChannel:${getWirelessChannel(pairedDevice.pid)}")
        // This is reached on every path past the two lookups, even when the throttle skipped the
        // card.
        if (uiStateCache.containsKey(deviceAddress)) {
            logger.d("$tag,onCardShow update cached ui parameter paird device:$pairedDevice,WirelessChannel:${getWirelessChannel(pairedDevice.pid)}")
            onUiStateChange(pairedDevice.pid, deviceAddress, uiStateCache[deviceAddress] ?: HashMap())
        }
    }
}
