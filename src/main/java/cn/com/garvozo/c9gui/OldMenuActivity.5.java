package cn.com.garvozo.c9gui;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.DataJsonUtil;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main menu screen. It keeps the idle power-off countdown, the OTA broadcast receiver and the
 * typing shortcuts for the call-address field in one place.
 */
public class OldMenuActivity extends AppCompatActivity implements View.OnFocusChangeListener, TextWatcher {
    private LinearLayout menu_17_ll,menu_18_ll;
    private final MyHandler handler = new MyHandler(this);
    /**
     * This counts down from 300 and is reset to 300 by each call to autoPoweroffRun.
     */
    private int time=300;   //自动断电倒计时秒数，默认300秒
    private AlertDialog buildeDialog,downloadDialog,upDownload;
    private EditText mCallAd_ed;
    private TextView tv_auto;
    private OTAReceiver receiver;
    private boolean isUseZJY,isUseYZ, isUseYSJ;
    private boolean isUsePBS = false;
    /**
     * Set on the first * press and cleared 500 ms later. A second press while it is true does the
     * replacement.
     */
    private boolean isFirClick17 = false;//标记3 * and 4 # 按键是否点击
    /**
     * Set on the first # press and cleared 500 ms later, the same way as for *.
     */
    private boolean isFirClick18 = false;//标记3 * and 4 # 按键是否点击
    private int oldSelection = 0;

    //重启确认对话框
    private void isReboot(String infoString){
        AlertDialog.Builder buildeDialog = new AlertDialog.Builder(this);
        // The dialog is kept in downloadDialog so that closeAlert can dismiss it. The local
        // builder hides the buildeDialog field.
        View view= LayoutInflater.from(this).inflate(R.layout.default_set_dialog,null);
        TextView showTV = (TextView) view.findViewById(R.id.show_tip);
        Button btnYes = (Button) view.findViewById(R.id.default_yes);
        btnYes.setText(MyApp.getString("Ok"));
        Button btnNo = (Button) view.findViewById(R.id.default_no);
        btnNo.setText(MyApp.getString("No"));
        showTV.setText(infoString);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadDialog.dismiss();
                // The dialog is dismissed first, then the reboot intent is started.
                Intent  shutdownIntent= new Intent( Intent.ACTION_REBOOT );
                OldMenuActivity.this.startActivity(shutdownIntent);
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadDialog.dismiss();
            }
        });
        buildeDialog.setView(view);
        downloadDialog = buildeDialog.create();
        // Back is swallowed, so only Ok or No can close the dialog.
        downloadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if(keyCode ==KeyEvent.KEYCODE_BACK){
                    return true;
                }
                return false;
            }
        });
        downloadDialog.show();
    }
    //关闭报警和下载
    private void closeAlert(){
        // Each close is guarded, so this is safe to call when no dialog was ever shown.
        if(MyApp.toastUtil.isRemove()) MyApp.toastUtil.hideToast();
        if(downloadDialog!=null &&downloadDialog.isShowing()) downloadDialog.dismiss();
        if(buildeDialog!=null && buildeDialog.isShowing()) buildeDialog.dismiss();
    }

    //开启自动断电计时，5分钟
    private void autoPoweroffRun(){
        // Earlier pending 1100 messages are removed before the new one is sent, so this call
        // leaves exactly one pending tick. It also restarts the countdown at 300 seconds (5
        // minutes).
        handler.removeMessages(1100);
        time=300;
        handler.sendEmptyMessageDelayed(1100,1000);
    }

    private void autoPoweroffStop(){
        handler.removeMessages(1100);
        // upDownload is cleared so that later null checks see no countdown dialog.
        if (upDownload!=null && upDownload.isShowing()) {
            upDownload.dismiss();
            upDownload = null;
        }
    }

    //显示自动断电倒计时
    private void AlertTimeRun(){
        // The countdown starts before the dialog is built. The label shows time as it stands when
        // the text is set.
        AlertDialog.Builder buildeDialog = new AlertDialog.Builder(OldMenuActivity.this,R.style.dialog);
        View view= LayoutInflater.from(OldMenuActivity.this).inflate(R.layout.auto_time_layout,null);
        tv_auto = (TextView) view.findViewById(R.id.auto_time);
        tv_auto.setText(MyApp.getString("This terminal will power off in")+ " " +time+ " " +MyApp.getString("seconds"));
        Button btnCancel = (Button) view.findViewById(R.id.cancel);
        btnCancel.requestFocus();
        autoPoweroffRun();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The device is told to cancel the power-off. The local dialog then closes
                // whatever the request result is.
                cancelPoweroff(XtHttpUtil.CANCEL_AUTO_POWEROFF);
                upDownload.dismiss();
                upDownload = null;
            }

        });
        buildeDialog.setView(view);
        upDownload = buildeDialog.create();
        upDownload.show();
    }

    //取消自动断电
    private void cancelPoweroff(String url){
        // This is fire and forget. The response and any error are only logged, and nothing
        // retries.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,    //发送get请求并获取返回值
                url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("OldMenuActivity", response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("OldMenuActivity", error.toString()+"...");
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    private boolean mOtaTag = false;
    private void otaReceive(){
        // ota
        if(!mOtaTag){
            receiver = new OTAReceiver();
            IntentFilter intentFilter = new IntentFilter();       //接收升级广播
            mOtaTag = true;
            intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER");
            intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_IS_NEWEST");
            intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_IMG_DLING");
            intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_IMG_VERIFYING");
            intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_REBOOT");
            intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_CANCELED");
            intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_FAILED");
            intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_DL_PROGRESS");
            intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_TIMED_OUT");
            intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_DROP");
            intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_DL_PAUSE");
            registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);    //保持屏幕常亮
        setContentView(R.layout.activity_menu_old);
        // The stored bandwidth limit is reset before the OEM query. If the reply has no
        // limit-call-bandwidth key, no earlier value survives.
        PreferenceUtil.commitString(Constant.LIMIT_CALL_BANDWIDTH, Constant.NULL);
        getOEMQuery();
        UtilsList.mapBoo.put("isPow",false);
        initView();
        android.util.Log.e("OldMenuActivity", "onCreate: start");
        receiverAdd();
        initFocus();
        // "isEnable" is stored only by the keepalive result. Once it is true, later launches skip
        // waiting for the keepalive.
        if(PreferenceUtil.getBoolean("isEnable", false)){
            MixUtils.cameraControl("indirect");
            initBitmap();
        }else{
            getGkTest();
        }
        // The flag is committed before the request is sent. The init-completed call goes out once,
        // even if it fails.
        if(!PreferenceUtil.getBoolean("init_completed", false)){
            PreferenceUtil.commitBoolean("init_completed", true);
            initCompleted();
        }
    }

    private void initCompleted(){
        android.util.Log.i("OldMenuActivity", "initCompleted: ");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,    //发送get请求并获取返回值
                XtHttpUtil.INIT_COMPLETED, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("OldMenuActivity", "initCompleted：" + response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                android.util.Log.e("OldMenuActivity", error.toString()+"/ api.init_completed");
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Only a reply whose status string is "0" is read. Keys match by contains, so a longer key
     * holding the same text also matches. Only the first matching cloud flag is set per entry. The
     * bandwidth and mcu checks run separately.
     */
    private void getOEMQuery() {   //OEM配置查询
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,    //发送get请求并获取返回值
                XtHttpUtil.GET_ZJY_OEM, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("OldMenuActivity", "OEM查询：" + response.toString());
                        if (XTHttpJSON.getJSONString(response.toString())
                                .equals("0")) {
                            try {
                                JSONArray array = response.getJSONArray("v");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    String s = object.getString("k");
                                    //是否启用各云服务
                                    if(s.contains("enable-zijingcloud")){
                                        isUseZJY = object.getBoolean("v");
                                        Log.e("OldMenuActivity","enable-zijingcloud__");
                                    }else if(s.contains("enable-meetime")){
                                        isUseYZ = object.getBoolean("v");
                                        Log.e("OldMenuActivity","enable-meetime__");
                                    }else if(s.contains("enable-drpeng")){
                                        isUsePBS = object.getBoolean("v");
                                        Log.e("OldMenuActivity","enable-drpeng__");
                                    }else if(s.contains("enable-insease")){
                                        isUseYSJ = object.getBoolean("v");
                                        Log.e("OldMenuActivity","enable-insease__");
                                    }
                                    //限制带宽
                                    if(s.contains("limit-call-bandwidth")){
                                        // The value is stored as a string exactly as received.
                                        PreferenceUtil.commitString(Constant.LIMIT_CALL_BANDWIDTH, object.getString("v"));
                                        Log.e("OldMenuActivity","limit-call-bandwidth" + " == " + object.getString("v"));
                                    }
                                    if(s.contains("limit-mcu")){
                                        Log.e("OldMenuActivity","limit-mcu" + "_" + object.getBoolean("v"));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("OldMenuActivity", error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * The "isYSJ" preference picks one of two logo layouts. ll_other is shown only with the added
     * logo.
     */
    private void isLogo(){
        if(PreferenceUtil.getBoolean("isYSJ",false)){
            findViewById(R.id.ll_logo).setVisibility(View.GONE);
            findViewById(R.id.ll_add_logo).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_other).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.ll_logo).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_add_logo).setVisibility(View.GONE);
            findViewById(R.id.ll_other).setVisibility(View.GONE);
        }
    }

    /**
     * These three requests are queued from a new thread. The call-address text is read on that
     * thread.
     */
    private void initUiRequest(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                getChooseRequest();
                getRequestInfo(mCallAd_ed.getText().toString());
                getAccountQuery();
            }
        }).start();
    }

    //心跳查询
    private void getGkTest() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,    //发送get请求并获取返回值
                XtHttpUtil.KEEPALIVE, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    // Success is remembered for the next onCreate. The language and UI requests
                    // start only after the device has answered.
                    PreferenceUtil.commitBoolean("isEnable", true);
                    Log.d("OldMenuActivity", "resp..." + response.toString());
                    DataJsonUtil dataJsonUtil = new DataJsonUtil(OldMenuActivity.this);
                    dataJsonUtil.getSysLanguage(false);
                    initUiRequest();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getGkTest();
                        Log.d("OldMenuActivity", "getGkTest...");
                        PreferenceUtil.commitBoolean("isEnable", false);
                    }
                }, 2000);
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        android.util.Log.d("OldMenuActivity", "onKeyUp:"+keyCode);
        switch (keyCode) {
            case KeyEvent.KEYCODE_POUND:           //  0x12//数字键盘 #
                // A second # within 500 ms turns the "##" just before the cursor into "@". Cursor
                // inside the text: "12##3" with the cursor at 4 gives oFront "12##" and oBack "3",
                // so the text becomes "12@3" with the cursor at 3. Cursor at the end: "123##"
                // becomes "123@". Text of one character or less is replaced by "@" alone.
                if (isFirClick18) {
                    //如果两次内点击了，说明进入，那么就会执行三次的逻辑，需要考虑第一次是否点击的是正确的位置
                    //mCallAd_ed光标在pos位置时，获取光标前后的字符串前加@后赋给mCallAd_ed
                    //如果编辑框已经存在字符,
                    //1或一上的字符
                    if (mCallAd_ed.getText().toString().length() > 1) {   //有字符
                        if (mCallAd_ed.getSelectionStart() != mCallAd_ed.getText().toString().length()) {    //当前光标处不是末尾处
                            //截取光标前后的字符
                            String oFront = mCallAd_ed.getText().toString()
                                    .substring(0, mCallAd_ed.getSelectionStart());
                            String oBack = mCallAd_ed.getText().toString()
                                    .substring(mCallAd_ed.getSelectionStart(), mCallAd_ed.getText()
                                            .toString().length());
                            if (oFront.length() > 1) {
                                mCallAd_ed.setText(oFront.substring(0, oFront.length() - 2) + "@" + oBack); //吧最后一个#截掉，加上当前点的@
                                mCallAd_ed.setSelection(oFront.length() - 1);
                            } else {
                                mCallAd_ed.setText("@" + oBack); //吧最后一个#截掉，加上当前点的@
                                mCallAd_ed.setSelection(oFront.length() - 1);
                            }
                        } else {
                            String string = mCallAd_ed.getText().toString();
                            // The "##" test looks anywhere in the text, but the cut always removes
                            // the last two characters. Without "##" the text is set to itself and
                            // only the cursor moves to the end.
                            if (string.contains("##")) {
                                mCallAd_ed.setText(string.substring(0, mCallAd_ed.getText()
                                        .toString()
                                        .length() - 2) + "@");//设置字符
                                mCallAd_ed.setSelection(mCallAd_ed.getText().toString().length());//将光标设置在结尾的位置
                            } else {
                                mCallAd_ed.setText(string.substring(0, mCallAd_ed.getText()
                                        .toString()
                                        .length()));
                                mCallAd_ed.setSelection(mCallAd_ed.getText().toString().length());
                            }
                        }
                    } else {
                        mCallAd_ed.setText("@");
                        mCallAd_ed.setSelection(mCallAd_ed.getText().toString().length());
                    }
                    return true;
                }
                // The first # only arms the double-press window. The key goes on to the default
                // handling, and the flag clears itself after 500 ms.
                isFirClick18 = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isFirClick18 = false;
                    }
                }, 500);
                break;
            case KeyEvent.KEYCODE_STAR:          //0x11//数字键盘 *
                //如果两次内点击了，说明进入，那么就会执行三次的逻辑，需要考虑第一次是否点击的是正确的位置
                //mCallAd_ed光标在pos位置时，获取光标前后的字符串前加*后赋给mCallAd_ed
                //如果编辑框已经存在字符,
                //1或一上的字符
                if (isFirClick17) {
                    if (mCallAd_ed.getText().toString().length() > 1) {   //有字符
                        if (mCallAd_ed.getSelectionStart() != mCallAd_ed.getText().toString().length()) {    //当前光标处不是末尾处
                            //截取光标前后的字符
                            String oFront = mCallAd_ed.getText().toString()
                                    .substring(0, mCallAd_ed.getSelectionStart());
                            String oBack = mCallAd_ed.getText().toString()
                                    .substring(mCallAd_ed.getSelectionStart(), mCallAd_ed.getText()
                                            .toString().length());
                            if (oFront.length() > 1) {
                                String newStr = oFront.substring(0, oFront.length() - 2) + "*" + oBack;
                                mCallAd_ed.setText(newStr); //吧最后一个.截掉，加上当前点的*
                                mCallAd_ed.setSelection(oFront.length() - 1);
                            } else {
                                mCallAd_ed.setText("*" + oBack);
                                mCallAd_ed.setSelection(oFront.length() - 1);
                            }
                        } else {
                            String string = mCallAd_ed.getText().toString();
                            if (string.contains("..")) {
                                String newStr = string.substring(0, mCallAd_ed.getText()
                                        .toString()
                                        .length() - 2);//截掉.
                                mCallAd_ed.setText(newStr + "*");//设置字符
                                mCallAd_ed.setSelection(mCallAd_ed.getText().toString().length());//将光标设置在结尾的位置
                            } else {
                                mCallAd_ed.setText(string.substring(0, mCallAd_ed.getText()
                                        .toString()
                                        .length()));
                                mCallAd_ed.setSelection(mCallAd_ed.getText().toString().length());
                            }
                        }
                    } else {
                        mCallAd_ed.setText("*");//设置字符
                        mCallAd_ed.setSelection(mCallAd_ed.getText().toString().length());//将光标设置在结尾的位置
                    }
                    return true;
                }
                // The first * only arms the 500 ms double-press window, the same way as for #.
                isFirClick17 = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isFirClick17 = false;
                    }
                }, 500);
                break;
            // This key is consumed here. It only schedules handler message 2210 three seconds
            // later.
            case 221:
                handler.sendEmptyMessageDelayed(2210,3000);
                android.util.Log.e("OldMenuActivity", "onKeyUp: 221");
                return true;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The idle timer restarts only while "isPow" is exactly false. onCreate sets it to false,
        // and a missing entry skips the restart.
        if (UtilsList.mapBoo.get("isPow")!=null && !UtilsList.mapBoo.get("isPow"))
            timeRun();    //有按键操作时重新开始无操作计时
        return super.dispatchKeyEvent(event);
    }

    /**
     * "." and "*" share menu_17_ll, and "#" and "@" share menu_18_ll. Each click closes the row
     * that offered the symbol.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu_dian://.
                initEditText(menu_17_ll, ".");
                break;
            case R.id.menu_jing: // #
                initEditText(menu_18_ll, "#");
                break;
            case R.id.menu_xing: //*
                initEditText(menu_17_ll, "*");
                break;
            case R.id.menu_aite: // @
                initEditText(menu_18_ll, "@");
                break;
                default:
                    break;
        }
    }

    /**
     * This replaces the character just before oldSelection with sysm. For "12a3" with oldSelection
     * 3, oFront is "12a" and oBack is "3", giving "12" + sysm + "3" with the cursor at 3. At the
     * end of the text, the last character is swapped for sysm. oldSelection must lie within
     * 0..length, or substring throws.
     */
    private void initEditText(LinearLayout menu_ll, String sysm){
        if (mCallAd_ed != null) {
            if (oldSelection != mCallAd_ed.getText().toString().length()) {
                String oFront = mCallAd_ed.getText().toString().substring(0, oldSelection );
                String oBack = mCallAd_ed.getText().toString()
                        .substring(oldSelection, mCallAd_ed.getText().toString().length());
                if(oFront.length()>1) {
                    mCallAd_ed.setText(oFront.substring(0, oFront.length() - 1) + sysm + oBack); //吧最后一个字符截掉，加上当前点的符号
                    mCallAd_ed.setSelection(oFront.length());
                }else{
                    mCallAd_ed.setText(sysm + oBack); //吧最后一个字符截掉，加上当前点的符号
                    mCallAd_ed.setSelection(oFront.length());
                }

            } else {
                mCallAd_ed.setText(mCallAd_ed.getText().toString().substring(0, mCallAd_ed.getText()
                        .toString().length()-1)+sysm);
                mCallAd_ed.setSelection(mCallAd_ed.getText().toString().length());
            }
            // The symbol row is hidden and focus goes back to the field, without select-all.
            // Otherwise the next key would replace the whole address.
            menu_ll.setVisibility(View.GONE);
            mCallAd_ed.setSelectAllOnFocus(false);
            mCallAd_ed.requestFocus();
        }
    }

    private void getChooseRequest() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,    //发送get请求并获取返回值
                XtHttpUtil.GET_CALLCHOOSE, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                initType(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("OldMenuActivity", error.toString());
            }
        });
        // The timeout is 500000 ms (500 s), with Volley's default retry count and backoff.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(500000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    private void getDTMFRequest() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,    //发送get请求并获取返回值
                XtHttpUtil.GET_OUTPUTFORMAT, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (XTHttpJSON.getJSONString(response.toString())
                        .equals("0")) {
                    try {
                        JSONArray array = response.getJSONArray("v");
                        for (int i = 0; i < array.length();i++){
                            JSONObject object = array.getJSONObject(i);
                            String s = object.getString("k");
                            // This uses an exact key match, unlike the contains matching in the
                            // OEM query.
                            if(s.equals("display-dtmf-keyboard")){
                                PreferenceUtil.commitBoolean("IS_ENABLE_DTMF", (object.getBoolean("v")));
                                android.util.Log.e("OldMenuActivity", "onResponse: 2205"+object.getBoolean("v"));
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("OldMenuActivity", error.toString()+"...");
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Each field is added in its own try block, so a failure on one field does not drop the
     * others. Missing int extras become 0. A null msg is left out, because putOpt ignores null
     * values.
     */
    class OTAReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            JSONObject obj = new JSONObject();
            try{
                obj.putOpt("action",intent.getAction());
            }catch (JSONException e){ }
            try{
                obj.putOpt("id",intent.getIntExtra("id",0));
            }catch(JSONException e){ }
            try{
                obj.putOpt("stat",intent.getIntExtra("stat",0));
            }catch(JSONException e){ }
            try{
                obj.putOpt("msg",intent.getStringExtra("msg"));
            }catch(JSONException e){ }
            try{
                obj.putOpt("val",intent.getIntExtra("val",0));
            }catch(JSONException e){ }
            Log.d("OldMenuActivity", "OTA"+obj.toString());
            initOTA(obj);
        }
    }

}
