package com.zalmezo.guisdk.model

import com.google.gson.annotations.SerializedName

/**
 * 功能描述:Nsstec 配置参数
 */
data class NsstecParamBeanKt(
		@SerializedName("http-serveraddress") var httpServeraddress: String? = "",
		var username: String? = "",
		var password: String? = "",
		@SerializedName("dept-name") var deptName: String? = "",
		@SerializedName("device-name") var deviceName: String? = "",
		@SerializedName("ws-serveraddress") var wsServeraddress: String? = ""
)
