package cn.com.garvozo.c9gui.global.paradise.bean

/**
 * 帳號數據類，包含開通狀態和伺服器地址
 */
data class AccountEnableBean(
    val isEnable: Boolean,
    val serverUrl: String
)
