package cn.com.garvozo.c9gui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.activity.CallConnectActivity;
import cn.com.garvozo.c9gui.activity.module.MoreAddressActivity;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.AutoHeightImageView;
import cn.com.garvozo.c9gui.view.MarqueeTextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OldMenuActivity extends AppCompatActivity implements View.OnFocusChangeListener, TextWatcher {

    private ChangeReceiver changeReceiver;
    private EditText mCallAd_ed;
    private RecyclerView call_Rv;
    private TextView mPro_sp;
    private Intent mIntent;
    private TextView mSpeed_sp;
    private MeunEventReceiver mMenuReceiver;
    private GetIpReceiver getIpReceiver;
    private GetDateReceiver getDateReceiver;
    private final MyHandler handler = new MyHandler(this);
    private TextView tTime;
    private MarqueeTextView title_h323_tv, title_sip_tv;
    private TextView title_ip_tv;
    private boolean mMeunTag = false;
    private boolean mChangeTag = false;
    private boolean isLongPress = false;
    private boolean isCallFocus = true;
    private ImageView menu_sip_iv, menu_h323_iv;
    private int click, clickSaved;
    private AutoHeightImageView title_img, title_imgs;
    private LinearLayout menu_17_ll, menu_18_ll;

    boolean isOpenFlow;

    /**
     * On a locale change the activity restarts itself, so that initLang reloads every label
     * through MyApp.getString.
     */
    private class ChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.v("OldMenuActivity", "mReceiver  onReceive  intent.getAction(): " + intent.getAction());
            if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
                Log.d("OldMenuActivity", "ACTION_LOCALE_CHANGED...");
                finish();
                Intent intent2 = new Intent(context, OldMenuActivity.class);
                startActivity(intent2);
            }
        }
    }

    public class GetDateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every "date_settings" broadcast must carry a "click" string extra. A missing extras
            // bundle or key throws before the comparison.
            String date = intent.getExtras().getString("click");
            if (date.equals("date_change")) {
                tTime.setText(DateFormat.getTimeFormat(OldMenuActivity.this).format(Calendar.getInstance().getTime()));
                // Removing the pending message first keeps at most one clock tick (110) queued,
                // whether this broadcast or the handler scheduled it.
                handler.removeMessages(110);
                handler.sendEmptyMessageDelayed(110, 1000);

                if (mCallAd_ed != null) {
                    Log.d("OldMenuActivity", "date_change...");
                    getRequestInfo(mCallAd_ed.getText().toString());
                }
            }
        }
    }

    private class MeunEventReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String jsonObj = intent.getExtras().getString("jsonObject");
            timeRun();

            initParse(jsonObj);
            Log.d("OldMenuActivity", "jsonObj: " + jsonObj);
        }

    }

    /**
     * The response is applied only when XTHttpJSON.getJSONString returns "0". A JSONException on
     * any entry skips all the remaining entries.
     */
    private void initType(JSONObject jsonObj) {
        if (XTHttpJSON.getJSONString(jsonObj.toString()).equals("0")) {
            try {
                JSONArray v = jsonObj.getJSONArray("v");
                for (int i = 0; i < v.length(); i++) {
                    JSONObject json = v.getJSONObject(i);
                    String key = json.getString("k");
                    // Cached values in UtilsList.mapStr take precedence only when both call_speed
                    // and call_pro are present. The TextWatchers in initView write both keys
                    // whenever these labels change, so once both have been set, later server
                    // responses no longer change the labels.
                    if (UtilsList.mapStr.get("call_speed") != null && UtilsList.mapStr.get("call_pro") != null) {
                        mPro_sp.setText(UtilsList.mapStr.get("call_pro"));
                        mSpeed_sp.setText(UtilsList.mapStr.get("call_speed"));


                    } else {
                        if (key.equals("call-rate")) {
                            mSpeed_sp.setText(MixUtils.initSpeed(json.getInt("v")));

                        } else if (key.equals("call-protocol")) {
                            String value = json.getString("v");
                            // A protocol value other than h323, sip or auto leaves the label
                            // unchanged.
                            switch (value) {
                                case "h323":
                                    mPro_sp.setText("H.323");
                                    break;
                                case "sip":
                                    mPro_sp.setText("SIP");
                                    break;
                                case "auto":
                                    mPro_sp.setText(MyApp.getString("Auto"));
                                    break;
                            }
                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    private void initBitmap() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // With no limit, this retries every 2 seconds on a new thread until the logo
                // loads. Message 112 is sent after every attempt, including failed ones whose obj
                // is null, so its handler must accept a null bitmap.
                Bitmap bitmap = getURLImage("http://127.0.0.1:88/custom/logo.png");
                if (bitmap == null) {
                    SystemClock.sleep(2000);
                    initBitmap();
                }
                Message msg = new Message();
                msg.what = 112;
                msg.obj = bitmap;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Returns null when the connection fails, the response code is not 200, or the data does not
     * decode as an image. Only a connect timeout of 3 seconds is set.
     */
    private Bitmap getURLImage(String url) {
        Bitmap bmp = null;
        try {
            URL myurl = new URL(url);
            // 获得连接
            HttpURLConnection conn = (HttpURLConnection) myurl.openConnection();
            conn.setConnectTimeout(3000);//设置超时
            conn.setDoInput(true);
            conn.setUseCaches(false);//不缓存
            conn.connect();
            int code = conn.getResponseCode();
            if (code == 200) {
                InputStream is = conn.getInputStream();//获得图片的数据流
                bmp = BitmapFactory.decodeStream(is);
            }
        } catch (IOException e) {
            Log.d("OldMenuActivity", e.toString());
        }
        return bmp;
    }

    private void initFocus() {
        mCallAd_ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isCallFocus = hasFocus;
            }
        });
        findViewById(R.id.menu_call_btn).setOnFocusChangeListener(this);
        findViewById(R.id.menu_call_pro_sp).setOnFocusChangeListener(this);
        findViewById(R.id.menu_call_speed_sp).setOnFocusChangeListener(this);
        findViewById(R.id.menu_h323_btn).setOnFocusChangeListener(this);
        findViewById(R.id.menu_sip_btn).setOnFocusChangeListener(this);
        findViewById(R.id.menu_call_pro_sp).setNextFocusUpId(R.id.menu_call_btn);
        findViewById(R.id.menu_address_iv).setOnFocusChangeListener(this);
        findViewById(R.id.menu_his_iv).setOnFocusChangeListener(this);
        findViewById(R.id.menu_diagnose_iv).setOnFocusChangeListener(this);
        findViewById(R.id.menu_control_iv).setOnFocusChangeListener(this);
        findViewById(R.id.menu_set_iv2).setOnFocusChangeListener(this);
    }


    /**
     * Relies on the losing view's callback running before the gaining one's. Losing focus hides
     * the shared panel, and gaining focus shows the new label only if the panel is GONE. If the
     * order were reversed, the panel would stay visible while the new label stayed hidden.
     */
    private void initFoucs(View view, boolean hasFocus) {
        if (hasFocus) {
            if (findViewById(R.id.menu_sel_ll).getVisibility() == View.GONE) {
                findViewById(R.id.menu_sel_ll).setVisibility(View.VISIBLE);
                findViewById(R.id.menu_set_iv).setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
            }
        } else {
            findViewById(R.id.menu_set_iv).setVisibility(View.VISIBLE);
            findViewById(R.id.menu_sel_ll).setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        switch (view.getId()) {
            case R.id.menu_call_btn:
                if (b) {
                    // The rate and protocol panel opens from the call button only when the
                    // "isEnable" preference is true. Otherwise it stays hidden.
                    if (PreferenceUtil.getBoolean("isEnable", false)) {
                        if (findViewById(R.id.menu_sp_ll).getVisibility() == View.GONE) {
                            findViewById(R.id.menu_sp_ll).setVisibility(View.VISIBLE);
                        }
                    } else {
                        findViewById(R.id.menu_sp_ll).setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.menu_sp_ll).setVisibility(View.GONE);
                }
                break;
            case R.id.menu_call_pro_sp:
                if (b) {

                    if (findViewById(R.id.menu_sp_ll).getVisibility() == View.GONE) {
                        findViewById(R.id.menu_sp_ll).setVisibility(View.VISIBLE);
                        findViewById(R.id.menu_call_pro_sp).requestFocus();
                    }
                } else {
                    findViewById(R.id.menu_sp_ll).setVisibility(View.GONE);
                }
                break;
            case R.id.menu_call_speed_sp:
                if (b) {
                    if (findViewById(R.id.menu_sp_ll).getVisibility() == View.GONE) {
                        findViewById(R.id.menu_sp_ll).setVisibility(View.VISIBLE);
                        findViewById(R.id.menu_call_speed_sp).requestFocus();
                    }
                } else {
                    findViewById(R.id.menu_sp_ll).setVisibility(View.GONE);
                }
                break;
            case R.id.menu_h323_btn:
                // While either protocol button has focus, only its own title is shown, never both.
                if (b) {
                    if (findViewById(R.id.title_h323_tv).getVisibility() == View.GONE) {
                        findViewById(R.id.title_h323_tv).setVisibility(View.VISIBLE);
                    }
                    if (findViewById(R.id.title_sip_tv).getVisibility() == View.VISIBLE) {
                        findViewById(R.id.title_sip_tv).setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.title_h323_tv).setVisibility(View.GONE);
                }
                break;
            case R.id.menu_sip_btn:
                if (b) {
                    if (findViewById(R.id.title_sip_tv).getVisibility() == View.GONE) {
                        findViewById(R.id.title_sip_tv).setVisibility(View.VISIBLE);
                    }
                    if (findViewById(R.id.title_h323_tv).getVisibility() == View.VISIBLE) {
                        findViewById(R.id.title_h323_tv).setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.title_sip_tv).setVisibility(View.GONE);
                }
                break;
            case R.id.menu_address_iv:
                initFoucs(findViewById(R.id.menu_address_tv), b);
                break;
            case R.id.menu_his_iv:
                initFoucs(findViewById(R.id.menu_his_tv), b);
                break;
            case R.id.menu_diagnose_iv:
                initFoucs(findViewById(R.id.menu_diagnose_tv), b);
                break;
            case R.id.menu_control_iv:
                initFoucs(findViewById(R.id.menu_control_tv), b);
                break;
            case R.id.menu_set_iv2:
                initFoucs(findViewById(R.id.menu_set_tv2), b);
                break;
        }
    }

    /**
     * The null checks make repeated calls register each receiver only once. GetIpReceiver and
     * MeunEventReceiver both listen for "com.garvozo.webservice.Event", so each such event reaches
     * both.
     */
    private void receiverAdd() {
        if (getIpReceiver == null) {
            getIpReceiver = new GetIpReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.garvozo.webservice.Event");
            registerReceiver(getIpReceiver, intentFilter);
        }

        if (getDateReceiver == null) {
            getDateReceiver = new GetDateReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("date_settings");
            registerReceiver(getDateReceiver, intentFilter);
        }
    }

    /**
     * The tag flags, not null checks, stop duplicate registration here.
     */
    private void receiveAdDownload() {

        if (!mMeunTag) {
            mMenuReceiver = new MeunEventReceiver();
            mMeunTag = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.garvozo.webservice.Event");
            registerReceiver(mMenuReceiver, intentFilter);
        }

        if (!mChangeTag) {
            changeReceiver = new ChangeReceiver();
            mChangeTag = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
            registerReceiver(changeReceiver, intentFilter);
        }

    }

    /**
     * Shows the current time at once and starts the 110 tick, rather than waiting for the first
     * delayed message.
     */
    private void initData() {
        timeRun();
        tTime.setText(DateFormat.getTimeFormat(this).format(Calendar.getInstance().getTime()));
        handler.sendEmptyMessage(110);
    }

    private void initView() {
        initLang();
        isLogo();
        menu_17_ll = (LinearLayout) findViewById(R.id.menu_17_ll);
        menu_18_ll = (LinearLayout) findViewById(R.id.menu_18_ll);
        title_img = (AutoHeightImageView) findViewById(R.id.title_img);
        title_imgs = (AutoHeightImageView) findViewById(R.id.title_imgs);
        call_Rv = (RecyclerView) findViewById(R.id.menu_call_rv);
        mCallAd_ed = (EditText) findViewById(R.id.menu_call_ed);
        mCallAd_ed.requestFocus();
        tTime = (TextView) findViewById(R.id.menu_time);
        title_ip_tv = (TextView) findViewById(R.id.title_ip_tv);
        menu_sip_iv = (ImageView) findViewById(R.id.menu_sip_iv);
        menu_h323_iv = (ImageView) findViewById(R.id.menu_h323_iv);
        title_h323_tv = (MarqueeTextView) findViewById(R.id.title_h323_tv);
        title_sip_tv = (MarqueeTextView) findViewById(R.id.title_sip_tv);
        mPro_sp = (TextView) findViewById(R.id.menu_call_pro_sp);
        mSpeed_sp = (TextView) findViewById(R.id.menu_call_speed_sp);
        mCallAd_ed.addTextChangedListener(this);

        // Restores the last search text with the cursor at the end. Select-all-on-focus lets the
        // next typed character replace it.
        if (UtilsList.mapStr.get("call_search") != null) {
            mCallAd_ed.setText(UtilsList.mapStr.get("call_search"));
            mCallAd_ed.setSelection(mCallAd_ed.getText().length());
            mCallAd_ed.setSelectAllOnFocus(true);
        }

        MixUtils.setEdKeyevent(mCallAd_ed);
        MixUtils.setKeyBroadListener(mCallAd_ed);
        scrollStart(title_h323_tv);
        scrollStart(title_sip_tv);
        // Mirrors each label into UtilsList.mapStr, so that a restarted instance (for example
        // after a locale change) can reapply it through initType.
        mPro_sp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                UtilsList.mapStr.put("call_pro", mPro_sp.getText().toString());
            }
        });
        mSpeed_sp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                UtilsList.mapStr.put("call_speed", mSpeed_sp.getText().toString());
            }
        });

        // The Boolean is checked for null before unboxing, so a missing "disconnected" entry falls
        // through to getIpAddress.
        if (UtilsList.mapBoo.get("disconnected") != null && UtilsList.mapBoo.get("disconnected")) {
            title_ip_tv.setText(MyApp.getString("Network disconnected"));
        } else {
            getIpAddress();
        }

        // From any side icon, pressing right returns focus to the call field.
        mCallAd_ed.setNextFocusLeftId(R.id.menu_set_iv2);
        findViewById(R.id.menu_address_iv).setNextFocusUpId(R.id.menu_call_ed);
        findViewById(R.id.menu_address_iv).setNextFocusRightId(R.id.menu_call_ed);
        findViewById(R.id.menu_his_iv).setNextFocusRightId(R.id.menu_call_ed);
        findViewById(R.id.menu_diagnose_iv).setNextFocusRightId(R.id.menu_call_ed);
        findViewById(R.id.menu_control_iv).setNextFocusRightId(R.id.menu_call_ed);
        findViewById(R.id.menu_set_iv2).setNextFocusRightId(R.id.menu_call_ed);
        findViewById(R.id.menu_set_iv).setNextFocusRightId(R.id.menu_call_ed);
        findViewById(R.id.menu_set_iv).setNextFocusUpId(R.id.menu_call_ed);
        findViewById(R.id.menu_call_pro_sp).setNextFocusLeftId(R.id.menu_call_ed);
        findViewById(R.id.menu_call_speed_sp).setNextFocusLeftId(R.id.menu_call_ed);
        // DPAD_DOWN is consumed for both down and up actions, so focus cannot leave these views
        // downward. Other keys pass through.
        findViewById(R.id.menu_call_speed_sp).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.menu_jing).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.menu_aite).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.menu_dian).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.menu_xing).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    return true;
                }
                return false;
            }
        });


    }

    private void scrollStart(MarqueeTextView view) {
        view.setSpeed(2);
        view.setDelayed(100);
        view.startScroll();
    }

    private void initLang() {
        TextView menu_pro_tv = (TextView) findViewById(R.id.menu_pro_tv);
        TextView menu_speed_tv = (TextView) findViewById(R.id.menu_speed_tv);
        menu_pro_tv.setText(MyApp.getString("Type") + ":");
        menu_speed_tv.setText(MyApp.getString("Rate") + ":");
        TextView menu_address_tv = (TextView) findViewById(R.id.menu_address_tv);
        TextView menu_his_tv = (TextView) findViewById(R.id.menu_his_tv);
        TextView menu_diagnose_tv = (TextView) findViewById(R.id.menu_diagnose_tv);
        TextView menu_control_tv = (TextView) findViewById(R.id.menu_control_tv);
        TextView menu_set_tv2 = (TextView) findViewById(R.id.menu_set_tv2);
        menu_address_tv.setText(MyApp.getString("Contacts"));
        menu_his_tv.setText(MyApp.getString("History"));
        menu_diagnose_tv.setText(MyApp.getString("Diagnostic"));
        menu_control_tv.setText(MyApp.getString("Control"));
        menu_set_tv2.setText(MyApp.getString("Settings"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("OldMenuActivity", "onKeyDown: 0" + keyCode);
        // Every key press first moves the counter into clickSaved and zeroes click, so only
        // consecutive BRIGHTNESS_UP presses add up. For example, four presses followed by any
        // other key leave click at 0, and the count starts again from 1.
        clickSaved = click;
        click = 0;

        switch (event.getKeyCode()) {
            // Back is always consumed, so it never finishes this activity by default. It only acts
            // when "isEnable" is true.
            case KeyEvent.KEYCODE_BACK:
                clickSaved = 0;
                android.util.Log.e("OldMenuActivity", "onKeyDown: " + click + " clickSaved " + clickSaved);
                if (PreferenceUtil.getBoolean("isEnable", false))
                    BackMain();
                return true;

            case KeyEvent.KEYCODE_KANA:
                getIntent("mute");
                break;

            case KeyEvent.KEYCODE_MENU:
                getIntent("menu");
                break;

            case KeyEvent.KEYCODE_YEN:
            case KeyEvent.KEYCODE_RO:
                getIntent("vol");
                return true;

            case KeyEvent.KEYCODE_BRIGHTNESS_DOWN:
                // a repeat within 3 seconds does not request the call list again
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLongPress = false;
                    }
                }, 3000);

                if (!isLongPress) {

                    isLongPress = true;
                    getRequest(XtHttpUtil.GET_CALLLIST);
                    return true;

                }

                break;

            case KeyEvent.KEYCODE_MEDIA_TOP_MENU:
                // isOpenFlow is not set in this class. Its current value picks between the
                // "open_flow" and "flow" requests.
                if (isOpenFlow) {
                    getIntent("open_flow");
                    break;
                }
                getIntent("flow");
                break;

            case KeyEvent.KEYCODE_ASSIST:
                startActivity(mIntent = new Intent(this, MoreAddressActivity.class));
                return true;

            case KeyEvent.KEYCODE_MUHENKAN:
            case KeyEvent.KEYCODE_KATAKANA_HIRAGANA:
                getIntent("set_pre");
                break;

            // Focus moves to the call button before the dialog opens, so the panel follows that
            // button's focus rules.
            case KeyEvent.KEYCODE_MEDIA_AUDIO_TRACK:

                if (PreferenceUtil.getBoolean("isEnable", false)) {
                    findViewById(R.id.menu_call_btn).requestFocus();
                    PowerDialog();
                }

                return true;

            case KeyEvent.KEYCODE_HENKAN:
                getIntent("use_pre");
                break;
            case KeyEvent.KEYCODE_DEL:
                // After a long press clears the field, the event is still returned as unhandled.
                if (event.isLongPress()) {
                    mCallAd_ed.setText("");
                }
                break;

            case KeyEvent.KEYCODE_ZENKAKU_HANKAKU:
            case KeyEvent.KEYCODE_EISU:
            case KeyEvent.KEYCODE_SLEEP:
            case KeyEvent.KEYCODE_PAIRING:
                // This activity finishes after opening the call screen, so it is not left on the
                // back stack.
                startActivity(mIntent = new Intent(this, CallConnectActivity.class));
                finish();
                break;

            case KeyEvent.KEYCODE_INFO:

                getCallInfo(XtHttpUtil.GET_CALLINFO);
                break;

            case KeyEvent.KEYCODE_12:
                getIntent("camera");
                break;

            case KeyEvent.KEYCODE_BRIGHTNESS_UP:
                // five presses in a row upload the log
                click = clickSaved + 1;
                closeAlert();
                hangUp();
                android.util.Log.d("OldMenuActivity", "onKeyDown: =" + click);
                if (click == 5) {
                    MixUtils.getInstance().UpLog(this);
                    click = 0;
                    android.util.Log.d("OldMenuActivity", "hangUp: false " + click);
                }
                // Every press cancels any pending message 2210, whether or not the count reached
                // 5.
                handler.removeMessages(2210);

                return true;

            default:
                return false;
        }
        // Cases that end in break return false here, so the default key handling also runs for
        // them.
        return false;
    }
}
