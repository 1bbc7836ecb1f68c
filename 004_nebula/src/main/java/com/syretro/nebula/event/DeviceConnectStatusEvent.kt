/*
 * Carries a new connection status and an optional psn, which defaults to null.
 */
package com.syretro.nebula.event

class  DeviceConnectStatusEvent(val newStatus:Int,val psn:String?=null)
