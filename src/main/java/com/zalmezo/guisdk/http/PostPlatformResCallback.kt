/*
 * Both outcomes of the report are ignored, success and failure alike.
 */
package com.zalmezo.guisdk.http

/** 上报平台登录消息返回结果，这里就不在继续重新上报了。 */
class PostPlatformResCallback : NsstecRequest.Callback<Boolean> {
    override fun onFail(exception: Exception?) {}
    override fun onSuccess(bean: Boolean?) {}
}
