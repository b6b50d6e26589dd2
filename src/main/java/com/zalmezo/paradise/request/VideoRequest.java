/*
 * Asks for recordings through the inherited post helper. Both calls build their JSON body by hand
 * from string arguments, with no data class.
 */
package com.zalmezo.paradise.request;

import com.google.gson.JsonObject;
import com.zalmezo.paradise.data.RecordInfoList;
import com.zalmezo.paradise.data.RecordListBean;

public class VideoRequest extends Request {

    public static final String RECORD_INFO = "recordingInfo";
    public static final String RECORD_LIST = "recordingList";

    /**
     * 获取录制列表
     */
    public void getRecordList(String code, Callback<RecordListBean> callback) {
        // Body holds a single clientId field carrying the code argument.
        JsonObject obj = new JsonObject();
        obj.addProperty("clientId", code);
        post(RECORD_LIST, obj, RecordListBean.class, callback);
    }

    /**
     * 获取录制的路径
     */
    public void getRecordInfo(String id, String recordId,
                              Callback<RecordInfoList> callback) {
        // The two arguments are mapped by position: id becomes clientId and recordId becomes
        // coSpaceId.
        JsonObject obj = new JsonObject();
        obj.addProperty("clientId", id);
        obj.addProperty("coSpaceId", recordId);
        post(RECORD_INFO, obj, RecordInfoList.class, callback);
    }


}
