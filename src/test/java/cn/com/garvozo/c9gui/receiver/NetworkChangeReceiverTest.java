package cn.com.garvozo.c9gui.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {

    @Test
    public void handsNetworkAndEthernetChangesToItsListener() {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> heard = new ArrayList<>();
        NetworkChangeReceiver receiver = new NetworkChangeReceiver();
        receiver.setNetChangeListener(new NetworkChangeReceiver.NetChangeListener() {
            @Override
            public void onChangeListener(int netWorkState) {
                heard.add("network " + netWorkState);
            }

            @Override
            public void onEthernetChangeListener(int ethernetState) {
                heard.add("ethernet " + ethernetState);
            }
        });
        // as the V3 login screen registers it
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
        app.registerReceiver(receiver, filter);

        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.sendBroadcast(new Intent("android.net.ethernet.ETHERNET_STATE_CHANGED").putExtra("ethernet_state", 2));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("network -1", "ethernet 2"), heard);
    }
}
