/*
 * Wraps a set of device control and query calls made through the shared APIRequest singleton
 * behind one lazily created singleton, so screens can fire camera, preset, call and generic URL
 * requests without writing their own listeners. Most methods pass their arguments straight to one
 * APIRequest method and only log the success or failure handed back to the listener. getMcuState
 * is the exception that keeps state: it reads two flags from the MCU query reply into fields of
 * this singleton and writes their combined value to preferences under "isMCU". callBackListener is
 * the only method that hands the reply back to the caller, through OnDataListener.
 */
package cn.com.garvozo.c9gui.common;

import android.util.Log;

import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.PrefsTool;
import cn.com.garvozo.c9gui.utils.Util;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpCommonRequest {

    private static final String TAG = "HttpCommonRequest";

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully built
     * instance.
     */
    private static volatile HttpCommonRequest singleton;
    /**
     * Holds the last "enable-try-out-mcu" value read by getMcuState; it lives as long as the
     * singleton, so a reply that lacks this key keeps the value from an earlier call.
     */
    private boolean isTryMcu;
    private boolean isEnableMcu;

    private HttpCommonRequest() {

    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second null
     * check inside it stops two threads that both saw null from creating two instances.
     */
    public static HttpCommonRequest getInstance() {
        if (singleton == null) {
            synchronized (HttpCommonRequest.class) {
                if (singleton == null) {
                    singleton = new HttpCommonRequest();
                }
            }
        }
        return singleton;
    }

    //调节摄像头：
    public void CameraControl(String k, String v, boolean isLocal) {
        // The key, value and local flag are passed through unchanged; the caller gets no result,
        // since success and failure are only logged.
        APIRequest.getInstance().setCameraControl(k, v, isLocal, new OnDisposeDataListener() {

            @Override
            public void onSuccess(JSONObject responseObj) {
                LogTool.d(TAG, responseObj.toString());
            }


            @Override
            public void onFailure(Exception reasonObj) {
                LogTool.e(TAG, "onFailure: " + reasonObj.toString());
            }
        });
    }

    //设置摄像头调节变化
    public void CameraZoomControl(String k, String v, boolean isLocal) {
        Log.i(TAG, "CameraZoomControl: k>> " + k + " v>> " + v + " isLocal>> " + isLocal);
        APIRequest.getInstance().setCameraZoomControl(k,v,isLocal, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject responseObj) {
                LogTool.d(TAG, responseObj.toString());
            }

            @Override
            public void onFailure(Exception reasonObj) {
                LogTool.e(TAG, "onFailure: " + reasonObj.toString());
            }
        });
    }

    //设置预置位
    public void PresentSetRequest(String v,int requestid){
        APIRequest.getInstance().setPresentSetRequest(v, requestid, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "onSuccess: " + response.toString());
            }

            @Override
            public void onFailure(Exception reasonObj) {
                LogTool.e(TAG, "onFailure: " + reasonObj.toString());
            }
        });
    }

    //查询预置位
    public void getPresetPostion() {
        APIRequest.getInstance().getPresetPostion(new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                LogTool.d(TAG, response.toString());
            }

            @Override
            public void onFailure(Exception reasonObj) {
                LogTool.e(TAG, "onFailure: " + reasonObj.toString());
            }
        });
    }

    /**
     * GET to the given URL; the reply is only logged, and a failure is both printed and logged.
     */
    public void CommonInter(String url) {
        APIRequest.getInstance().RequestGet(url, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                LogTool.d(TAG, response.toString());
            }

            @Override
            public void onFailure(Exception reasonObj) {
                reasonObj.printStackTrace();
                LogTool.e(TAG, reasonObj.toString());
            }
        });
    }

    /**
     * POST overload carrying a single key/value pair; unlike the GET overload, a failure here only
     * prints its stack trace.
     */
    public void CommonInter(String url, String k, String v) {
        Log.i(TAG, "CommonInter: url = " + url + " k = " + k + " v = " + v);
        APIRequest.getInstance().RequestPOST(url, k, v, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                LogTool.d(TAG, response.toString());
            }

            @Override
            public void onFailure(Exception reasonObj) {
                reasonObj.printStackTrace();
            }
        });
    }

    /**
     * Queries the MCU settings and stores in preferences whether either MCU mode is on; other code
     * has to read "isMCU" from preferences, as nothing is returned.
     */
    public void getMcuState() {
        APIRequest.getInstance().getMcuQuery(new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject responseObj) {
                // The reply is parsed only when Util.isEquals accepts it; otherwise neither the
                // fields nor the preference change.
                if (Util.isEquals(responseObj)) {
                    try {
                        JSONArray jsonArray = responseObj.getJSONArray("v");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // Keys are matched exactly against each entry of the "v" array; an
                            // entry with no "k" or with a non-boolean "v" throws JSONException and
                            // ends the loop.
                            if (jsonObject.getString("k").equals("enable-try-out-mcu")) {
                                isTryMcu = jsonObject.getBoolean("v");
                            }
                            if (jsonObject.getString("k").equals("enable-mcu")) {
                                isEnableMcu = jsonObject.getBoolean("v");
                            }
                        }
                        // Either flag is enough: try-out true and enable false stores true; both
                        // false stores false.
                        if (isTryMcu || isEnableMcu) {
                            PrefsTool.put("isMCU", true);
                        } else {
                            PrefsTool.put("isMCU", false);
                        }
                    } catch (JSONException e) {
                        // A parse error skips the preference write, so "isMCU" keeps its earlier
                        // value even if one field was already updated.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception reasonObj) {
                reasonObj.printStackTrace();
            }
        });

    }

    public void CallRequest(int rate, String pro) {
        // APIRequest takes the protocol first and the rate second, the reverse of this method's
        // parameters.
        APIRequest.getInstance().setCallH323AndSip(pro, rate, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject responseObj) {
                if (Util.isEquals(responseObj)) {
                    LogTool.e(TAG, responseObj.toString());
                }

            }

            @Override
            public void onFailure(Exception reasonObj) {
                reasonObj.printStackTrace();
            }
        });
    }

    /**
     * The listener gets the raw call-list reply with no filtering; failures are only logged and
     * never reach it, so a caller waiting on it hears nothing when the request fails.
     */
    public void callBackListener(OnDataListener onDataListener) {
        APIRequest.getInstance().getCallList(new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // The listener is called without a null check, so passing null fails only when a
                // reply arrives.
                onDataListener.onDataJsonObject(response);
            }

            @Override
            public void onFailure(Exception reasonObj) {
                reasonObj.printStackTrace();
                LogTool.e(TAG, reasonObj.toString());
            }
        });
    }


    /**
     * Callback that callBackListener uses to hand the call-list reply back to the caller.
     */
    public interface OnDataListener {
        void onDataJsonObject(JSONObject response);
    }
}
