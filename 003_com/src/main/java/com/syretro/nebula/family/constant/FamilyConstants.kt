/*
 * Fixed values for family data: member roles, the default-family flag, registration tab indices,
 * reserved room codes, count limits, and message types with their invite states.
 */
package com.syretro.nebula.family.constant

object FamilyConstants {

    const val RULE_CREATOR = 1      // 创建者（家长）
    const val RULE_MANAGER = 2      // 管理员
    const val RULE_ORDINARY = 3     // 普通成员

    const val FAMILY_DEFAULT = 1    // 默认家庭
    const val FAMILY_COMMON = 0     // 普通家庭

    const val TAB_INDEX_PHONE = 1   // 手机注册
    const val TAB_INDEX_EMAIL = 2   // 邮箱注册

    /**
     * Reserved room codes are strings, unlike the integer constants around them.
     */
    const val UNASSIGNED_ROOM = "R13"   // 未分配房间
    const val PORTABLE_DEVICE = "R14"   // 随身设备
    const val CUSTOM_ROOM = "user_defined"  // 自定义房间

    const val MAX_ROOM_COUNT = 15

    const val MAX_FAMILY_MEMBER = 15

    const val MAX_FAMILY_COUNT = 10

    const val MESSAGE_TYPE_INVITE = 1   // 邀请
    const val MESSAGE_TYPE_DISAGREE_INVITE = 2   // 成员拒绝邀请
    const val MESSAGE_TYPE_AGREE_INVITE = 3  // 成员同意邀请
    const val MESSAGE_TYPE_FAMILY_DESTROY = 4  // 解散家庭
    const val MESSAGE_TYPE_EXIT_FAMILY = 5 // 退出家庭
    const val MESSAGE_TYPE_FAMILY_REMOVED = 6  // 从家庭移除

    /**
     * Invite states reuse the numbers 1 to 4 that message types also use, so a stored int only has
     * meaning next to the field it was read from.
     */
    const val MESSAGE_INVITE_NOT_OPERATED = 1    // 未操作
    const val MESSAGE_INVITE_CANCELLED = 2 // 已取消
    const val MESSAGE_INVITE_AGREED = 3    // 已同意
    const val MESSAGE_INVITE_DISAGREED = 4 // 已拒绝
}
