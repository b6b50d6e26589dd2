package cn.com.garvozo.c9gui.ui.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.legacy.bean.MessageBean;
import cn.com.garvozo.c9gui.legacy.state.CommonState;
import cn.com.garvozo.c9gui.legacy.utils.FastClickUtils;
import cn.com.garvozo.c9gui.legacy.utils.PrefsTool;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.dialog.wifi.CancelWifiInfoDialog;
import cn.com.garvozo.c9gui.ui.dialog.wifi.InputWifiDialog;
import cn.com.garvozo.c9gui.ui.dialog.wifi.ManualInputWifiDialog;
import cn.com.garvozo.c9gui.ui.setting.SettingsJobsTest;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Map;

/**
 * The network pages that nothing in the app hosts (the Wi-Fi, proxy and hotspot pages), each shown
 * in an activity as a page of the network settings' pager would be, against the terminal stand-in
 * and the device's Wi-Fi as Robolectric keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkPagesTest {

    /** The terminal's network state as an earlier test left it, put back after each test. */
    private JSONObject network;

    @Before
    public void logIn() throws Exception {
        SettingsJobsTest.afterLogin();
        network = CommonState.getInstance().getNetWorkInfoWithJson();
        // the terminal reports its wired link down (the Wi-Fi pages are for a panel without one)
        CommonState.getInstance().handMessage(new JSONObject(
                "{\"service\":\"Network\",\"e\":\"StatusChanged\",\"v\":{\"iface\":\"eth0\",\"connected\":false}}"));
    }

    @After
    public void putBackTheNetworkState() {
        CommonState.getInstance().setNetworkInfoWithJson(network);
    }

    /** Shows the page in an activity, visible to the user as the pager makes its current page. */
    private static ActivityController<FragmentActivity> host(Fragment page) {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setUserVisibleHint(true);
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static String errorNotice() {
        View notice = ReflectionHelpers.getStaticField(ToastUtils.class, "sViewError");
        return ((TextView) notice.findViewById(R.id.tv_toast)).getText().toString();
    }

    @Test
    public void theProxyPageRefusesAnEmptyPortAndKeepsTheProxy() {
        ActivityController<FragmentActivity> host = host(new ProxyFragment());
        try {
            FragmentActivity page = host.get();
            page.findViewById(R.id.cb_proxy_open).performClick();
            assertEquals(View.VISIBLE, page.findViewById(R.id.ll_proxy_server).getVisibility());
            ((EditText) page.findViewById(R.id.et_proxy_server)).setText("192.0.2.8");
            // the network page's confirm
            EventBus.getDefault().post(new MessageBean(true, "SettingNetworkActivity"));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(PrefsTool.getBoolean("proxy_state", true));
            assertEquals("", PrefsTool.getString("proxy_server"));
            ((EditText) page.findViewById(R.id.et_port)).setText("3128");
            EventBus.getDefault().post(new MessageBean(true, "SettingNetworkActivity"));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(PrefsTool.getBoolean("proxy_state", false));
            assertEquals("192.0.2.8", PrefsTool.getString("proxy_server"));
            assertEquals("3128", PrefsTool.getString("proxy_port"));
        } finally {
            host.pause().stop().destroy();
        }
    }

    @Test
    public void theProxyPageRefusesAPortTooLargeForANumber() {
        ActivityController<FragmentActivity> host = host(new ProxyFragment());
        try {
            FragmentActivity page = host.get();
            page.findViewById(R.id.cb_proxy_open).performClick();
            ((EditText) page.findViewById(R.id.et_proxy_server)).setText("192.0.2.9");
            ((EditText) page.findViewById(R.id.et_port)).setText("99999999999");
            EventBus.getDefault().post(new MessageBean(true, "SettingNetworkActivity"));
            shadowOf(Looper.getMainLooper()).idle();
            // the proxy is not taken on with a port that it cannot use
            assertFalse(PrefsTool.getBoolean("proxy_state", true));
        } finally {
            host.pause().stop().destroy();
        }
    }

    @Test
    public void theWifiPageTurnsWifiOnAndJoinsASecuredNetwork() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        ScanResult office = new ScanResult();
        office.SSID = "Office";
        office.BSSID = "02:00:00:00:00:01";
        office.capabilities = "[WPA2-PSK-CCMP][ESS]";
        office.level = -50;
        office.frequency = 2437;
        shadowOf(wifi).setScanResults(Collections.singletonList(office));
        ActivityController<FragmentActivity> host = host(new WifiFragment());
        try {
            FragmentActivity page = host.get();
            RadioGroup onOff = page.findViewById(R.id.wifi_enable);
            assertEquals(R.id.wifi_close, onOff.getCheckedRadioButtonId());
            page.findViewById(R.id.wifi_open).performClick();
            assertTrue(wifi.isWifiEnabled());
            // the device reports Wi-Fi on, then what its scan found
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(R.id.wifi_open, onOff.getCheckedRadioButtonId());
            RecyclerView list = page.findViewById(R.id.lv_wifi);
            assertEquals(1, list.getAdapter().getItemCount());
            // its row, as the list binds it: a secured network asks for its password
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
            list.getAdapter().bindViewHolder(row, 0);
            row.itemView.findViewById(R.id.ll_wifi).performClick();
            Dialog password = ShadowDialog.getLatestDialog();
            assertTrue(password instanceof InputWifiDialog);
            ((EditText) password.findViewById(R.id.edtTxt_wifi_pwd)).setText("office-secret");
            password.findViewById(R.id.btn_confirm).performClick();
            WifiConfiguration joined = wifi.getConfiguredNetworks().get(0);
            assertEquals("\"Office\"", joined.SSID);
            assertEquals("\"office-secret\"", joined.preSharedKey);
        } finally {
            host.pause().stop().destroy();
        }
    }

    /** A saved network that the user does not keep is removed, and the network stored to join again stays. */
    @Test
    public void theWifiPageRemovesASavedNetworkNotKept() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        ScanResult home = new ScanResult();
        home.SSID = "Home";
        home.BSSID = "02:00:00:00:00:02";
        home.capabilities = "[WPA2-PSK-CCMP][ESS]";
        home.level = -50;
        home.frequency = 2437;
        shadowOf(wifi).setScanResults(Collections.singletonList(home));
        WifiConfiguration saved = new WifiConfiguration();
        saved.SSID = "\"Home\"";
        saved.preSharedKey = "\"home-secret\"";
        wifi.addNetwork(saved);
        PrefsTool.put("SSID", "\"Office\"");
        ActivityController<FragmentActivity> host = host(new WifiFragment());
        try {
            FragmentActivity page = host.get();
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = page.findViewById(R.id.lv_wifi);
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
            list.getAdapter().bindViewHolder(row, 0);
            row.itemView.findViewById(R.id.ll_wifi).performClick();
            Dialog info = ShadowDialog.getLatestDialog();
            assertTrue(info instanceof CancelWifiInfoDialog);
            info.findViewById(R.id.btn_not_save).performClick();
            assertTrue(wifi.getConfiguredNetworks().isEmpty());
            assertEquals("\"Office\"", PrefsTool.getString("SSID"));
        } finally {
            host.pause().stop().destroy();
        }
    }

    /** A network added by hand under a short name, secured with WPA, is saved by the key that reads Sure. */
    @Test
    public void theWifiPageAddsAShortNamedWpaNetworkByHand() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        ActivityController<FragmentActivity> host = host(new WifiFragment());
        try {
            host.get().findViewById(R.id.iv_ad_wifi).performClick();
            Dialog add = ShadowDialog.getLatestDialog();
            assertTrue(add instanceof ManualInputWifiDialog);
            add.findViewById(R.id.tv_security_wpa).performClick();
            ((EditText) add.findViewById(R.id.tv_wifi_ssid_v)).setText("Lab");
            ((EditText) add.findViewById(R.id.tv_wifi_pwd_v)).setText("lab-secret");
            Button sure = add.findViewById(R.id.btn_confirm);
            if (!MyApp.getString("Sure").contentEquals(sure.getText())) {
                sure = add.findViewById(R.id.btn_cancel);
            }
            assertTrue(sure.isEnabled());
            sure.performClick();
            assertEquals(1, wifi.getConfiguredNetworks().size());
            assertEquals("\"Lab\"", wifi.getConfiguredNetworks().get(0).SSID);
        } finally {
            host.pause().stop().destroy();
        }
    }

    @Test
    public void theHotspotPageRefusesAShortPassword() {
        // the switch ignores a click within a second of the last one; the clock starts again with
        // each test while the sandbox keeps the last clicks, which the app's process starts without
        Map<Integer, Long> lastClicks = ReflectionHelpers.getStaticField(FastClickUtils.class, "lastClicks");
        lastClicks.clear();
        ActivityController<FragmentActivity> host = host(new SoftApFragment());
        try {
            FragmentActivity page = host.get();
            EditText password = page.findViewById(R.id.password);
            // the device has no hotspot stored: the page offers the default password
            StandIn.await(() -> "12345678".equals(password.getText().toString()));
            password.setText("short");
            ShadowDialog.reset();
            CompoundButton enable = page.findViewById(R.id.enable_ap);
            enable.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page.getString(R.string.setting_soft_ap_short_password), errorNotice());
            assertFalse(enable.isChecked());
            // nothing goes on to start the hotspot (no question to turn Wi-Fi off first)
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            host.pause().stop().destroy();
            lastClicks.clear();
        }
    }
}
