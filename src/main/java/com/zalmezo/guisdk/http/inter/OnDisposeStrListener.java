/*
 * Gets the response string on success, or the failure exception.
 */
package com.zalmezo.guisdk.http.inter;

public interface OnDisposeStrListener {
	/**请求成功回调事件处理*/
	public void onSuccess(String responseObj);

	/**请求失败回调事件处理*/
	public void onFailure(Exception obj);
}
