/*
 * Asks for the password of a scanned Wi-Fi network and, on confirm, passes the scan list, SSID and
 * typed password to WifiUtils.connectNewNetwork. The confirm button stays disabled and unfocusable
 * until the password is at least 8 characters long. A focus listener swaps its background as focus
 * moves on and off it. A static field holds the open instance, so showDialog shows only one at a
 * time, and dismiss, onDetachedFromWindow and onDismiss all reset that field.
 */
package cn.com.garvozo.c9gui.ui.dialog.wifi;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.ScanResult;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.utils.WifiUtils;

import java.util.List;

/**
 * 输入 WiFi 密码并连接新网络
 */


public class InputWifiDialog extends Dialog implements View.OnTouchListener, View.OnClickListener, DialogInterface.OnDismissListener {
    private static final String TAG = "InputWifiDialog";
    private final Context mContext;
    private Button btn_cancel;
    private Button btn_set;
    private TextView tv_wifi_name;
    private EditText et_pwd;
    private View rootView;
    private WifiUtils mWifiUtils;
    private List<ScanResult> resultList;
    private int capabilityType;
    private ScanResult scanResult;
    /**
     * Holds the instance opened by showDialog, and is null when none is open.
     */
    public static InputWifiDialog shutdownDialog;

    public InputWifiDialog(Context context, WifiUtils wifiUtils, List<ScanResult> resultList, ScanResult result, int capabilityType) {
        super(context, R.style.background_transparent);
        mContext = context;
        mWifiUtils = wifiUtils;
        this.scanResult = result;
        this.resultList = resultList;
        this.capabilityType = capabilityType;
        rootView = LayoutInflater.from(context).inflate(R.layout.wifi_dialog_input, null);
        setContentView(rootView);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_cancel.setText(MyApp.getString("Cancel"));
        btn_cancel.setOnClickListener(this);
        btn_set = (Button) findViewById(R.id.btn_confirm);
        btn_set.setText(MyApp.getString("Sure"));
        btn_set.setOnClickListener(this);
        TextView tv_number_key = (TextView) findViewById(R.id.tv_number_key);
        tv_number_key.setText(MyApp.getString("password"));
        tv_wifi_name = (TextView) findViewById(R.id.tv_wifi_name);
        // result must be non-null, because its SSID labels the dialog.
        tv_wifi_name.setText(result.SSID);
        et_pwd = (EditText) findViewById(R.id.edtTxt_wifi_pwd);
        btn_set.setBackgroundResource(R.mipmap.btn_default);
        // Starts disabled because the password field is empty. The text watcher below turns it on.
        btn_set.setEnabled(false);
        setListener();
    }

    public void setListener() {
        rootView.setOnTouchListener(this);
        btn_set.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e(TAG, "onFocusChange: " + hasFocus);
                // The focused button gets the confirm image and the unfocused one gets the
                // selector drawable. The enabling branch below sets the same selector.
                if (hasFocus) {
                    btn_set.setBackgroundResource(R.mipmap.btn_confirm);
                } else {
                    btn_set.setBackgroundResource(R.drawable.wifi_default_sel);
                }
            }
        });
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "afterTextChanged: " + s.length());
            }

            // 密码至少 8 位时才允许确认
            @Override
            public void onTextChanged(CharSequence text, int start, int count, int after) {
                // 8 is the minimum length of a WPA passphrase. For example, with 7 characters the
                // button stays off and moving down from the field goes to Cancel. Typing an 8th
                // character enables the button and routes focus down to it, and deleting back to 7
                // reverses this.
                if (text.length() >= 8) {
                    btn_set.setFocusable(true);
                    btn_set.setEnabled(true);
                    btn_set.setBackgroundResource(R.drawable.wifi_default_sel);
                    et_pwd.setNextFocusDownId(R.id.btn_confirm);
                } else {
                    btn_set.setFocusable(false);
                    btn_set.setEnabled(false);
                    btn_set.setBackgroundResource(R.mipmap.btn_default);
                    et_pwd.setNextFocusDownId(R.id.btn_cancel);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged: " + s.length());
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }


    public static void showDialog(Context context, WifiUtils wifiUtils, List<ScanResult> resultList, ScanResult result, int capabilityType) {
        // A call while a dialog is already showing does nothing, even for a different network.
        if (shutdownDialog == null) {
            shutdownDialog = new InputWifiDialog(context, wifiUtils, resultList, result, capabilityType);
            shutdownDialog.show();
        }
    }

    @Override
    public void dismiss() {
        shutdownDialog = null;
        super.dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The identity check keeps an older instance from clearing a newer one held in the field.
        if (shutdownDialog == this) {
            shutdownDialog = null;
        }
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == btn_cancel.getId()) {
            dismiss();
        } else if (v.getId() == btn_set.getId()) {
            // The password is read at click time. The dialog is dismissed as soon as
            // connectNewNetwork returns, whatever the outcome of the connection.
            mWifiUtils.connectNewNetwork(resultList, scanResult.SSID, et_pwd.getText().toString());
            dismiss();
        }
    }

    private String intToIp(int i) {
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // If this listener runs while an instance is registered, it routes through the overridden
        // dismiss, which also nulls the field.
        if (shutdownDialog != null) {
            shutdownDialog.dismiss();
            shutdownDialog = null;
        }
    }


}
