package com.transsion.core.deviceinfo;

/**
 * Stand-in for the vendor core library's device information. The advertising id belongs to an ad
 * service that is not here, so there is none: the id is empty.
 */
public class DeviceInfo {

    public static String getGAId() {
        return "";
    }
}
