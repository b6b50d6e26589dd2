/*
 * Shows the splash screen while it waits for the local web service to answer. onCreate resets a
 * set of preference flags to their start-up values, registers GetIpReceiver for the service's
 * event broadcasts, and starts the keep-alive poll. getGkStatus tries again every two seconds
 * after a network error. Once the service replies with status "0", it marks the app enabled, asks
 * DataJsonUtil for the system language and reports the firmware build through
 * updateVersionIncremental. Keys are swallowed for the whole life of the screen, and pending
 * retries on the shared handler are dropped in onDestroy.
 */
package cn.com.garvozo.c9gui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;

import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.DataJsonUtil;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";
    /**
     * Created and registered once by receiverAdd, and unregistered in onDestroy.
     */
    private GetIpReceiver getIpReceiver;

    private int index = 0;
    /**
     * Main-thread handler that carries the delayed keep-alive retries, so onDestroy can cancel all
     * of them in one call.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        // These writes run on every launch, so values left from an earlier session never carry
        // into this one; initData may later clear isFirstCheck and GetIpReceiver may set isMcu.
        PreferenceUtil.commitBoolean("isFirstCheck",true);
        PreferenceUtil.commitBoolean("isUsePBS", false);
        PreferenceUtil.commitBoolean("isMcu", false);
        PreferenceUtil.commitBoolean("isFirstConn",true);
        PreferenceUtil.commitBoolean("isConnUSB",false);
        PreferenceUtil.commitBoolean(Constant.IS_RXEAGLE, false);
        PreferenceUtil.commitBoolean("USB_MEMORY",false);
        // The receiver is registered before the first request, so status broadcasts that arrive
        // while the poll is running are still handled.
        receiverAdd();
        getGkStatus();
    }




    /**
     * The null check keeps a second call from registering the same receiver twice.
     */
    private void receiverAdd(){
        if(getIpReceiver == null){
            getIpReceiver = new GetIpReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.garvozo.webservice.Event");
            registerReceiver(getIpReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterReceiver(getIpReceiver);
        // Passing null removes every pending callback, so a retry scheduled by getGkStatus cannot
        // fire after the activity is gone.
        handler.removeCallbacksAndMessages(null);

    }

    /**
     * Polls the keep-alive endpoint through the app-wide Volley queue. Only a transport error
     * schedules another attempt. A reply whose status is anything but "0" ends the poll with no
     * retry and no further set-up.
     */
    private void getGkStatus() {
        JsonObjectRequest request=new JsonObjectRequest(Request.Method.GET, XtHttpUtil.KEEPALIVE, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {

                String keepAlive= XTHttpJSON.getJSONString(object.toString());
                // The language lookup and the version report happen only after the service answers
                // "0", once per such reply.
                if (keepAlive.equals("0")){
                    PreferenceUtil.commitBoolean("isEnable",true);
                    Log.d(TAG, "KEEP-ALIVE..." + object.toString());

                    DataJsonUtil dataJsonUtil = new DataJsonUtil(SplashActivity.this);
                    dataJsonUtil.getSysLanguage(true);
                    updateVersionIncremental();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "onErrorResponse:  error");
                // the terminal is not ready yet: asked again, as the home menus ask it
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getGkStatus();
                    }
                }, 2000);
            }
        });

        MyApp.get().getRequest().add(request);

    }


    /**
     * Fetches a settings list from the given URL and hands a successful reply to initData; errors
     * are only logged.
     */
    private void getRequestInfo(String url){
        JsonObjectRequest request=new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                Log.d(TAG, object.toString());
                initData(object);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, volleyError.toString()+"...");
            }
        });

        MyApp.get().getRequest().add(request);
    }


    /**
     * Reads start-up settings from a reply whose "v" array holds {"k","v"} pairs. For example,
     * [{"k":"enable-check-on-startup","v":false},{"k":"force-upgrade","v":true}] clears
     * isFirstCheck and puts aggressive=true into UtilsList.mapBoo.
     */
    private void  initData(JSONObject object){
        String result = XTHttpJSON.getJSONString(object.toString());
        if (result.equals("0")){
            try {
                JSONArray jsonArray=object.getJSONArray("v");
                // Starts false, so a reply with no enable-check-on-startup entry also clears
                // isFirstCheck.
                boolean enableCheck = false;
                for (int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                    if(jsonObject.getString("k").equals("enable-check-on-startup")){
                        enableCheck=jsonObject.getBoolean("v");
                    }else if (jsonObject.getString("k").equals("mode")){
                        jsonObject.getString("v");
                    }else if (jsonObject.getString("k").equals("force-upgrade")){
                        boolean isAggressive=jsonObject.getBoolean("v");
                        if (isAggressive){
                            UtilsList.mapBoo.put("aggressive",true);
                        }else{
                            UtilsList.mapBoo.put("aggressive",false);
                        }
                    }
                }

                if (!enableCheck){
                    PreferenceUtil.commitBoolean("isFirstCheck",false);
                }

            } catch (JSONException e) {
                // A malformed entry stops the loop. Flags written before it stay, and isFirstCheck
                // keeps the value set in onCreate because the check above is skipped.
                e.printStackTrace();
            }
        }


    }

    /**
     * Sends a bare broadcast with only the given action set and no extras.
     */
    private void sendVerQuery(final String mAction) {
        Intent intent = new Intent();
        intent.setAction(mAction);
        sendBroadcast(intent);

    }

    /**
     * Reports the device's incremental build string to the service when it differs from the last
     * one saved. The stored copy is written only in the success listener, so a failed POST is
     * tried again on the next launch. On a first run the saved value is "", so any non-empty build
     * string is sent.
     */
    private void updateVersionIncremental() {
        final String version = Build.VERSION.INCREMENTAL;
        Log.i(TAG, "updateVersionIncremental, " + version);
        String spVersion = PreferenceUtil.getString("incremental", "");
        if (!TextUtils.equals(version, spVersion)) {
        // The body sent is {"k":"sys-version","v":<build>}.
        JSONObject object = new JSONObject();
            try {
                object.put("k", "sys-version");
                object.put("v", version);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        android.util.Log.i(TAG, "setVersionIncremental: "+object.toString());

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_SERIAL, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject object) {
                    android.util.Log.d(TAG, "onResponse: " + object);
                    Log.i(TAG, "Save --> incremental: " + version);
                    PreferenceUtil.commitString("incremental", version);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    android.util.Log.e(TAG, volleyError.toString() + "...");
                }
            });
            MyApp.get().getRequest().add(request);
        }
    }

    /**
     * Swallows all key events while the splash screen is shown.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return true;
    }

    /**
     * Tracks service status from "com.garvozo.webservice.Event" broadcasts, whose payload is a
     * JSON string in the "jsonObject" extra.
     */
    public class GetIpReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // A payload without an "e" or "service" key throws JSONException and is dropped by the
            // catch below, which skips every check after the failing read.
            String json=intent.getExtras().getString("jsonObject");
            try {
                JSONObject jsonObjectName=new JSONObject(json);
                if (jsonObjectName.getString("e").equals("StatusChanged")){
                    JSONObject jsonObjectone=jsonObjectName.getJSONObject("v");
                    boolean isStatus=jsonObjectone.getBoolean("conflict");
                    // If a conflict is reported and isConflict is already stored as true, the
                    // method returns at once, so the MCU check below is skipped for that event. A
                    // conflict with no stored flag changes nothing and falls through.
                    if (isStatus){
                        if (PreferenceUtil.getBoolean("isConflict",false) !=null &&
                                PreferenceUtil.getBoolean("isConflict",false)){
                            return;
                        }
                    }else{
                        PreferenceUtil.commitBoolean("isConflict",false);
                        // With no conflict, the stored conflict flag is cleared and "disconnected"
                        // is set to the opposite of "connected".
                        boolean connected = jsonObjectone.getBoolean("connected");
                        if(connected){
                            UtilsList.mapBoo.put("disconnected",false);
                        }else{
                            UtilsList.mapBoo.put("disconnected",true);
                        }
                    }
                }

                if (jsonObjectName.getString("service").equals("MCU")){
                    JSONObject jsonObject=jsonObjectName.getJSONObject("v");
                    String mcu = jsonObject.getString("MCU");
                    // Values other than ON or OFF leave isMcu unchanged.
                    if(mcu.equals("ON")){
                        PreferenceUtil.commitBoolean("isMcu",true);
                    }else if (mcu.equals("OFF")){
                        PreferenceUtil.commitBoolean("isMcu",false);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }



}
