/*
 * Android service that polls an HTTP event queue and passes each event to a static listener and to
 * an app-scoped broadcast. On create it asks for a queue id and starting sequence, sends a clear
 * for that sequence, then polls from the next one; each reply advances the sequence by one, jumps
 * to a server-given sequence, or restarts with a new queue id. Failed requests retry through a
 * Handler, and once onDestroy nulls that handler, every retry and polling chain stops at its next
 * check. Either of two registered broadcast actions stops the service, and on destroy it fetches a
 * new qid and clears once, without retries.
 */
package com.zalmezo.guisdk.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.EventRequestManager;
import com.zalmezo.guisdk.http.inter.Callback;
import com.zalmezo.guisdk.http.inter.OnEventListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报事件
 */

public class ReportingEventService extends Service {

    private final static String TAG = "ReportingEventService";
    /**
     * Key of the nested payload object; several listener callbacks receive only this sub-object
     * instead of the whole event.
     */
    private final static String VALUE_KEY = "v";
    /**
     * Queue id from the latest resetqid reply; every clear and get URL includes it, so it is null
     * until a reset reply parses.
     */
    private String mQid;
    /**
     * Set from each reset reply; after that, polling tracks its position through the next_seq
     * argument passed between calls, not through this field.
     */
    private int mSeq;
    /**
     * Created in onCreate and nulled in onDestroy; callbacks check it for null so that retries
     * stop once the service is gone.
     */
    private Handler handler;

    /**
     * Static, so one listener is shared by every instance of the service and stays set across
     * service restarts until it is replaced.
     */
    private static OnEventListener sUplinkListener;
    private StandbyReceiver standbyReceiver;

    /**
     * May be called before or after the service starts; events that arrive while the listener is
     * null skip the listener but are still broadcast.
     */
    public static void initListener(OnEventListener uplinkListener) {
        sUplinkListener = uplinkListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate: ");
        // Must exist before ResetEventQueueID runs, because that method's error path schedules its
        // retries on this handler.
        handler = new Handler();
        ResetEventQueueID();
        if (standbyReceiver == null) {
            standbyReceiver = new StandbyReceiver();
            // Registering these two actions lets another component stop this service by
            // broadcasting either one.
            final IntentFilter filter = new IntentFilter();
            filter.addAction("cn.com.garvozo.c9gui.heartservice.Standby");
            filter.addAction("cn.com.garvozo.c9gui.heartservice.Event");
            registerReceiver(standbyReceiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand() called with: intent = [" + intent + "], flags = [" + flags + "], startId = [" + startId + "]");
        // Returns the base class's default start mode; polling is started by onCreate, not by
        // start commands.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "onBind() called with: intent = [" + intent + "]");
        // Returns null, so clients cannot bind and the service only runs when started.
        return null;
    }

    @Override
    public void onDestroy() {
        if (standbyReceiver != null) unregisterReceiver(standbyReceiver);
        // Requests a fresh qid and a single clear; ResetEvent never touches the handler, so its
        // requests still run after the handler is dropped.
        ResetEvent();
        // Removes pending retry runnables, and nulling the field makes in-flight callbacks end
        // their chains instead of posting again.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        Log.e(TAG, "onDestroy: ");
        super.onDestroy();
    }


    /**
     * Gets a new queue id and starting sequence, then starts the clear and the poll chain; it
     * retries every 5000 ms until a reply parses or the handler is gone.
     */
    public void ResetEventQueueID() {
        final String eventURL = APIRequest.getInstance().getIp() + "/api/v1/event/resetqid/?role=pc";
        Log.d(TAG, "ResetEventQueueID: url = " + eventURL);
        EventRequestManager.getAsyncRequest(eventURL, new Callback() {
            @Override
            public void onResponse(Object response) {
                Log.d(TAG, "ResetEventQueueID: " + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONObject vObject = jsonObject.getJSONObject("v");
                    mQid = vObject.getString("qid");
                    mSeq = vObject.getInt("next_seq");
                    // Example: next_seq 42 sends clear with expect_seq 42 and starts polling with
                    // expect_seq 43; the two requests are independent, and nothing waits for the
                    // clear to finish.
                    ClearEventQueue(mSeq);
                    QueryEvent(mSeq + 1);
                } catch (JSONException e) {
                    // A malformed reply goes to the same retry path as a network error.
                    e.printStackTrace();
                    onErrorResponse(new Exception(e.getMessage()));
                }

            }

            @Override
            public void onErrorResponse(Exception e) {
                Log.e(TAG, "ResetEventQueueID: " + e.getMessage());
                // After onDestroy the handler is null, so the retry chain ends here.
                if (handler == null) return;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ResetEventQueueID();
                    }
                }, 5000);

            }
        });
    }


    /**
     * Same resetqid request as ResetEventQueueID, but it sends one clear, never starts polling and
     * never retries; onDestroy uses it to leave the queue reset.
     */
    public void ResetEvent() {
        final String resetqidURL = APIRequest.getInstance().getIp() + "/api/v1/event/resetqid/?role=pc";
        Log.d(TAG, "ResetEvent: url = " + resetqidURL);
        EventRequestManager.getAsyncRequest(resetqidURL, new Callback() {
            @Override
            public void onResponse(Object response) {
                Log.d(TAG, "ResetEvent: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONObject vObject = jsonObject.getJSONObject("v");
                    // Still overwrites mQid and mSeq, which any chain still in flight reads when
                    // it builds its next URL.
                    mQid = vObject.getString("qid");
                    mSeq = vObject.getInt("next_seq");
                    ClearEvent(mSeq);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(Exception e) {
                Log.e(TAG, "ResetEvent: " + e.getMessage());
            }
        });
    }

    /**
     * Builds the URL when called, so each 5000 ms retry reads mQid afresh and keeps the same
     * next_seq.
     */
    public void ClearEventQueue(final int next_seq) {
        final String clearEventUrl = APIRequest.getInstance().getIp() + "/api/v1/event/clear/?role=pc&qid=" + mQid + "&expect_seq=" + next_seq;
        Log.d(TAG, "ClearEventQueue: url = " + clearEventUrl);
        EventRequestManager.getAsyncRequest(clearEventUrl, new Callback() {
            @Override
            public void onResponse(Object response) {
                Log.d(TAG, "ClearEventQueue: " + response.toString());
            }

            @Override
            public void onErrorResponse(Exception e) {
                Log.e(TAG, "ClearEventQueue: " + e.getMessage());
                if (handler == null) return;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ClearEventQueue(next_seq);
                    }
                }, 5000);

            }
        });
    }

    /**
     * Single-attempt form of ClearEventQueue: a failure is only logged.
     */
    public void ClearEvent(final int next_seq) {
        final String clearEventUrl = APIRequest.getInstance().getIp() + "/api/v1/event/clear/?role=pc&qid=" + mQid + "&expect_seq=" + next_seq;
        Log.d(TAG, "ClearEvent: url = " + clearEventUrl);
        EventRequestManager.getAsyncRequest(clearEventUrl, new Callback() {
            @Override
            public void onResponse(Object response) {
                Log.d(TAG, "ClearEvent: " + response.toString());
            }

            @Override
            public void onErrorResponse(Exception e) {
                Log.e(TAG, "ClearEvent: " + e.getMessage());
            }
        });
    }

    /**
     * Asks for the event at expect_seq next_seq; on success sendEvent picks the next request,
     * while errors and unparsable replies retry the same sequence after 500 ms.
     */
    public void QueryEvent(final int next_seq) {
        final String queryEventUrl = APIRequest.getInstance().getIp() + "/api/v1/event/get/?role=pc&qid=" + mQid + "&expect_seq=" + next_seq;
        Log.d(TAG, "QueryEvent: url = " + queryEventUrl);
        EventRequestManager.getAsyncRequest(queryEventUrl, new Callback() {
            @Override
            public void onResponse(Object response) {
                // Drops replies that arrive after onDestroy, so the chain ends instead of sending
                // another query.
                if (handler == null) return;
                try {
                    Log.i(TAG, "QueryEvent: " + response.toString());
                    JSONObject object = new JSONObject(response.toString());
                    sendEvent(object, next_seq);

                } catch (JSONException e) {
                    e.printStackTrace();
                    onErrorResponse(new Exception(e.getMessage()));
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                Log.d(TAG, "QueryEvent: " + e.getMessage());
                if (handler == null) return;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        QueryEvent(next_seq);
                    }
                }, 500);
            }
        });
    }

    /**
     * Picks the next step from the reply's e field: event_lost resumes at the next_seq inside v,
     * qid_invalid fetches a new qid, and any other event is delivered and polling moves one step
     * on, for example from 43 to 44.
     */
    private void sendEvent(JSONObject response, int next_seq) {
        try {
            // getString throws if "e" is absent. That lands in the catch below, which fetches a
            // new qid and resumes polling.
            if (response.getString("e").equals("event_lost")) {
                // Resumes at the sequence given in v, not at next_seq + 1, and delivers nothing
                // for this reply.
                QueryEvent(response.getJSONObject("v").getInt("next_seq"));
            } else if (response.getString("e").equals("qid_invalid")) {
                // This chain stops here; ResetEventQueueID starts a new one once it gets a qid.
                ResetEventQueueID();
            } else {
                // 向上暴露监听器 将事件公布出去 并过滤事件类型
                EventFiltering(response);
                // 广播到应用层
                sendLocalBroad(response);
                // Both deliveries run before this request is sent, so slow listener callbacks
                // delay the next poll.
                QueryEvent(next_seq + 1);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Also catches a missing v or next_seq in an event_lost reply, which likewise ends
            // this chain and starts over with a new qid.
            ResetEventQueueID();
        }


    }

    /**
     * Tests e and service pairs in order and calls at most one specific callback, then calls
     * onMessageReceive; some callbacks get the whole event and others only its v object, and a
     * missing v throws before onMessageReceive is reached.
     */
    private void EventFiltering(JSONObject jsonObject) {
        //region 如果没有注册监听 中断事件过滤处理
        if (sUplinkListener == null) return;
        Log.d(TAG, "EventFiltering: " + jsonObject.toString());
        //endregion

        try {
            // getString throws when service is absent and e matches the event name of a branch it
            // reaches, so onMessageReceive is skipped as well.
            if (jsonObject.getString("e").equals("setup_call_calling") && jsonObject.getString("service").equals("CallCore")) {
                sUplinkListener.onLocalCall(jsonObject);
            } else if (jsonObject.getString("e").equals("established_call") && jsonObject.getString("service").equals("CallCore")) {
                sUplinkListener.onCallSetup(jsonObject);
            } else if (jsonObject.getString("e").equals("cleared_call") && jsonObject.getString("service").equals("CallCore")) {
                sUplinkListener.onCallHangup(jsonObject);
            } else if (jsonObject.getString("e").equals("missed_call") && jsonObject.getString("service").equals("CallCore")) {
                sUplinkListener.onCallNotAnswered(jsonObject);
            } else if (jsonObject.getString("e").equals("setup_call_called") && jsonObject.getString("service").equals("CallCore")) {
                sUplinkListener.onRemoteIncomingCall(jsonObject);
            } else if (jsonObject.getString("e").equals("exceeds") && jsonObject.getString("service").equals("Calls")) {
                sUplinkListener.onCallExceeds(jsonObject);
            } else if (jsonObject.getString("e").equals("channel_main") && jsonObject.getString("service").equals("channel_main")) {
                sUplinkListener.onMainVideoSource(jsonObject.getJSONObject(VALUE_KEY));
            } else if (jsonObject.getString("e").equals("Force2Record") && jsonObject.getString("service").equals("Calls")) {
                sUplinkListener.onRecordForce(jsonObject.getJSONObject(VALUE_KEY));
            } else if (jsonObject.getString("e").equals("Status") && jsonObject.getString("service").equals("RemoteRecord")) {
                sUplinkListener.onRemoteRecordStatus(jsonObject.getJSONObject(VALUE_KEY));
            } else if (jsonObject.getString("e").equals("Status") && jsonObject.getString("service").equals("NearRecord")) {
                sUplinkListener.onNearRecordStatus(jsonObject.getJSONObject(VALUE_KEY));
            } else if (jsonObject.getString("e").equals("Status") && jsonObject.getString("service").equals("RtmpPushFlow")) {
                sUplinkListener.onRtmpPushFlowStatus(jsonObject.getJSONObject(VALUE_KEY));
            } else if (jsonObject.getString("e").equals("tips") && jsonObject.getString("service").equals("Record")) {
                sUplinkListener.onRecordTips(jsonObject.getJSONObject(VALUE_KEY));
            } else if (jsonObject.getString("e").equals("tips") && jsonObject.getString("service").equals("Rtmp")) {
                sUplinkListener.onRtmpTips(jsonObject.getJSONObject(VALUE_KEY));
            } else if (jsonObject.getString("e").equals("PreviewStatus")) {
                sUplinkListener.onPreviewStatus(jsonObject.getJSONObject(VALUE_KEY));
            } else if (jsonObject.getString("e").equals("Status")) {
                sUplinkListener.onStatus(jsonObject.getJSONObject(VALUE_KEY));
            } else if (jsonObject.getString("e").equals("Close") && jsonObject.getString("service").equals("Presentation")) {
                sUplinkListener.onPresentationClose(jsonObject.getJSONObject(VALUE_KEY));
            } else if (jsonObject.getString("e").equals("Open") && jsonObject.getString("service").equals("Presentation")) {
                sUplinkListener.onPresentationOpen(jsonObject.getJSONObject(VALUE_KEY));
            } else if (jsonObject.getString("e").equals("contact_added") && jsonObject.getString("service").equals("History")) {
                sUplinkListener.onHistoryAdded(jsonObject);
            } else if (jsonObject.getString("e").equals("book_cleared") && jsonObject.getString("service").equals("History")) {
                sUplinkListener.onHistoryCleared(jsonObject);
            } else if (jsonObject.getString("e").equals("contact_removed") && jsonObject.getString("service").equals("History")) {
                sUplinkListener.onHistoryRemoved(jsonObject);
            }
            // Runs for every event that reaches this point, whether or not a specific callback
            // matched.
            sUplinkListener.onMessageReceive(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * setPackage limits delivery to this app's own package; an event without a service key is
     * logged and not broadcast.
     */
    private void sendLocalBroad(JSONObject response) {
        Log.d(TAG, "sendLocalBroad: " + response.toString());
        Intent intent = new Intent();
        intent.setAction("cn.com.garvozo.c9gui.webservice.Event");
        intent.setPackage(getPackageName());
        if (!response.has("service")) {
            Log.e(TAG, "sendLocalBroad: response is invalid");
            return;
        }
        try {
            // Receivers get the service name as a separate extra they can filter on, plus the full
            // event as a JSON string.
            intent.putExtra("service", response.getString("service"));
            intent.putExtra("jsonObject", response.toString());
            sendBroadcast(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Inner, non-static class so that it can call stopSelf on the enclosing service.
     */
    class StandbyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "onReceive() called with: context = [" + context + "], intent = [" + intent + "]");
            if (intent != null) {
                // Repeats the filter's two actions, so any other action is ignored.
                if (TextUtils.equals(intent.getAction(), "cn.com.garvozo.c9gui.heartservice.Standby") || TextUtils.equals(intent.getAction(), "cn.com.garvozo.c9gui.heartservice.Event")) {
                    // Stopping leads to onDestroy, which unregisters this receiver and ends the
                    // polling.
                    stopSelf();
                }
            }
        }
    }
}
