package com.zalmezo.guisdk.model

/**
 * Every field is nullable, so a login request can be built with any value left out.
 */
data class NsstecLoginBean(
    var username: String?,//	用户账号
    var password: String?,//	登录密码
    var deviceId: String?,//	机器码
    var sipnumber: String?,//	SIP号码
)
