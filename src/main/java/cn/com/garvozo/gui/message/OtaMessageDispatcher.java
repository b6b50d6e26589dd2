/*
 * Turns the OTA service's status broadcasts into flat JSON objects and delivers them to registered
 * handlers. It is built like AsyncMessageDispatcher: a singleton, a handler list guarded by the
 * instance lock, and start/stop calls paired through mReceiverTag. Routing differs, though. No
 * payload is parsed. The intent's action and extras are copied into a new object, and only
 * handlers whose attentionService contains "ota" receive it.
 */
package cn.com.garvozo.gui.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将 OTA 服务发出的广播转换为 JSON 消息，分发给关注 "ota" 的处理者。
 */

public class OtaMessageDispatcher {

    String TAG = getClass().getSimpleName();

    private static volatile OtaMessageDispatcher mInstance;
    /**
     * True between start and stop, so stop unregisters only a receiver that start registered.
     */
    private boolean mReceiverTag = false;


    private ArrayList<IMessageHandler> mHandlers = new ArrayList<>();

    private OtaMessageDispatcher() {
    }

    public static OtaMessageDispatcher getInstance() {
        if (mInstance == null) {
            synchronized (OtaMessageDispatcher.class) {
                if (mInstance == null) {
                    mInstance = new OtaMessageDispatcher();
                }
            }
        }
        return mInstance;
    }

    public void start(Context context) {
        mReceiverTag = true;
        IntentFilter intentFilter = new IntentFilter();
        // Eleven OTA notification actions share one receiver. Handlers tell them apart by the
        // "action" field of the JSON they get.
        intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER");
        intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_IS_NEWEST");
        intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_IMG_DLING");
        intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_IMG_VERIFYING");
        intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_REBOOT");
        intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_CANCELED");
        intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_FAILED");
        intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_DL_PROGRESS");
        intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_TIMED_OUT");
        intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_DROP");
        intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_DL_PAUSE");

        context.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    public void stop(Context context) {
        if (mReceiverTag) {
            mReceiverTag = false;
            context.unregisterReceiver(mBroadcastReceiver);
        } else {
            Log.e(TAG, "stop: ignore!");
        }
    }

    public void registerReceiver(IMessageHandler handler) {
        synchronized (this) {
            // A handler already in the list is not added again, which keeps delivery to one call
            // per message.
            if (!mHandlers.contains(handler)) {
                mHandlers.add(handler);
            }
        }
    }

    public void unregisterReceiver(IMessageHandler handler) {
        synchronized (this) {
            mHandlers.remove(handler);
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            JSONObject jsonObjSend = new JSONObject();
            try {
                // Each put has its own try, so a failure on one field does not skip the fields
                // after it.
                jsonObjSend.putOpt("action", intent.getAction());
            } catch (JSONException e) {
            }
            try {
                // An absent int extra becomes 0. A progress broadcast with only val=42 yields id
                // 0, stat 0 and val 42.
                jsonObjSend.putOpt("id", intent.getIntExtra("id", 0));
            } catch (JSONException e) {
            }
            try {
                jsonObjSend.putOpt("stat", intent.getIntExtra("stat", 0));
            } catch (JSONException e) {
            }
            try {
                // putOpt skips a null value, so the "msg" key is absent when the intent has no msg
                // extra.
                jsonObjSend.putOpt("msg", intent.getStringExtra("msg"));
            } catch (JSONException e) {
            }
            try {
                jsonObjSend.putOpt("val", intent.getIntExtra("val", 0));
            } catch (JSONException e) {
            }
            Log.i(TAG, "onReceive: " + jsonObjSend);
            synchronized (OtaMessageDispatcher.this) {
                for (IMessageHandler handler : mHandlers) {
                    // A "*" handler does not match here, since "*" does not contain "ota".
                    // Handlers must name "ota" in their attentionService.
                    if (handler.attentionService().contains("ota")) {
                        handler.handMessage(jsonObjSend);
                    }
                }
            }
        }
    };

}
