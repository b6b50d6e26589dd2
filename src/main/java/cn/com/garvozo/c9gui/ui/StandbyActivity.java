/*
 * Keeps a full-screen standby screen open until the device reports that it has resumed. On each
 * resume it polls GET /api/v1/get-standby-status/ through the request queue from MyApp,
 * rescheduling itself every INTERVAL while standby stays true. It also listens for
 * "com.garvozo.webservice.Event" broadcasts, whose JSON payload initParse reads. A non-standby
 * poll reply or a Power Resume event closes the screen, and mute and USB events are recorded in
 * shared state along the way. onDestroy unregisters the receiver and clears the handler so that no
 * poll outlives the screen.
 */
package cn.com.garvozo.c9gui.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.StandbyActivityBinding;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class StandbyActivity extends BaseActivity<StandbyActivityBinding> {

    private static final String TAG = "StandbyActivity";
    private boolean isHideKey = false;

    private Handler handler;

    /**
     * Returned from onKeyDown. It stays true, swallowing key-downs, until a Power Resume event
     * sets it to false just before finishing.
     */
    private boolean isOnClick = true;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d(TAG, "isOnClick " + isOnClick);
        // While true, every key-down is reported as handled, so remote keys cannot leave standby
        // on their own.
        return isOnClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this call comes ahead
        // of super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.standby_activity);
        handler = new Handler();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e(TAG, "onNewIntent: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // receive registers the receiver only while mEventReceiver is null, so repeated resumes
        // reuse one registration.
        receive();
        // Removing pending callbacks first stops a repeated resume from starting a second polling
        // chain next to the first.
        handler.removeCallbacks(resumeRunnable);
        handler.post(resumeRunnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mEventReceiver != null) {
            unregisterReceiver(mEventReceiver);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // Nulling the handler makes a reply that arrives after destruction skip rescheduling,
            // because the response callback checks it for null.
            handler = null;
        }
        Log.d(TAG, "onDestroy: ");
    }

    private void getResume() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, "/api/v1/get-standby-status/",
                null, response -> {
            Log.i(TAG, "getResume: " + response.toString());
            // Only a response that MixUtils.isEquals accepts is read. If it is rejected, or on a
            // request error or JSON failure, nothing reschedules, and polling waits for the next
            // onResume.
            if (MixUtils.isEquals(response)) {
                try {
                    if (!response.getJSONObject("v").getBoolean("standby")) {
                        finish();
                    } else {
                        // Still in standby: poll again later
                        if (handler != null) {
                            handler.postDelayed(resumeRunnable, INTERVAL);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, error -> {
            Log.e(TAG, "getResume: " + error.getMessage());
        });
        MyApp.get().getRequest().add(request);
    }

    Runnable resumeRunnable = () -> getResume();

    /**
     * In milliseconds, as postDelayed expects, so polls run five seconds apart.
     */
    static final int INTERVAL = 5 * 1000;

    private void receive() {
        // 获取 receiver
        if (mEventReceiver == null) {
            mEventReceiver = new EventReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.garvozo.webservice.Event");
            registerReceiver(mEventReceiver, filter);
        }
    }

    private EventReceiver mEventReceiver;


    class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Events from the Packetloss service are dropped before the payload is parsed.
            if (TextUtils.equals(bundle.getString("service"), "Packetloss")) {
                return;

            }
            String jsonObject = bundle.getString("jsonObject");
            initParse(jsonObject); //解析数据
            Log.i(TAG, "onReceive: " + jsonObject);
        }
    }

    private void initParse(String response) {
        try {
            JSONObject mObject = new JSONObject(response);
            // Any payload that carries a state key is skipped entirely.
            if (mObject.has("state")) {
                return;
            }
            // A missing e or service key throws JSONException, which the catch below logs, and the
            // remaining checks are skipped. For example,
            // {"e":"Resume","service":"Power","v":{"role":"only_web"}} keeps the screen open,
            // while the same event with any other role, or with no v at all, closes it.
            if (mObject.getString("e").equals("Resume") && mObject.getString("service").equals("Power")) {
                if (mObject.has("v")) {
                    JSONObject mV = mObject.getJSONObject("v");

                    if (!mV.getString("role").equals("only_web")) {
                        isOnClick = false;
                        finish();
                    }
                } else {
                    isOnClick = false;
                    finish();
                }
            }
            if (mObject.getString("e").equals("MuteOn") && mObject.getString("service").equals("AudioIn")) {
                MixUtils.mapBoo.put("isMute", true);
            }
            if (mObject.getString("e").equals("MuteOff") && mObject.getString("service").equals("AudioIn")) {
                MixUtils.mapBoo.put("isMute", false);
            }
            if (mObject.getString("e").equals("Status") && mObject.getString("service").equals("USB")) {
                JSONObject mV = mObject.getJSONObject("v");
                // Only "in" and "out" change the stored USB flag; any other plug value leaves it
                // unchanged.
                if (mV.getString("plug").equals("in")) {
                    Prefs.commitBool("USB", true);
                }
                if (mV.getString("plug").equals("out")) {
                    Prefs.commitBool("USB", false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
