/*
 * Reacts to the connectivity-change broadcast by looking up the active network and logging the
 * change; the looked-up result is not used. getActiveNetwork returns null for a null context or a
 * missing service, and otherwise returns getActiveNetworkInfo, which is null when no network is
 * active.
 */
package cn.com.garvozo.c9gui.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import cn.com.garvozo.c9gui.utils.Log;

public class EthernetReceiver extends BroadcastReceiver {

    private static final String TAG = "EthernetReceiver";
    /**
     * Same string as ConnectivityManager.CONNECTIVITY_ACTION.
     */
    public final static String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i(TAG, "PfDataTransReceiver receive action " + action);
        if(TextUtils.equals(action, CONNECTIVITY_CHANGE_ACTION)){
            // The returned NetworkInfo is discarded.
            EthernetReceiver.getActiveNetwork(context);
            Log.i(TAG,"网络变化了");
        }
    }

    public static NetworkInfo getActiveNetwork(Context context) {
        if (context == null){
            return null;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null){
            return null;
        } else {
            return connectivity.getActiveNetworkInfo();
        }
    }
}
