/*
 * Receives the app-local webservice Event broadcast, parses its "jsonObject" extra and fans the
 * message out to registered IMessageHandler objects. The singleton holds the handler list, and one
 * lock on the instance guards both registration and delivery. start must run before stop; without
 * it, stop only logs. Messages carrying a "state" key take a separate path from messages routed by
 * their "service" name.
 */
package cn.com.garvozo.gui.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncMessageDispatcher {

    String TAG = getClass().getSimpleName();

    private static volatile AsyncMessageDispatcher mInstance;
    /**
     * Set by start and cleared by stop, so a second stop, or a stop with no start, logs instead of
     * unregistering a receiver that is not registered.
     */
    private boolean mReceiverTag = false;

    /**
     * Only read or changed while holding this instance's lock, both in register and unregister and
     * in onReceive.
     */
    private ArrayList<IMessageHandler> mHandlers = new ArrayList<>();


    private AsyncMessageDispatcher() {
    }

    public static AsyncMessageDispatcher getInstance() {
        if (mInstance == null) {
            synchronized (AsyncMessageDispatcher.class) {
                if (mInstance == null) {
                    mInstance = new AsyncMessageDispatcher();
                }
            }
        }
        return mInstance;
    }

    public void start(Context context) {
        mReceiverTag = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.com.garvozo.c9gui.webservice.Event");
        // On Android 13 and later the receiver is registered as not exported, so only broadcasts
        // from this app or the system reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(mBroadcastReceiver, intentFilter);
        }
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
            // The contains check keeps each handler at most once, so a message is never delivered
            // twice to the same handler.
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
            String jsonObj = intent.getExtras().getString("jsonObject");
            Log.i(TAG, "onReceive: " + jsonObj);
            JSONObject jsonObject = null;
            String service = "";
            try {
                jsonObject = new JSONObject(jsonObj);
                // State messages go only to handlers whose attentionService contains "state", and
                // then return. A "*" handler does not receive them, because "*" does not contain
                // "state".
                if (jsonObject.has("state")) {
                    synchronized (AsyncMessageDispatcher.this) {
                        for (IMessageHandler handler : mHandlers) {
                            if (handler.attentionService().contains("state")) {
                                handler.handMessage(jsonObject);
                            }
                        }
                    }
                    return;
                }
                // A message with no "state" and no "service" key throws here and is dropped in the
                // catch.
                service = jsonObject.getString("service");

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "receive msg fail");
                return;
            }

            synchronized (AsyncMessageDispatcher.this) {
                for (IMessageHandler handler : mHandlers) {
                    // The match is a substring test. A handler returning "Network,Wifi" receives a
                    // message whose service is "Wifi".
                    if (TextUtils.equals("*", handler.attentionService()) ||
                            handler.attentionService().contains(service)) {
                        handler.handMessage(jsonObject);
                    }
                }
            }

        }
    };

}
