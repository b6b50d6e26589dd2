/*
 * Receives two connectivity broadcasts and forwards each to one optional listener: a general
 * connectivity change becomes a network type computed by NetUtil, and an ethernet state change
 * becomes the integer from its ethernet_state extra. With no listener set, the values are only
 * logged.
 */
package cn.com.garvozo.c9gui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.com.garvozo.c9gui.utils.NetUtil;

public class NetworkChangeReceiver extends BroadcastReceiver {

    private static final String TAG = "NetworkChangeReceiver";
    /**
     * Only one listener is held; setNetChangeListener replaces any earlier one.
     */
    public NetChangeListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Actions are compared as plain strings, so a null action matches neither branch.
        if (TextUtils.equals(intent.getAction(), "android.net.conn.CONNECTIVITY_CHANGE")) {
            int networkType = NetUtil.getNetWorkState(context);
            Log.i(TAG, "onReceive: networkType = " + networkType);
            if (listener != null) {
                listener.onChangeListener(networkType);
            }
        }

        if (TextUtils.equals(intent.getAction(), "android.net.ethernet.ETHERNET_STATE_CHANGED")) {
            // Expects the extras to hold an int under ethernet_state; the cast unboxes it, so
            // missing extras or a missing key would throw here.
            int ethernetState = (int) intent.getExtras().get("ethernet_state");
            Log.i(TAG, "onReceive: ethernetState = " + ethernetState);
            if (listener != null) {
                listener.onEthernetChangeListener(ethernetState);
            }
        }

    }

    public void setNetChangeListener(NetChangeListener listener) {
        this.listener = listener;
    }

    public interface NetChangeListener {
        /**
         * 网络连接状态切换的时候回调
         *
         * @param netWorkState 网络状态
         */
        void onChangeListener(int netWorkState);


        /**
         * 以太网连接状态切换的时候回调
         *
         * @param ethernetState 以太网状态
         */
        void onEthernetChangeListener(int ethernetState);
    }
}
