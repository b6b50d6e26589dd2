/*
 * Shows a dialog for joining a Wi-Fi network by hand. The user types an SSID and picks open or WPA
 * security with two check boxes that act as a radio pair. A password is entered when WPA is
 * chosen. Confirm hands the SSID, the password and a security flag to the supplied WifiUtils, then
 * closes the dialog. A static field holds the open instance, so showDialog builds a new dialog
 * only while that field is null; dismiss and window detachment clear it again.
 */
package cn.com.garvozo.c9gui.ui.dialog.wifi;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.utils.WifiUtils;

public class ManualInputWifiDialog extends Dialog implements  View.OnTouchListener, View.OnClickListener, DialogInterface.OnDismissListener {


    private static final String TAG = "ManualInputWifiDialog";
    private final Context mContext;
    private final View rootView;
    private Button btn_cancel;
    private Button btn_confirm;
    private TextView tv_wifi_title;
    private TextView tv_wifi_ssid_name;
    private TextView tv_security_name;
    private TextView tv_wifi_pwd_name;
    private EditText tv_wifi_ssid_v;
    private EditText tv_wifi_pwd_v;
    private LinearLayout ll_pwd;
    private CheckBox cb_security_not;
    private CheckBox cb_security_wpa;
    private WifiUtils wifiUtils;

    /**
     * Set by showDialog and cleared by dismiss, onDetachedFromWindow and onDismiss; while it is
     * non-null, showDialog does nothing.
     */
    public static ManualInputWifiDialog shutdownDialog = null;


    public ManualInputWifiDialog(Context context,WifiUtils wifiUtils) {
        super(context, R.style.background_transparent);
        this.mContext = context;
        this.wifiUtils = wifiUtils;
        // 获得布局文件View
        this.rootView = LayoutInflater.from(context).inflate(
                R.layout.wifi_dialog_manual_input, null);
        // 为提示框设置view
        this.setContentView(rootView);
        // Labels come from MyApp.getString keyed by English text, not from resource ids; no label
        // is set on the WPA box here.
        btn_cancel =  findViewById(R.id.btn_cancel);
        btn_cancel.setText(MyApp.getString("Cancel"));
        btn_confirm = findViewById(R.id.btn_confirm);
        btn_confirm.setText(MyApp.getString("Sure"));
        tv_wifi_title =  findViewById(R.id.tv_wifi_title);
        tv_wifi_title.setText(MyApp.getString("Add network"));
        tv_wifi_ssid_name =  findViewById(R.id.tv_wifi_ssid_name);
        tv_wifi_ssid_name.setText(MyApp.getString("Network SSID"));
        tv_security_name =  findViewById(R.id.tv_security_name);
        tv_security_name.setText(MyApp.getString("security"));
        tv_wifi_pwd_name = findViewById(R.id.tv_wifi_pwd_name);
        tv_wifi_pwd_name.setText(MyApp.getString("password"));


        cb_security_wpa = findViewById(R.id.tv_security_wpa);

        cb_security_not = findViewById(R.id.tv_security_not);
        cb_security_not.setText(MyApp.getString("No protocol"));

        ll_pwd = findViewById(R.id.ll_pwd);


        tv_wifi_ssid_v = findViewById(R.id.tv_wifi_ssid_v);
        tv_wifi_pwd_v = findViewById(R.id.tv_wifi_pwd_v);

        // Open security is the starting choice, so confirming without touching the boxes sends
        // flag 0 and an empty password if the password row is hidden.
        cb_security_not.setChecked(true);
        setListener();
    }

    public void setListener() {
        btn_cancel.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        cb_security_wpa.setOnClickListener(this);
        cb_security_not.setOnClickListener(this);
        tv_wifi_pwd_v.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Log.i(TAG, "onTextChanged: "+s);
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The password length gates the confirm button only while WPA is selected: with
                // "secret1" (7 chars) the button is disabled, and with "secret12" (8) it is
                // enabled. In open mode, edits leave the button as it is.
                if(cb_security_wpa.isChecked()){
                  if(s.length()>=8){
                      btn_confirm.setEnabled(true);
                  }else{
                      btn_confirm.setEnabled(false);
                  }
                }
                Log.i(TAG, "afterTextChanged: "+s);
            }
        });
    }

    public static void showDialog(Context context,WifiUtils wifiUtils) {
        // A second call while a dialog is showing is ignored, even with a different context or
        // WifiUtils.
        if (shutdownDialog == null) {
            shutdownDialog = new ManualInputWifiDialog(context,wifiUtils);
            shutdownDialog.show();
        }
    }

    @Override
    public void dismiss() {
        // The static slot is freed on every path that goes through dismiss, including the cancel
        // and confirm buttons.
        shutdownDialog = null;
        super.dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the slot only when it still points at this instance, so a newer dialog registered
        // after this one keeps its place.
        if (shutdownDialog == this) {
            shutdownDialog = null;
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:

                String wifi_ssid =  tv_wifi_ssid_v.getText().toString();
                String ssid_pwd =  tv_wifi_pwd_v.getText().toString();
                // When the password row is hidden (open network chosen), any text typed earlier is
                // discarded and an empty password is sent.
                if(ll_pwd.getVisibility() == View.GONE){
                    ssid_pwd =  "";
                }
                Log.e("TAG","SSID: "+wifi_ssid );
                int scurity_flag = 0;
                if(cb_security_wpa.isChecked()){
                    //wpa
                    scurity_flag =2;
                }else{
                    //默认none
                    scurity_flag = 0;
                }
                // The SSID is passed exactly as typed, without trimming or an emptiness check, and
                // the dialog is dismissed once this call returns.
                wifiUtils.connectNewNetwork(wifi_ssid,ssid_pwd,scurity_flag);
                dismiss();
                break;
            // Clicking either box checks it, unchecks the other, and shows or hides the password
            // row to match.
            case R.id.tv_security_not:
                cb_security_not.setChecked(true);
                cb_security_wpa.setChecked(false);
                ll_pwd.setVisibility(View.GONE);
                break;
            case R.id.tv_security_wpa:
                cb_security_not.setChecked(false);
                cb_security_wpa.setChecked(true);
                ll_pwd.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Closes whichever instance the static field holds through the overridden dismiss, then
        // clears the field.
        if (shutdownDialog != null) {
            shutdownDialog.dismiss();
            shutdownDialog = null;
        }
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Returning false leaves touch events to the views' normal handling.
        return false;
    }

}
