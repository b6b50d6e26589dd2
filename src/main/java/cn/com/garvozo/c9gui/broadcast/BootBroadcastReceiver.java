/*
 * Runs on boot: it resets three preference flags, clears a cache directory and polls the KEEPALIVE
 * URL. A "0" result opens SplashActivity and, 15 s later, fetches GET_UPGRADE settings; initData
 * then either broadcasts an OTA start action or stores isFirstCheck false. On request errors it
 * retries every 2 s until retryCount reaches 35, then stores isEnable false and opens a menu
 * screen chosen from two preferences. The callbacks share mContext and retryCount, both held on
 * this instance.
 */
package cn.com.garvozo.c9gui.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import cn.com.garvozo.c9gui.MenuActivity;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.OldMenuActivity;
import cn.com.garvozo.c9gui.RXeagleActivity;
import cn.com.garvozo.c9gui.SplashActivity;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.LocalCacheUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BootBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "BootBroadcastReceiver";
    /**
     * Same string as Intent.ACTION_BOOT_COMPLETED.
     */
    private static final String ACTION_BOOT="android.intent.action.BOOT_COMPLETED";

    /**
     * Set on each onReceive and used later by skipActivity and sendVerQuery from within the
     * request callbacks.
     */
    private Context mContext;
    /**
     * Never reset, so it counts every failure on this instance.
     */
    private int retryCount = 0;

    /**
     * 接收到广播后的逻辑处理操作
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        String action = intent.getAction();
        // The null check comes first, so equals is never called on null; any other action is
        // ignored.
        if (null != action && action.equals(ACTION_BOOT)){
            PreferenceUtil.commitBoolean("BOOT_COMPLETED",true);
            PreferenceUtil.commitBoolean("IS_CONNECTION" , false);
            PreferenceUtil.commitBoolean(Constant.IS_RXEAGLE, false);
            getGkStatus();

            //开机， 清除 缓存文件夹内容
            LocalCacheUtils.deleteDirectory("/data/data/cn.com.garvozo.c9gui/background");
            Log.e(TAG, "onReceive:starting up");

        }

    }

    private void getGkStatus(){
        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.KEEPALIVE, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String retsult = XTHttpJSON.getJSONString(response.toString());
                // Any result other than "0" ends the flow here: no retry and no activity is
                // started.
                if (retsult.equals("0")){
                    //向GK保持存活请求
                    Log.d(TAG, "KeepALive Msg..." + response.toString());
                    skipActivity(SplashActivity.class);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs only once, 15 s after SplashActivity is started.
                            getRequestInfo(XtHttpUtil.GET_UPGRADE);
                        }
                    },15000);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The count is checked before it is raised, so the first 35 failures
                        // (counts 0 to 34) each retry. The 36th failure, at count 35, falls back,
                        // after about 70 s of delays.
                        if (retryCount < 35){
                            getGkStatus();
                            // The counter is incremented inside this log call; removing the line
                            // would leave retryCount at 0, and the retries would never reach the
                            // fallback.
                            cn.com.garvozo.c9gui.utils.Log.d(TAG, "BootBroadcastReceiver... GK==" + (retryCount ++));
                        }else {
                            cn.com.garvozo.c9gui.utils.Log.d(TAG, "SKip ManuActivity...false");
                            PreferenceUtil.commitBoolean("isEnable",false);
                            Boolean isOldView = PreferenceUtil.getBoolean(Constant.IS_SHOW_OLD_VIEW,false);
                            Log.d(TAG, "isOldView   "+ isOldView);
                            // A true IS_SHOW_OLD_VIEW opens MenuActivity or, when IS_RXEAGLE is
                            // true, RXeagleActivity; false opens OldMenuActivity.
                            if (isOldView){
                                Boolean isRXEagle = PreferenceUtil.getBoolean(Constant.IS_RXEAGLE , false);
                                if(!isRXEagle){
                                    skipActivity(MenuActivity.class);
                                }else {
                                    skipActivity(RXeagleActivity.class);
                                }
                            } else {
                                skipActivity(OldMenuActivity.class);
                            }
                        }
                    }
                }, 2000);
            }
        });
        MyApp.get().getRequest().add(request);
    }

    public void skipActivity(Class<?> clz) {
        Intent intent = new Intent();
        intent.setClass(mContext, clz);
        // Needed because mContext is not an Activity, and starting an activity from such a context
        // requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Errors are only logged; unlike getGkStatus, there is no retry.
     */
    private void getRequestInfo(String url) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cn.com.garvozo.c9gui.utils.Log.d(TAG, response.toString());
                initData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                    cn.com.garvozo.c9gui.utils.Log.d(TAG, error.toString() +"...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * A missing enable-check-on-startup key leaves checkOnStartup false, which stores isFirstCheck
     * false. A JSONException stops the loop and writes neither outcome.
     */
    private void initData(JSONObject response) {
        boolean checkOnStartup = false;
        String retsult = XTHttpJSON.getJSONString(response.toString());
        if (retsult.equals("0")){
            try {
                // Each item holds a key k and a value v. A repeated key takes its last value, and
                // a missing force-upgrade leaves mapBoo unchanged.
                JSONArray array = response.getJSONArray("v");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);

                    if (jsonObject.getString("k").equals("enable-check-on-startup")){
                        checkOnStartup = jsonObject.getBoolean("v");
                    }else if (jsonObject.getString("k").equals("force-upgrade")){
                        if (jsonObject.getBoolean("v")){
                            UtilsList.mapBoo.put("aggressive",true);
                        }else {
                            UtilsList.mapBoo.put("aggressive",false);
                        }
                    }
                }
                if (checkOnStartup) {
                    // The OTA start broadcast is sent only when the setting is true; isFirstCheck
                    // is written only when it is false.
                    sendVerQuery("com.garvozo.ota.otaservice.START");
                    Log.e(TAG, "Send OTA Service Msg...");
                }else {
                    PreferenceUtil.commitBoolean("isFirstCheck",false);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Sends a broadcast carrying only the given action and no extras.
     */
    private void sendVerQuery(String query) {
        Intent msg_intent = new Intent();
        msg_intent.setAction(query);
        mContext.sendBroadcast(msg_intent);
    }
}
