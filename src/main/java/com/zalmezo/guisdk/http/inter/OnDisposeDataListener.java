package com.zalmezo.guisdk.http.inter;

import org.json.JSONObject;

/**  
 *  描述：自定义的事件回调处理接口  
 */
public interface OnDisposeDataListener {
	/**请求成功回调事件处理*/
	public void onSuccess(JSONObject responseObj);

	/**请求失败回调事件处理*/
	public void onFailure(Exception obj);
}
