/*
 * Wraps the ralvelin device-management HTTP API: each public method puts manufacturer and sn into
 * a params map, adds an Authorization header and, where needed, a JSON body built with the shared
 * Gson, then passes them with a path to the inherited post, put, request or uploadFile helpers.
 * Fixed paths live in the constants, and the file and task paths are built by appending an id.
 * Every call except getToken and uploadVideo reads the token from RalvelinConfig at the moment it
 * runs, so a token stored after getToken succeeds is used by later calls. The instance keeps no
 * per-call state, so the caller must carry upload task ids, file ids and upload urls from one step
 * to the next.
 */
package com.zalmezo.ralvelin.request;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zalmezo.ralvelin.RalvelinConfig;
import com.zalmezo.ralvelin.core.DataConverter;
import com.zalmezo.ralvelin.data.ConfigData;
import com.zalmezo.ralvelin.data.CreateUploadTaskBean;
import com.zalmezo.ralvelin.data.CreateUploadTaskResBean;
import com.zalmezo.ralvelin.data.OrderData;
import com.zalmezo.ralvelin.data.Status;
import com.zalmezo.ralvelin.data.SyncAccount;
import com.zalmezo.ralvelin.data.TokenData;
import com.zalmezo.ralvelin.data.RalveLinCommonRes;
import com.zalmezo.ralvelin.data.UploadInfoResBean;
import com.zalmezo.ralvelin.data.UploadUrlResBean;
import com.zalmezo.utility.request.FileProgressRequestBody;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Config extends Base {

    /**
     * Path constants passed as the url argument of the inherited helpers; getConfig posts to
     * GET_EMQX.
     */
    public static final String GET_EMQX = "/api/dm/configs";
    public static final String GET = "/api/publics/configs";
    public static final String GET_TOKEN = "/api/dm/logins";
    public static final String HEARTBEAT = "/api/dm/heartbeats";
    public static final String SYNC_VILIN_ACCOUNT = "/api/dm/accounts";
    public static final String SYNC_VERSION = "/api/dm/versions";
    public static final String SYNC_ORDERS = "/api/dm/orders";
    public static final String SYNC_SCREEN_SETTING = "/api/dm/multiScreenSettings";

    /**
     * Upload paths: createUploadTask posts to UPLOAD_TASK, initUploadInfos puts to UPLOAD_INFOS
     * and initUpload posts to UPLOAD_INIT.
     */
    public static final String UPLOAD_TASK = "/api/dm/tasks";
    public static final String UPLOAD_INFOS = "/api/uploads/infos";
    public static final String UPLOAD_CHUNKS = "/api/uploads/chunks";
    public static final String UPLOAD_INIT = "/api/dm/files";
    //上传课时拒绝原因
    public static final String UPLOAD_REJECT_REASON = "/api/dm/uploads/reasons";

    /**
     * Codes for the reason field of reportRejectUploadReason, which forwards the int without
     * checking it, so any other value is sent as is.
     */
    public static final int REJECT_UPLOAD_REASON_IN_MEETING = 1;
    public static final int REJECT_UPLOAD_REASON_IN_UPLOADING = 2;
    public static final int REJECT_UPLOAD_REASON_NO_RELATED_VIDEO = 3;
    public static final int REJECT_UPLOAD_REASON_NOT_DEFINED = 9999;

    private JsonObject buildRequestBody(int manufacturer, String sn) {
        JsonObject body = new JsonObject();
        try {
            body.addProperty("manufacturer", manufacturer);
            body.addProperty("sn", sn);
        } catch (Exception ex) {
        }
        return body;
    }

    /**
     * Hashes the string's bytes in the platform default charset (UTF-8 on Android) and returns 32
     * lowercase hex characters through bytesToHex. MD5 is a required MessageDigest algorithm, so
     * the checked exception is rethrown unchecked instead of being declared.
     */
    protected String md5(String string) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        md.update(string.getBytes());
        return bytesToHex(md.digest());
    }

    /**
     * Lowercase digits, so every hex string built here is lowercase.
     */
    private final static char[] HEX_ARRAY = "0123456789abcdef".toCharArray();
    /**
     * Two characters per byte, high nibble first, so bytes {0x0A, 0xFF} give "0aff" and an empty
     * array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // The mask undoes sign extension: byte -1 becomes 255, not -1, so v >>> 4 and v & 0x0F
            // both stay in 0..15 as table indexes.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Signs plain concatenation: with secretId S, timestamp 1700000000 and key K, the hashed text
     * is "secretIdStimestamp1700000000K". getToken signs the same timestamp it sends.
     */
    protected String getSign(long timesatmp) {
        return md5("secretId" + secretId + "timestamp" + timesatmp + secretKey);
    }

    public void getToken(Callback<TokenData> cb) {
        Map<String, Object> params = new HashMap<>();
        // Seconds, not milliseconds: 12345 ms becomes 12.
        long timestamp = System.currentTimeMillis() / 1000;
        params.put("secretId", secretId);
        params.put("timestamp", timestamp);
        params.put("sign", getSign(timestamp));

        String url = GET_TOKEN;
        // No Authorization header here. The other calls read RalvelinConfig.getToken() at call
        // time, so they carry whatever token is stored at that moment.
        post(url, params, null, "", buildCallbackForTargetType(url, new DataConverter<>(TokenData.class), cb));
    }

    /**
     * Posts manufacturer and sn with no body and converts the response into ConfigData.
     */
    public void getConfig(int manufacturer, String sn, Callback<ConfigData> cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("manufacturer", manufacturer);
        params.put("sn", sn);
        Map<String, String> heads = new HashMap<>();
        heads.put("Authorization", RalvelinConfig.getToken());

        String url = GET_EMQX;
        post(url, params, heads, "", buildCallbackForTargetType(url, new DataConverter<>(ConfigData.class), cb));
    }

    /**
     * The status int is wrapped in Status and serialized by Gson as the PUT body. Only success or
     * failure reaches the callback.
     */
    public void heartbeat(int manufacturer, String sn, int status, CallbackNoData cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("manufacturer", manufacturer);
        params.put("sn", sn);
        Map<String, String> heads = new HashMap<>();
        heads.put("Authorization", RalvelinConfig.getToken());

        String url = HEARTBEAT;
        put(url, params, heads, gson.toJson(new Status(status)), buildCallbackForNoData(url, cb));
    }

    /**
     * Sends the account wrapped in SyncAccount as the PUT body; no data comes back to the caller.
     */
    public void syncAccount(int manufacturer, String sn, String account, CallbackNoData cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("manufacturer", manufacturer);
        params.put("sn", sn);
        Map<String, String> heads = new HashMap<>();
        heads.put("Authorization", RalvelinConfig.getToken());

        String url = SYNC_VILIN_ACCOUNT;
        put(url, params, heads, gson.toJson(new SyncAccount(account)), buildCallbackForNoData(url, cb));
    }

    /**
     * Reports a fixed version string plus a features list built from the two flags, so both flags
     * false sends "features": [].
     */
    public void syncVersion(int manufacturer, String sn, boolean support_multi_screen_setting, boolean supportRecordUpload, Callback<RalveLinCommonRes> cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("manufacturer", manufacturer);
        params.put("sn", sn);
        Map<String, String> heads = new HashMap<>();
        heads.put("Authorization", RalvelinConfig.getToken());

        Map<String, Object> data = new HashMap<>();
        data.put("version", "v1.1.0");
        List<String> list = new ArrayList<>();
        if (support_multi_screen_setting) {
            list.add("MULTISCREENSETTING");
        }

        if (supportRecordUpload) {
            list.add("RECORDVIDEOUPLOAD");
        }
        data.put("features", list);
        // Always true, whatever the arguments.
        data.put("isRecordingWhilePushingStreamAvailale", true);

        String url = SYNC_VERSION;
        put(url, params, heads, gson.toJson(data), buildCallbackForTargetType(url, new DataConverter<>(RalveLinCommonRes.class), cb));
    }

    /**
     * The whole OrderData object is serialized by Gson as the PUT body.
     */
    public void syncOrders(int manufacturer, String sn, OrderData orderData, Callback<RalveLinCommonRes> cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("manufacturer", manufacturer);
        params.put("sn", sn);
        Map<String, String> heads = new HashMap<>();
        heads.put("Authorization", RalvelinConfig.getToken());

        String url = SYNC_ORDERS;
        put(url, params, heads, gson.toJson(orderData), buildCallbackForTargetType(url, new DataConverter<>(RalveLinCommonRes.class), cb));
    }

    /**
     * The data string is sent as the body exactly as given, so the caller must pass ready-made
     * JSON.
     */
    public void syncScreen(int manufacturer, String sn, String data, Callback<RalveLinCommonRes> cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("manufacturer", manufacturer);
        params.put("sn", sn);
        Map<String, String> heads = new HashMap<>();
        heads.put("Authorization", RalvelinConfig.getToken());

        String url = SYNC_SCREEN_SETTING;
        put(url, params, heads, data, buildCallbackForTargetType(url, new DataConverter<>(RalveLinCommonRes.class), cb));
    }

    /**
     * Gson serializes the files list and courseId into one JSON object for the POST; the response
     * converts to CreateUploadTaskResBean.
     */
    public void createUploadTask(int manufacturer, String sn, ArrayList<CreateUploadTaskBean> files, String courseId, Callback<CreateUploadTaskResBean> cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("manufacturer", manufacturer);
        params.put("sn", sn);
        Map<String, String> heads = new HashMap<>();
        heads.put("Authorization", RalvelinConfig.getToken());

        Map<String, Object> data = new HashMap<>();
        data.put("files", files);
        // TextUtils.isEmpty covers both null and "", so either one sends courseId "0".
        data.put("courseId", TextUtils.isEmpty(courseId) ? "0" : courseId);

        String url = UPLOAD_TASK;
        post(url, params, heads, gson.toJson(data), buildCallbackForTargetType(url, new DataConverter<>(CreateUploadTaskResBean.class), cb));
    }

    /**
     * Sends uploadId and partNumber as a PUT to UPLOAD_INFOS and converts the reply to
     * UploadInfoResBean.
     */
    public void initUploadInfos(int manufacturer, String sn, String uploadId, int partNumber, Callback<UploadInfoResBean> cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("manufacturer", manufacturer);
        params.put("sn", sn);
        Map<String, String> heads = new HashMap<>();
        heads.put("Authorization", RalvelinConfig.getToken());

        Map<String, Object> data = new HashMap<>();
        data.put("uploadId", uploadId);
        data.put("partNumber", partNumber);

        String url = UPLOAD_INFOS;
        put(url, params, heads, gson.toJson(data), buildCallbackForTargetType(url, new DataConverter<>(UploadInfoResBean.class), cb));
    }

    //允许你为任意名称的MIME设置Default Content-Type
    //另一个称为x-amz-acl的选项。将此头设置为public-read，可以使你的上传文件即刻就能供人查看
    public Call uploadVideo(String url, String contentType, File file, CallbackNoData cb, FileProgressRequestBody.ProgressListener listener) {
        HashMap<String, String > headParams = new HashMap<>();
        // contentType must not be null, since isEmpty is called on it; an empty string falls back
        // to video/mp4.
        headParams.put("Content-Type", contentType.isEmpty() ? "video/mp4" : contentType);
        headParams.put("x-amz-acl", "public-read");
        // The url is used as given, not joined with a path constant, and no Authorization header
        // is added. The listener is handed to uploadFile, and the okhttp Call it returns is passed
        // back to the caller.
        return uploadFile("PUT", url, file, null, headParams, buildCallbackForNoData(url, cb), listener);
    }

    /**
     * Registers one file of an upload task by taskId, fileIndex and md5 and converts the reply to
     * UploadInfoResBean.
     */
    public void initUpload(int manufacturer, String sn, String uploadTaskId, int index, String md5, Callback<UploadInfoResBean> cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("manufacturer", manufacturer);
        params.put("sn", sn);
        Map<String, String> heads = new HashMap<>();
        heads.put("Authorization", RalvelinConfig.getToken());

        Map<String, Object> data = new HashMap<>();
        data.put("taskId", uploadTaskId);
        data.put("fileIndex", index);
        // Fixed to video/mp4 here, unlike uploadVideo, which takes the type as an argument.
        data.put("contentType", "video/mp4");
        data.put("md5", md5);

        String url = UPLOAD_INIT;
        post(url, params, heads, gson.toJson(data), buildCallbackForTargetType(url, new DataConverter<>(UploadInfoResBean.class), cb));
    }

    //id ——String：作为路径参数，文件上传任务项的id；
    public void requestUploadUrl(int manufacturer, String sn, String fileIndexId, Callback<UploadUrlResBean> cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("manufacturer", manufacturer);
        params.put("sn", sn);
        Map<String, String> heads = new HashMap<>();
        heads.put("Authorization", RalvelinConfig.getToken());

        Map<String, Object> data = new HashMap<>();
        data.put("type", 1);

        // The id is appended as is, so fileIndexId "42" gives /api/dm/files/42/urls.
        String url = "/api/dm/files/" +  fileIndexId + "/urls";
        post(url, params, heads, gson.toJson(data), buildCallbackForTargetType(url, new DataConverter<>(UploadUrlResBean.class), cb));
    }

    public void compeleteUpload(int manufacturer, String sn, String fileIndexId, CallbackNoData cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("manufacturer", manufacturer);
        params.put("sn", sn);
        Map<String, String> heads = new HashMap<>();
        heads.put("Authorization", RalvelinConfig.getToken());

        Map<String, Object> data = new HashMap<>();
        data.put("id", fileIndexId);

        // Same path as stopUpload but with PUT. The request has a null body, and cb goes straight
        // to request rather than through buildCallbackForNoData.
        String url = "/api/dm/files/" +  fileIndexId;
        request("PUT", url, params, heads, null,  cb);
    }

    public void stopUpload(int manufacturer, String sn, String fileIndexId, CallbackNoData cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("manufacturer", manufacturer);
        params.put("sn", sn);
        Map<String, String> heads = new HashMap<>();
        heads.put("Authorization", RalvelinConfig.getToken());

        // DELETE on the same file path that compeleteUpload updates with PUT.
        String url = "/api/dm/files/" +  fileIndexId;
        request("DELETE", url, params, heads, null,  cb);
    }


    public void stopUploadTask(int manufacturer, String sn, String fileIndexId, CallbackNoData cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("manufacturer", manufacturer);
        params.put("sn", sn);
        Map<String, String> heads = new HashMap<>();
        heads.put("Authorization", RalvelinConfig.getToken());

        // The id goes under /api/dm/tasks/, the collection createUploadTask posts to, so the value
        // passed here names a task even though the parameter is called fileIndexId.
        String url = "/api/dm/tasks/" +  fileIndexId;
        request("DELETE", url, params, heads, null,  cb);
    }

    public void reportRejectUploadReason(int manufacturer,
                                         String sn,
                                         String courseId,
                                         int reason,
                                         CallbackNoData cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("manufacturer", manufacturer);
        params.put("sn", sn);
        Map<String, String> heads = new HashMap<>();
        heads.put("Authorization", RalvelinConfig.getToken());

        Map<String, Object> data = new HashMap<>();
        data.put("courseId", courseId);
        data.put("reason", reason);

        String url = UPLOAD_REJECT_REASON;
        // Unlike the other calls, the body map goes to request as is rather than as a Gson JSON
        // string.
        request("PUT", url, params, heads, data,  cb);
    }
}
