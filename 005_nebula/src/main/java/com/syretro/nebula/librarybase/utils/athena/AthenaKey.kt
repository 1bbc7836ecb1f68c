package com.syretro.nebula.librarybase.utils.athena

/**
 * A stateless singleton whose members are all const val Strings, grouped under the existing
 * section comments. Because they are compile-time constants, Kotlin inlines each value wherever it
 * is used, so an edited value only takes effect in code recompiled against it. Renaming a constant
 * leaves the key text unchanged, while editing a value changes the key itself. Many values start
 * with wl_, but others such as os_type, result, connect_status or page_stay_time do not, so no
 * prefix rule holds across the object.
 */
object AthenaKey {

    //公共参数
    /**
     * 定义属性信息，调用方时可不传入
     */
    private const val DEFINE_PROPERTY = "debug.athena.analytics.common"

    /**
     * 系统，androd、ios、other
     */
    const val OS_TYPE = "os_type"

    /**
     * 安卓版本
     */
    const val VERSION = "version"

    /**
     * 应用包名
     */
    const val PKG = "pkg"

    /**
     * app标识
     */
    const val MOD_ID = "mod_id"

    /**
     *当前date_time
     */
    const val DATE = "date"

    /**
     * 安卓系统语言+地区
     */
    const val LANGUAGE = "language"

    /**
     * 用户id
     */
    const val PRO_ID = "pro_id"

    //通用参数
    /**
     * 业务自定义名称
     */
    const val BUTTON = "button"

    /**
     * 投屏方式（如：push：推送， miracast、dlna、wireless：设备1已连接设备2，投屏方式；）
     */
    const val CAST_WAY = "cast_way"

    /**
     * 功能类型（file：文件、 wechat：投屏功能类型wechat（微信）、 qq：投屏功能类型qq、former：老投屏功能）exterior_screen：外屏显示，interior_screen：内屏显示
     */
    const val RES_TYPE_ID = "res_type_id"

    /**
     * model:产品型号;report_model_name:产品名称
     */
    const val MODE_ID = "mode_id"

    /**
     * 开始时间
     */
    const val START_TIME = "start_time"

    /**
     * 结束时间
     */
    const val END_TIME = "end_time"

    /**
     * 无线投屏传过来的按钮
     */
    const val BUTTON_ID = "button_id"

    /**
     * 产品id
     */
    const val PID = "pid"

    /**
     * 设备id
     */
    const val DID = "did"

    /**
     * 固定参数  用户对弹出的信息选择内容
     */
    const val CHOOSE = "choose"
    //启动/退出
    /**
     * 时长(秒)
     */
    const val DURATION = "duration"

    /**
     *从什么app或者shell启动
     */
    const val LAUNCH_BY = "launch_by"

    /**
     *从什么app或者shell退出
     */
    const val EXIT_BY = "exit_by"

    //push相关
    /**
     * 连接方式
     */
    const val LINK_WAY = "link_way"

    /**
     * 无线投屏传过来的按钮
     */
    const val WL_BUTTON = "wl_button"

    /**
     * 设备数量
     */
    const val DEVICE_NUM = "device_num"

    //附加属性
    /**
     * 当前跳转的设备版本
     */
    const val NEW_VERSION = "new_version"

    /**
     * 图片张数，文件数量
     */
    const val DATA_SIZE = "data_size"

    /**
     * 设备类型
     */
    const val DEVICE_TYPE = "device_type"

    /**
     * 图片时长；(秒)
     */
    const val TIMES_COUNT = "times_count"

    /**
     * 播放浏览时长（多想成秒）
     */
    const val DURATION_COUNT = "duration_count"

    /**
     * 退出投屏时间
     */
    const val EXIT_TIME = "exit_time"

    /**
     * 启动投屏时间
     */
    const val LAUNCH_TIME = "launch_time"
    //投屏首页

    /**
     * false：未投屏、true：投屏中
     */
    const val STATUS = "status"

    /**
     * 投屏首页页面相关埋点数据

     */
    //本地投屏
    /**
     * 本页面是否有电流带来手机卡顿的现象：无、偶尔、低频发生、频繁出现
     * 电流干扰检测校准
     */
    const val RESULT = "result"

    /**
     * 投屏选择页、连接设备界面/首页加号选择/选择共享文件
     */
    const val WL_ADD_DEVICE_CL = "wl_add_device_cl"

    /**
     * 连接设备界面已连接的设备卡片
     */
    const val WL_DEVICE_CARD_CL = "wl_device_card_cl"

    /**
     * 设备扫描页刷新按钮
     */
    const val WL_REFRESH_CL = "wl_refresh_cl"

    /**
     * 设备扫描页出现设备列表
     * 刷新结果
     */
    const val WL_SCAN_LIST_SHOW = "wl_scan_list_show"

    /**
     * 设备扫描页一开始没有结果或是一段时间过后扫描不到新设备
     * 扫描右侧出现手动添加设备
     * 等于wl_scan_noresult_show
     */
    const val WL_SCAN_NORESULT_SHOW = "wl_scan_noresult_show"

    /**
     * 设备扫描页扫描过程中显示扫描列表
     */
    const val WL_LIST_REFRESH_CL = "wl_list_refresh_cl"

    /**
     * 从【设备列表】或【扫描设备页】进入手动添加设备页
     */
    const val WL_MANUAL_ADD_CL = "wl_manual_add_cl"

    /**
     * 设备列表页点击项
     * callresult
     */
    const val WL_SAME_DEVICE_CL = "wl_same_device_cl"

    /**
     * 设备列表页 同一台电视链接失败，无法链接时提示 无法投屏到同一台设备，请使用其他连接方式或选择其他设备
     */
    const val WL_SAME_DEVICE_SHOW = "wl_same_device_show"

    /**
     * 调转到连接指引页的设备，设备状态：已连接、可连接、已离线
     */
    const val WL_DEVICE_CL = "wl_device_cl"

    /**
     * 连接指南页弹出时显示【手机连接指南】且占满整个屏幕
     * is_system_pop
     */
    const val WL_TV_LINK_GUIDE_SHOW = "wl_tv_link_guide_show"

    /**
     * 连接指南页弹出时显示【手机连接指南】且只覆盖原指南白色区域
     * is_system_pop
     */
    const val WL_TV_AP_LINK_GUIDE_SHOW = "wl_tv_aplink_guide_show"

    /**
     * 连接指南页出现正常指引页还是apLink页面
     * mod_id （1、ap投屏，2、wifi投屏）
     */
    const val WL_TV_LINK_TYPE = "wl_tv_link_type"

    /**
     * 连接指南页点击下一步
     */
    const val WL_GUIDE_NEXT_CL = "wl_guide_next_cl"

    /**
     * 编辑Wi-Fi页出现
     */
    const val WL_EDIT_WIFI_SHOW = "wl_edit_wifi_show"

    /**
     * 编辑Wi-Fi页点击下一步
     */
    const val WL_WIFI_NEXT_CL = "wl_wifi_next_cl"

    /**
     * 扫描网络页面出现
     */
    const val WL_DEVICE_SCAN_SHOW = "wl_device_scan_show"

    /**
     * 扫描网络页出现扫描失败页面
     */
    const val WL_SCAN_FAIL_SHOW = "wl_scan_fail_show"

    /**
     * 设备连接页面出现
     */
    const val WL_DEVICE_LINK_SHOW = "wl_device_link_show"

    /**
     * 设备连接页面出现连接失败页面
     */
    const val WL_LINK_FAIL_SHOW = "wl_link_fail_show"

    /**
     * 设备连接页面出现链接成功页面
     * 跳转是否成功：true：成功、false：失败userReject：用户主动退出、linkingWifi：用户再等待连接wifi并未真正跳转
     * con_status
     */
    const val WL_LINK_SUCCESS = "wl_link_success"

    /**
     * 设备连接页面出现网络异常页面
     */
    const val WL_OFF_LINE_SHOW = "wl_off_line_show"

    /**
     * 设备连接页面网络异常 点击返回首页
     */
    const val WL_RETURN_HOME_CL = "wl_return_home_cl"

    /**
     * ap投屏出现页面
     */
    const val WL_TV_CONTROL_SHOW = "wl_tv_control_show"

    /**
     * ap投屏 点击”我的相册“/"选择相册图片"/“文档”、“音乐”、“视频”、镜像/退出投屏
     * （
     *      相册：wl_gallery_project
     *      照片投屏：wl_pho_project
     *      文档：wl_doc_project
     *      音频：wl_audio_project
     *      视频：wl_video_project
     *      镜像：wl_exit_project
     *      退出)btn_name：空键对应
     *                     【我的相册入口】wl_my_pho,
     *                     【快捷入口】wl_quick_pho,
     *                     【最近相册】wl_last_pho
     */
    const val WL_TV_CONTROL_CL= "wl_tv_control_cl"

    /**
     * 相册投屏浮窗出现
     */
    const val WL_PROJECT_SHOW = "wl_project_show"

    /**
     * gallery 点击“×”/空键/返回手机
     * btn_name：空键对应wl_my_pho/wl_quick_pho/wl_last_pho
     * res_type_id：动图gif/图片jpg/视频wl_video_project
     */
    const val WL_GALLERY_PROJECT_CL= "wl_gallery_project_cl"

    /**
     * gallery 立即投屏出现
     */
    const val WL_GALLERY_TOAST_SHOW = "wl_gallery_toast_show"

    /**
     * 音乐投屏浮窗出现
     */
    const val WL_AUDIO_PROJECT_CL= "wl_audio_project_cl"

    /**
     * audio 立即投屏出现
     */
    const val WL_AUDIO_TOAST_SHOW = "wl_audio_toast_show"

    /**
     * audio 点击“×”/空键/返回手机
     */
    const val WL_AUDIO_CONTROL_CL= "wl_audio_control_cl"

    /**
     * video 立即投屏出现
     */
    const val WL_VIDEO_TOAST_SHOW = "wl_video_toast_show"

    /**
     * video 点击“×”/空键/返回手机
     * button：wl_doc_back/wl_video_play
     */
    const val WL_VIDEO_PROJECT_CL= "wl_video_project_cl"

    /**
     * video 点击×/空键/返回手机 出现退出确认弹框
     */
    const val WL_VIDEO_CONTROL_CL= "wl_video_control_cl"

    /**
     * 镜像投屏点击×/空键/返回手机 （镜像投屏保持镜像，退出控制页面 视频投屏弹出确定弹框 其他服务退出投屏）
     * res_type_id (相册/录屏)
     */
    const val WL_EXIT_PROJECT_CL= "wl_exit_project_cl"

    /**
     * 点击退出/镜像中手机点击×/空键/返回键 弹出
     * res_type_id (相册)    quitpro(手机退出投屏／退出确认按钮)
     */
    const val WL_EXIT_CONFIRM_SHOW = "wl_exit_confirm_show"

    /**
     * 点击退出/镜像中手机点击×/空键/返回键 弹出
     * res_type_id (相册)    quitpro(手机退出投屏／退出确认按钮)
     */
    const val WL_EXIT_CONFIRM_CL= "wl_exit_confirm_cl"

    /**
     * 控制退出，watch_wl.apk断线/手环，手表界面点击设备管理/测量结果界面点击重新测量
     * 按钮参数：设备管理：wl_device_mana/wl_device_shut/重新测量：wl_hr_again
     */
    const val WL_PROJECT_BREAK = "wl_project_break"

    /**
     * 进入手环界面/重新测量
     * 进入方式：资产打开应用(apk_open)、avant(city号导致进入)、品牌展厅(show_room)（空参数）、配件织物详情(physics_detail)、user_center
     */
    const val WL_WEARABLE_DEVICE_SHOW = "wl_wearable_device_show"

    /**
     * 手环/手表点击报告
     * （展现报告列表）
     */
    const val WL_REPORT_CL = "wl_report_cl"

    /**
     * 手环/手表点击睡眠卡片
     */
    const val WL_SLEEP_CARD_CL = "wl_sleep_card_cl"

    /**
     * 手环/手表点击心率卡片
     */
    const val WL_HEARTRATE_CARD_CL = "wl_heartrate_card_cl"

    /**
     * 手环/手表点击步数卡片
     * 无详情界面
     */
    const val WL_STEP_CARD_CL = "wl_step_card_cl"

    /**
     * 手环/手表点击设备管理
     * 原默认主页面
     */
    const val WL_WEARABLE_DEVICE_CL = "wl_wearable_device_cl"

    /**
     * 手环/手表点击表盘
     */
    const val WL_DIAL_CL = "wl_dial_cl"

    /**
     * 手环/手表点击心率测量
     * 测量结果
     */
    const val WL_HEARTRATE_MEASURE_CL = "wl_heartrate_measure_cl"

    /**
     * 手环/手表点击抬腕亮屏/非佩戴锁定
     */
    const val WL_AUTO_LIGHT_CL = "wl_auto_light_cl"

    /**
     * 手环/手表点击通话提醒
     */
    const val WL_INCALL_ALARM_CL = "wl_incall_alarm_cl"

    /**
     * 手环/手表点击闹钟提醒
     */
    const val WL_ALARM_CL = "wl_alarm_cl"

    /**
     * 手环/手表点击应用闹钟
     * 应用闹钟和应用提醒对应三星的的push提醒功能
     */
    const val WL_APP_ALARM_CL = "wl_app_alarm_cl"

    /**
     * 手环/手表点击应用权限
     */
    const val WL_APP_PERMISSION_CL = "wl_app_permission_cl"

    /**
     * 手环/手表点击固件升级
     */
    const val WL_FIRMWARE_UPDATE_CL = "wl_firmware_update_cl"

    /**
     * 手环/手表固件升级成功
     */
    const val WL_FIRMWARE_UPDATE_SUCCESS = "wl_firmware_update_success"

    /**
     * 手环/手表固件升级失败
     */
    const val WL_FIRMWARE_UPDATE_FAILURE = "wl_firmware_update_failure"

    /**
     * 手环/手表上线找到新版本APP提示更新
     */
    const val WL_UPDATE_SHOW = "wl_update_show"

    /**
     * 手环/手表点击更新/取消
     */
    const val WL_UPDATE_CL = "wl_update_cl"

    /**
     * 手环/手表点击找手环 找手表
     */
    const val WL_SEEK_DEVICE_CL = "wl_seek_device_cl"

    /**
     * 手环/手表点击闹钟项
     */
    const val WL_REMINDER_CL = "wl_reminder_cl"

    /**
     * 手环/手表点击闹钟开始按钮
     */
    const val WL_REMINDER_START = "wl_reminder_start"

    /**
     * 手环/手表点击闹钟完成按钮
     */
    const val WL_REMINDER_END = "wl_reminder_end"

    /**
     * 手环/手表点击某一应用提醒开关按钮
     */
    const val WL_APP_REMINDER_CL = "wl_app_reminder_cl"

    /**
     * 手环/手表点击勿扰模式
     */
    const val WL_DISTURB_CL = "wl_disturb_cl"

    /**
     * 手环/手表点击体感断腕
     */
    const val WL_SYS_DISTURB_CL = "wl_sys_disturb_cl"

    /**
     * 手环/手表点击勿扰中的立即开启
     */
    const val WL_IMM_DISTURB_CL = "wl_imm_disturb_cl"

    /**
     * 手环/手表点击勿扰选项多选框
     */
    const val WL_REGULAR_DISTURB_CL = "wl_regular_disturb_cl"

    /**
     * 手环/手表设置勿扰开始时间
     */
    const val WL_DISTURB_START = "wl_disturb_start"

    /**
     * 手环/手表设置勿扰结束时间
     */
    const val WL_DISTURB_END = "wl_disturb_end"

    /**
     * 手环/手表点击睡眠数据
     */
    const val WL_SLEEP_DATA_SHOW = "wl_sleep_data_show"

    /**
     * 手环/手表点击日报
     */
    const val WL_DAY_SLEEP_DATA = "wl_day_sleep_data"

    /**
     * 手环/手表点击周报
     */
    const val WL_WEEK_SLEEP_DATA = "wl_week_sleep_data"

    /**
     * 手环/手表点击月报
     */
    const val WL_MONTH_SLEEP_DATA = "wl_month_sleep_data"

    /**
     * 手环/手表点击心率数据
     */
    const val WL_HEART_RATE_SHOW = "wl_heart_rate_show"

    /**
     * 手环/手表点击日报
     */
    const val WL_DAY_HEART_RATE = "wl_day_heart_rate"

    /**
     * 手环/手表点击周报
     */
    const val WL_WEEK_HEART_RATE = "wl_week_heart_rate"

    /**
     * 手环/手表点击月报
     */
    const val WL_MONTH_HEART_RATE = "wl_month_heart_rate"

    /**
     * 手环/手表点击步数数据
     */
    const val WL_STEPS_DATA_SHOW = "wl_steps_data_show"

    /**
     * 手环/手表点击日报
     */
    const val WL_DAY_STEPS_DATA = "wl_day_steps_data"

    /**
     * 手环/手表点击周报
     */
    const val WL_WEEK_STEPS_DATA = "wl_week_steps_data"

    /**
     * 手环/手表点击月报
     */
    const val WL_MONTH_STEPS_DATA = "wl_month_steps_data"

    /**
     * 手环/手表点击每日步数目标
     */
    const val WL_STEP_TARGET_SHOW = "wl_step_target_show"

    /**
     * 手环/手表点击步数目标设定
     */
    const val WL_STEP_TARGET_CL = "wl_step_target_cl"

    /**
     * 手环/手表点击每日分享预览页
     */
    const val WL_SHARE_PREVIEW_SHOW = "wl_share_preview_show"

    /**
     * 点击返回
     */
    const val WL_SHARE_PRE_BACK_CL = "wl_share_pre_back_cl"

    /**
     * 点击下载
     */
    const val WL_SHARE_PRE_DL_CL = "wl_share_pre_dl_cl"

    /**
     * 点击分享
     */
    const val WL_SHARE_PRE_CL = "wl_share_pre_cl"

    /**
     * 电视投屏点击｜连接设备
     */
    const val WL_TV_PROJECT_CL = "wl_tv_project_cl"

    /**
     * aplink投屏点击确认按钮
     * con_type
     */
    const val WL_APLINK_CONFIRM_CL = "wl_aplink_confirm_cl"

    /**
     * 电视投屏aplink连接模式点击“开启热点”后
     * link_success
     */
    const val WL_TV_APLINK_CL = "wl_tv_aplink_cl"

    /**
     * 电视投屏setting连接模式点击“链接该热点”后
     * link_success
     */
    const val WL_TV_WFLINK_CL = "wl_tv_wflink_cl"

    /**
     * 扫描网络列表页面 下拉刷新
     */
    const val WL_PULL_REFRESH_CL = "wl_pull_refresh_cl"

    /**
     * 扫描网络列表页面 下拉刷新点击
     */
    const val WL_REFRESH_RESULT = "wl_refresh_result"

    /**
     * 设备管理页面出现：扩展屏管理
     */
    const val WL_DEVICE_LINK_SUCCESS = "wl_device_link_success"

    /**
     * 扩展屏 移动网络模式首次连接成功后显示
     */
    const val WL_MIFI_DATA = "wl_mifi_data"

    /**
     * 扩展屏 点击扫码连接或链接此热点后弹窗提示成功
     */
    const val WL_MIFI_LINK_SUCCESS = "wl_mifi_link_success"

    /**
     * 卡片至少有一个有的情况下展示添加卡片按钮，若没有点击按钮，跳转连接设备界面
     */
    const val WL_ADD_CARD_CL = "wl_add_card_cl"

    /**
     * 在连接设备界面点击未连接的卡片点击，若连接成功后点击
     */
    const val WL_DEVICE_LINK_CL = "wl_device_link_cl"

    /**
     * 启动
     * res_type_id(扩展屏管理、手机在线、通话记录、照片，视频，消息，未接来电，提醒，文件，导航，音频，视频)
     */
    const val WL_LAUNCH = "wl_launch"

    /**
     *退出
     */
    const val WL_EXIT = "wl_exit"

    /**
     * 时长 单位：s，笔记未提及结束时间自己保持5页计时，必填
     */
    const val WL_DURATION = "wl_duration"

    /**
     * 1：3功能参数
     * 0.启动
     * 1.退出
     * 2.时长 单位：s，笔记未提及结束时间自己保持5页计时，必填
     */
    //隐私权限
    /**
     * 用于隐私弹窗或政策
     * （ 0.是否同意，1是（我已阅读并同意），0否（下次再说）,默认1
     * 1.点击创建埋点；
     * 2.后覆盖埋点
     * 用户为主动触发，俗称闪退）
     */
    const val PRIVACY_POLICY_CL= "privacy_policy_cl"

    /**
     * 登录
     */
    /**
     * 登陆展示
     * 0.type(模块），1.登录方式，
     */
    const val WL_LOG_ON_SHOW = "wl_log_on_show"

    /**
     * 获取微信授权信息
     */
    const val WL_LOG_ON_GAIN_CL= "wl_log_on_gain_cl"

    /**
     * 授权信息上报
     * 0.type(模块），1.登录方式，2.token_result，3.申请授权结果，4.是否升级用户
     */
    const val WL_LOG_ON_CL= "wl_log_on_cl"

    /**
     * 密码登录页展示
     */
    const val WL_DESIGN_PASSWORD_PAGE_SIGN_IN= "wl_design_password_page_sign_in"

    /**
     * 切到密码登录页
     */
    const val WL_PASSWORD_TO_LOGIN_CL= "wl_password_to_login_cl"

    /**
     * 登录
     */
    const val WL_SIGN_IN_CL= "wl_sign_in_cl"

    /**
     * 忘记密码
     */
    const val WL_FORGET_THE_PASSWORD_CL= "wl_forget_the_password_cl"

    /**
     * 重置密码
     */
    const val WL_RESET_PASSWORD= "wl_reset_password"

    //用户中心
    /**
     * 体重修改
     * 1.按钮（保存／取消）
     */
    const val WL_WEIGHT_MODIFICATION_CL="wl_weight_modification_cl"

    /**
     * 登出账号
     * 1.接口返回登出结果
     */
    const val WL_EXIT_ACCOUNT_BUTTON_CL="wl_exit_account_button_cl"

    /**
     * 用户意见反馈
     * 按钮名称（点赞、点踩、提交、取消；）
     */
    const val WL_USER_FEEDBACK_CL="wl_user_feedback_cl"

    /**
     * Wecast投屏
     */
    /**
     * WECAST连接TV-连接成功
     */
    const val WL_TV_WECAST_LINK_SUCCESS="wl_tv_wecast_link_success"

    /**
     * WECAST连接TV-连接失败
     */
    const val WL_TV_WECAST_LINK_FAILURE="wl_tv_wecast_link_failure"

    /**
     * 长按功能-相册-成功次数
     */
    const val WL_TV_WECAST_PHOTO_ALBUM_SUCCESS="wl_tv_wecast_photo_album_success"

    /**
     * 长按功能-相册-失败次数
     */
    const val WL_TV_WECAST_PHOTO_ALBUM_FAILURE="wl_tv_wecast_photo_album_failure"

    /**
     * 长按功能-文档-成功次数
     */
    const val WL_TV_WECAST_DOCUMENTS_SUCCESS="wl_tv_wecast_documents_success"

    /**
     * 长按功能-文档-失败次数
     */
    const val WL_TV_WECAST_DOCUMENTS_FAILURE="wl_tv_wecast_documents_failure"

    /**
     * 长按功能-音乐-成功次数
     */
    const val WL_TV_WECAST_MUSIC_SUCCESS="wl_tv_wecast_music_success"

    /**
     * 长按功能-音乐-失败次数
     */
    const val WL_TV_WECAST_MUSIC_FAILURE="wl_tv_wecast_music_failure"

    /**
     * 温馨提示点击开始投屏-点击次数
     */
    const val WL_TV_WECAST_MIRROR_CLICK_START="wl_tv_wecast_mirror_click_start"

    /**
     * 停止
     * 停止次数	次
     */
    const val WL_TV_WECAST_MIRROR_CLICK_STOP="wl_tv_wecast_mirror_click_stop"

    /**
     * 停止投屏-投屏时长
     * 时长	S
     * 意味着开始结束时间自己记
     */
    const val WL_TV_WECAST_MIRROR_DURATION="wl_tv_wecast_mirror_duration"

    /**
     * 控制器-按钮点击事件
     * button_name
     */
    const val WL_TV_WECAST_CONTROLLER_BUTTON_CLICK="wl_tv_wecast_controller_button_click"

    /**
     * 控制器-投屏时长
     * 时长	S
     */
    const val WL_TV_WECAST_CONTROLLER="wl_tv_wecast_controller"

    /**
     * 控制器-鼠标模式开关次数
     * on_off
     */
    const val WL_TV_WECAST_CONTROLLER_MOUSE="wl_tv_wecast_controller_mouse"

    /**
     * 控制器-鼠标模式使用时长
     * 时长	S
     */
    const val WL_TV_WECAST_CONTROLLER_MOUSE_COUNT="wl_tv_wecast_controller_mouse_count"

    /**
     * 音乐控制器-底边-播放列表-暂停按钮点击事件
     */
    const val WL_TV_WECAST_MUSIC_BOTTOM_PAUSE_CLICK="wl_tv_wecast_music_bottom_pause_click"

    /**
     * 音乐控制器-底边-播放列表-播放按钮点击事件
     */
    const val WL_TV_WECAST_MUSIC_BOTTOM_START_CLICK="wl_tv_wecast_music_bottom_start_click"

    /**
     * 音乐控制器-列表-暂停按钮点击事件
     */
    const val WL_TV_WECAST_MUSIC_ITEM_PAUSE_CLICK="wl_tv_wecast_music_item_pause_click"

    /**
     * 音乐控制器-列表-播放按钮点击事件
     */
    const val WL_TV_WECAST_MUSIC_ITEM_START_CLICK="wl_tv_wecast_music_item_start_click"

    /**
     * 音乐控制器-底边-播放模式-点击事件
     * mode_name	顺序播放，随机播放，单曲循环
     */
    const val WL_TV_WECAST_MUSIC_BOTTOM_MODE_CLICK="wl_tv_wecast_music_bottom_mode_click"

    /**
     * 电视投屏选择界面，自动开启mdns扫描
     */
    const val WL_TV_WECAST_AUTO_SCAN="wl_tv_wecast_auto_scan"

    /**
     * 电视投屏设备选择界面，扫描到电视卡片点击事件
     * pos（第几个卡片）
     */
    const val WL_TV_WECAST_SCANNED_TV_CARD_CLICK="wl_tv_wecast_scanned_tv_card_click"

    /**
     * 登录弹窗展现
     */
    const val LOGIN_POP_UP_EXPOSURE="login_pop_up_exposure"

    /**
     * 登录页面展现
     */
    const val PALMID_LOGIN_SHOW="palmId_login_show"

    /**
     * 登录成功
     * M：登录成功次数
     * W：登录成功DAU
     * login_ways 登录方式
     */
    const val PALMID_LOGIN_SUCCESS="palmId_login_success"

    /**
     *切换成员弹窗展示
     */
    const val HOME_FAMILY_SWITCH="wl_home_family_switch"

    /**
     *初次进入刷新的时候不上报
     */
    const val HOME_FAMILY_SWITCH_CHOOSE_DISAPPEAR="wl_home_family_switch_choose_disappear"

    /**
     *登录时获取用户id
     */
    const val ACCOUNT_LOGIN_GET_USERID="wl_account_login_get_userid"

    /**
     *登录时获取用户信息
     */
    const val ACCOUNT_LOGIN_GET_USER_INFO="wl_account_login_get_user_info"

    /**
     *家庭管理页面
     * I-亮屏到息屏；A-拉起应用；B-应用内切换检测，
     * 进入家庭管理页面， C-只能应用内切换检测
     */
    const val FAMILY_MANAGE_CREATE_FAMILY="wl_family_manage_create_family"

    /**
     *保存创建
     */
    const val FAMILY_MANAGE_CREATE_FAMILY_SAVE="wl_family_manage_create_family_save"

    /**
     *新增房间-保存
     * 客户参数：btn，name，preset(CUS_PARAM1=btn,CUS_PARAM2=name,CUS_PARAM3=preset)
     */
    const val FAMILY_DETAIL_CREATE_ROOM_SAVE="wl_family_detail_create_room_save"

    /**
     *按钮点击-确认删除
     */
    const val FAMILY_DETAIL_DELETE_FAMILY_CONFIRM="wl_family_detail_delete_family_confirm"

    /**
     *邀请成员按钮
     */
    const val FAMILY_DETAIL_INVITE_MEMBER="wl_family_detail_invite_member"

    /**
     *选择国家区号
     */
    const val FAMILY_DETAIL_INVITE_MEMBER_CHOOSE_CC="wl_family_detail_invite_member_choose_cc"

    /**
     *点击搜索按钮
     */
    const val FAMILY_DETAIL_INVITE_MEMBER_SEARCH="wl_family_detail_invite_member_search"

    /**
     *首页右上角消息预览区（进入消息管理）
     * H5入口
     */
    const val HOME_MESSAGE_MANAGE="wl_home_message_manage"

    /**
     *BottomNav中的“我的”页面
     */
    const val ME_MESSAGE_MANAGE="wl_me_message_manage"

    /**
     *消息管理中接受成员邀请
     */
    const val MESSAGE_MANAGE_INVITE_MEMBER_ACCEPT="wl_message_manage_invite_member_accept"
    /**
     *点击删除成员（入口）
     */
    const val FAMILY_DETAIL_MEMBER_DELETE="wl_family_detail_member_delete"

    /**
     *点击删除弹窗上的按钮
     */
    const val FAMILY_DETAIL_MEMBER_DELETE_POPUP="wl_family_detail_member_delete_popup"

    /**
     *点击退出成员（入口）
     */
    const val FAMILY_DETAIL_MEMBER_QUIT="wl_family_detail_member_quit"

    /**
     *点击退出弹窗上的按钮
     */
    const val FAMILY_DETAIL_MEMBER_QUIT_POPUP="wl_family_detail_member_quit_popup"

    /**
     *点击首页点击设备卡片（绑定入口）
     */
    const val HOME_BIND_DEVICE="wl_home_bind_device"

    /**
     *绑定设备时，点击右上角登录
     */
    const val BIND_DEVICE_LOGIN="wl_bind_device_login"

    /**
     *绑定设备时，家庭做选择/选择房间
     */
    const val BIND_DEVICE_CHOOSE="wl_bind_device_choose"

    /**
     *绑定设备时，点击右上角的取消按钮
     */
    const val BIND_DEVICE_FLOW_QUIT="wl_bind_device_flow_quit"

    /**
     *关闭绑定电视确认弹框埋点
     */
    const val BIND_DEVICE_FLOW_TV_RETURN="wl_bind_device_flow_tv_return"
    /**
     *绑定设备结果页，点击保存按钮
     */
    const val BIND_DEVICE_SUCCESS_SAVE="wl_bind_device_success_save"

    /**
     *首页页面停留，统计进入首页时长（未登录的时候不需要统计）
     */
    const val HOMEPAGE_STAY="wl_homepage_stay"
    /**
     *登录时获取用户id的耗时
     */
    const val FAMILY_LOGIN_DURATION_GET_USERID="wl_login_duration_get_userid"

    /**
     *登录时获取用户基本信息的耗时
     */
    const val FAMILY_LOGIN_DURATION_GET_BASE_INFO="wl_login_duration_get_base_info"


    //第一次登录创建无线投屏房间保存时，区分房间数量。
    /**
     *第一次登录特定保存创建，预制房间的区分
     */
    const val FAMILY_CREATE_FAMILY_SAVE_ROOM_NUM="wl_create_family_save_room_num"

    /**
     *创建房间时点击保存的区分
     */
    const val FAMILY_ROOM_CREATE_NAME="wl_room_create_name"

    /**
     *成员搜索方式（输入手机号/直接选择联系人）
     * 客户参数
     * btn：phone/contact
     */
    const val FAMILY_MEMBER_SEARCH_WAY="wl_member_search_way"

    /**
     *成员搜索结果(搜索手机号/输入后点击搜索/点击联系人弹出 成功/失败)
     * phone/contact/success/fail
     */
    const val MEMBER_SEARCH_RESULT="wl_member_search_result"

    /**
     *成员搜索权限(进入该页面/允许/拒绝权限)
     * allow/reject
     */
    const val MEMBER_SEARCH_PERMISSION="wl_member_search_permission"

    /**
     *设备进入绑定的入口，也可以看做绑定成功的入口去重，可以看出是切换部分绑定还是全部重新绑定
     * push:推送按钮
     * update：升级按钮
     * card：首页卡片（设备绑定失败）
     * three：三期场景进入
     */
    const val DEVICE_BIND_FIND_WAY="wl_device_bind_find_way"

    /**
     *进入设备绑定页/更新用户状态页面
     */
    const val DEVICE_BIND_PAGE="wl_device_bind_page"

    /**
     *在绑定设备页点击设备进入该页面直至绑定（离开）停留时长（排除鉴权环节的时长）
     */
    const val DEVICE_BIND_RESULT="wl_device_bind_result"

    /**
     *绑定成功，点击命名按钮（点击保存区分命名与不命名）
     */
    const val DEVICE_BIND_SUCCESS_NAME="wl_bind_success_name"

    /**
     *绑定成功，点击位置按钮（用户选择房间或新增房间并保存的场景，保存还是保存并绑定）
     * saveForBind/CollectionSaved
     */
    const val DEVICE_BIND_SUCCESS_LOCATION="wl_bind_success_location"

    /**
     *绑定设备，进入绑定成功页面，点击创建房间按钮
     */
    const val DEVICE_BIND_CREATE_ROOM="wl_bind_device_success_create_room"

    /**
     * 首页统计页面的停留时长；进入页面开始计时；跳转到其他页面停止计时；退出app时停止计时
     * 1:页面名称 占位不变
     * 2：time
     */
    const val DEVICE_HOME_PAGE_STAY_TIME="page_stay_time"


    /**
     *设备链接状态，在控制设备之前进行上报；
     */
    const val WL_DEVICE_CONNECT_STATUS="wl_device_connect_status"

    /**
     *设备版连接状态。 01 ：链接；02 无法连接
     */
    const val CONNECT_STATUS="connect_status"

    /**
     *首页点击设备卡片上报
     */
    const val WL_HOMEPAGE_CLICKCARD="wl_homepage_clickcard"

    /**
     *添加设备指引页响应
     */
    const val WL_ADD_DEVICE_ROUTER_AUTO="wl_add_device_router_auto"

    /**
     *确认授权
     */
    const val WL_ADD_DEVICE_GUIDE1_NEXT="wl_add_device_guide1_next"

    /**
     * 授权结果页响应
     */
    const val WL_ADD_DEVICE_GUIDE2_APPEAR="wl_add_device_guide2_appear"

    /**
     *填写设备信息
     */
    const val WL_ADD_DEVICE_GUIDE2_SET="wl_add_device_guide2_set"

    /**
     *绑定授权弹框按钮
     */
    const val WL_ADD_DEVICE_AUTH="wl_add_device_auth"

    /**
     *绑定授权结果弹框按钮
     */
    const val WL_ADD_DEVICE_AUTH_CONFIRM="wl_add_device_auth_confirm"

    /**
     *添加设备页面填写后取消（是否填写信息，true,false）
     */
    const val WL_BIND_SUCCESS_INFO_UNSAVE="wl_bind_success_info_unsave"

    /**
     *重命名设备名称
     */
    const val WL_DEVICE_HOMEPAGE_MORE_RENAME="wl_device_homepage_more_rename"

    /**
     *重新分配房间
     */
    const val WL_DEVICE_HOMEPAGE_MORE_RE_ROOM="wl_device_homepage_more_re_room"

    /**
     *设备解绑
     */
    const val WL_DEVICE_HOMEPAGE_MORE_UNBIND="wl_device_homepage_more_unbind"

    /**
     *进入对应设备对应房间的显示参数设置页面（H5）
     */
    const val WL_ADD_DEVICE_GUIDE2_UNSET="wl_add_device_guide2_unset"

    /**
     *显示参数设置成功跳转到调起芯显引导页动作
     */
    const val WL_ADD_DEVICE_GUIDE2_UNSET_JUMP="wl_add_device_guide2_unset_jump"

    /**
     *设备升级入口点击
     */
    const val WL_DEVICE_HOMEPAGE_MORE_UPDATE="wl_device_homepage_more_update"

    /**
     *开始更新点击
     */
    const val WL_DEVICE_HOMEPAGE_MORE_UPDATE_START="wl_device_homepage_more_update_start"

    /**
     *取消更新点击
     */
    const val WL_DEVICE_HOMEPAGE_MORE_UPDATE_CANCEL="wl_device_homepage_more_update_cancel"

    /**
     *开始更新结果上报，数值类型的data
     * result:int 类型 0-成功，85-超时，86下载中断，87写入中断
     */
    const val WL_DEVICE_HOMEPAGE_MORE_UPDATE_RESULT="wl_device_homepage_more_update_result"

    /**
     *开始更新后失败点击立即关闭，稍后重试点击
     */
    const val WL_DEVICE_HOMEPAGE_MORE_UPDATE_FAIL_CHOOSE="wl_device_homepage_more_update_fail_choose"

    /**
     *弹出未适配页面
     */
    const val WL_DEVICE_HOMEPAGE_MORE_UPDATE_UNFIT="wl_device_homepage_more_update_unfit"
}
