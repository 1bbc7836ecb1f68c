package com.syretro.nebula.lib;

public class DeviceInjectConstant {

    /**
     * Sits under com.syretro.nebula.device, the library package named in BuildConfig.
     */
    public static final String PACKAGE_NAME = "com.syretro.nebula.device.all";

    public static final String ARGUMENTS_NAME = "moduleName";

}
