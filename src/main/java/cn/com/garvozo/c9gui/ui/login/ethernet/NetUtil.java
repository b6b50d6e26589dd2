package cn.com.garvozo.c9gui.ui.login.ethernet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The panel's connection: ConnectivityManager.TYPE_WIFI (1), TYPE_ETHERNET (9), other types by
 * their number, or -1 without a connection.
 */
public class NetUtil {
    public static final int NETWORK_NONE = -1;

    public static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        return info.getType();
    }
}
