/*
 * Full-screen standby screen that waits for the device to leave standby and then closes itself. On
 * terminals whose Constants.TERMINAL_VERSIONS is "C16" it polls the standby-status endpoint every
 * INTERVAL milliseconds through the Handler and finishes once the server reports standby as false.
 * On other terminals, lifting a finger sends a resume request instead. Throughout, a
 * BroadcastReceiver registered in onResume and unregistered in onDestroy reads pushed JSON events.
 * A Power "Resume" event closes the screen, and audio mute, gain and USB events are written into a
 * StateViewModel scoped to the application object.
 */
package cn.com.garvozo.gui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.base.CommonViewModel.StateViewModel;
import cn.com.garvozo.gui.inter.Callback;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.request.RequestManager;
import cn.com.garvozo.gui.utils.Constants;
import cn.com.garvozo.gui.utils.MixUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StandbyActivity extends AppCompatActivity {
    private static final String TAG = "StandbyActivity";
    private EventReceiver mEventReceiver;
    /**
     * Milliseconds between standby polls, used both for the first poll after onResume and for each
     * re-post while the server still reports standby.
     */
    final static int INTERVAL = 5000;
    private Handler handler;
    /**
     * The provider is built over the application instance, so the view model lives in the
     * application's store rather than this activity's, and its state outlives this screen.
     */
    private final ViewModelProvider viewModelProvider = new ViewModelProvider(MyApp.getInstance());
    /**
     * This runs as a field initializer at construction, before onCreate, which works only because
     * the owner is the application and not the activity.
     */
    private final StateViewModel stateViewModel = viewModelProvider.get(StateViewModel.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.standby_activity);
        // Created on the main thread, so resumeRunnable and its re-posts run there; onDestroy
        // clears and nulls this field.
        handler = new Handler();
        Log.i(TAG, "onCreate: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // receive() checks for an existing receiver, so repeated resumes register it only once.
        receive();
        Log.i(TAG, "onResume: ");
        if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
            handler.postDelayed(resumeRunnable, INTERVAL);
        }
    }

    @Override
    protected void onDestroy() {
        if (mEventReceiver != null) {
            unregisterReceiver(mEventReceiver);
        }
        if (handler != null) {
            // Dropping every pending poll and nulling the field also stops getResume's response
            // handler from re-posting, because it checks for a null handler first.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        Log.e(TAG, "onDestroy: ");
        super.onDestroy();
    }

    /**
     * Performs one poll only; the chain continues solely because getResume re-posts this runnable
     * while standby is still true.
     */
    Runnable resumeRunnable = new Runnable() {
        @Override
        public void run() {
            getResume();
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On non-"C16" terminals a finger-up is consumed and triggers a resume request; on "C16"
        // terminals, or for any other action, the event goes to the default handling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
                Log.i(TAG, "onTouchEvent: setResume");
                setResume(API.IP + "/api/v1/resume/");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }


    /*
     * 注册广播接受者并定义一个接受远程推送消息的action
     */
    private void receive() {
        if (mEventReceiver == null) {
            mEventReceiver = new EventReceiver();
            IntentFilter filter = new IntentFilter();
            // 指定BroadcastReceiver监听的Action
            filter.addAction("cn.com.garvozo.c9gui.webservice.Event");
            // 注册BroadcastReceiver
            registerReceiver(mEventReceiver, filter);
        }
    }

    /**
     * Payloads missing extras or coming from the "Packetloss" service are dropped; otherwise the
     * JSON text in the "jsonObject" extra is handed to initParse.
     */
    class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) return;
            if (bundle.containsKey("service") && TextUtils.equals(bundle.getString("service"), "Packetloss"))
                return;
            String str = bundle.getString("jsonObject");
            initParse(str);
            Log.i(TAG, "onReceive: " + str);
        }
    }

    /**
     * Any message carrying a "state" key is ignored. Each later check reads "e" and "service" with
     * getString, which throws when a key is missing; the catch then skips all remaining checks.
     * Example: {"e":"MuteOn","service":"AudioOut"} sets output mute to true, and any other "e" for
     * AudioOut sets it to false.
     */
    private void initParse(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("state"))
                return;

            if (jsonObject.getString("e").equals("Resume") && jsonObject.getString("service").equals("Power")) {
                // The pending poll is removed before finishing, so no further status request fires
                // for a closed screen.
                handler.removeCallbacks(resumeRunnable);
                finish();
            }
            if (jsonObject.getString("service").equals("AudioOut")) {
                if (jsonObject.getString("e").equals("MuteOn")) {
                    stateViewModel.setOutputMute(true);
                } else {
                    stateViewModel.setOutputMute(false);
                }
            }
            if (jsonObject.getString("service").equals("AudioIn")) {
                if (jsonObject.getString("e").equals("MuteOn")) {
                    stateViewModel.setInputMute(true);
                } else {
                    stateViewModel.setInputMute(false);
                }
            }

            // For settings events, "e" names the audio direction and "service" is
            // "SettingsChanged". "v" holds {k,v} pairs; for example [{"k":"input-gain","v":12}]
            // sets input volume to 12, and if the key repeats, the last entry wins.
            if (jsonObject.getString("e").equals("AudioIn") && jsonObject.getString("service").equals("SettingsChanged")) {
                JSONArray jsonArray = jsonObject.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jObject = jsonArray.getJSONObject(i);
                    if (jObject.getString("k").equals("input-gain")) {
                        stateViewModel.setVolumeInput(jObject.getInt("v"));
                    }
                }
            }

            if (jsonObject.getString("e").equals("AudioOut") && jsonObject.getString("service").equals("SettingsChanged")) {
                JSONArray jsonArray = jsonObject.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jObject = jsonArray.getJSONObject(i);
                    if (jObject.getString("k").equals("output-gain")) {
                        stateViewModel.setVolumeOutput(jObject.getInt("v"));
                    }
                }
            }

            // A "plug" of "in" sets USB to true and "out" sets it to false; any other value leaves
            // the state unchanged.
            if (jsonObject.getString("e").equals("Status") && jsonObject.getString("service").equals("USB")) {
                JSONObject jObject = jsonObject.getJSONObject("v");
                if (jObject.getString("plug").equals("in")) {
                    stateViewModel.setUsb(true);
                }
                if (jObject.getString("plug").equals("out")) {
                    stateViewModel.setUsb(false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Polls the standby status once. Re-polling happens only when MixUtils.isEquals accepts the
     * response and v.standby is true. A false flag finishes the screen, while a rejected response,
     * a parse failure or a network error ends the polling chain.
     */
    private void getResume() {
        JsonObjectRequest jsonObjectRequest =
                new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/get-standby-status/", null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "getResume: " + response.toString());
                        if (MixUtils.isEquals(response)) {
                            try {
                                if (!response.getJSONObject("v").getBoolean("standby")) {
                                    finish();
                                } else {
                                    if (handler != null) {
                                        handler.postDelayed(resumeRunnable, INTERVAL);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "getResume: " + error.getMessage());
                    }
                });
       MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    /**
     * A fire-and-forget request whose reply is only logged; this screen itself is closed later by
     * the Power "Resume" broadcast handled in initParse.
     */
    public void setResume(final String url) {
        RequestManager.getAsyncRequest(url, new Callback() {
            @Override
            public void onResponse(Object response) {
                Log.i(TAG, "setResume: " + response.toString());
            }

            @Override
            public void onErrorResponse(Exception e) {
                Log.e(TAG, "onErrorResponse: " + e);
            }
        });
    }
}
