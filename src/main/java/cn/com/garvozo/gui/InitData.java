/*
 * Picks the screen that follows the splash by asking the server at API.IP for the current call
 * list. getSysInfo stores the activity, initialises the Receiver and CommonState singletons, then
 * queues a GET on the app's Volley queue. The response handler checks every call entry. A
 * Connected call opens ConferenceControlActivity after one second, and a Called or Ringing call
 * opens MainActivity with the caller details as extras. An empty list, an entry in no known state,
 * a failed status check or a network error opens plain MainActivity. getSysInfo must be the entry
 * point, because it sets the activity field that both listeners read.
 */
package cn.com.garvozo.gui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.com.garvozo.gui.activity.ConferenceControlActivity;
import cn.com.garvozo.gui.activity.MainActivity;
import cn.com.garvozo.gui.guard.Receiver;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.state.CommonState;
import cn.com.garvozo.gui.utils.MixUtils;
import com.zalmezo.device_manger.utils.Prefs;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitData {
    private static final String TAG = "InitData";
    /**
     * Set by getSysInfo and read later by the asynchronous listeners, both to start the next
     * screen and to finish the splash.
     */
    private Activity activity;

    public void getSysInfo(Activity activity) {
        Log.e(TAG, "getSysInfo: ");
        this.activity = activity;

        Receiver.getInstance().init();
        CommonState.getInstance().refreshStateManual();
        getCallList();//查看是否通话中
    }

    private void getCallList() {
        // The request URL ends in /api/v1/call/list/get/0, and the body is null for this GET.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/call/list/get/" + 0, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, "getCallList: " + response.toString());
                        // MixUtils.isEquals decides whether the response counts as a success; the
                        // failure branch logs it as code != 0 and goes straight to MainActivity.
                        if (MixUtils.isEquals(response)) {
                            try {
                                // getJSONArray throws JSONException if "v" is missing, and that
                                // case ends in the catch below with no navigation.
                                JSONArray jsonArray = response.getJSONArray("v");
                                if (jsonArray.length() != 0) {
                                    boolean routed = false;
                                    // Every entry is checked and the loop never stops at a match,
                                    // so several entries can each start an activity; routed only
                                    // records whether any did.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jb = jsonArray.getJSONObject(i);
                                        if (TextUtils.equals(jb.getString("calling_state"), "Connected")) {
                                            routed = true;
                                            // Connected: after 1000 ms this sets
                                            // meetingConnectStatus to true, opens
                                            // ConferenceControlActivity and finishes the splash.
                                            // new Handler() binds to the current thread's looper,
                                            // which is the main thread because Volley delivers
                                            // responses there by default.
                                            new Handler().postDelayed(new Runnable(){
                                                public void run() {
                                                    Prefs.commitBool("meetingConnectStatus", true);
                                                    activity.startActivity(new Intent(activity, ConferenceControlActivity.class));
                                                    Log.i(TAG, "getFriRun: --> ConferenceControlActivity");
                                                    activity.finish();
                                                }
                                            }, 1000);


                                        } else if (TextUtils.equals(jb.getString("calling_state"), "Called")) {
                                            // Called: the uri and id are also saved to Prefs, and
                                            // the extras carry a name(uri) display string plus the
                                            // id. The splash is not finished on this path.
                                            Prefs.commitStr("url", jb.getString("uri"));
                                            Prefs.commitStr("id", jb.getString("id"));
                                            Intent intent = new Intent();
                                            intent.setClass(activity, MainActivity.class);
                                            intent.putExtra("calling_state", "Called");
                                            intent.putExtra("uri", jb.getString("name") + "(" + jb.getString("uri") + ")");
                                            intent.putExtra("id", jb.getString("id"));
                                            activity.startActivity(intent);
                                            Log.i(TAG, "getFriRun: Called --> MainActivity");
                                            routed = true;
                                        } else if (TextUtils.equals(jb.getString("calling_state"), "Ringing")) {
                                            // Ringing works like Called, except that it saves
                                            // nothing to Prefs, passes no id, and also leaves the
                                            // splash open.
                                            Intent intent = new Intent();
                                            intent.setClass(activity, MainActivity.class);
                                            intent.putExtra("calling_state", "Ringing");
                                            intent.putExtra("uri", jb.getString("name") + "(" + jb.getString("uri") + ")");
                                            activity.startActivity(intent);
                                            Log.i(TAG, "getFriRun: Ringing --> MainActivity");
                                            routed = true;
                                        }

                                    }
                                    // No entry was Connected, Called or Ringing, for example when
                                    // every entry is in some other state, so MainActivity opens
                                    // and the splash closes.
                                    if (!routed) {
                                        activity.startActivity(new Intent(activity, MainActivity.class));
                                        Log.i(TAG, "getFriRun: --> MainActivity");
                                        activity.finish();
                                    }

                                } else {
                                    // An empty list means no call is in progress.
                                    activity.startActivity(new Intent(activity, MainActivity.class));
                                    Log.i(TAG, "getFriRun: --> MainActivity");
                                    activity.finish();
                                }
                            } catch (JSONException e) {
                                // A parse error only prints the stack trace, so the splash stays
                                // on screen and nothing else is opened.
                                e.printStackTrace();
                            }

                        } else {
                            activity.startActivity(new Intent(activity, MainActivity.class));
                            Log.e(TAG, "getCallList:  code != 0 --> MainActivity");
                            activity.finish();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                Log.e(TAG, "getCallList:  onErrorResponse --> MainActivity");
                activity.finish();
            }
        });
        //设置重连次数和间隔时间
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(2000, 3, 1.0f));
        // The retry policy uses a 2000 ms initial timeout, 3 retries and a backoff multiplier of
        // 1.0. The request goes on the request queue held by MyApp.
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

}
