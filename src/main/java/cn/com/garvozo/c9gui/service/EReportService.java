/*
 * Keeps a server event queue open and passes its events to the rest of the app. Creating the
 * service first requests a queue (ResetQuest), which stores qid and starts a clear request and the
 * long poll. The poll (GetQueryQuest/initData) asks for one sequence number at a time and asks for
 * the next one after each reply. Two timers also run: a keep-alive request every 30 s through the
 * handler, and a single upgrade-settings fetch 15 s after creation. The qid field is shared state:
 * it is written by each reset and read to build every clear and query URL.
 */
package cn.com.garvozo.c9gui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.paradise.ParadiseSharedPreferences;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EReportService extends Service {
    private static final String TAG = "EReportService";

    /**
     * Queue id returned by the reset reply; it stays null until the first reset succeeds, and each
     * later reset replaces it.
     */
    private String qid;

    /**
     * Message what == 1 is the only message handled; each one sends a keep-alive and queues the
     * next, so the heartbeat keeps itself going until onDestroy clears the queue.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == 1) {
                keepAlive();
                handler.sendEmptyMessageDelayed(1, 30000);
            }

            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        ResetQuest();
        handler.sendEmptyMessageDelayed(1, 30000);//心跳保活
        // The upgrade settings are fetched once, 15 s after creation, and are not repeated.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                getRequestInfo(XtHttpUtil.GET_UPGRADE);
            }
        }, 15000);
    }


    private void getRequestInfo(String url) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Log.d(TAG, jsonObject.toString());
                        initData(jsonObject);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Log.d(TAG, volleyError.toString() + "...");
                    }
                });
        MyApp.get().getRequest().add(request);
    }

    private void initData(JSONObject jsonObject) {

        // Settings are only parsed when the value XTHttpJSON.getJSONString extracts from the reply
        // equals "0"; any other reply is ignored.
        if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {

            try {
                JSONArray jsonArray = jsonObject.getJSONArray("v");
                // Stays false unless an "enable-check-on-startup" entry sets it, so a reply
                // without that key takes the else branch below.
                boolean checkOnStartup = false;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    if (jsonObject1.getString("k").equals("enable-check-on-startup")) {
                        checkOnStartup = jsonObject1.getBoolean("v");
                    } else if (jsonObject1.getString("k").equals("mode")) {
                        String tmp = jsonObject1.getString("v");
                    } else if (jsonObject1.getString("k").equals("force-upgrade")) {
                        if(jsonObject1.getBoolean("v"))
                        {
                            // The force-upgrade flag is stored under "aggressive" in the shared
                            // UtilsList.mapBoo map for other code to read.
                            UtilsList.mapBoo.put("aggressive",true);
                        }else {
                            UtilsList.mapBoo.put("aggressive",false);
                        }
                    }
                }
                if (checkOnStartup) {
                    sendVerQuery("com.garvozo.ota.otaservice.START");
                } else {
                    PreferenceUtil.commitBoolean("isFirstCheck", false);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void sendVerQuery(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        sendBroadcast(intent);
    }


    private void keepAlive() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                XtHttpUtil.KEEPALIVE, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Log.d(TAG, "KEEPALIVE..." + jsonObject.toString());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Log.d(TAG, "keepAlive..." + volleyError.toString());
                    }
                });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Opens a new queue, then starts the clear at next_seq and the poll at next_seq + 1; for
     * example next_seq 7 clears at 7 and polls for 8. A reply without v/qid/next_seq, or a network
     * error, tries again after 5 s, and this repeats without limit.
     */
    public void ResetQuest() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                XtHttpUtil.RESET, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Log.d(TAG, "Reset" + jsonObject.toString());
                        try {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("v");
                            qid = jsonObject1.getString("qid");
                            int next_seq = jsonObject1.getInt("next_seq");
                            GetClearQuest(next_seq);
                            GetQueryQuest(next_seq + 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            new Handler().postDelayed(() -> ResetQuest(), 5000);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError volleyError) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ResetQuest();
                                Log.d(TAG, "ResetQuest..." + volleyError.toString());
                            }
                        }, 5000);
                    }
                });

        // Timeout of 500 s with zero Volley retries, so a failure goes straight to the error
        // listener, which does its own 5 s retry.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1.0f));
        MyApp.get().getRequest().add(request);
    }

    /**
     * qid is appended straight after the CLEAR constant, so this must run after a reset has set
     * qid; on error it retries after 5 s with the same next_seq.
     */
    private void GetClearQuest(final int next_seq) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                XtHttpUtil.CLEAR + qid + "&expect_seq=" + next_seq, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject1) {
                        Log.d(TAG, jsonObject1.toString());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError volleyError) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                GetClearQuest(next_seq);
                                Log.d(TAG, "GetClearQuest..." + volleyError.toString());
                            }
                        }, 5000);
                    }
                });

        MyApp.get().getRequest().add(request);
    }


    /**
     * Long-polls for the event numbered expectSeq; the reply goes to initData, which decides which
     * number to ask for next.
     */
    public void GetQueryQuest(final int expectSeq) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                XtHttpUtil.QUERY + qid + "&expect_seq=" + expectSeq, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        initData(jsonObject, expectSeq);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError volleyError) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                GetQueryQuest(expectSeq);
                                Log.d(TAG, "GetQueryQuest..." + volleyError.toString());
                                // A refused connection stores isEnable false; any other error
                                // stores true; the poll is retried in both cases.
                                if (volleyError.toString().contains("java.net.ConnectException")) {
                                    PreferenceUtil.commitBoolean("isEnable", false);
                                }else
                                {
                                    PreferenceUtil.commitBoolean("isEnable", true);
                                }
                            }
                        }, 5000);
                    }
                });
        // Unlike the reset, one Volley retry with the same 500 s timeout is made before the error
        // listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        MyApp.get().getRequest().add(request);
    }

    private void initData(JSONObject jsonObject, int expect_seq) {
        try {
            // event_lost means the requested number is gone, so polling resumes at the next_seq
            // the server supplies instead of expect_seq + 1.
            if (jsonObject.getString("e").equals("event_lost")) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("v");
                int next_seq = jsonObject1.getInt("next_seq");
                GetQueryQuest(next_seq);
            } else if (jsonObject.getString("e").equals("qid_invalid")) {
                // stopSelf leads to onDestroy, which starts the service again; onCreate then calls
                // ResetQuest, so an invalid queue is replaced by a new one.
                stopSelf();
            } else {
                sendLocalBroad(jsonObject, "com.garvozo.webservice.Event");
                // The next poll is queued before the event-specific fields are read, so a later
                // JSON error here does not stop polling.
                GetQueryQuest(expect_seq + 1);
                // the in-call Paradise control asks which application the far end runs and on which
                // platform the SIP and H.323 accounts are registered
                String event = jsonObject.optString("service") + "/" + jsonObject.getString("e");
                if (event.equals("CallCore/established_call")) {
                    ParadiseSharedPreferences.getInstance().putData(Constant.SP_REMOTE_APPLICATION,
                            jsonObject.getJSONObject("v").optString("remote_application"));
                } else if (event.equals("SIP/status") || event.equals("GK/status")) {
                    ParadiseSharedPreferences.getInstance().putData(event.startsWith("SIP")
                            ? Constant.SP_SIP_ACCOUNT_PLATFORM : Constant.SP_H323_ACCOUNT_PLATFORM,
                            jsonObject.getJSONObject("v").optString("platform"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // a reply without its event name, or an event_lost without its next_seq, asked for no
            // next event: a new queue starts the poll again
            if (!jsonObject.has("e") || jsonObject.optString("e").equals("event_lost")) {
                ResetQuest();
            }
        }
    }

    private void sendLocalBroad(JSONObject jsonObject, String action) {
        Intent intent = new Intent();
        // Only receivers registered at runtime get this broadcast; receivers declared in the
        // manifest do not.
        intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
        intent.setAction(action);
        intent.putExtra("jsonObject", jsonObject.toString());
        // The same JSON text is sent under both extra keys, so receivers can read either one.
        intent.putExtra("data", jsonObject.toString());
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the keep-alive loop; the delayed retries posted on separate Handlers are not
        // removed here.
        handler.removeCallbacksAndMessages(null);
        // Starts the service again right after it is destroyed, which runs onCreate and a fresh
        // ResetQuest.
        startService(new Intent(this, EReportService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
