package com.syretro.nebula.librarybase.net

/**
 * 对应各环境的 ras 公钥和 app key
 */
object AppConstance {

    /**
     * SCHEME 配置
     */
    const val SCHEME = "https://"

    /**
     *  密钥
     */
    const val APP_KEY = "YOUR_APP_KEY"

    /**
     * 公钥
     */
    const val PUCLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCCgqXbhZ8QXjTbaxCZ0G4Ld2VfeNNDBKcOF1yBzcwflcldTnVk1qTolNw0cHLqBJVVG+3pKUDsgBPZxcL/qWAyxy/VEHwOdg8Xv5eHL4wS46ZCrsOJVQsJbTFXVyKfVNzr96DpvzOOBstSAjECao/EVM1/jnwlFmxtAI1p6BboBQIDAQAB"

    /**
     * 获取验证码长度
     */
    const val CODE_LENGTH = 4

    /**
     * 修改用户密码中，最大密码输入长度
     */
    const val PWD_MAX_LENGTH = 20

    /**
     * 修改用户密码，密码输入框验证时，最大输入错误次数
     */
    const val PWD_MOST_INCORRECT_COUNTS = 3
}
