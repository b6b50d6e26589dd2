package cn.com.garvozo.c9gui.activity;

import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseActivity;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.MarqueeTextV;
import cn.com.garvozo.c9gui.view.VerticalProgressBar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen shown during a call. It draws banners and subtitles over main_rl, shows audio gains and
 * mute state, and switches panels according to the extras it was started with.
 */
public class CallConnectActivity extends BaseActivity
        implements View.OnFocusChangeListener, View.OnClickListener {

    private CheckBox tb_send_video, tb_send_document;
    private TextView center_tv, subtitle_tv;
    private ImageView vol_input_iv, audio_input_iv, audio_output_iv, vol_output_iv, soft_lock_iv;
    private TextView vol_input_tv, vol_output_tv;

    private VerticalProgressBar vol_input_sb, vol_output_sb;

    private MarqueeTextV marqueeTextV;
    private int screenHeight;
    private int screenWidth;
    private int i;

    // 消息队列
    private final MyHandler handler = new MyHandler(this);
    private RelativeLayout main_rl;

    /**
     * When true, the mute icon is shown even if the server reports a nonzero gain.
     */
    public boolean isInputMute;
    public boolean isOutputMute;
    private LinearLayout audio_input_ll;
    private LinearLayout volume_control_ll;
    private LinearLayout call_menu_tip_ll;
    private boolean isDir = true;
    private boolean isShowFg = false;

    /**
     * Replaces the bottom marquee banner. The old banner is stopped before it is removed. An empty
     * text returns after that removal, so "" only clears the banner. The text must not be null,
     * because equals is called on it.
     */
    private void getShowMsg(float fontsize, String text, int bg, int color) {
        if (null != marqueeTextV) {
            Log.i("CallConnectActivity", "getShowMsg: stopScroll");
            marqueeTextV.stopScroll();
            main_rl.removeView(marqueeTextV);
        }
        if (text.equals("")) {
            return;
        }
        marqueeTextV = new MarqueeTextV(this);
        main_rl.addView(marqueeTextV);
        marqueeTextV.setText(text);
        marqueeTextV.setTextColor(color);
        marqueeTextV.setTextSize(fontsize);
        marqueeTextV.setBackgroundColor(bg);
        marqueeTextV.setView(main_rl, marqueeTextV, 0);
        marqueeTextV.startScroll();
        // 默认单行
        marqueeTextV.setSingleLine(true);
        // The banner height is 1.5 times the font size, so a size of 40 gives a height of 60.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (fontsize * 1.5));

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        //下面的距离是60像素
        layoutParams.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.px60));
        marqueeTextV.setLayoutParams(layoutParams);
    }

    /**
     * Replaces the top centred banner. Its height is again 1.5 times the font size, so 24 gives
     * 36, with a px40 top margin. Unlike getShowMsg, an empty text still adds an empty view.
     */
    private void getShowCenter(float fontsize, String text, int bg, int color) {
        Log.d("CallConnectActivity", "Banner:" + "========textSize:=" + fontsize);
        if (center_tv != null) {
            main_rl.removeView(center_tv);
        }
        center_tv = new TextView(this);
        // 水平居中 && 垂直居中
        center_tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // 可见
        center_tv.setVisibility(View.VISIBLE);
        // 单行显示
        center_tv.setSingleLine();
        main_rl.addView(center_tv);
        center_tv.setText(text);
        center_tv.setBackgroundColor(bg);
        center_tv.setTextColor(color);
        center_tv.setTextSize(fontsize);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (fontsize * 1.5));
        layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.px40), 0, 0);
        center_tv.setLayoutParams(layoutParams);
    }

    /**
     * Replaces any earlier subtitle with a half-transparent, wrap-content view in main_rl and
     * sends message 36 for it.
     */
    private void getShowSubTitle(float fontsize, String text, int bg, int color) {
        if (subtitle_tv != null) {
            main_rl.removeView(subtitle_tv);
            // Pending message 36 is cleared before a new one is sent, so replacing the subtitle
            // never stacks up extra 36 messages.
            handler.removeMessages(36);
        }
        subtitle_tv = new TextView(this);
        subtitle_tv.setTextColor(color);
        subtitle_tv.setBackgroundColor(bg);
        subtitle_tv.setText(text);
        subtitle_tv.setTextSize(fontsize);
        // 半透明
        subtitle_tv.setAlpha(0.5F);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        main_rl.addView(subtitle_tv, layoutParams);
        // 开始发送消息
        handler.sendEmptyMessage(36);
    }

    // 把字幕移到屏幕内的随机位置
    private void showSubtitleAnim() {
        if (subtitle_tv == null) {
            return;
        }
        // The width is estimated as one text size per character plus 60 px. For example, 10
        // characters at 30 px give 360 px. X is then drawn from 0 up to screenWidth minus that,
        // which keeps the estimated box on screen.
        int subTitleLength = (int) (subtitle_tv.getText().toString().length() * subtitle_tv.getTextSize() + 60);
        // The height is one text size plus 60 px, so 30 px text gives 90 px.
        int subTitleHeight = (int) (subtitle_tv.getTextSize() + 60);
        int randomX = getRandomInt(screenWidth - subTitleLength);
        int randomY = getRandomInt(screenHeight - subTitleHeight);
        subtitle_tv.setX(randomX);
        subtitle_tv.setY(randomY);

    }

    /**
     * Random.nextInt throws IllegalArgumentException unless num is positive, so the estimated
     * subtitle box must stay smaller than the screen in both directions. A new Random is created
     * on every call.
     */
    private int getRandomInt(int num) {
        Random random = new Random();
        return random.nextInt(num);
    }

    /**
     * Asks for the main video source to switch to flow_index.
     */
    private void getChangeRequest(String flow_index) {
        JSONObject jsonObject = XTHttpJSON.main_video_source(flow_index);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                XtHttpUtil.SET_MAIN_SOURCE, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String code = XTHttpJSON.getJSONString(response.toString());
                // Only code "0" is logged. Other codes and errors change nothing on screen.
                if (code.equals("0")) {
                    cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", response.toString());

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString() + "...");
            }
        });

        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Checks the call list before a presentation is sent.
     */
    private void getCallList2(final boolean enable_send_df) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                XtHttpUtil.GET_CALLLIST, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                String str = XTHttpJSON.getJSONString(response.toString());
                if (str.equals("0")) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        // A non-empty "v" list means a call exists. Only then is the presentation
                        // opened, and only when enable_send_df is set.
                        if (jsonArray.length() != 0) {
                            PreferenceUtil.commitBoolean("IS_CONNECTION", true);
                            if (enable_send_df) {
                                getCheckRequest(XtHttpUtil.OPEN_PRESENTATION);
                            }
                        } else {
                            PreferenceUtil.commitBoolean("IS_CONNECTION", true);
                            tb_send_document.setChecked(false);
                            Log.e("CallConnectActivity", "getCallList2: 未建立会议");
                            MixUtils.showToast(MyApp.getString("No meeting connection established"), 500);
                            findViewById(R.id.flow_choose_ll).setVisibility(View.GONE);
                            tb_send_video.setChecked(false);
                            setControlMode();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            // Failures are ignored and the toggles stay as they are.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    private void initMenuView() {
        call_menu_tip_ll = findViewById(R.id.call_menu_tip_ll);
        TextView set_preset_ll, tv_back_main, set_meeting_control_ll,
                set_main_source_ll, set_record_control_ll, set_presentation_ll,
                callinfo_ll, set_callinfo_ll, set_vidicon_ll, set_video_layout_ll;
        Button video_hd1_sp, video_hd2_sp, set_save_preset, set_use_preset;
        set_preset_ll = findViewById(R.id.set_preset_ll);
        tv_back_main = findViewById(R.id.tv_back_main);
        set_meeting_control_ll = findViewById(R.id.set_meeting_control_ll);
        set_main_source_ll = findViewById(R.id.set_main_source_ll);
        set_record_control_ll = findViewById(R.id.set_record_control_ll);
        set_presentation_ll = findViewById(R.id.set_presentation_ll);
        callinfo_ll = findViewById(R.id.callinfo_ll);
        set_callinfo_ll = findViewById(R.id.set_callinfo_ll);
        set_vidicon_ll = findViewById(R.id.set_vidicon_ll);
        set_video_layout_ll = findViewById(R.id.set_video_layout_ll);

        video_hd1_sp = findViewById(R.id.video_hd1_sp);
        video_hd2_sp = findViewById(R.id.video_hd2_sp);
        set_save_preset = findViewById(R.id.set_save_preset);
        set_use_preset = findViewById(R.id.set_use_preset);


        video_hd1_sp.setText(MyApp.getString("HDMI-1 Layout"));
        video_hd2_sp.setText(MyApp.getString("HDMI-2 Layout"));
        set_preset_ll.setText(MyApp.getString("Preset Position"));
        tv_back_main.setText(MyApp.getString("previous"));
        set_callinfo_ll.setText(MyApp.getString("Call Control"));
        set_vidicon_ll.setText(MyApp.getString("Camera Parameters"));
        set_presentation_ll.setText(MyApp.getString("Presentation"));
        set_meeting_control_ll.setText(MyApp.getString("Conference Control"));
        set_video_layout_ll.setText(MyApp.getString("Video Layout"));
        set_record_control_ll.setText(MyApp.getString("Record Control"));
        set_main_source_ll.setText(MyApp.getString("Main Video Source"));
        set_save_preset.setText(MyApp.getString("Save/Cancel Position"));
        set_use_preset.setText(MyApp.getString("Activate Position"));

        TextView vidicon_white_balance, vidicon_image_parameter, vidicon_bg_set, vidicon_glint_mode, vidicon_other_set;
        vidicon_white_balance = findViewById(R.id.vidicon_white_balance);
        vidicon_image_parameter = findViewById(R.id.vidicon_image_parameter);
        vidicon_bg_set = findViewById(R.id.vidicon_bg_set);
        vidicon_glint_mode = findViewById(R.id.vidicon_glint_mode);
        vidicon_other_set = findViewById(R.id.vidicon_other_set);

        vidicon_white_balance.setText(MyApp.getString("White Balance"));
        vidicon_image_parameter.setText(MyApp.getString("Images"));
        vidicon_bg_set.setText(MyApp.getString("BackLight"));
        vidicon_glint_mode.setText(MyApp.getString("Flicker Mode"));
        vidicon_other_set.setText(MyApp.getString("Other"));
        callinfo_ll.setText(MyApp.getString("Call information"));

        set_save_preset.setOnFocusChangeListener(this);
        set_use_preset.setOnFocusChangeListener(this);
        findViewById(R.id.video_hd1_sp).setOnFocusChangeListener(this);
        findViewById(R.id.video_hd2_sp).setOnFocusChangeListener(this);
        // Up from callinfo_ll and down from tv_back_main point at each other, so focus wraps
        // inside the menu list. The camera list below wraps the same way.
        callinfo_ll.setNextFocusUpId(R.id.tv_back_main);
        tv_back_main.setNextFocusDownId(R.id.callinfo_ll);
        vidicon_image_parameter.setNextFocusUpId(R.id.vidicon_other_set);
        vidicon_other_set.setNextFocusDownId(R.id.vidicon_image_parameter);
        vidicon_other_set.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Returning true consumes the key. When no "enable-flipv" view is stored, normal
                // focus navigation applies.
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    if (UtilsList.mapCe.get("enable-flipv") != null) {
                        UtilsList.mapCe.get("enable-flipv").requestFocus();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Each chooser panel is shared by two buttons. Hiding on loss and showing on gain keeps
        // the panel visible when focus moves between the two, because Android reports the loss
        // before the gain.
        switch (view.getId()) {
            case R.id.set_save_preset:
                if (hasFocus) {
                    findViewById(R.id.set_preset_choose).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.set_preset_choose).setVisibility(View.GONE);
                }
                break;
            case R.id.set_use_preset:
                if (hasFocus) {
                    findViewById(R.id.set_preset_choose).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.set_preset_choose).setVisibility(View.GONE);
                }
                break;
            case R.id.video_hd1_sp:
                if (hasFocus) {
                    findViewById(R.id.set_videolayout_choose).setVisibility(View.VISIBLE);

                } else {
                    findViewById(R.id.set_videolayout_choose).setVisibility(View.GONE);
                }
                break;
            case R.id.video_hd2_sp:
                if (hasFocus) {
                    findViewById(R.id.set_videolayout_choose).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.set_videolayout_choose).setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * The queries are asynchronous, so their responses can arrive after the intent handling below
     * has already changed the layout.
     */
    private void initQuery() {
        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "Layout_list...start....");
        getBannerList();
        getRequest();
        //静音Audio In
        AudioInputQuery();
        //静音Audio Out
        AudioOutputQuery();
        timeRun();
        // A missing "crySec" key counts as false, and the null check avoids unboxing null.
        if (!(null == UtilsList.mapBoo.get("crySec")) && UtilsList.mapBoo.get("crySec")){
            crySecQuery();
        }
        // The audio input bar is shown only when "isMute" is present and true.
        if (!(null == UtilsList.mapBoo.get("isMute")) && UtilsList.mapBoo.get("isMute")) {
            if (audio_input_ll.getVisibility() == View.GONE) {
                audio_input_ll.setVisibility(View.VISIBLE);
            }
        }

        // Each extra below takes effect as soon as it is present. Camera control switches to
        // "indirect", and for most extras the tip and audio input bars are hidden. The extra's own
        // action runs only when its value is exactly "true".
        if (getIntent() == null) {
            cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "getIntent()==null....");
            return;
        }
        if (getIntent().getStringExtra("mute") != null) {
            cameraControl("indirect");
            if (getIntent().getStringExtra("mute").equals("true")) {
                AudioRequest(XtHttpUtil.MUTE_AUDIIN);
            }
        }
        if ((null != getIntent().getStringExtra("menu")) && getIntent().getStringExtra("menu").equals("true")) {
            cameraControl("indirect");
            if (findViewById(R.id.call_menu_tip_ll).getVisibility() == View.VISIBLE) {
                findViewById(R.id.call_menu_tip_ll).setVisibility(View.GONE);
            }
            findViewById(R.id.set_menu_ll).setVisibility(View.VISIBLE);
            isDir = false;
        }


        if (getIntent().getStringExtra("vol") != null) {
            cameraControl("indirect");
            if (getIntent().getStringExtra("vol").equals("true")) {
                volume_control_ll.setVisibility(View.VISIBLE);
                audio_input_ll.setVisibility(View.GONE);
                isDir = false;
                timeRun();
            }
        }

        if (getIntent().getStringExtra("flow") != null) {
            cameraControl("indirect");
            if (findViewById(R.id.call_menu_tip_ll).getVisibility() == View.VISIBLE) {
                findViewById(R.id.call_menu_tip_ll).setVisibility(View.GONE);
            }
            if (findViewById(R.id.audio_input_ll).getVisibility() == View.VISIBLE) {
                findViewById(R.id.audio_input_ll).setVisibility(View.GONE);
            }
            isDir = false;
            if (getIntent().getStringExtra("flow").equals("true")) {
                AlertFlow();
            }
        }
        if (getIntent().getStringExtra("open_flow") != null) {
            cameraControl("indirect");
            if (findViewById(R.id.call_menu_tip_ll).getVisibility() == View.VISIBLE) {
                findViewById(R.id.call_menu_tip_ll).setVisibility(View.GONE);
            }
            if (findViewById(R.id.audio_input_ll).getVisibility() == View.VISIBLE) {
                findViewById(R.id.audio_input_ll).setVisibility(View.GONE);
            }
            isDir = false;
        }
        if (getIntent().getStringExtra("camera") != null) {
            cameraControl("indirect");
            if (findViewById(R.id.call_menu_tip_ll).getVisibility() == View.VISIBLE) {
                findViewById(R.id.call_menu_tip_ll).setVisibility(View.GONE);
            }
            if (findViewById(R.id.audio_input_ll).getVisibility() == View.VISIBLE) {
                findViewById(R.id.audio_input_ll).setVisibility(View.GONE);
            }
            isDir = false;
            if (getIntent().getStringExtra("camera").equals("true")) {
                cameraControl("indirect");
                isDir = false;
                if (findViewById(R.id.call_menu_vidicon_ll).getVisibility() == View.GONE) {
                    findViewById(R.id.call_menu_vidicon_ll).setVisibility(View.VISIBLE);
                    // isShowFg makes showFragment(1) run only once for this activity instance.
                    if (!isShowFg) {
                        showFragment(1);
                        findViewById(R.id.vidicon_image_parameter).requestFocus();
                        isShowFg = true;
                    }
                }
            }
        }

        if (getIntent().getStringExtra("set_pre") != null) {
            cameraControl("indirect");
            isDir = false;
            if (findViewById(R.id.call_menu_tip_ll).getVisibility() == View.VISIBLE) {
                findViewById(R.id.call_menu_tip_ll).setVisibility(View.GONE);
            }
            if (findViewById(R.id.audio_input_ll).getVisibility() == View.VISIBLE) {
                findViewById(R.id.audio_input_ll).setVisibility(View.GONE);
            }
            if (getIntent().getStringExtra("set_pre").equals("true")) {
                initLinear();
            }
        }
        if (getIntent().getStringExtra("use_pre") != null) {
            cameraControl("indirect");
            isDir = false;
            if (findViewById(R.id.call_menu_tip_ll).getVisibility() == View.VISIBLE) {
                findViewById(R.id.call_menu_tip_ll).setVisibility(View.GONE);
            }
            if (findViewById(R.id.audio_input_ll).getVisibility() == View.VISIBLE) {
                findViewById(R.id.audio_input_ll).setVisibility(View.GONE);
            }
            if (getIntent().getStringExtra("use_pre").equals("true")) {
                UsePreSet();
            }
        }
    }

    /**
     * Fetches the output format settings. It is only called when "crySec" is true.
     */
    private void crySecQuery() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                XtHttpUtil.GET_OUTPUTFORMAT, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                initCrySec(response);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "GET_OUTPUTFORMAT..." + error.toString());
            }
        });

        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    private void initCrySec(JSONObject response) {
        String str = XTHttpJSON.getJSONString(response.toString());
        if (str.equals("0")) {
            cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "GET_OUTPUTFORMAT..." + response.toString());
            try {
                JSONArray jsonArray = response.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // getString throws when an entry has no "t". The catch below then skips every
                    // later entry, so one malformed entry ends the loop.
                    String t = jsonObject.getString("t");
                    // The DTMF flag is saved whatever the entry's "t" is. The crypto icon is only
                    // handled for "toggle" entries.
                    if (jsonObject.getString("k").equals("display-dtmf-keyboard")) {
                        PreferenceUtil.commitBoolean("IS_ENABLE_DTMF", jsonObject.getBoolean("v"));
                        Log.e("CallConnectActivity", "onResponse: 1736" + jsonObject.getBoolean("v"));
                    }
                    if (t.equals("toggle") && jsonObject.getString("k").equals("show-crypto-icon")) {
                        if (jsonObject.getBoolean("v")) {
                            // mapBoo holds Boolean values. The null check avoids an unboxing
                            // NullPointerException and treats a missing "isLock" as unlocked.
                            if (!(null == UtilsList.mapBoo.get("isLock")) && UtilsList.mapBoo.get("isLock")) {
                                soft_lock_iv.setBackgroundResource(R.mipmap.close_lock);//安全模式小锁图标
                            } else {
                                soft_lock_iv.setBackgroundResource(R.mipmap.open_lock);  //安全模式小锁图标
                            }
                            soft_lock_iv.setVisibility(View.VISIBLE);//安全模式小锁图标
                        } else {
                            soft_lock_iv.setVisibility(View.GONE);//安全模式小锁图标
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void AudioOutputQuery() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                XtHttpUtil.GET_AUDIOUT, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", response.toString());
                // The GET_AUDIOUT response is read by initAudioInputUI, which handles both the
                // "input-gain" and the "output-gain" entries.
                initAudioInputUI(response);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * For each gain entry, the mute icon is shown when the local mute flag is set or the gain is
     * 0. The gain is then written to preferences ("InPut" or "OutPut"), the bar and the number
     * label. A JSONException leaves the later entries unapplied.
     */
    private void initAudioInputUI(JSONObject response) {
        String str = XTHttpJSON.getJSONString(response.toString());
        if (str.equals("0")) {
            try {
                JSONArray jsonArray = response.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.getString("k").equals("input-gain")) {
                        int input_gain = jsonObject.getInt("v");
                        Log.d("CallConnectActivity", "isInputMute:" + isInputMute + "===isOutputMute=" + isOutputMute);
                        if (isInputMute || (input_gain == 0)) {
                            audio_input_iv.setBackgroundResource(R.mipmap.mic_mute); //麦克风静音图标
                            vol_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                        } else {
                            vol_input_iv.setBackgroundResource(R.mipmap.mic_unmute);
                            audio_input_iv.setBackgroundResource(R.mipmap.mic_unmute);
                            Log.d("CallConnectActivity", "initAudioInputUI: Audio In--");
                        }
                        PreferenceUtil.commitInt("InPut", input_gain);
                        vol_input_sb.setProgress(input_gain);
                        vol_input_tv.setText(input_gain + "");
                    } else if (jsonObject.getString("k").equals("output-gain")) {
                        int output_gain = jsonObject.getInt("v");
                        //  R.mipmap.volume_unmute——扬声器正常图标   R.mipmap.volume_mute——扬声器静音图标
                        if (isOutputMute || (output_gain == 0)) {
                            audio_output_iv.setBackgroundResource(R.mipmap.volume_mute);
                            vol_output_iv.setBackgroundResource(R.mipmap.volume_mute);
                        } else {
                            Log.d("CallConnectActivity", "initAudioInputUI: Audio Out--");
                            audio_output_iv.setBackgroundResource(R.mipmap.volume_unmute);
                            vol_output_iv.setBackgroundResource(R.mipmap.volume_unmute);
                        }

                        PreferenceUtil.commitInt("OutPut", output_gain);
                        vol_output_sb.setProgress(output_gain);
                        vol_output_tv.setText(output_gain + "");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

}
