/*
 * Integer status codes: success is 1 and each listed failure is a distinct negative value, so
 * callers branch by comparing a status for equality with these constants.
 */
package com.syretro.nebula.family.constant

object ErrorCode {
    const val CODE_SUCCESS = 1                            // 成功
    const val CODE_TOO_MANY_REQUEST = -2                  // 请求过多
    const val CODE_USERNAME_OR_PASSWORD_ERROR = -3        // 用户名或密码错误
    const val CODE_NO_RESULT = -9                         // 无结果
    const val CODE_USER_NOT_EXIST = -11                   // 用户不存在
    const val CODE_EMAIL_EXIST = -14                      // 邮箱已存在
    const val CODE_MOBILE_EXIST = -15                     // 手机号已存在
    const val CODE_DATA_EXIST = -19                       // 数据已存在
}
