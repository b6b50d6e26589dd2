package com.zalmezo.guisdk.model

/**
 * data is nullable, so null-check it before reading the token or user fields.
 */
data class NsstecLoginPlatformResBean(
  var data: Data?
) : NsstecBaseResBean() {
  data class Data(
    var deptName: String?,//	部门名称
    var email: String?,//	邮箱
    var loginIp: String?,// 登录IP
    var mobile: String?,//	手机号
    var nickName: String?,//用户昵称
    var profilePic: String?,//用户头像
    var roleNames: String?,//角色名称
    var token: String?,// 令牌
    var userId: String?,//用户ID
    var userName: String?,//用户账号
  )
}
