/*
 * Answers creator questions from FamilyManager's cached family list and builds display names for
 * families stored as "default".
 */
package com.syretro.nebula.family.utils

import android.content.Context
import android.text.TextUtils
import com.syretro.nebula.family.R
import com.syretro.nebula.family.manager.FamilyManager

/**
 * 消息工具类
 */
object MessageUtil {

    /**
     * 判断当前登录用户是不是family的创建者
     * @param familyId 家庭id
     */
    fun isCreator(familyId: Long?): Boolean {
        var isCreator = false
        // A null id or a null list leaves the result false; if several entries share the id, the
        // last one decides because the loop does not stop at a match.
        familyId?.let { id ->
            FamilyManager.familyList?.forEach {
                if (it.familyId == id) {
                    isCreator = (it.createUserId == it.userId)
                }
            }
        }
        return isCreator
    }

    /**
     * 获取默认的家庭名称
     * @param createUserNick 用户昵称
     * @param familyName 家庭名称
     * @param isCreator 是不是自己创建的
     */
    fun getDefaultFamilyName(
        context: Context,
        createUserNick: String?,
        familyName: String,
        isCreator: Boolean = false
    ): String {
        return if (familyName == "default") {
            // Same naming rule as FamilyUserHelper, but the caller passes the creator flag, whose
            // default of false picks the nickname label.
            if (isCreator)
                context.getString(R.string.module_family_my_home)
            else {
                if (TextUtils.isEmpty(createUserNick))
                    familyName
                else
                    context.getString(
                        R.string.module_family_user_home, createUserNick
                    )
            }
        } else {
            familyName
        }
    }
}
