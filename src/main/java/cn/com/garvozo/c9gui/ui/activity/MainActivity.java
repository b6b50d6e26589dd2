/*
 * Runs the home screen of a conferencing client: it shows the device IP, H.323 gatekeeper and SIP
 * registration status, a battery indicator, a server-hosted logo and a hang-up button, and
 * launches the other screens from its menu. Fields filled in initView are used by initData,
 * initListener and every callback, so views must be bound before those run. Creation-time work
 * sets up battery observers, fetches the logo on a worker thread and reads the board flag. Each
 * onResume re-polls network, GK, SIP, MCU and call state. Server pushes and call setup or hang-up
 * callbacks then redraw the same views through initGK, initSip and getConnect.
 */
package cn.com.garvozo.c9gui.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemProperties;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.ImplBaseActivity;
import cn.com.garvozo.c9gui.bean.HangUpInfoBean;
import cn.com.garvozo.c9gui.common.Constants;
import cn.com.garvozo.c9gui.common.GetHangUpIsRequest;
import cn.com.garvozo.c9gui.common.GetHangUpRequest;
import cn.com.garvozo.c9gui.common.HttpCommonRequest;
import cn.com.garvozo.c9gui.http.OnDisposeBeanListener;
import cn.com.garvozo.c9gui.http.request.Logout;
import cn.com.garvozo.c9gui.ui.activity.login.LoginInfoActivity;
import cn.com.garvozo.c9gui.ui.dialog.AlertDialog;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.NetTool;
import cn.com.garvozo.c9gui.utils.PrefsTool;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;
import cn.com.garvozo.gui.state.CommonState;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends ImplBaseActivity {

    private final String TAG = "MainActivity";
    TextView tvIp, tvSip, tvH323, tvClock;
    ImageView ivLogo;
    LinearLayout ll_menu, ll_settings, ll_exit;
    View btnCall, btnDiagnosis, btnControl, btnHangUp;
    /**
     * Bitmap returned by getFitSampleBitmap for the logo, recycled in onDestroy.
     */
    private Bitmap mBmp;
    /**
     * Static, so it outlives this activity instance; onDestroy recycles it and sets it back to
     * null.
     */
    private static Bitmap sBitmap;
    /**
     * Logo response stream, kept in a field so onDestroy can close it.
     */
    private InputStream mInputStream;
    /**
     * 上下滑距离像素值
     */
    private float pixel = 50;// 滑动阈值
    /**
     * 记录坐标值
     */
    private float downX = 0;
    /**
     * downX and downY hold the ACTION_DOWN position until the matching ACTION_UP arrives in
     * onTouchEvent.
     */
    private float downY = 0;
    /**
     * Rebuilt as a new list on every hang-up request in MCU mode, so entries never pile up across
     * clicks.
     */
    private List<HangUpInfoBean> bList;
    /**
     * The hang-up confirmation text shown in the dialog.
     */
    private String hangUpTip;
    /**
     * Last translated GK status. initGK's switch has no default, so a status it does not list
     * keeps the previous value here.
     */
    private String gkStatus;
    /**
     * Last translated SIP status, written by every branch of initSip's switch.
     */
    private String sipStatus;

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true asks the base class to register this screen for events; onMessageReceive,
        // onCallSetup and onCallHangup depend on that delivery.
        return true;
    }

    @Override
    protected int onLayoutView() {
        return R.layout.activity_main_v3;
    }

    @Override
    protected void initView() {
        // Binds every view the listeners and async callbacks write to; a missing id in the layout
        // would make those later calls fail.
        tvIp = findViewById(R.id.tv_ip);
        tvSip = findViewById(R.id.mt_sip);
        tvH323 = findViewById(R.id.mt_h323);
        tvClock = findViewById(R.id.tv_clock);
        ivLogo = findViewById(R.id.iv_logo);

        ll_menu = findViewById(R.id.ll_menu);
        ll_settings = findViewById(R.id.ll_settings);
        ll_exit = findViewById(R.id.ll_exit);
        btnCall = findViewById(R.id.btn_call);
        btnDiagnosis = findViewById(R.id.btn_diagnosis);
        btnControl = findViewById(R.id.btn_control);
        btnHangUp = findViewById(R.id.btn_hangup);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        Log.i(TAG, "initData: ");
        super.initData();
        // Order matters little here since each step is independent: battery observers are attached
        // synchronously, while the logo and board flag arrive later from the network.
        initBatteryInfo();
        initLogo();
        getBoardInfo();
    }

    @Override
    protected void initListener() {
        ll_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: ll_menu");
                startActivity(new Intent(MainActivity.this, VideoActivity.class));
            }
        });
        ll_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: ll_settings");
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
            }
        });
        ll_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: ll_exit");
                // The listener only acts on the yes button; any other whichBtn, such as cancel,
                // leaves the user on this screen.
                AlertDialog.getInstance().AlertTipExit(MainActivity.this, getResources().getText(R.string.yesno_exit) + "?",
                        "", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichBtn) {
                                if (whichBtn == R.id.default_yes) {
                                    requestLogout();
                                }
                            }
                        });
            }
        });
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, CallActivity.class));
            }
        });
        btnDiagnosis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, DiagnoseActivity.class));
            }
        });
        btnControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, ControlActivity.class));
            }
        });
        btnHangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hang-up button does not hang up directly: it fetches the current call list
                // and lets getCallList pick the confirmation flow.
                getCallList();
            }
        });
    }

    @Override
    protected void onResume() {
        Log.i(TAG, "onResume: ");
        super.onResume();
        //判断是否开启此权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                AlertDialog
                        .getInstance()
                        .AlertTipNet(
                                this,
                                vTouchApp.getTranslation("It is detected that the "
                                        + "VHD permission is not enabled, otherwise it will not work properly!"),
                                "Go to", false);
            }
        }
        // Each return to the foreground refreshes MCU state, IP, GK, SIP and the hang-up button,
        // so the screen does not show stale status from before it was paused.
        HttpCommonRequest.getInstance().getMcuState();
        getIpInfo();
        getGkInfo();
        getSipInfo();
        getConnect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Releases the logo stream and both bitmaps; the static bitmap must be nulled here or
            // it would keep its pixel memory referenced after this activity is gone.
            if (mInputStream != null) {
                mInputStream.close();
            }
            if (sBitmap != null) {
                sBitmap.recycle();
                sBitmap = null;
            }
            if (mBmp != null) {
                mBmp.recycle();
                mBmp = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initBatteryInfo() {
        LinearLayout mLlBattery = findViewById(R.id.ll_battery);
        ImageView mBatteryImage = findViewById(R.id.icon_battery);
        ImageView mBatteryState = findViewById(R.id.icon_battery_status);
        // The battery row is only shown when the system property ro.product.model equals "CP100".
        // On every other model it is made INVISIBLE, which keeps its layout space.
        if (TextUtils.equals(SystemProperties.get("ro.product.model"), "CP100")) {
            mLlBattery.setVisibility(View.VISIBLE);
            //观察剩余电量
            CommonState.getInstance().batteryCapacity.observe(this, remainingBatteryCapacity -> {
                Log.i(TAG, "observeBatteryInfo: " + remainingBatteryCapacity + "% battery capacity");
                // Util.getBatteryDrawable picks the icon from the percentage; for example, a value
                // of 45 is logged as "45% battery capacity" before the icon is swapped.
                mBatteryImage.setImageDrawable(Util.getBatteryDrawable(this, remainingBatteryCapacity));
            });
            //观察充电状态
            CommonState.getInstance().batterystatus.observe(this, batteryPropertyStatus -> {
                Log.i(TAG, "observeBatteryInfo: the batteryPropertyStatus is " + batteryPropertyStatus);
                // Only BATTERY_STATUS_CHARGING shows the status icon. Any other value hides it and
                // keeps its space.
                mBatteryState.setVisibility(batteryPropertyStatus == BatteryManager.BATTERY_STATUS_CHARGING ? View.VISIBLE : View.INVISIBLE);
            });
        } else {
            mLlBattery.setVisibility(View.INVISIBLE);
        }
    }

    private void initLogo() {
        // The download runs on a plain Thread because Android forbids network I/O on the main
        // thread. The bitmap is then handed to runOnUiThread because views may only be changed on
        // the UI thread.
        new Thread() {
            @Override
            public void run() {
                // The logo is read from the path /custom/logo.png under the server address held by
                // APIRequest. A failed download yields null, which clears the image view.
                final Bitmap bmp = getURLImage(APIRequest.getInstance().getIp() + "/custom/logo.png");
                //在UI线程中操作UI
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLogo.setImageBitmap(bmp);
                    }
                });
                LogTool.d(TAG, "run () LOGO");
            }
        }.start();
    }

    private void initGK(JSONObject v) {
        // A null status object, for example one missing from a push message, leaves the H.323 view
        // untouched.
        if (v == null) {
            return;
        }
        try {
            // An empty or "Unregistered" status hides the H.323 label. Every other listed status
            // shows it, and an unlisted status changes neither visibility nor gkStatus.
            switch (v.getString("status")) {
                case "Unregistered":
                case "":
                    gkStatus = vTouchApp.getTranslation("Unregistered");
                    tvH323.setVisibility(View.INVISIBLE);
                    break;
                case "Processing":
                    gkStatus = vTouchApp.getTranslation("Processing");
                    tvH323.setVisibility(View.VISIBLE);
                    break;
                case "Registered":
                    gkStatus = vTouchApp.getTranslation("Registered");
                    tvH323.setVisibility(View.VISIBLE);
                    break;
                case "Transport error":
                    gkStatus = vTouchApp.getTranslation("Transport error");
                    tvH323.setVisibility(View.VISIBLE);
                    break;
                case "Unregistered by GK":
                    gkStatus = vTouchApp.getTranslation("Unregistered by GK");
                    tvH323.setVisibility(View.VISIBLE);
                    break;
                case "Duplicate alias":
                    gkStatus = vTouchApp.getTranslation("Duplicate alias");
                    tvH323.setVisibility(View.VISIBLE);
                    break;
                case "Bad username/password":
                    gkStatus = vTouchApp.getTranslation("Bad username/password");
                    tvH323.setVisibility(View.VISIBLE);
                    break;
                case "Registered locally":
                    gkStatus = vTouchApp.getTranslation("Registered locally");
                    tvH323.setVisibility(View.VISIBLE);
                    break;
                case "GK invalid or cannot be resolved":
                    gkStatus = vTouchApp.getTranslation("GK invalid or cannot be resolved");
                    tvH323.setVisibility(View.VISIBLE);
                    break;
            }
            // getString throws JSONException when alias or username is absent, which skips the
            // text update and only logs the trace.
            String alias = v.getString("alias");
            String username = v.getString("username");
            // Across the four branches only username decides the text: empty username shows the
            // status alone, otherwise "H323:" plus username plus status in brackets. For example,
            // username 1001 with status Registered gives "H323:1001(Registered)" in translated
            // form.
            if (username.equals("") && alias.equals("")) {
                tvH323.setText(gkStatus);
            } else if (alias.equals("")) {
                tvH323.setText("H323:" + username + "(" + gkStatus + ")");
            } else if (username.equals("")) {
                tvH323.setText(gkStatus);
            } else {
                tvH323.setText("H323:" + username + "(" + gkStatus + ")");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initSip(JSONObject v) {
        // Like initGK, a null object means nothing to render and the SIP label keeps its current
        // state.
        if (v == null) {
            return;
        }
        try {
            String status = v.getString("status");
            // Unlike initGK, unknown statuses fall to the default branch, which translates the raw
            // server string and shows the label.
            switch (status) {
                case "":
                case "Unregistered":
                    sipStatus = vTouchApp.getTranslation("Unregistered");
                    tvSip.setVisibility(View.INVISIBLE);
                    break;
                case "Processing":
                    sipStatus = vTouchApp.getTranslation("Processing");
                    tvSip.setVisibility(View.VISIBLE);
                    break;
                case "Registered":
                    sipStatus = vTouchApp.getTranslation("Registered");
                    tvSip.setVisibility(View.VISIBLE);
                    break;
                case "RegistrationFailed":
                    sipStatus = vTouchApp.getTranslation("RegistrationFailed");
                    tvSip.setVisibility(View.VISIBLE);
                    break;
                case "UnregistrationFailed":
                    sipStatus = vTouchApp.getTranslation("UnregistrationFailed");
                    tvSip.setVisibility(View.VISIBLE);
                    break;
                default:
                    sipStatus = vTouchApp.getTranslation(status);
                    tvSip.setVisibility(View.VISIBLE);
                    break;
            }
            String userName = v.getString("username");
            // An empty username always displays the translated "Unregistered" after "SIP:",
            // whatever status was just computed. Otherwise the form is "SIP:" plus username plus
            // status in brackets.
            if (userName.equals("")) {
                tvSip.setText("SIP:" + vTouchApp.getTranslation("Unregistered"));
            } else {
                tvSip.setText("SIP:" + userName + "(" + sipStatus + ")");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public Bitmap getFitSampleBitmap(InputStream inputStream) {
        // Decodes in two passes over one byte array: the first pass with inJustDecodeBounds only
        // reads the image size into options, then the second decodes with a sample size chosen for
        // a 1920 by 1080 target.
        Log.e(TAG, "Method getFitSampleBitmap");
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The stream is read fully into memory first because a network stream cannot be
            // rewound for the second decode.
            byte[] bytes = Util.readStream(inputStream);
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            options.inSampleSize = Util.calculateInSampleSize(
                    options, 1920, 1080);
            options.inJustDecodeBounds = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            sBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length,
                    options);
        } catch (OutOfMemoryError error) {
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sBitmap;
    }

    private Bitmap getURLImage(String url) {
        try {
            URL picUrl = new URL(url);
            // 获得连接
            HttpURLConnection conn = (HttpURLConnection) picUrl
                    .openConnection();
            // Three-second connect timeout; a slow or unreachable server lands in the catch and
            // the method returns null.
            conn.setConnectTimeout(3000);// 设置超时
            conn.setDoInput(true);
            conn.setUseCaches(false);// 不缓存
            conn.connect();
            int code = conn.getResponseCode();
            // Only HTTP 200 is decoded; any other response code returns null without reading the
            // body.
            if (code == 200) {
                mInputStream = conn.getInputStream();// 获得图片的数据流
                mBmp = getFitSampleBitmap(mInputStream);
                conn.disconnect();
                return mBmp;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void getIpInfo() {
        APIRequest.getInstance().RequestPOST("/api/v1/network/status/",
                new OnDisposeDataListener() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        LogTool.i(TAG, "getIpInfo: " + jsonObject.toString());
                        // Only responses that pass Util.isEquals are shown; others leave the
                        // previous IP text in place.
                        if (Util.isEquals(jsonObject)) {
                            try {
                                JSONObject v = jsonObject.getJSONObject("v");
                                String ipAddress = v.getString("ip");
                                Log.i(TAG, "ip: " + ipAddress);
                                if (ipAddress.contains("\n")) {
                                    ipAddress = ipAddress.substring(0, ipAddress.indexOf("\n"));
                                    Log.i(TAG, "IP address after processing... " + ipAddress);
                                }
                                tvIp.setText(ipAddress);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        LogTool.e(TAG, e.toString());
                    }
                });
    }

    private void getSipInfo() {
        APIRequest.getInstance().RequestPOST(
                "/api/v1/account/sip/status/get/",
                new OnDisposeDataListener() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        LogTool.d(TAG, "SIP>->" + jsonObject.toString());
                        if (Util.isEquals(jsonObject)) {
                            // optJSONObject returns null when "v" is missing or not an object, and
                            // initSip then returns early.
                            initSip(jsonObject.optJSONObject("v"));
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        LogTool.e(TAG, e.toString());
                    }
                });
    }

    private void getGkInfo() {
        APIRequest.getInstance().RequestPOST(
                "/api/v1/account/gk/status/get/",
                new OnDisposeDataListener() {

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        LogTool.d(TAG, "GK>->" + jsonObject.toString());
                        if (Util.isEquals(jsonObject)) {
                            // Same flow as getSipInfo: a missing "v" object reaches initGK as null
                            // and changes nothing.
                            initGK(jsonObject.optJSONObject("v"));
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        LogTool.e(TAG, e.toString());
                    }
                });
    }

    /**
     * 获取主板信息
     */
    private void getBoardInfo() {
        // Unlike the status calls this is a GET. Its only effect is to store is_c10_newboard in
        // the static Constants.isC10NewBoard for code outside this screen to read.
        APIRequest.getInstance().RequestGet("/api/v1/preferences/newboard/get/",
                new OnDisposeDataListener() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        Log.i(TAG, "getBoardInfo: " + jsonObject.toString());
                        if (Util.isEquals(jsonObject)) {
                            try {
                                JSONObject v = jsonObject.getJSONObject("v");
                                // getBoolean throws when the key is absent or not a boolean, so
                                // the flag keeps its previous value in that case.
                                boolean isNewBoard = v.getBoolean("is_c10_newboard");
                                Log.i(TAG, "getBoardInfo: isNewBoard = " + isNewBoard);
                                Constants.isC10NewBoard = isNewBoard;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    private void getConnect() {
        // Called from onResume, onCallSetup and onCallHangup so the hang-up button follows the
        // live call list: a non-empty "v" array shows it, an empty one removes it with GONE.
        HttpCommonRequest.getInstance().callBackListener(jsonObject -> {
            Log.i(TAG, "getConnect() called: " + jsonObject.toString());
            if (Util.isEquals(jsonObject)) {
                try {
                    if (jsonObject.getJSONArray("v").length() > 0) {
                        btnHangUp.setVisibility(View.VISIBLE);
                    } else {
                        btnHangUp.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getCallList() {

        HttpCommonRequest.getInstance().callBackListener(response -> {
            // The isMCU preference defaults to false, so without a stored value the single-call
            // confirmation flow below is used.
            boolean isMcu = PrefsTool.getBoolean("isMCU",false);

            if (Util.isEquals(response)) {
                try {
                    JSONArray jsonArray = response.getJSONArray("v");
                    bList = new ArrayList<>();
                    if (isMcu) {
                        GetHangUpIsRequest gh = new GetHangUpIsRequest(MainActivity.this);
                        // With no calls there is nothing to hang up and no dialog is shown.
                        if (jsonArray.length() == 0) {
                            return;
                        }
                        // One call is passed with true and several with false, letting
                        // GetHangUpIsRequest tell a single call from a choice among many. Each
                        // entry needs name, uri and id, or the JSONException ends the whole list.
                        if (jsonArray.length() == 1) {
                            JSONObject jb = jsonArray.getJSONObject(0);

                            HangUpInfoBean info = new HangUpInfoBean();
                            info.setName(jb.getString("name"));
                            info.setUri(jb.getString("uri"));
                            info.setId(jb.getString("id"));
                            bList.add(info);
                            gh.getChooseHangUp(bList, true);
                        } else {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jb = jsonArray.getJSONObject(i);
                                HangUpInfoBean info = new HangUpInfoBean();
                                info.setName(jb.getString("name"));
                                info.setUri(jb.getString("uri"));
                                info.setId(jb.getString("id"));
                                bList.add(info);
                            }
                            gh.getChooseHangUp(bList, false);
                        }
                    } else {
                        // Outside MCU mode only the first call in the array is offered for
                        // hang-up; any others are ignored.
                        if (jsonArray.length() == 0) {
                            return;
                        }
                        JSONObject jb = jsonArray.getJSONObject(0);
                        // Names containing "E1" omit the uri. Otherwise a call named Room A with
                        // uri 1002 gives the translated "Hang up" joined directly to "Room
                        // A(1002)?".
                        if (jb.getString("name").contains("E1")) {
                            hangUpTip = vTouchApp.getTranslation("Hang up") + jb.getString("name") + "?";
                        } else {
                            hangUpTip = vTouchApp.getTranslation("Hang up") + jb.getString("name") + "("
                                    + jb.getString("uri") + ")?";
                        }
                        GetHangUpRequest gh = new GetHangUpRequest(MainActivity.this);
                        gh.ChooseDialogTip(hangUpTip);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onMessageReceive(JSONObject jsonObject) {
        Log.d(TAG, "onMessageReceive() called with: jsonObject = [" + jsonObject + "]");
        // optString returns an empty string for missing keys, so messages without service or e
        // fall through both checks and are ignored.
        String service = jsonObject.optString("service");
        String e = jsonObject.optString("e");
        if (TextUtils.equals(service, "GK") && TextUtils.equals(e, "status")) {
            // Pushed GK and SIP status updates reuse the same renderers as the polled responses,
            // so both paths produce identical labels.
            initGK(jsonObject.optJSONObject("v"));
        } else if (TextUtils.equals(service, "SIP") && TextUtils.equals(e, "status")) {
            initSip(jsonObject.optJSONObject("v"));
        }
    }

    @Override
    public void onCallSetup(JSONObject response) {
        super.onCallSetup(response);
        // Both call events re-run getConnect after the base class handles them, so the hang-up
        // button appears or disappears as calls start and end.
        getConnect();
    }

    @Override
    public void onCallHangup(JSONObject response) throws JSONException {
        super.onCallHangup(response);
        getConnect();
    }

    /**
     * The empty body consumes the back key, so this home screen cannot be left with back; leaving
     * goes through the exit menu.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The down position is stored so the up event can measure the swipe distance against the
        // 50-pixel threshold.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();// 获取X坐标
            downY = event.getY();// 获取Y坐标
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float upX = event.getX();
            float upY = event.getY();
            // Vertical movement is checked first, so a diagonal swipe counts as up or down. For
            // example, down at y 400 and up at y 320 is 80 pixels up, which is over 50 and opens
            // VideoActivity.
            if (downY - upY > pixel) {
                startActivity(new Intent(this, VideoActivity.class));
                Log.i(TAG, "onTouchEvent: move up");
            } else if (upY - downY > pixel) {
                Log.i(TAG, "onTouchEvent: move down");
            } else if (downX - upX > pixel) {
                Log.i(TAG, "onTouchEvent: move left");
            } else if (upX - downX > pixel) {
                Log.i(TAG, "onTouchEvent: move right");
            }
        }
        // The event is still passed to the base class, so the swipe handling does not consume it.
        return super.onTouchEvent(event);
    }

    private void requestLogout() {
        // The logout request is built from the address returned by NetTool.getIpAddr.
        Logout request = new Logout(NetTool.getIpAddr(this, false));
        request.request(new OnDisposeBeanListener<Logout.DisConnectResponse>() {
            @Override
            public void onSuccess(Logout.DisConnectResponse result) {
                // Success and failure both end in restartApplication, so exiting always returns to
                // the login screen even when the server logout fails.
                restartApplication();
            }

            @Override
            public void onFailure(Exception e) {
                restartApplication();
            }
        });

    }

    private void restartApplication() {
        Log.i(TAG, "restartApplication: ");
        // This screen is not finished here; leaving it depends on the clear-top flag when the
        // login activity is already in the task.
        Intent intent = new Intent(this, LoginInfoActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above the login when it is already in
        // the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
