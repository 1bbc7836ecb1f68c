/*
 * Collects shared string constants in one object so other code can refer to the same values by
 * name. Values beginning with a slash are path-shaped, mostly a group segment followed by a
 * screen-like name, and the rest are bare keys such as "device_mac". Nothing here links a key to a
 * path or checks that values are unique.
 */
package com.syretro.nebula.librarybase.utils

object ArouterUtil {
    //User
    const val MODULE_USER_MINE = "/user/MineFragment"

    //Main
    const val APP_MAIN_ACTIVITY = "/app/MainActivity"

    // Find
    const val MODULEFIND_FINDFRAGMENT = "/ModuleFind/FindFragment"

    //Mine
    const val MODULEMINE_MINEFRAGMENT = "/ModuleMine/MineFragment"

    //Basic Info
    const val DEVICE_INFO = "deviceInfo"
    /**
     * Keys in this group, unlike the paths above, have no leading slash and mix camel case with
     * underscores.
     */
    const val ROUTER_VERSION_INFO = "routerVersionInfo"
    const val DEVICE_MAC: String = "device_mac"
    const val DEVICE_BASICINFO: String = "device_basicinfo"
    const val DEVICE_PSN: String = "device_psn"
    const val DEVICE_SSID: String = "device_ssid"
    const val DEVICE_PID: String = "device_pid"
    /**
     * The value is "controlId", not a string built from the constant's name, so search by value
     * when tracing uses.
     */
    const val IOT_CARD_INFO: String = "controlId"

    //Device Manager
    const val MODULEDEVICESMANAGER_DEVICES_MANAGER = "/devicemanager_ui/DevicesManagerFragment"
    /**
     * Shares the "/devicemanager_ui" first segment with the manager path above and the
     * supported-devices path further down.
     */
    const val MODULEDEVICESMANAGER_DEVICE_SLIST = "/devicemanager_ui/DevicesFragment"

    //Bind device
    const val FAMILY_MAIN_CONTAINER_FRAGMENT = "/family/MainContainerFragment"
    const val FAMILY_MAIN_FRAGMENT = "/family/MainFragment"
    const val FAMILY_DEVICE_ADD_ROOM_FRAGMENT = "/family/add_device_room"
    const val FAMILY_DEVICE_DETAIL_FRAGMENT = "/family/device_detail_fragment"
    const val FAMILY_DEVICE_DETAIL_ACTIVITY = "/family/device_detail_activity"
    /**
     * A bare key placed among the "/family" paths, and it has no slash, unlike its neighbours.
     */
    const val DEVICE_DETAIL_RECONNECT = "device_detail_reconnect"
    const val MODULE_DEVICE_SUPPORT_DEVICES = "/devicemanager_ui/SupportDevicesFragment"

    //Router
    const val MODULEWROUTER_ROUTER_DETAIL_FRAGMENT = "/ModuleRouter/RouterDetailFragment"
    const val MODULEWROUTER_CONFIGUREROUTER_DIALOGFRAGMENT = "/ModuleRouter/ConfigureRouterDialogFragment"

    //Watch
    const val MODULEWATCH_CONTROLACTIVITY = "/ModuleWatch/ControlActivity"

    //Tv
    const val MODULETV_CONNECTACTIVITY = "/ModuleTV/ConnectActivity"

    //Lebo Sdk
    const val MODULELEBOSDK_CONNECTACTIVITY = "/ModuleLeboSdk/ConnectActivity"

    //WelinkTv
    const val MODULEWELINKTV_CASTSCENEACTIVITY = "/ModuleWelinkTv/CastSceneActivity"
    const val MODULEWELINKTV_QRCODEACTIVITY = "/ModuleWelinkTv/QRCodeActivity"

    //deviceControl
    const val DEVICE_CONTROL_MAC: String = "device_control_mac"
    /**
     * Device-control keys follow the same lower-case underscore style as the device keys near the
     * top.
     */
    const val DEVICE_CONTROL_NAME: String = "device_control_name"
    const val DEVICE_CONTROL_ICON: String = "device_control_icon"
    const val DEVICE_CONTROL_PID: String = "device_control_pid"

    //Message
    const val FAMILY_MESSAGE_LIST = "/family/MessageListFragment"
    const val FAMILY_MESSAGE_DETAIL = "/family/MessageDetailFragment"

    //phone code
    const val FAMILY_SELECT_COUNTRY_CODE = "/family/SelectCountryCodeFragment"

    //esharetv
    const val FAMILY_DEVICE_ESHARETV_GUIDE_CONTAINER = "/esharetv/guide/GuideContainerActivity"

    /**
     * Uses the "/esharetv" first segment like the guide path above, which has three segments where
     * this one has two.
     */
    const val FAMILY_DEVICE_ESHARETV_WIFICONNECTTYPE = "/esharetv/WifiConnectTypeFragment"

}
