/*
 * Asks whether to delete a saved Wi-Fi network configuration. On confirm, it removes the
 * configuration through WifiUtils and clears the SSID preference. A static field tracks the open
 * instance, so showDialog shows at most one, and both dismiss and onDetachedFromWindow reset that
 * field.
 */
package cn.com.garvozo.c9gui.ui.dialog.wifi;

import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiConfiguration;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.utils.PrefsTool;
import cn.com.garvozo.c9gui.legacy.utils.WifiUtils;
import cn.com.garvozo.c9gui.ui.base.BaseDialogLegacy;

/**
 * 删除当前保存的网络配置
 */


public class InfoWifiDialog extends BaseDialogLegacy implements View.OnClickListener {


    private Button btn_cancel_save;
    private Button btn_cancel;
    private TextView tv_wifi_name;
    private TextView tv_wifi_ssid;
    private View rootView;
    private WifiConfiguration wifiConfiguration;
    private WifiUtils mWifiUtils;
    /**
     * Holds the instance opened by showDialog, and is null when none is open.
     */
    public static InfoWifiDialog mWifiInfoDialog;
    private String result;

    public InfoWifiDialog(Context context, WifiUtils wifiUtils, String result, WifiConfiguration wifiConfiguration, boolean isConnect) {
        super(context, R.style.background_transparent);

        mWifiUtils = wifiUtils;
        this.result = result;
        this.wifiConfiguration = wifiConfiguration;
        rootView = LayoutInflater.from(context).inflate(R.layout.wifi_info_dialog, null);
        setContentView(rootView);

        initView();
        initListener();
        // Runs after initView, so the delete and Cancel labels and the question built from result
        // replace the default text initView sets.
        showText();
    }

    private void showText() {

        btn_cancel_save.setText(MyApp.getString("delete"));
        btn_cancel.setText(MyApp.getString("Cancel"));
        tv_wifi_ssid.setText(result);
        // Joins the translated "Delete it", a space, the network name, the translated "Network
        // configuration" and a question mark. No space is added before the second translated part.
        tv_wifi_name.setText(MyApp.getString("Delete it") + " " + result + MyApp.getString("Network configuration") + "?");

    }

    private void initListener() {
        btn_cancel_save.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    private void initView() {
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_cancel.setText(MyApp.getString("Cancel"));
        btn_cancel_save = (Button) findViewById(R.id.btn_confirm);
        btn_cancel_save.setText(MyApp.getString("Sure"));
        tv_wifi_name = (TextView) findViewById(R.id.tv_wifi_name);
        tv_wifi_name.setText(MyApp.getString("Whether to delete the current network configuration"));
        tv_wifi_name.setSelected(true);
        tv_wifi_ssid = (TextView) findViewById(R.id.tv_wifi_ssid);
        tv_wifi_ssid.setText(MyApp.getString("Add to local contacts"));
    }

    public static void showDialog(Context context, WifiUtils wifiUtils, String result, WifiConfiguration wifiConfiguration, boolean isConn) {
        // Further calls are ignored while an instance is on screen.
        if (mWifiInfoDialog == null) {
            mWifiInfoDialog = new InfoWifiDialog(context, wifiUtils, result, wifiConfiguration, isConn);
            mWifiInfoDialog.show();
        }
    }

    @Override
    public void dismiss() {
        mWifiInfoDialog = null;
        super.dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The field is cleared only if it still points to this instance, so a newer dialog stays
        // registered.
        if (mWifiInfoDialog == this) {
            mWifiInfoDialog = null;
        }
    }


    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;

            case R.id.btn_confirm:
                //删除当前网络配置
                mWifiUtils.removeNetWork(wifiConfiguration.networkId);
                PrefsTool.put("SSID", "");
                dismiss();
                break;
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
