/*
 * Handles connectivity broadcasts and passes the results to one optional listener. A general
 * connectivity change is reduced to a type code by NetUtil.getNetWorkState. An Ethernet state
 * broadcast passes on its integer extra.
 */
package cn.com.garvozo.c9gui.ui.login.ethernet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;

import cn.com.garvozo.c9gui.utils.NetUtil;

public class NetworkChangeReceiver extends BroadcastReceiver {
    private static final String TAG = "NetworkChangeReceiver";
    public NetChangeListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The two action checks are independent ifs, so each intent is tested against both, and
        // the listener is notified only when one is registered.
        if(TextUtils.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)){
            int networkType = NetUtil.getNetWorkState(context);
            Log.i(TAG, "onReceive: networkType = "+networkType);
            if (listener!=null){
                listener.onChangeListener(networkType);
            }
        }

        if(TextUtils.equals(intent.getAction(), "android.net.ethernet.ETHERNET_STATE_CHANGED")){
            // Reads the "ethernet_state" extra and unboxes it to int.
            int ethernetState = (int) intent.getExtras().get("ethernet_state");
            Log.i(TAG, "onReceive: ethernetState = "+ethernetState);
            if (listener!=null){
                listener.onEthernetChangeListener(ethernetState);
            }
        }
    }

    public interface NetChangeListener{
        void onChangeListener(int status);

        void onEthernetChangeListener(int ethernetState);
    }

    public void setNetChangeListener(NetChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the single listener slot so that later broadcasts are still logged but not forwarded.
     */
    public void removeNetChangeListener() {
        this.listener = null;
    }
}
