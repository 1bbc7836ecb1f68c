/*
 * Interprets member roles, family names and room codes for the family screens. Role checks read
 * memberRule, where 1 counts as both default family and creator and 2 as manager, and the current
 * user is the first member whose owner flag is true. Room codes map to localized strings in three
 * ways: two methods return text through the application context, and one returns the resource ID
 * itself.
 */
package com.syretro.nebula.family.utils

import android.content.Context
import android.text.TextUtils
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.bean.FamilyMemberBean
import com.syretro.nebula.librarybase.app.CommonApplication

object FamilyUserHelper {

    /**
     * 判断当前家庭是否是默认家庭
     */
    fun isDefaultFamily(bean: FamilyMemberBean?): Boolean {
        // A null bean or a null memberRule compares unequal to 1, so the result is false.
        return bean?.memberRule == 1
    }

    /**
     * 当前用户是否是家庭创建者
     */
    fun currentUserIsFamilyCreator(bean: FamilyMemberBean?): Boolean {
        // Uses the same memberRule test as isDefaultFamily.
        return bean?.memberRule == 1
    }

    /**
     * 当前用户是否是家庭管理员
     */
    fun currentUserIsFamilyManager(bean: FamilyMemberBean?): Boolean {
        return bean?.memberRule == 2
    }

    /**
     * 获取当前用户详情
     */
    fun getCurrentUserMemberInfo(mFamilyMemberBeanList: List<FamilyMemberBean>?): FamilyMemberBean? {
        // Returns null for a null or empty list or when no member has owner exactly true; if
        // several members are owners, the first in list order wins.
        return mFamilyMemberBeanList?.firstOrNull {
            it.owner == true
        }
    }

    fun getDefaultFamilyName(context: Context, familyBean: FamilyBean): String {
        LogUtil.d("getDefaultFamilyName: $familyBean")
        // Only the literal name "default" is translated; any other name is returned unchanged.
        return if (familyBean.familyName == "default") {
            // A default family shows the user's own home label; otherwise the label is built from
            // the creator's nickname.
            when (familyBean.defaultFamily) {
                true -> {
                    context.getString(R.string.module_family_my_home)
                }

                false -> {
                    // With no creator nickname the raw "default" name is shown, since there is
                    // nothing to fill the template.
                    if (TextUtils.isEmpty(familyBean.createUserNick))
                        familyBean.familyName
                    else
                        context.getString(
                            R.string.module_family_user_home, familyBean.createUserNick
                        )

                }
            }
        } else
            familyBean.familyName
    }
    /**
     * 检查是否未分配房间
     */
    fun checkRoomIsUnassigned(roomName : String):Boolean{
        // R13 is the code that the name mappings below turn into the not-allocated room label.
        return roomName == "R13"
    }

    /**
     * 根据房间信息获取默认名称
     */
    fun getRoomNameByFlag(flag :String?): String {
        // Null or empty flags return an empty string before the application context is read.
        if (flag.isNullOrEmpty()) {
            return ""
        }
        val context = CommonApplication.application
        // Unknown flags, such as custom room names, fall through and come back as given; here R13
        // gives the not-allocated label and R14 is not mapped.
        when (flag) {
            "R1" -> return context.getString(R.string.module_family_living_room)
            "R2" -> return context.getString(R.string.module_family_porch)
            "R3" -> return context.getString(R.string.module_family_bedroom)
            "R4" -> return context.getString(R.string.module_family_second_room)
            "R5" -> return context.getString(R.string.module_family_restaurant)
            "R6" -> return context.getString(R.string.module_family_kitchen)
            "R7" -> return context.getString(R.string.module_family_toilet)
            "R8" -> return context.getString(R.string.module_family_study)
            "R9" -> return context.getString(R.string.module_family_balcony)
            "R10" -> return context.getString(R.string.module_family_children_room)
            "R11" -> return context.getString(R.string.module_family_nanny_room)
            "R12" -> return context.getString(R.string.module_family_storage_room)
            "R13" -> return context.getString(R.string.module_family_not_allocation_room)
        }
        return flag
    }
    /**
     * 判断是否为默认房间，如果是默认房间返回默认的房间显示名称，如果不是默认房间，直接返回原名称
     */
    fun convertRoomName(name: String?) : String{
        if (name.isNullOrEmpty()) {
            return ""
        }
        val context = CommonApplication.application
        // Unlike getRoomNameByFlag, R13 and R14 become empty strings, so unassigned and portable
        // rooms show no name; e.g. "R3" gives the bedroom string and "Study nook" comes back
        // unchanged.
        when (name) {
            "R1" -> return context.getString(R.string.module_family_living_room)
            "R2" -> return context.getString(R.string.module_family_porch)
            "R3" -> return context.getString(R.string.module_family_bedroom)
            "R4" -> return context.getString(R.string.module_family_second_room)
            "R5" -> return context.getString(R.string.module_family_restaurant)
            "R6" -> return context.getString(R.string.module_family_kitchen)
            "R7" -> return context.getString(R.string.module_family_toilet)
            "R8" -> return context.getString(R.string.module_family_study)
            "R9" -> return context.getString(R.string.module_family_balcony)
            "R10" -> return context.getString(R.string.module_family_children_room)
            "R11" -> return context.getString(R.string.module_family_nanny_room)
            "R12" -> return context.getString(R.string.module_family_storage_room)
            "R13" -> return ""
            "R14" -> return ""
        }
        return name
    }

    /**
     * 获取设备所在房间的资源ID
     */
    fun getDeviceRoomResId(roomDevice: String?): Int {
        // Null or unknown codes give 0, which is not a valid resource ID, so a caller has to test
        // for 0 before resolving it.
        return when (roomDevice) {
            "R1" -> R.string.module_family_living_room
            "R2" -> R.string.module_family_porch
            "R3" -> R.string.module_family_bedroom
            "R4" -> R.string.module_family_second_room
            "R5" -> R.string.module_family_restaurant
            "R6" -> R.string.module_family_kitchen
            "R7" -> R.string.module_family_toilet
            "R8" -> R.string.module_family_study
            "R9" -> R.string.module_family_balcony
            "R10" -> R.string.module_family_children_room
            "R11" -> R.string.module_family_nanny_room
            "R12" -> R.string.module_family_storage_room
            "R13" -> R.string.module_family_not_allocation_room
            "R14" -> R.string.module_family_portable
            else -> 0
        }
    }
}
