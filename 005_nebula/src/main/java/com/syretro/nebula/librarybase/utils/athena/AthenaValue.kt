/*
 * Holds the constant values sent as Athena event parameters. Int codes cover link type, online
 * state, link way and on/off flags. String codes cover dialog actions, launch and exit modes,
 * results, family-share state, login method, roles and user choices. Several values repeat across
 * groups, so a value only has meaning together with the event and key it is sent under.
 */
package com.syretro.nebula.librarybase.utils.athena

object AthenaValue {

    /**
     * TV连接方式
     */
    const val TV_LINK_TYPE_BLE = 0
    /**
     * TV link type codes run from 0 to 2.
     */
    const val TV_LINK_TYPE_WIFI = 1
    const val TV_LINK_TYPE_AP = 2

    /**
     * VERSION_UPDATE 升级弹窗点击后埋点
     */
    const val UPGRADE_DIALOG_UPDATE = "update"
    const val UPGRADE_DIALOG_LATER = "later"

    /**
     * TV是否在线 状态
     */
    const val OFFLINE = 0
    const val ONLINE = 1

    /**
     * LINK_WAY codes are a separate scheme from the TV_LINK_TYPE codes. Wi-Fi is 2 here but 1
     * there, so the two groups must not be mixed.
     */
    const val LINK_WAY_WIFI = 2
    const val LINK_WAY_BLE = 3

    /**
     * 心灵感应是否开启
     */
    const val OPEN = 1
    const val CLOSE = 0

    const val IS_TRANSSION = 1
    const val NOT_TRANSSION = 0

    /**
     * 弹窗操作
     */
    const val SAVE = "save"
    const val CANCEL = "cancel"
    const val CONFIRM = "confirm"

    /**
     * App 启动，退出方式
     */
    const val EXIT_BY_BACK = "1"
    /**
     * Exit and launch codes both use "1" and "2", so the event name decides which meaning applies.
     */
    const val EXIT_BY_HOME = "2"
    const val LAUNCH_BY_ICON = "1"
    const val LAUNCH_BY_HONE = "2"
    const val LAUNCH_BY_OTHERS = "3"

    /**
     * 操作结果
     */
    const val RESULT_SUCCESS = "0"
    const val RESULT_FAILED = "1"

    /**
     * 家庭分享 的家庭状态
     */
    const val FAMILY_SAME_HOME = "samehome"
    const val FAMILY_OTHER_HOME = "otherhome"
    const val FAMILY_HOME_MANAGER = "homemanage"
    const val FAMILY_HOME_BLANK = "blank"

    /**
     * 手机号 和邮箱登录
     */
    const val MOBILE = "mobile"
    const val MAIL = "mail"

    const val SUCCESS = "success"
    const val FAIL = "fail"

    /**
     * 管理员
     */
    const val ADMINISTRATOR = "Administrator"
    const val ORDINARY = "Ordinary"

    const val ACCEPT = "accept"
    const val REFUSE = "refuse"

    const val SCAN = "scan"
    const val CHOOSEBYHAND = "choosebyhand"


    const val QUIT = "quit"
    const val GUIDE2_1 = "guide2_1"
    const val SCAN_TO_GUIDE2 = "scan_to_guide2"

    const val MODIFY = "modify" //修改WIFI
    const val NOTMODIFY = "notmodify" //点击放弃修改后埋点
    const val YES = "yes"
    const val NO = "no"

    /**
     * 是否连接WIFI
     */
    const val CONNECT = "connect"
}
