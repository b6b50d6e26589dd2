/*
 * Shows details of a saved Wi-Fi network: its SSID, a signal label derived from a ScanResult, and
 * its security type. It offers Cancel, No Save and Reconnection buttons. A static field holds the
 * instance on screen, so showDialog opens at most one, and dismiss and onDetachedFromWindow clear
 * it again. No Save removes the network through WifiUtils and marks the connection preference
 * false. Reconnection enables the network. Cancel and Reconnection go through the overridden
 * dismiss, which writes the SSID, and a password if one is known, to PrefsTool.
 */
package cn.com.garvozo.c9gui.ui.dialog.wifi;

import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.PrefsTool;
import cn.com.garvozo.c9gui.legacy.utils.WifiUtils;
import cn.com.garvozo.c9gui.ui.base.BaseDialogLegacy;

/**
 * 取消 编辑当前的网络信息
 */


public class CancelWifiInfoDialog extends BaseDialogLegacy implements View.OnClickListener {

    /**
     * These strings are looked up through MyApp each time an instance is created, before the
     * constructor body runs.
     */
    private String Excellent1 = MyApp.getString("Excellent");
    private String Excellent2 = MyApp.getString("Good");
    private String Excellent3 = MyApp.getString("Fair");
    private String Excellent4 = MyApp.getString("Poor");
    private String Excellent5 = MyApp.getString("Weak");
    private String SignalStrength = MyApp.getString("Signal strength") + ": ";
    private String EncryptionType = MyApp.getString("security") + ": ";
    private Button btnBack;
    private Button btn_not_save;
    private TextView tv_wifi_title;
    private TextView tv_wifi_signal;
    private TextView tv_wifi_signal_status;
    private TextView tv_wifi_security;
    private TextView tv_wifi_security_status;
    private Button Reconnection;
    private String ssid;
    private View rootView;
    private WifiUtils mWifiUtils;
    private WifiConfiguration wifiConfiguration;
    /**
     * Non-null while a dialog opened by showDialog is showing.
     */
    public static CancelWifiInfoDialog WifiInfoDialog;

    public CancelWifiInfoDialog(Context context, WifiUtils wifiUtils, ScanResult scanResult, WifiConfiguration wifiConfiguration, String ssid) {
        super(context, R.style.background_transparent);
        mWifiUtils = wifiUtils;
        this.ssid = ssid;
        this.wifiConfiguration = wifiConfiguration;
        rootView = LayoutInflater.from(context).inflate(R.layout.cancel_dialog_wifi_info, null);
        setContentView(rootView);

        initView();
        initListener();

        // Replaces the placeholder title that initView sets with the real SSID, so this must come
        // after initView.
        tv_wifi_title.setText(ssid);
        setWifiStatus(scanResult, wifiConfiguration);
    }


    private void setWifiStatus(ScanResult scanResult, WifiConfiguration info) {
        int level;
        int i = WifiUtils.getCapabilityType(scanResult.capabilities);
        // ScanResult.level is a negative dBm value, so its absolute value grows as the signal
        // weakens. For example, -65 becomes 65: it fails the >70 test, passes >60, and shows the
        // Fair string.
        level = Math.abs(scanResult.level);
        Log.e(TAG, "setWifiStatus: " + level + ", capabilityType " + i);
        String level2 = null;
        // Types 3, 0 and 1 use identical thresholds. For any other type, level2 stays null.
        switch (i) {
            case 3:
                if (level > 100) {
                    level2 = Excellent5;
                } else if (level > 70) {
                    level2 = Excellent4;
                } else if (level > 60) {
                    level2 = Excellent3;
                } else if (level > 50) {
                    level2 = Excellent2;
                } else {
                    level2 = Excellent1;
                }
                break;
            case 0:
            case 1:
                if (level > 100) {
                    level2 = Excellent5;
                } else if (level > 70) {
                    level2 = Excellent4;
                } else if (level > 60) {
                    level2 = Excellent3;
                } else if (level > 50) {
                    level2 = Excellent2;
                } else {
                    level2 = Excellent1;
                }
                break;
        }
        tv_wifi_signal_status.setText(level2);
        tv_wifi_security_status.setText(WifiUtils.getCapability(scanResult.capabilities));
    }

    private void initListener() {
        btn_not_save.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        Reconnection.setOnClickListener(this);
    }

    private void initView() {
        btnBack = (Button) findViewById(R.id.btn_cancel);
        btnBack.setText(MyApp.getString("Cancel"));
        btn_not_save = (Button) findViewById(R.id.btn_not_save);
        btn_not_save.setText(MyApp.getString("No Save"));
        tv_wifi_title = (TextView) findViewById(R.id.tv_wifi_title);
        tv_wifi_title.setText(MyApp.getString("Wireless network"));
        tv_wifi_signal = (TextView) findViewById(R.id.tv_wifi_signal);
        tv_wifi_signal_status = (TextView) findViewById(R.id.tv_wifi_signal_status);
        tv_wifi_security = (TextView) findViewById(R.id.tv_wifi_security);
        tv_wifi_security_status = (TextView) findViewById(R.id.tv_wifi_security_status);

        tv_wifi_signal.setText(SignalStrength);
        tv_wifi_security.setText(EncryptionType);
        Reconnection = (Button) findViewById(R.id.btn_reconnection);
        Reconnection.setText(MyApp.getString("Reconnection"));
    }

    public static void showDialog(Context context, WifiUtils wifiUtils, ScanResult scanResult, WifiConfiguration wifiConfiguration, String ssid) {
        // A second call while a dialog is open is ignored, even when it is for a different
        // network.
        if (WifiInfoDialog == null) {
            WifiInfoDialog = new CancelWifiInfoDialog(context, wifiUtils, scanResult, wifiConfiguration, ssid);
            WifiInfoDialog.show();
        }
    }


    @Override
    public void dismiss() {
        WifiInfoDialog = null;
        // This runs on every dismissal except No Save, Cancel included, so the SSID preference is
        // then overwritten with this network.
        getWiFiConfig();
        super.dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The identity check keeps an older instance's detach from clearing a newer instance held
        // in the field.
        if (WifiInfoDialog == this) {
            WifiInfoDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_not_save:
                Log.i("wifi", "断开指定的网络");
                // wifiConfiguration must be non-null here, because its networkId is read directly.
                mWifiUtils.removeNetWork(wifiConfiguration.networkId);
                PrefsTool.put("tag_wifi_connect_state", false);
                WifiInfoDialog = null;
                // Calls the superclass dismiss directly and so skips the override. That is why the
                // static field is cleared by hand on the line above.
                super.dismiss();
                break;
            case R.id.btn_reconnection:
                mWifiUtils.enableNetWork(wifiConfiguration.networkId);
                dismiss();
                break;
        }
    }

    private void getWiFiConfig() {
        PrefsTool.put("SSID", ssid);
        // The map is keyed by the SSID wrapped in double quotes, the form Android uses in
        // WifiConfiguration. When there is no match, the PWD preference keeps its earlier value.
        String pwd = MixUtils.mapDv.get("\"" + ssid + "\"");
        Log.i(TAG, "getWiFiConfig  " + (pwd != null));
        if (pwd != null) {
            PrefsTool.put("PWD", pwd);
        }
    }

    @Override
    public void onClick(View v, int position) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }


}
