/*
 * Runs as a started, unbindable service that stays alive until one of two broadcast actions
 * arrives, and then stops itself. onCreate makes a Handler and registers the inner receiver for
 * the standby and event actions. When either action arrives, the receiver calls stopSelf. The
 * system then runs onDestroy, which unregisters that same receiver and drops any work still queued
 * on the Handler.
 */
package cn.com.garvozo.c9gui.ui.login.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class vTouchService extends Service {
    private static final String TAG = "vTouchService";

    private int mSeq;
    private String mQid;

    private StandbyReceiver standbyReceiver;
    private Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate: ");
        // The Handler binds to the looper of the thread running onCreate, the main thread for a
        // service, so anything posted to it runs there.
        handler = new Handler();
        ResetEventQueueID();

        // The receiver is built and registered only while the field is unset, so one instance is
        // registered and onDestroy can unregister exactly that one.
        if (standbyReceiver == null) {
            standbyReceiver = new StandbyReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("cn.com.garvozo.c9gui.heartservice.Standby");
            filter.addAction("cn.com.garvozo.c9gui.heartservice.Event");
            registerReceiver(standbyReceiver, filter);//待机指令
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand() called with: intent = [" + intent + "], flags = [" + flags + "], startId = [" + startId + "]");
        // Adds logging only; the restart behaviour is whatever the base Service returns.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "onBind() called with: intent = [" + intent + "]");
        // Returning null means clients cannot bind; the service works only through startService
        // and broadcasts.
        return null;
    }

    @Override
    public void onDestroy() {
        if (standbyReceiver != null) {
            unregisterReceiver(standbyReceiver);
        }
        ResetEvent();
        // Passing null removes every pending callback and message, and this must happen before the
        // field is cleared on the next line.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        Log.e(TAG, "onDestroy: ");
        super.onDestroy();
    }

    /**
     * 重置事件追踪
     */
    public void ResetEvent() {
    }

    public void ResetEventQueueID() {
    }

    public void ClearEvent(int seq) {
    }

    public void ClearEventQueue(int qid) {
    }

    public void QueryEvent(int seq) {
    }


    private void sendLocalBroad(JSONObject jsonObject) {
        Log.i(TAG, "sendLocalBroad: " + jsonObject.toString());
        String service = "";
        Intent intent = new Intent();
        intent.setAction("cn.com.garvozo.c9gui.webservice.Event");
        if (jsonObject.has("service")) {
            try {
                service = jsonObject.getString("service");
                intent.putExtra("service", service);
                intent.putExtra("jsonObject", jsonObject.toString());
                sendBroadcast(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "sendLocalBroad: response is invalid");
        }
    }


    private void sendEvent(JSONObject response, int seq) {

    }

    /**
     * This is an inner class rather than a static one so that onReceive can call stopSelf on the
     * enclosing service.
     */
    class StandbyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "onReceive() called with: context = [" + context + "], intent = [" + intent + "]");
            // The action test repeats the filter's two actions, so any delivered intent with
            // either action ends the service.
            if (intent != null && (TextUtils.equals(intent.getAction(), "cn.com.garvozo.c9gui.heartservice.Standby") || TextUtils.equals(intent.getAction(), "cn.com.garvozo.c9gui.heartservice.Event"))) {
                stopSelf();//收到通知后停止服务
            }
        }
    }
}
