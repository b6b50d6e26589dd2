/*
 * Presents the device's general, caption, time and call settings on one screen. It reads current
 * values from HTTP endpoints under API.IP and writes each user change straight back, either with a
 * Volley POST or with a CommonRequest caption call. Fetching starts when the window gains focus.
 * parseData fills the controls and then clears defaultUncheck, a flag the outgoing-change paths
 * check so that filling controls from the server does not send those values back. Time format,
 * automatic time, time zone, language and manual date go through the application-scoped
 * GuideViewModel and are pushed on by delayed handler messages. Much of the behaviour branches on
 * Constants.TERMINAL_VERSIONS.
 */
package cn.com.garvozo.gui.activity.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.activity.settings.viewmodel.GuideViewModel;
import cn.com.garvozo.gui.activity.settings.viewmodel.RalvelinViewModel;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.gui.guard.Publisher;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonArrayRequest;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.request.common.CommonRequest;
import cn.com.garvozo.gui.spinner.AccountTypeSpinner;
import cn.com.garvozo.gui.utils.Constants;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.ToastUtils;
import cn.com.garvozo.gui.view.BackgroundColorSpinner;
import cn.com.garvozo.gui.view.CustomEditText;
import cn.com.garvozo.gui.view.LanguageSpinner;
import cn.com.garvozo.gui.view.MarqueeTextView;
import cn.com.garvozo.gui.view.SetVideoSpinner;
import cn.com.garvozo.gui.view.TimeZoneSpinner;
import cn.com.garvozo.gui.view.ZNEditText;
import cn.com.garvozo.gui.view.ZNTextWatcher;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * One instance receives the picks and dismissals of every popup it opens. The onIvClick integer
 * argument tells the language list (0), font-size list (1) and position list (2) apart, and
 * onDismiss uses currentStatus and mCureentDefault to know which row to restore.
 */
public class SettingCommonActivity extends BaseActivity implements View.OnClickListener, PopupWindow.OnDismissListener, SetVideoSpinner.MyIvClickListener, AccountTypeSpinner.MyIvClickListener, CompoundButton.OnCheckedChangeListener, BackgroundColorSpinner.OnColorChangeListener, TimeZoneSpinner.TimeZoneListener, LanguageSpinner.MyIvClickListener {
    public static final String TAG = "SettingCommonActivity";
    private TextView tv_font_size_type, tv_background_color_type, tv_language_type, tv_district_type,
            tv_auto_web,tv_language;
    private CheckBox cb_tradition_style, cb_minimal_style, cb_24_hour, cb_12_hour;
    private CheckBox cb_tcp, cb_udp, cb_tls;
    private ToggleButton tb_auto, tb_ssh_access, tb_meeting_qr_code, tb_ralvelin_qr_code, tb_meeting_notify, tb_https, tb_srtp_encryption,
            tb_auto_answer, tb_don_disturb, tb_auto_web, tb_ai_voice_control, tb_web_permission;
    private CheckBox cb_10_sleep, cb_30_sleep, cb_60_sleep, cb_never_sleep;
    private LinearLayout ll_time, ll_enable_ralvelin, ll_ai_voice_mode;
    private LinearLayout ll_background_color_type, ll_font_size_type, ll_position_type;
    private RelativeLayout rl_language_type, rl_district_type;
    private List<CheckBox> sleepList = new ArrayList<>();
    private List<CheckBox> protocolList = new ArrayList<>();
    private List<ToggleButton> mToggleButtonList = new ArrayList<>();
    private LanguageSpinner<String> mLanguageSpinner;
    private TimeZoneSpinner<String> mDistrictSpinner;
    private SetVideoSpinner mSetVideoSpinner;
    private BackgroundColorSpinner mBackgroundColorSpinner;
    private List<String> mFontSizeList, mFontPositionList, mLanguageList;
    /**
     * Records which dropdown was opened last: 0 for colour, 1 for font size, 2 for position. While
     * it still equals DEFAULT_MAX_STATUS (10), every gain of window focus re-fetches the settings.
     * Opening any of those three dropdowns moves it off 10, and later focus gains then skip the
     * fetch.
     */
    private int currentStatus = DEFAULT_MAX_STATUS;
    private ZNEditText et_meeting_name;
    /**
     * Upper limit the name filter enforces, in characters or GBK bytes depending on the terminal.
     * It is 0 until a settings response supplies a "max" value, and parseData3 fixes it at 50.
     * While it is 0, any non-empty result is over the limit, so the filter trims every insertion
     * away.
     */
    private int stringMax = 0;
    /**
     * Offsets that manualChangePosition passes with the position key on the P51, CW30, P53 and C16
     * family: 75 for top positions and 0 for bottom ones in Y, and 50 in X except 0 for
     * centre-top.
     */
    private int offsetY = 0, offsetX = 0;
    /**
     * Index into sleepList of the standby option clicked last: 0 for 10, 1 for 30, 2 for 60, 3 for
     * never. setAutoStandby turns it into the request values.
     */
    private int mIndex;
    /**
     * Index into protocolList of the transport box clicked last: 0 for TCP, 1 for UDP, 2 for TLS.
     */
    private int prototcolIndex;
    /**
     * Last accepted manual date and time. month is 1-based, as initTimeDistrict adds 1 to
     * Calendar.MONTH. The error messages restore a field to these values, and message 2 sends them
     * to the view model.
     */
    private int year = 0, month = 0, day = 0, hour = 0, min = 0;
    private CustomEditText et_years, et_month, et_day, et_hour, et_minute;
    private List<EditText> editTexts;
    private ZNTextWatcher textWatcher;
    private final List<ZNTextWatcher> textWatchers = new ArrayList<>();
    /**
     * Set by the "auto-standby" toggle entry of a settings response. A later
     * "auto-standby-timeout" entry only selects a timeout box while this is true.
     */
    private boolean isAutoStangby;
    private RadioGroup ai_voice_mode;
    private RadioButton ai_voice_mode_manual, ai_voice_mode_group, ai_voice_mode_voice_locate;
    private MarqueeTextView tv_position_type;
    /**
     * true when the language dropdown was the one opened last, false for the time-zone dropdown.
     * onDismiss reads it to decide which of those two rows gets its default background back.
     */
    private boolean mCureentDefault;
    /**
     * true from creation until parseData finishes. While true, toggle, radio, web and colour
     * changes are not sent, so that setChecked calls made while loading do not post values back.
     * The back row also only navigates once it is false.
     */
    private boolean defaultUncheck = true;
    /**
     * Set when the user clicks web permission. onReceiveMsg then applies exactly one pushed
     * "enable-web" value and shows its toast, after which the flag is cleared.
     */
    private boolean isNeedToast = false;
    /**
     * Display label matching the system locale. It keeps its initial value when initLocalLanguage
     * does not recognise the locale.
     */
    private String defaultLanguage = "";
    private static final String SIMPLIFIED_CHINESE = "中文(简体)";
    private static final String TRADITIONAL_CHINESE = "中文(繁體)";
    private static final String ENGLISH = "English";
    /**
     * Initial value of currentStatus. None of the dropdown codes (0, 1, 2) equals it, so it marks
     * that no dropdown has been opened yet.
     */
    private static final int DEFAULT_MAX_STATUS = 10;
    /**
     * The provider is keyed to the application instance. The ralvelin and guide view models
     * therefore outlive this activity and are shared with other screens using the same owner.
     */
    private final ViewModelProvider viewModelProvider = new ViewModelProvider(MyApp.getInstance());
    private final RalvelinViewModel ralvelinViewModel = viewModelProvider.get(RalvelinViewModel.class);
    private final GuideViewModel guideViewModel = viewModelProvider.get(GuideViewModel.class);
    /**
     * Name last read from the server, used on focus loss to decide whether the edited name must be
     * sent. It stays null until a response supplies a name.
     */
    private String lastName;
    /**
     * Carries the delayed time, locale and validation messages. Losing window focus removes
     * everything still queued on it.
     */
    private final ZNHandler handler = new ZNHandler(this);

    /**
     * Handler that holds the activity only through a weak reference and hands messages to doMsg
     * while that reference still resolves.
     */
    private class ZNHandler extends Handler {
        private final WeakReference<SettingCommonActivity> mActivity;

        private ZNHandler(SettingCommonActivity mActivity) {
            this.mActivity = new WeakReference<>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            SettingCommonActivity mActivity = this.mActivity.get();
            if (mActivity != null) {
                doMsg(msg);
            }
        }
    }

    @Override
    protected int onLayoutView() {
        return R.layout.settings_common_activity;
    }

    /**
     * Binds the views and groups them into the lists the listener loops use: editTexts,
     * mToggleButtonList, sleepList and protocolList. It also builds the language and time-zone
     * popups, starts the call-list query and applies the per-terminal layout in init.
     */
    @Override
    protected void initView() {
        //客製化
        et_meeting_name = $(R.id.et_meeting_name);
        ll_background_color_type = $(R.id.ll_background_color_type);
        tv_background_color_type = $(R.id.tv_background_color_type);
        ll_font_size_type = $(R.id.ll_font_size_type);
        tv_font_size_type = $(R.id.tv_font_size_type);
        ll_position_type = $(R.id.ll_position_type);
        tv_position_type = $(R.id.tv_position_type);

        // language
        tv_language = $(R.id.tv_language);
        rl_language_type = $(R.id.rl_language_type);
        tv_language_type = $(R.id.tv_language_type);
        mLanguageList = new ArrayList<>();
        mLanguageList.add(SIMPLIFIED_CHINESE);
        mLanguageList.add(TRADITIONAL_CHINESE);
        mLanguageList.add(ENGLISH);
        // The popup is built once and kept in the field, so a later pass through initView reuses
        // the existing instance.
        if (mLanguageSpinner == null) {
            mLanguageSpinner = new LanguageSpinner<>(this, mLanguageList, this, 0);
        }
        //时区
        rl_district_type = $(R.id.rl_district_type);
        tv_district_type = $(R.id.tv_district_type);
        cb_24_hour = $(R.id.cb_24_hour);
        cb_12_hour = $(R.id.cb_12_hour);
        tb_auto = $(R.id.tb_auto_set_time);
        ll_time = $(R.id.ll_time);
        if (mDistrictSpinner == null) {
            // The time-zone popup is filled from the parsed timezones XML. Each entry is a map
            // whose "name" is shown and whose "id" is sent when picked.
            mDistrictSpinner = new TimeZoneSpinner<>(this, getZones(this), this, 1);
        }
        et_years = $(R.id.et_years);
        et_month = $(R.id.et_month);
        et_day = $(R.id.et_day);
        et_hour = $(R.id.et_hour);
        et_minute = $(R.id.et_minute);
        // The order here is relied on elsewhere. Index 0 is year, 1 month, 2 day, 3 hour and 4
        // minute, both in setText and in the validation watcher, which reads sibling fields by
        // these indexes.
        editTexts = new ArrayList<>();
        editTexts.add(et_years);
        editTexts.add(et_month);
        editTexts.add(et_day);
        editTexts.add(et_hour);
        editTexts.add(et_minute);
        // ralvelin
        ll_enable_ralvelin = $(R.id.ll_enable_ralvelin);
        tb_ralvelin_qr_code = $(R.id.tb_ralvelin_qr_code);
        // getValue is unboxed, so the ralvelin view model must already hold a non-null value when
        // the view is built.
        tb_ralvelin_qr_code.setChecked(ralvelinViewModel.getEnable().getValue());
        //扫描二维码加会议
        tb_meeting_qr_code = $(R.id.tb_meeting_qr_code);
        tb_meeting_notify = $(R.id.tb_meeting_notify);
        tb_auto_answer = $(R.id.tb_auto_answer);
        tb_don_disturb = $(R.id.tb_don_disturb);

        // ai voice mode
        ll_ai_voice_mode = $(R.id.ll_ai_voice_mode);
        // The AI voice mode row is shown only on C16 terminals and hidden on all others.
        if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
            ll_ai_voice_mode.setVisibility(View.VISIBLE);
        } else {
            ll_ai_voice_mode.setVisibility(View.GONE);
        }
        ai_voice_mode = $(R.id.ai_voice_mode);
        ai_voice_mode_manual = $(R.id.ai_voice_mode_manual);
        ai_voice_mode_group = $(R.id.ai_voice_mode_group);
        ai_voice_mode_voice_locate = $(R.id.ai_voice_mode_voice_locate);
        tb_ai_voice_control = $(R.id.tb_ai_voice_control);

        /* 加密类型 */
        tb_srtp_encryption = $(R.id.tb_srtp_encryption);
        tb_https = $(R.id.tb_https);
        tb_ssh_access = $(R.id.tb_ssh_access);
        tb_web_permission = $(R.id.tb_web_permission);
        //C16终端无样式切换
        cb_minimal_style = $(R.id.cb_minimal_style);
        cb_tradition_style = $(R.id.cb_tradition_style);
        // These toggles get this activity as their change listener in onResume. Web permission,
        // web auto-close and ralvelin have their own listeners instead.
        mToggleButtonList.add(tb_meeting_qr_code);
        mToggleButtonList.add(tb_meeting_notify);
        mToggleButtonList.add(tb_auto_answer);
        mToggleButtonList.add(tb_don_disturb);
        mToggleButtonList.add(tb_ai_voice_control);

        mToggleButtonList.add(tb_srtp_encryption);
        mToggleButtonList.add(tb_https);
        mToggleButtonList.add(tb_ssh_access);
        tv_auto_web = $(R.id.tv_auto_web);
        tb_auto_web = $(R.id.tb_auto_web);
        // auto standby
        cb_10_sleep = $(R.id.cb_10_sleep);
        cb_30_sleep = $(R.id.cb_30_sleep);
        cb_60_sleep = $(R.id.cb_60_sleep);
        cb_never_sleep = $(R.id.cb_never_sleep);
        // The list order must match the mIndex values 0 to 3 that setSleepListener assigns and
        // setAutoStandby maps to timeouts.
        sleepList.add(cb_10_sleep);
        sleepList.add(cb_30_sleep);
        sleepList.add(cb_60_sleep);
        sleepList.add(cb_never_sleep);
        // 会议协议
        cb_tcp = $(R.id.cb_tcp);
        cb_udp = $(R.id.cb_udp);
        cb_tls = $(R.id.cb_tls);
        // The list order must match prototcolIndex 0 to 2, because the click handler reads the
        // label of protocolList.get(prototcolIndex) to pick the transport sent.
        protocolList.add(cb_tcp);
        protocolList.add(cb_udp);
        protocolList.add(cb_tls);
        // The language row's enabled state depends on this call's answer, which arrives
        // asynchronously after the view is shown.
        getCallList();
        ((LinearLayout) $(R.id.ll_back)).setOnClickListener(view -> {
            Log.i(TAG, "onClick: ll_back --> defaultUncheck = " + defaultUncheck);
            if (!defaultUncheck)
                MixUtils.StartActivity(SettingCommonActivity.this, SettingsActivity.class);
        });
        // 初始化
        init(Constants.TERMINAL_VERSIONS);
    }

    /**
     * Builds the dropdown option lists, fills the language, time-zone and clock fields, and
     * attaches the observers that keep the time-format boxes and the auto-time toggle in line with
     * GuideViewModel.
     */
    @Override
    protected void initData() {
        mFontSizeList = new ArrayList<>();
        // Only the P51, CW30, P53 and C16 family gets the extra smallest size. For example, on C16
        // the list becomes min, small, medium, large, max, and elsewhere it is small, medium,
        // large.
        if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "P51") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "CW30") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "P53") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
            mFontSizeList.add(getString(R.string.setting_common_min));
        }
        mFontSizeList.add(getString(R.string.setting_common_small));
        mFontSizeList.add(getString(R.string.setting_common_medium));
        mFontSizeList.add(getString(R.string.setting_common_large));
        if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "P51") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "CW30") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "P53")|| TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
            mFontSizeList.add(getString(R.string.setting_common_max));
        }
        // Six caption positions, top row then bottom row. manualChangePosition matches picks
        // against these same strings.
        mFontPositionList = new ArrayList<>();
        mFontPositionList.add(getString(R.string.setting_common_lefttop));
        mFontPositionList.add(getString(R.string.setting_common_centertop));
        mFontPositionList.add(getString(R.string.setting_common_righttop));
        mFontPositionList.add(getString(R.string.setting_common_leftbottom));
        mFontPositionList.add(getString(R.string.setting_common_centerbottom));
        mFontPositionList.add(getString(R.string.setting_common_rightbottom));

        initLocalLanguage();
        initTimeDistrict();
        // The current values are applied before observing, and getValue is unboxed, so both
        // LiveData values must already be non-null here.
        setHour(guideViewModel.timeFormat.getValue());
        setAuto(guideViewModel.autoTime.getValue());
        guideViewModel.timeFormat.observe(this, this::setHour);
        guideViewModel.autoTime.observe(this, this::setAuto);
        // Starts the marquee on the position label at speed 2 with a 300 delay.
        scrollStart(tv_position_type);
    }

    @Override
    protected void initListener() {
        // Traditional style starts checked. Its click handler sets it checked again, so a tap
        // cannot leave it cleared.
        cb_tradition_style.setChecked(true);
        ll_background_color_type.setOnClickListener(this);
        cb_minimal_style.setOnClickListener(this);
        cb_tradition_style.setOnClickListener(this);
        ll_font_size_type.setOnClickListener(this);
        rl_language_type.setOnClickListener(this);
        mLanguageSpinner.setOnDismissListener(this);
        rl_district_type.setOnClickListener(this);
        mDistrictSpinner.setOnDismissListener(this);
        cb_24_hour.setOnClickListener(this);
        cb_12_hour.setOnClickListener(this);
        tb_auto.setOnClickListener(this);
        ll_position_type.setOnClickListener(this);

    }

    @Override
    protected void initTranslation() {

    }

    /**
     * Registers the time broadcasts and reattaches every listener that onPause or earlier code
     * depends on. It also installs the name filter and the web, ralvelin and AI-voice listeners.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");

        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        // Paired with unregisterReceiver in onPause, so the receiver is registered only while the
        // activity is resumed.
        registerReceiver(receiver, filter);
        //时间选择
        if (editTexts.isEmpty()) {
            editTexts.addAll(Arrays.asList(et_years, et_month, et_day, et_hour, et_minute));
        }
        for (int j = 0; j < editTexts.size(); j++) {
            setTextChangedListener(j);
        }
        //设置-Toggle Button监听
        for (int i = 0; i < mToggleButtonList.size(); i++) {
            mToggleButtonList.get(i).setOnCheckedChangeListener(this);
        }
        //待机时间监听
        for (int j = 0; j < sleepList.size(); j++) {
            setSleepListener(j);
        }
        //协议类型监听
        for (int j = 0; j < protocolList.size(); j++) {
            setOnClickListener(j);
        }

        //客製化輸入框監聽
        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each text change installs a new single-filter array on the name field, replacing
                // any filters set on it before.
                et_meeting_name.setFilters(new InputFilter[]{new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end,
                                               Spanned dest, int dstart, int dend) {

                        // An empty inserted range is a deletion and is accepted unchanged, so
                        // removing characters is never length-checked.
                        if (start == 0 && end == 0) {
                            return source;
                        }
                        try {
                            boolean isText = false;
                            String editable1 = source.toString();
                            // Each pass removes every forbidden character from the inserted
                            // text. It then rebuilds the would-be
                            // content and measures it. Only an over-length result repeats the
                            // loop, trimming one more character each time, until the text fits
                            // stringMax.
                            do {
                                // If the inserted text holds any of the listed characters, all of
                                // them are removed at once and the toast lists the forbidden set.
                                // The loop condition then depends only on length.
                                if (editable1.contains("\\")
                                        || editable1.contains("/")
                                        || editable1.contains(":")
                                        || editable1.contains("：")
                                        || editable1.contains("*")
                                        || editable1.contains("?")
                                        || editable1.contains("？")
                                        || editable1.contains("\"")
                                        || editable1.contains("<")
                                        || editable1.contains(">")
                                        || editable1.contains("#")
                                        || editable1.contains("@")
                                        || editable1.contains("|")
                                        || editable1.contains("!")
                                        || editable1.contains("！")

                                        || editable1.contains("$")
                                        || editable1.contains("%")
                                        || editable1.contains("`")) {
                                    // The regex character class matches the characters tested
                                    // above. After stripping, start and end are reset so that they
                                    // index the new, shorter source.
                                    source = source.subSequence(start, end).toString().replaceAll("[\\\\/:：*?？\"<>#@|!！$%`]", "");
                                    start = 0;
                                    end = source.length();
                                    editable1 = source.toString();
                                    ToastUtils.ToastError(SettingCommonActivity.this, getString(R.string.et_terminal_name) + " \" \\ / : * ? \" < > | ! @ # $ % ` \" ");
                                }

                                // Builds the text the field would hold after this edit, so the
                                // length check covers the existing content plus the insertion.
                                SpannableStringBuilder editable = new SpannableStringBuilder(dest);
                                editable.replace(dstart, dend, source.subSequence(start, end));

                                int len;

                                // On P51, P53 and CW30 the limit counts characters. Everywhere
                                // else it counts GBK bytes, where each CJK character takes two
                                // bytes and ASCII takes one.
                                if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "P51") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "P53") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "CW30")) {
                                    len = editable.toString().length();
                                } else {
                                    // Worked example with a limit of 10: the field holds
                                    // "abcdefgh" (8 bytes). Inserting one CJK character gives 10
                                    // bytes, which fits. Inserting two gives 12, so one pass drops
                                    // the last character and the retry measures 10 and accepts.
                                    len = editable.toString().getBytes("GBK").length;
                                }

                                Log.i(TAG, "filter: len = " + len + " stringMax = " + stringMax + " content = " + editable1);
                                // The end > start guard ends the loop once the insertion has been
                                // trimmed to nothing, even if the existing text alone is still
                                // over the limit.
                                isText = len > stringMax && end > start;
                                if (isText) {
                                    end--;
                                    source = source.subSequence(start, end);
                                    ToastUtils.ToastError(SettingCommonActivity.this, getString(R.string.maximum_length_title));
                                }
                            } while (isText);
                            return source;

                        } catch (UnsupportedEncodingException e) {
                            return "Exception";
                        }
                    }
                }});
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        et_meeting_name.addTextChangedListener(nameWatcher);
        // Installs the filter before the first input as well.
        nameWatcher.onTextChanged(et_meeting_name.getText(), 0, 0, 0);
        //web Permissions
        tb_web_permission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!defaultUncheck) {
                    if (tb_web_permission.isChecked()) {
                        tv_auto_web.setVisibility(View.VISIBLE);
                        tb_auto_web.setVisibility(View.VISIBLE);
                    } else {
                        tv_auto_web.setVisibility(View.GONE);
                        tb_auto_web.setVisibility(View.GONE);
                    }
                    isNeedToast = true;
                    setRequestInfo("enable-web", tb_web_permission.isChecked());
                }
            }
        });
        //web auto close
        tb_auto_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!defaultUncheck) {
                    setRequestInfo("enable-autoclose-web", tb_auto_web.isChecked());
                }
            }
        });

        // ralvelin
        tb_ralvelin_qr_code.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only a press counts as a user change. The observer's own setChecked call therefore
            // does not publish the value again or write it back to the view model.
            if (!buttonView.isPressed()) return;
            Log.i(TAG, "tb_ralvelin_qr_code: isChecked = " + isChecked);
            ralvelinViewModel.setEnable(isChecked);
            Publisher.getInstance().publish2GUI("commonSettings", HttpParams.setCommonParams("ralvelin-enable", isChecked).toString());
        });
        // Keeps the toggle in line with the shared view model when another screen changes it. The
        // equality check avoids a redundant setChecked.
        ralvelinViewModel.getEnable().observe(this, enable -> {
            if (tb_ralvelin_qr_code.isChecked() == enable) return;
            tb_ralvelin_qr_code.setChecked(enable);
        });

        // ai voice mode
        ai_voice_mode.setOnCheckedChangeListener((group, checkedId) -> {
            if (!defaultUncheck) {
                if (checkedId == R.id.ai_voice_mode_manual) {
                    setRequestInfo("ai-audio-mode", "manual-position");
                } else if (checkedId == R.id.ai_voice_mode_group) {
                    setRequestInfo("ai-audio-mode", "group-position");
                } else if (checkedId == R.id.ai_voice_mode_voice_locate) {
                    setRequestInfo("ai-audio-mode", "vocal-position");
                }
            }
        });

    }

    /**
     * Undoes the resume-time registration: it unregisters the receiver and detaches each stored
     * watcher from each date field. Clearing editTexts makes onResume rebuild the list and attach
     * fresh watchers.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (receiver != null)
            unregisterReceiver(receiver);
        if (this.editTexts != null) {
            for (int i = 0; i < this.editTexts.size(); i++) {
                for (ZNTextWatcher watcher : this.textWatchers) {
                    this.editTexts.get(i).removeTextChangedListener(watcher);
                }
            }
            this.textWatchers.clear();
            this.textWatcher = null;
            this.editTexts.clear();
        }

        Log.i(TAG, "onPause: ");
    }

    /**
     * Reacts to system time-zone and time changes while the activity is resumed.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "onReceive: intent = " + intent.getAction());
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_TIMEZONE_CHANGED)) {
                // A time-zone change only refreshes the label; it does not update the view model.
                tv_district_type.setText(TimeZone.getDefault().getDisplayName());
            } else if (TextUtils.equals(intent.getAction(), Intent.ACTION_TIME_CHANGED)) {
                // Both LiveData values are unboxed, so they must be non-null when a time change
                // arrives.
                boolean isUpdate = guideViewModel.isUpdate.getValue();
                boolean isAuto = guideViewModel.autoTime.getValue();
                Log.i(TAG, "TIME_ACTION: isUpdate = " + isUpdate + " autoTime = " + isAuto);
                // Only when the view model marks a pending update and automatic time is off is the
                // flag cleared and this screen started again, so the fields are rebuilt from the
                // new clock.
                if (isUpdate && !isAuto) {
                    guideViewModel.setUpdate(false);
                    MixUtils.StartActivity(SettingCommonActivity.this, SettingCommonActivity.class);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        receiver = null;
        super.onDestroy();
    }

    /**
     * On focus gain the settings are fetched while no dropdown has been opened yet. On focus loss
     * queued handler work stops, and the caption name is sent if it differs from the one last
     * read.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            if (currentStatus == DEFAULT_MAX_STATUS) {
                getRequestInfo();
                // Every terminal fetches general settings. C16 also fetches the caption name. P51,
                // CW30 and P53 fetch nothing more, and all other terminals fetch the camera string
                // display.
                if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "P51") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "CW30") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "P53") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
                    if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
                        getRequestInfo3();
                    }
                } else {
                    getRequestInfo2();
                }
                // Resets the three dropdown rows and the name field to their closed backgrounds.
                setBackground(new View[]{ll_background_color_type, ll_font_size_type, ll_position_type});
                View ml = $(R.id.et_meeting_name);
                ml.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_edit_proxy_sel));
            }
        } else {
            // Drops every queued message and runnable, including a pending manual-time apply, a
            // field restore or a delayed locale change, if focus leaves within their delay.
            handler.removeCallbacksAndMessages(null);
            tv_position_type.stopScroll();
            // 点空白失去焦點
            String newName = et_meeting_name.getText().toString().trim();
            Log.i(TAG, "onWindowFocusChanged: newName = " + newName + " TERMINAL_VERSIONS = " + Constants.TERMINAL_VERSIONS);
            // lastName is null until a name has been read; null counts as empty, so any non-empty
            // text then counts as changed.
            // P51, CW30, C16 and P53 use the three-argument caption call with key "text". CW10, C3
            // and C9S use "font-string". Other terminals only log.
            if (!TextUtils.equals(newName, lastName == null ? "" : lastName)) {
                switch (Constants.TERMINAL_VERSIONS) {
                    case "P51":
                    case "CW30":
                    case "C16":
                    case "P53":
                        CommonRequest.getInstance().setCaption("text", newName, "");
                        break;
                    case "CW10":
                    case "C3":
                    case "C9S":
                        CommonRequest.getInstance().setCaption("font-string", newName);
                        break;
                    default:
                        Log.e(TAG, "other... ");
                        break;
                }
            }
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Runs the work that the listeners schedule with delays. Message 1 pushes the view model's
     * current settings. Message 2 applies the manual date and time. Messages 3 to 7 restore the
     * year, month, day, hour or minute field to its last accepted value and show the matching
     * error.
     */
    private void doMsg(Message msg) {
        Log.i(TAG, "doMsg: " + msg.what);
        switch (msg.what) {
            case 1:
                // Sent 200 ms after a format, auto-time, time-zone or language change, so the view
                // model already holds the new value when it is pushed.
                guideViewModel.toGUI();
                break;
            case 2:
                // Uses the five stored fields, which the watchers update only for values they
                // accept.
                guideViewModel.setManualTime(year, month, day, hour, min);
                guideViewModel.toGUI2(year, month, day, hour, min);
                break;
            case 3:
                // setText changes the field, which runs its watcher again. The restored value is
                // non-empty, so that run cancels any still-queued restore for the same field.
                setText(0, year);
                ToastUtils.ToastError(SettingCommonActivity.this, getString(R.string.guide_language_validyear));
                break;
            case 4:
                setText(1, month);
                ToastUtils.ToastError(SettingCommonActivity.this, getString(R.string.guide_language_validmonth));
                break;
            case 5:
                setText(2, day);
                // The day error is worded by the month's length, taken from MixUtils.getMonthOfDay
                // for the stored year and month.
                ToastError(MixUtils.getMonthOfDay(year, month));
                break;
            case 6:
                setText(3, hour);
                ToastUtils.ToastError(SettingCommonActivity.this, getString(R.string.guide_language_validhour));
                break;
            case 7:
                setText(4, min);
                ToastUtils.ToastError(SettingCommonActivity.this, getString(R.string.guide_language_validmin));
                break;
        }
    }

    /**
     * Handles the rows and boxes that use this activity as click listener. Each dropdown row
     * records itself in currentStatus or mCureentDefault and shows its popup the width of the row,
     * and each clock control updates the view model and schedules message 1.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cb_tradition_style) {
            cb_tradition_style.setChecked(true);
        } else if (id == R.id.ll_background_color_type) {
            // The colour popup is created anew on each click.
            currentStatus = 0;
            mBackgroundColorSpinner = new BackgroundColorSpinner(SettingCommonActivity.this, this, 0);
            mBackgroundColorSpinner.setOnDismissListener(this);
            ll_background_color_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_up));
            mBackgroundColorSpinner.setWidth(ll_background_color_type.getWidth());
            mBackgroundColorSpinner.showAsDropDown(ll_background_color_type);
        } else if (id == R.id.ll_font_size_type) {
            // setVideoSpinner builds a fresh popup for the list and records 1 in currentStatus
            // before it is sized and shown.
            setVideoSpinner(mFontSizeList, 1);
            ll_font_size_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_up));
            mSetVideoSpinner.setWidth(ll_font_size_type.getWidth());
            mSetVideoSpinner.showAsDropDown(ll_font_size_type);
        } else if (id == R.id.ll_position_type) {
            setVideoSpinner(mFontPositionList, 2);
            ll_position_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_up));
            mSetVideoSpinner.setWidth(ll_position_type.getWidth());
            mSetVideoSpinner.showAsDropDown(ll_position_type);
        } else if (id == R.id.rl_language_type) {
            Log.i(TAG, "onClick: rl_language_type");
            // The language and time-zone popups are kept from initView; only this flag tells
            // onDismiss which row to restore.
            mCureentDefault = true;
            rl_language_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.audio_up));
            mLanguageSpinner.setWidth(rl_language_type.getWidth());
            mLanguageSpinner.showAsDropDown(rl_language_type);
        } else if (id == R.id.rl_district_type) {
            Log.i(TAG, "onClick: rl_district_type");
            mCureentDefault = false;
            rl_district_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.audio_up));
            mDistrictSpinner.setWidth(rl_district_type.getWidth());
            mDistrictSpinner.showAsDropDown(rl_district_type);
        } else if (id == R.id.cb_24_hour) {
            Log.i(TAG, "onClick: cb_24_hour");
            setHour(true);
            guideViewModel.setTimeFormat(true);
            // The 200 ms delay lets setTimeFormat take effect before message 1 calls toGUI.
            handler.sendEmptyMessageDelayed(1, 200);
        } else if (id == R.id.cb_12_hour) {
            Log.i(TAG, "onClick: cb_12_hour");
            setHour(false);
            guideViewModel.setTimeFormat(false);
            handler.sendEmptyMessageDelayed(1, 200);
        } else if (id == R.id.tb_auto_set_time) {
            Log.i(TAG, "onClick: cb_auto >> " + tb_auto.isChecked());
            guideViewModel.setAutoTime(tb_auto.isChecked());
            handler.sendEmptyMessageDelayed(1, 200);
            ll_time.setVisibility(tb_auto.isChecked() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Receives a pick from the font-size (1), position (2) or language (0) list, closes that
     * popup, shows the pick and sends it on.
     */
    @Override
    public void onIvClick(final String mText, int currentLanguage) {
        if (currentLanguage == 1) {
            Log.i(TAG, "onIvClick1: " + mText);
            mSetVideoSpinner.dismiss();
            tv_font_size_type.setText(mText);
            manualChangeFontSize(mText);
        } else if (currentLanguage == 2) {
            Log.i(TAG, "onIvClick2: " + mText);
            mSetVideoSpinner.dismiss();
            tv_position_type.setText(mText);
            manualChangePosition(mText);
        } else if (currentLanguage == 0) {
            Log.i(TAG, "onIvClick3: " + mText);
            mLanguageSpinner.dismiss();
            tv_language_type.setText(mText);
            // The locale is set after 100 ms and message 1 is sent after 200 ms, so toGUI runs
            // after setLocale. getLocale returns an empty string for a label it does not know.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    guideViewModel.setLocale(getLocale(mText));
                }
            }, 100);
            handler.sendEmptyMessageDelayed(1, 200);
        }
    }

    /**
     * The picked colour string goes through setBackgroundColor, which sends it unless loading is
     * still in progress and then colours the swatch.
     */
    @Override
    public void onColorChange(String colorType, int id) {
        setBackgroundColor(colorType);
        mBackgroundColorSpinner.dismiss();
    }

    /**
     * The popup list holds maps built by addItem: "name" is shown in the row and "id" goes to the
     * view model before message 1 pushes it.
     */
    @Override
    public void onTimeZone(List<HashMap<String, Object>> myData, int position) {
        mDistrictSpinner.dismiss();
        tv_district_type.setText(myData.get(position).get("name").toString());
        guideViewModel.setTimeZone(myData.get(position).get("id").toString());
        handler.sendEmptyMessageDelayed(1, 200);
    }

    /**
     * Sends each toggle's own settings key with its new state, but only after loading. Calling
     * setChecked with the state it already holds does not run this listener again, so the calls
     * inside each branch do not loop.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == R.id.tb_meeting_qr_code) {
            if (!defaultUncheck) {
                if (isChecked) {
                    tb_meeting_qr_code.setChecked(true);
                } else {
                    tb_meeting_qr_code.setChecked(false);
                }
                setRequestInfo("enable-qr-code", tb_meeting_qr_code.isChecked());
            }
        } else if (id == R.id.tb_meeting_notify) {
            if (!defaultUncheck) {
                if (isChecked) {
                    tb_meeting_notify.setChecked(true);
                } else {
                    tb_meeting_notify.setChecked(false);
                }
                setRequestInfo("enable-conference-notice", tb_meeting_notify.isChecked());
            }
        } else if (id == R.id.tb_auto_answer) {
            if (!defaultUncheck) {
                if (isChecked) {
                    tb_auto_answer.setChecked(true);
                    // Auto-answer also shows or hides its related content through
                    // setAutoAnswerStatus, in line with the new state.
                    setAutoAnswerStatus(View.VISIBLE);
                } else {
                    tb_auto_answer.setChecked(false);
                    setAutoAnswerStatus(View.GONE);
                }
                setRequestInfo("auto-answer", tb_auto_answer.isChecked());
            }
        } else if (id == R.id.tb_don_disturb) {
            if (!defaultUncheck) {
                if (isChecked) {
                    tb_don_disturb.setChecked(true);
                } else {
                    tb_don_disturb.setChecked(false);
                }
                setRequestInfo("enable-undisturbed", tb_don_disturb.isChecked());
            }
        } else if (id == R.id.tb_ai_voice_control) {
            if (!defaultUncheck) {
                if (isChecked) {
                    tb_ai_voice_control.setChecked(true);
                } else {
                    tb_ai_voice_control.setChecked(false);
                }
                setRequestInfo("enable-ai-audio-control", tb_ai_voice_control.isChecked());
            }
        } else if (id == R.id.tb_srtp_encryption) {
            if (!defaultUncheck) {
                if (isChecked) {
                    tb_srtp_encryption.setChecked(true);
                } else {
                    tb_srtp_encryption.setChecked(false);
                }
                setRequestInfo("sip-media-security-suites", tb_srtp_encryption.isChecked());
            }
        } else if (id == R.id.tb_https) {
            if (!defaultUncheck) {
                if (isChecked) {
                    tb_https.setChecked(true);
                } else {
                    tb_https.setChecked(false);
                }
                setRequestInfo("enable-https", tb_https.isChecked());
            }
        } else if (id == R.id.tb_ssh_access && !defaultUncheck) {
            if (isChecked) {
                tb_ssh_access.setChecked(true);
            } else {
                tb_ssh_access.setChecked(false);
            }
            setRequestInfo("enable-ssh", tb_ssh_access.isChecked());
        }
    }

    /**
     * Handles pushed "CallOptions"/"SettingsChanged" messages and reads their "v" array of
     * key/value entries. A parse failure is logged and the rest of the message is skipped.
     */
    @Override
    protected void onReceiveMsg(String jsonObj) {
        try {
            JSONObject object = new JSONObject(jsonObj);
            if (object.getString("e").equals("CallOptions") && object.getString("service").equals("SettingsChanged")) {
                JSONArray array = object.getJSONArray("v");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    // The pushed web-permission value is applied only as the reply to a click
                    // here. Once isNeedToast is cleared, later pushes for this key are ignored.
                    if (TextUtils.equals(jsonObject.getString("k"), "enable-web") && isNeedToast) {
                        isNeedToast = false;
                        tb_web_permission.setChecked(jsonObject.getBoolean("v"));
                        ToastUtils.ToastNormal(SettingCommonActivity.this, getString(jsonObject.getBoolean("v") ? R.string.access_enabled : R.string.access_disabled));
                    }
                    // The auto-close value is applied from every push, with no flag.
                    if (TextUtils.equals(jsonObject.getString("k"), "enable-autoclose-web")) {
                        tb_auto_web.setChecked(jsonObject.getBoolean("v"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the name hint per terminal. Ralvelin is hidden on P51, CW30 and P53, and the minimal
     * style box is hidden on C16. An unlisted terminal keeps the layout defaults.
     */
    private void init(final String Terminal) {
        Log.d(TAG, "init: Terminal>> " + Terminal);
        switch (Terminal) {
            case "C3":
                et_meeting_name.setHint(R.string.guide_common_c3);
                break;
            case "CW10":
                et_meeting_name.setHint(R.string.guide_common_cw10);
                break;
            case "C9S":
                et_meeting_name.setHint(R.string.guide_common_c9s);
                break;
            case "P51":
                et_meeting_name.setHint(R.string.guide_common_p51);
                ll_enable_ralvelin.setVisibility(View.GONE);
                break;
            case "CW30":
                et_meeting_name.setHint(R.string.guide_common_cw30);
                ll_enable_ralvelin.setVisibility(View.GONE);
                break;
            case "P53":
                et_meeting_name.setHint(R.string.guide_common_p53);
                ll_enable_ralvelin.setVisibility(View.GONE);
                break;
            case "C16":
                et_meeting_name.setHint(getString(R.string.guide_common_meeting_name));
                cb_minimal_style.setVisibility(View.GONE);
                break;
        }
    }

    private void initLocalLanguage() {
        // Builds "language_COUNTRY", for example "zh_TW" for a Traditional Chinese, Taiwan locale,
        // which the cases below match to a display label.
        String locale = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
        Log.e(TAG, "initLocalLanguage: " + locale);

        switch (locale) {
            case "en":
            case "en_US":
                defaultLanguage = ENGLISH;
                break;
            case "zh_HK":
            case "zh_TW":
            case "zh_MO":
                defaultLanguage = TRADITIONAL_CHINESE;
                break;
            case "zh_CN":
            case "zh_CN_#Hans":
                defaultLanguage = SIMPLIFIED_CHINESE;
                break;
            // An unmatched locale leaves defaultLanguage at its initial value.
            default:
                break;
        }
        Log.i(TAG, "initLanguage: locale = " + locale + " defaultLanguage = " + defaultLanguage);
        tv_language_type.setText(defaultLanguage);
    }

    /**
     * Shows the current zone name and fills the five date and time fields with the current clock,
     * storing the same values in the fields that messages 2 to 7 use.
     */
    private void initTimeDistrict() {
        Calendar mCalendar = Calendar.getInstance();
        TimeZone mTimeZone = mCalendar.getTimeZone();
        // Passing the daylight flag yields the daylight-time name during daylight saving and the
        // standard name otherwise.
        String mZoneName = String.valueOf(mTimeZone.getDisplayName(mTimeZone.inDaylightTime(new Date()), TimeZone.LONG));
        Log.i(TAG, "initTimeDistrict: timeZone = " + mZoneName);
        tv_district_type.setText(mZoneName);
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 stores the month as 1 to 12, which the month
        // field and its 1 to 12 check expect.
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
        hour = now.get(Calendar.HOUR_OF_DAY);
        min = now.get(Calendar.MINUTE);
        et_years.setText(String.valueOf(year));
        et_month.setText(String.valueOf(month));
        et_day.setText(String.valueOf(day));
        et_hour.setText(String.valueOf(hour));
        et_minute.setText(String.valueOf(min));
    }

    /**
     * Asks for the call list and allows a language change only while the returned "v" array is
     * empty. Otherwise the language row is greyed and disabled.
     */
    private void getCallList() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/call/list/get/0", null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString() + "....");
                        // The row is changed only when MixUtils.isEquals accepts the response; an
                        // error response just logs and leaves the row as it is.
                        if (MixUtils.isEquals(response)) {
                            try {
                                if (response.getJSONArray("v").length() == 0) {
                                    tv_language.setTextColor(getResources().getColor(R.color.white));
                                    tv_language_type.setTextColor(getResources().getColor(R.color.white));
                                    rl_language_type.setEnabled(true);
                                } else {
                                    tv_language.setTextColor(getResources().getColor(R.color.gray));
                                    tv_language_type.setTextColor(getResources().getColor(R.color.gray));
                                    rl_language_type.setEnabled(false);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "onErrorResponse: ");
                    }
                }
        );
        MyApp.getInstance().getRequest().add(request);
    }


    /**
     * Fetches the general settings and hands the reply to parseData, which also ends the loading
     * phase. A failed request only logs, so defaultUncheck stays true and changes are not sent.
     */
    public void getRequestInfo() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/general-settings/get/0/", null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "getRequestInfo: " + response.toString());
                        parseData(response);
                    }

                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, error.toString() + "...");
                    }
                }
        );
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Fetches the caption text entry used by terminals outside the P51, CW30, P53 and C16 family;
     * parseData2 reads its name and limit.
     */
    public void getRequestInfo2() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/camera/string/dispaly/get/0/", null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "getRequestInfo2: " + response.toString());
                        parseData2(response);
                    }

                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, error.toString() + "...");
                    }
                }
        );
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Fetches the caption name, colour, size and position on C16; parseData3 applies them.
     */
    public void getRequestInfo3() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/caption/getname/", null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "getRequestInfo3: " + response.toString());
                        parseData3(response);
                    }

                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, error.toString() + "...");
                    }
                }
        );
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Walks the "v" array and routes each entry by its type "t" to the matching control. On C16
     * the caption entries are ignored here because parseData3 handles them. defaultUncheck is
     * cleared after the loop even when parsing stopped on a JSONException, so changes are sent
     * from then on.
     */
    private void parseData(JSONObject response) {
        try {
            JSONArray array = response.getJSONArray("v");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                switch (jsonObject.getString("t")) {
                    case "toggle":
                        String key = jsonObject.getString("k");
                        boolean value = jsonObject.getBoolean("v");
                        if (key.equals("enable-https")) {
                            tb_https.setChecked(value);
                        }
                        if (key.equals("enable-ssh")) {
                            tb_ssh_access.setChecked(value);
                        }
                        if (key.equals("enable-conference-notice")) {
                            tb_meeting_notify.setChecked(value);
                        }
                        if (key.equals("auto-answer")) {
                            tb_auto_answer.setChecked(value);
                        }
                        if (key.equals("enable-qr-code")) {
                            tb_meeting_qr_code.setChecked(value);
                        }
                        if (key.equals("enable-undisturbed")) {
                            tb_don_disturb.setChecked(value);
                        }
                        if (key.equals("enable-ai-audio-control")) {
                            tb_ai_voice_control.setChecked(value);
                        }
                        // A disabled auto-standby checks "never" at once. An enabled one only sets
                        // the flag, and the box is chosen later by the timeout entry; that entry
                        // must come after this one in the array.
                        if (key.equals("auto-standby")) {
                            if (value) {
                                isAutoStangby = true;
                            } else {
                                isAutoStangby = false;
                                cb_never_sleep.setChecked(true);
                            }
                        }
                        if (key.equals("enable-web")) {
                            tb_web_permission.setChecked(value);
                            tv_auto_web.setVisibility(value ? View.VISIBLE : View.GONE);
                            tb_auto_web.setVisibility(value ? View.VISIBLE : View.GONE);
                        }
                        if (key.equals("enable-autoclose-web")) {
                            tb_auto_web.setChecked(value);
                        }
                        break;
                    // Palette colours are "r:g:b" strings passed to setBackgroundColor; while
                    // loading, it only colours the swatch.
                    case "Palette":
                        if (!TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
                            key = jsonObject.getString("k");
                            String color = jsonObject.getString("v");
                            if (key.equals("font-color") && color != null && !color.equals("")) {
                                setBackgroundColor(color);
                            }
                        }
                        break;
                    case "choice":
                        key = jsonObject.getString("k");
                        String value1 = jsonObject.getString("v");
                        // Checks the box matching the transport. An unknown value leaves all three
                        // boxes unchanged.
                        if (key.equals("sip-transport-mode")) {
                            if (value1.equals("tcp")) {
                                cb_tcp.setChecked(true);
                            } else if (value1.equals("tls")) {
                                cb_tls.setChecked(true);
                            } else if (value1.equals("udp")) {
                                cb_udp.setChecked(true);
                            }
                        }
                        // Non-C16 terminals read caption font size and position from this array,
                        // while C16 reads its AI voice mode from it instead.
                        if (!TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
                            if (key.equals("font-size") && value1 != null && !value1.equals("")) {
                                changeFontSize(value1);
                            }
                            if (key.equals("location-mode") && value1 != null && !value1.equals("")) {
                                changePosition(value1);
                            }
                        } else {
                            if (key.equals("ai-audio-mode")) {
                                if (value1.equals("manual-position")) {
                                    ai_voice_mode_manual.setChecked(true);
                                } else if (value1.equals("group-position")) {
                                    ai_voice_mode_group.setChecked(true);
                                } else if (value1.equals("vocal-position")) {
                                    ai_voice_mode_voice_locate.setChecked(true);
                                }
                            }
                        }
                        break;
                    case "codecs":
                        JSONArray values = jsonObject.getJSONArray("v");
                        for (int j = 0; j < values.length(); j++) {
                            JSONObject o = values.getJSONObject(j);
                            // Only the codec entry with this exact description drives the SRTP
                            // toggle, using its "a" flag.
                            if (o.getString("d").equals("SRTP: AES-128 & SHA1-80")) {
                                boolean tb = o.getBoolean("a");
                                Log.e(TAG, "parseData: " + tb);
                                tb_srtp_encryption.setChecked(tb);
                            }
                        }
                        break;
                    case "spin":
                        key = jsonObject.getString("k");
                        int values2 = jsonObject.getInt("v");
                        if (key.equals("auto-standby-timeout")) {
                            Log.e(TAG, " isAutoStangby  " + isAutoStangby + "\n" + values2);
                            // Only 10, 30 and 60 have a box; another timeout leaves the standby
                            // boxes unchanged.
                            if (isAutoStangby) {
                                if (values2 == 10) {
                                    cb_10_sleep.setChecked(true);
                                } else if (values2 == 30) {
                                    cb_30_sleep.setChecked(true);
                                } else if (values2 == 60) {
                                    cb_60_sleep.setChecked(true);
                                }
                            }
                        }
                        break;
                    case "entry":
                        key = jsonObject.getString("k");
                        value1 = jsonObject.getString("v");
                        if (key.equals("text")) {
                            // The "max" of the text entry becomes the limit the name filter
                            // enforces.
                            stringMax = jsonObject.getInt("max");
                            Log.i(TAG, "parseData: et_meeting_name>> " + value1 + " stringMax>> " + stringMax);
                            // An empty name leaves the field and lastName unchanged, so lastName
                            // can remain null.
                            if (value1 != null && !value1.equals("")) {
                                lastName = value1;
                                et_meeting_name.setText(value1);
                            }
                            // The name field accepts touch focus once its limit is known.
                            et_meeting_name.setFocusableInTouchMode(true);
                        }
                        if (!TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
                            if (key.equals("textcolor")) {
                                if (value1 != null && !value1.equals("")) {
                                    setBackgroundColor(value1);
                                }
                            }
                            if (key.equals("textsize")) {
                                if (value1 != null && !value1.equals("")) {
                                    changeFontSize(value1);
                                }
                            }
                            if (key.equals("pos")) {
                                if (value1 != null && !value1.equals("")) {
                                    changePosition(value1);
                                }
                            }
                        }
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        defaultUncheck = false;
    }

    /**
     * Reads the caption text entry for terminals outside the P51, CW30, P53 and C16 family: its
     * limit, its value and whether to show it.
     */
    private void parseData2(JSONObject response) {
        try {
            JSONArray array = response.getJSONArray("v");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                String key = jsonObject.getString("k");
                String value1 = jsonObject.getString("v");
                if (key.equals("font-string")) {
                    stringMax = jsonObject.getInt("max");
                    // lastName is taken even when empty, unlike parseData, so an empty remote name
                    // then compares equal to an empty field on focus loss.
                    lastName = value1;
                    Log.i(TAG, "parseData2: et_meeting_name>> " + lastName + " stringMax>> " + stringMax);
                    if (!TextUtils.equals(value1, "")) {
                        et_meeting_name.setText(lastName);
                    }
                    et_meeting_name.setFocusableInTouchMode(true);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the C16 caption name, colour, size and position. An empty value skips that item.
     */
    private void parseData3(JSONObject response) {
        try {
            JSONArray array = response.getJSONArray("v");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                String key = jsonObject.getString("k");
                String value1 = jsonObject.getString("v");
                if (key.equals("text")) {
                    // The limit is fixed at 50 here rather than read from the response.
                    stringMax = 50;
                    Log.i(TAG, "parseData: et_meeting_name>> " + value1 + " stringMax>> " + stringMax);
                    if (!value1.equals("")) {
                        lastName = value1;
                        et_meeting_name.setText(value1);
                    }
                    et_meeting_name.setFocusableInTouchMode(true);
                }
                if (key.equals("textcolor")) {
                    if (!value1.equals("")) {
                        setBackgroundColor(value1);
                    }
                }
                if (key.equals("textsize")) {
                    if (!value1.equals("")) {
                        changeFontSize(value1);
                    }
                }
                if (key.equals("pos")) {
                    if (!value1.equals("")) {
                        changePosition(value1);
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the timezones XML resource into a list of maps for the time-zone popup. A parse or
     * read failure is logged and the entries gathered so far are returned.
     */
    private List<HashMap<String, Object>> getZones(Context context) {
        List<HashMap<String, Object>> myData = new ArrayList<HashMap<String, Object>>();
        long date = Calendar.getInstance().getTimeInMillis();
        try {
            XmlResourceParser xrp = context.getResources().getXml(R.xml.timezones);
            // Skips to the first start tag, the root, then steps past it so the loop starts among
            // the child elements.
            while (xrp.next() != XmlResourceParser.START_TAG)
                continue;
            xrp.next();
            // For each child: move to its start tag, returning at the document end; read
            // "timezone" elements; skip to the closing tag; then step past it.
            while (xrp.getEventType() != XmlResourceParser.END_TAG) {
                while (xrp.getEventType() != XmlResourceParser.START_TAG) {
                    if (xrp.getEventType() == XmlResourceParser.END_DOCUMENT) {
                        return myData;
                    }
                    xrp.next();
                }
                if (xrp.getName().equals("timezone")) {
                    // The first attribute is taken as the zone id and the element text as the
                    // display name, so the resource must keep that attribute order.
                    String id = xrp.getAttributeValue(0);
                    String displayName = xrp.nextText();
                    addItem(myData, id, displayName, date);
                }
                while (xrp.getEventType() != XmlResourceParser.END_TAG) {
                    xrp.next();
                }
                xrp.next();
            }
            xrp.close();
        } catch (XmlPullParserException xppe) {
            Log.e(TAG, "Ill-formatted timezones.xml file");
        } catch (IOException ioe) {
            Log.e(TAG, "Unable to read timezones.xml file");
        }
        Log.i(TAG, "getZones: " + myData.size());
        return myData;
    }

    /**
     * Turns a display label into a locale string: "zh_CN" for Simplified, "zh_TW" for Traditional
     * and "en_US" for English. Any other label gives an empty string.
     */
    private String getLocale(String str) {
        String locale = "";
        switch (str) {
            case SIMPLIFIED_CHINESE:
                locale = Locale.SIMPLIFIED_CHINESE.toString();
                break;
            case TRADITIONAL_CHINESE:
                locale = Locale.TRADITIONAL_CHINESE.toString();
                break;
            case ENGLISH:
                locale = Locale.US.toString();
                break;
        }
        return locale;
    }

    /**
     * Records the dropdown code in currentStatus and builds a fresh popup for codes 1 and 2. Other
     * codes leave mSetVideoSpinner as it was.
     */
    private void setVideoSpinner(List<String> list, int position) {
        currentStatus = position;
        if (position == 1 || position == 2) {
            mSetVideoSpinner = new SetVideoSpinner<String>(SettingCommonActivity.this, list, this, position);
            mSetVideoSpinner.setOnDismissListener(this);
        }
    }

    /**
     * Gives the standby boxes single-choice behaviour. The clicked one is checked and the rest
     * cleared, even if the click had just unchecked it, and then the choice is sent.
     */
    private void setSleepListener(int i) {
        sleepList.get(i).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.cb_10_sleep) {
                    mIndex = 0;
                } else if (id == R.id.cb_30_sleep) {
                    mIndex = 1;
                } else if (id == R.id.cb_60_sleep) {
                    mIndex = 2;
                } else if (id == R.id.cb_never_sleep) {
                    mIndex = 3;
                }
                for (int i = 0; i < sleepList.size(); i++) {
                    if (i != mIndex) {
                        sleepList.get(i).setChecked(false);
                    } else {
                        sleepList.get(i).setChecked(true);
                    }
                }
                setAutoStandby(mIndex);
                Log.e(TAG, "onCheckedChanged: mIndex = " + mIndex);
            }
        });
    }

    /**
     * Gives the transport boxes single-choice behaviour, then sends the clicked box's label as the
     * transport mode.
     */
    private void setOnClickListener(int j) {
        protocolList.get(j).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.cb_tcp) {
                    prototcolIndex = 0;
                } else if (id == R.id.cb_udp) {
                    prototcolIndex = 1;
                } else if (id == R.id.cb_tls) {
                    prototcolIndex = 2;
                }
                for (int i = 0; i < protocolList.size(); i++) {
                    if (i != prototcolIndex) {
                        protocolList.get(i).setChecked(false);
                    } else {
                        protocolList.get(i).setChecked(true);
                    }
                }
                CharSequence transport = protocolList.get(prototcolIndex).getText();
                setTransportMode(transport);
            }

        });

    }

    /**
     * Maps the standby choice to two values: 0 gives on with 10, 1 gives on with 30, 2 gives on
     * with 60, and any other index gives off with timeout 0.
     */
    private void setAutoStandby(int i) {
        boolean sw;
        int timeout = 0;
        if (i == 0) {
            sw = true;
            timeout = 10;
        } else if (i == 1) {
            sw = true;
            timeout = 30;
        } else if (i == 2) {
            sw = true;
            timeout = 60;
        } else {
            sw = false;
        }
        // A boolean cannot convert to String, so this call resolves to the (Object, Object)
        // overload that posts both standby keys in one array.
        setRequestInfo(sw, timeout);
    }

    /**
     * The label must be exactly "TCP", "UDP" or "TLS". Any other label sends a null mode.
     */
    private void setTransportMode(CharSequence transport) {
        String tp = null;
        if (transport.equals("TCP")) {
            tp = "tcp";
        } else if (transport.equals("UDP")) {
            tp = "udp";
        } else if (transport.equals("TLS")) {
            tp = "tls";
        }
        setRequestInfo("sip-transport-mode", tp);
    }

    /**
     * Sends the colour as a caption setting once loading is done, then colours the swatch. The
     * string must be three colon-separated decimals, for example "255:128:0" gives rgb(255,128,0).
     */
    public void setBackgroundColor(String background) {
        if (!defaultUncheck) {
            if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "P51") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "CW30") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "P53") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
                CommonRequest.getInstance().setCaption("textcolor", background, "");
            } else {
                CommonRequest.getInstance().setCaption("font-color", background);
            }
        }
        // Splitting at the last colon, first for blue and then again for red and green, needs at
        // least two colons. With fewer, lastIndexOf returns -1 and substring throws, after the
        // request has already been sent.
        String s1 = background.substring(0, background.lastIndexOf(":"));
        String s2 = background.substring(background.lastIndexOf(":") + 1);
        String r = s1.substring(0, s1.lastIndexOf(":"));
        String g = s1.substring(s1.lastIndexOf(":") + 1);
        int r2 = Integer.parseInt(r);
        int g2 = Integer.parseInt(g);
        int b = Integer.parseInt(s2);
        tv_background_color_type.setBackgroundColor(Color.rgb(r2, g2, b));
        Log.d("setBackgroundColor", "reset: " + r2 + ":" + g2 + ":" + b);
    }

    /**
     * Posts one key/value built by HttpParams.send_param to the general-settings endpoint. The
     * reply is ignored and a failure is only logged.
     */
    private void setRequestInfo(final String k, Object v) {
        JSONObject object = HttpParams.send_param(k, v);
        Log.i(TAG, "setRequestInfo: " + object.toString());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/general-settings/set/", object,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                    }

                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "setRequestInfo: " + error.toString() + "...");
                    }
                }
        );
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Posts the standby switch and timeout together as a two-element array, so the device receives
     * both values in one request.
     */
    private void setRequestInfo(Object k, Object v) {
        List<JSONObject> objects = new ArrayList<>();
        JSONObject autoStandby = HttpParams.send_param("auto-standby", k);
        JSONObject autoStandbyTimeout = HttpParams.send_param("auto-standby-timeout", v);
        objects.add(autoStandby);
        objects.add(autoStandbyTimeout);
        final JSONArray array = new JSONArray(objects);
        Log.d(TAG, "/api/v1/general-settings/set/" + "\n" + array);
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, API.IP + "/api/v1/general-settings/set/", array,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        if (MixUtils.isEquals(response)) {
                            Log.d(TAG, response.toString());
                        }
                    }

                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, error.toString() + "...");

                    }
                }
        );
        MyApp.getInstance().getRequest().add(request);
    }

    public void setBackground(View... views) {
        for (View v : views) {
            v.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_default));
        }
    }

    /**
     * Restores the background of the row whose popup closed. Both checks run on every dismissal,
     * so the language or time-zone row, chosen by the last value of mCureentDefault, is reset as
     * well.
     */
    @Override
    public void onDismiss() {
        Log.i(TAG, "onDismiss: currentStatus>> " + currentStatus);
        if (currentStatus == 0) {
            ll_background_color_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_default));
        }

        if (currentStatus == 1) {
            ll_font_size_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_default));
        }

        if (currentStatus == 2) {
            ll_position_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_default));
        }

        if (mCureentDefault) {
            rl_language_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.language_default));
        } else {
            rl_district_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.language_default));
        }
    }

    /**
     * Each entry keeps the zone id under "id" and the display text under "name"; onTimeZone reads
     * these two keys.
     */
    private static void addItem(List<HashMap<String, Object>> data, String name, String tz, long date) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", name);
        map.put("name", tz);
        data.add(map);
    }

    /**
     * The two boxes stay exclusive: true checks 24-hour and clears 12-hour.
     */
    private void setHour(boolean hour) {
        cb_24_hour.setChecked(hour);
        cb_12_hour.setChecked(!hour);
    }

    /**
     * The manual date and time row is visible only while automatic time is off.
     */
    private void setAuto(boolean auto) {
        tb_auto.setChecked(auto);
        ll_time.setVisibility(tb_auto.isChecked() ? View.GONE : View.VISIBLE);
    }

    /**
     * Attaches a validation watcher to field j. An accepted value is stored and applied 2 s later
     * through message 2. An empty or wrong-length value queues a restore message, and an
     * out-of-range complete value is restored at once. The watcher is kept in textWatchers so
     * onPause can detach it.
     */
    private void setTextChangedListener(final int j) {
        this.textWatcher = new ZNTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                Log.i(TAG, "afterTextChanged: " + s);
                int len = s.toString().length();
                String input = s.toString();
                int id = editTexts.get(j).getId();
                try {
                    if (id == R.id.et_years) {
                        String text = editTexts.get(0).getText().toString().trim();
                        // An empty field queues a restore after 2 s and returns. Any non-empty
                        // edit cancels that restore first, so it fires only if the field stays
                        // empty.
                        if (text.equals("")) {
                            handler.sendEmptyMessageDelayed(3, 2000);
                            return;
                        }
                        handler.removeMessages(3);
                        int years = Integer.parseInt(text);
                        if (len == 4) {
                            // A four-digit year is accepted only from 1980 to 2099. For example,
                            // three digits such as "198" fall to the else branch and queue a
                            // restore, which the fourth keystroke cancels.
                            if ((input.startsWith("198") || input.startsWith("199") || input.startsWith("20")) && years >= 1980 && years <= 2099) {
                                int day = MixUtils.getMonthOfDay(years, month);
                                // If the day field exceeds the month length MixUtils.getMonthOfDay
                                // returns for the new year, the day field is lowered to it. That
                                // change runs the day watcher, which stores the day.
                                int days_pre = Integer.parseInt(editTexts.get(2).getText().toString().trim());
                                if (days_pre > day) {
                                    setText(2, day);
                                }
                                // Message 2 is queued without removing earlier ones, so several
                                // quick valid edits each apply the time once.
                                SettingCommonActivity.this.year = years;
                                handler.sendEmptyMessageDelayed(2, 2000);
                            } else {
                                setText(0, year);
                                ToastUtils.ToastError(SettingCommonActivity.this, getString(R.string.guide_language_validyear));
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(3, 2000);
                        }
                    } else if (id == R.id.et_month) {
                        String text = editTexts.get(1).getText().toString().trim();
                        if (text.equals("")) {
                            handler.sendEmptyMessageDelayed(4, 2000);
                            return;
                        }
                        handler.removeMessages(4);
                        int months = Integer.parseInt(text);
                        if (len >= 1 && len <= 2) {
                            if (months >= 1 && months <= 12) {
                                // Same clamp for a month change: if getMonthOfDay gives 30 for the
                                // new month and the day field holds 31, the day field becomes 30.
                                int day = MixUtils.getMonthOfDay(year, months);
                                int days_pre = Integer.parseInt(editTexts.get(2).getText().toString());
                                if (days_pre > day) {
                                    setText(2, day);
                                }
                                SettingCommonActivity.this.month = months;
                                handler.sendEmptyMessageDelayed(2, 2000);
                            } else {
                                setText(1, month);
                                ToastUtils.ToastError(SettingCommonActivity.this, getString(R.string.guide_language_validmonth));
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(4, 2000);
                        }
                    } else if (id == R.id.et_day) {
                        String text = editTexts.get(2).getText().toString().trim(); // 获取编辑框内的文本
                        if (text.equals("")) {
                            handler.sendEmptyMessageDelayed(5, 2000);
                            return;
                        }
                        handler.removeMessages(5);
                        int days = Integer.parseInt(text); // 将获取到的文本转成数字
                        if (len >= 1 && len <= 2) {
                            // The day limit comes from the stored year and month, so it follows
                            // only months and years that were accepted.
                            int day = MixUtils.getMonthOfDay(year, month);
                            if (days >= 1 && days <= day) {
                                SettingCommonActivity.this.day = days;
                                handler.sendEmptyMessageDelayed(2, 2000);
                            } else {
                                setText(2, day);
                                ToastError(day);
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(5, 2000);
                        }
                    } else if (id == R.id.et_hour) {
                        String text = editTexts.get(3).getText().toString().trim(); // 获取编辑框内的文本
                        if (text.equals("")) {
                            handler.sendEmptyMessageDelayed(6, 2000);
                            return;
                        }
                        handler.removeMessages(6);
                        int hours = Integer.parseInt(text); // 将获取到的文本转成数字
                        if (len >= 1 && len <= 2) {
                            // Hours are accepted from 0 to 23; a two-digit value outside that is
                            // put back to the stored hour.
                            if (hours >= 0 && hours < 24) {
                                SettingCommonActivity.this.hour = hours;
                                handler.sendEmptyMessageDelayed(2, 2000);
                            } else {
                                setText(3, hour);
                                ToastUtils.ToastError(SettingCommonActivity.this, getString(R.string.guide_language_validhour));
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(6, 2000);
                        }
                    } else if (id == R.id.et_minute) {
                        String text = editTexts.get(4).getText().toString().trim(); // 获取编辑框内的文本
                        if (text.equals("")) {
                            handler.sendEmptyMessageDelayed(7, 2000);
                            return;
                        }
                        handler.removeMessages(7);
                        int mins = Integer.parseInt(text); // 将获取到的文本转成数字
                        if (len >= 1 && len <= 2) {
                            // Minutes are accepted from 0 to 59; a two-digit value outside that is
                            // put back to the stored minute.
                            if (mins >= 0 && mins < 60) {
                                SettingCommonActivity.this.min = mins;
                                handler.sendEmptyMessageDelayed(2, 2000);
                            } else {
                                setText(4, min);
                                ToastUtils.ToastError(SettingCommonActivity.this, getString(R.string.guide_language_validmin));
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(7, 2000);
                        }
                    }
                } catch (NumberFormatException e) {
                    Log.e(TAG, "NumberFormatException: ");
                } catch (NullPointerException npe) {
                    Log.e(TAG, "NullPointerException: ");
                }
            }
        };
        editTexts.get(j).addTextChangedListener(this.textWatcher);
        this.textWatchers.add(this.textWatcher);
    }

    /**
     * Writes the number into field i and moves the cursor to the end. This runs that field's
     * watcher, which treats the value like typed input.
     */
    public void setText(int i, int position) {
        editTexts.get(i).setText(String.valueOf(position));
        editTexts.get(i).setSelection(editTexts.get(i).getText().toString().trim().length());
    }

    /**
     * Chooses the invalid-day message by the month length: 28, 29, 30 and 31 each have their own
     * text, and any other count uses the generic one.
     */
    private void ToastError(int day) {
        switch (day) {
            case 28:
                ToastUtils.ToastError(SettingCommonActivity.this, getString(R.string.guide_language_valid28));
                break;
            case 29:
                ToastUtils.ToastError(SettingCommonActivity.this, getString(R.string.guide_language_valid29));
                break;
            case 30:
                ToastUtils.ToastError(SettingCommonActivity.this, getString(R.string.guide_language_valid30));
                break;
            case 31:
                ToastUtils.ToastError(SettingCommonActivity.this, getString(R.string.guide_language_valid31));
                break;
            default:
                ToastUtils.ToastError(SettingCommonActivity.this, getString(R.string.guide_language_valid));
                break;
        }
    }

    private void scrollStart(MarqueeTextView... tvs) {
        for (MarqueeTextView tv : tvs) {
            tv.setSpeed(2);
            tv.setDelayed(300);
            tv.startScroll();
        }
    }

    // 初始化位置
    private void changePosition(String character) {
        // Accepts both naming styles in use, for example "Left-Top" or "topleft", and shows the
        // localized label. An unknown value sets the label to null text.
        String position = null;
        switch (character) {
            case "Left-Top":
            case "topleft":
                position = getString(R.string.setting_common_lefttop);
                break;
            case "Center-Top":
            case "topcenter":
                position = getString(R.string.setting_common_centertop);
                break;
            case "Right-Top":
            case "topright":
                position = getString(R.string.setting_common_righttop);
                break;
            case "Left-Bottom":
            case "bottomleft":
                position = getString(R.string.setting_common_leftbottom);
                break;
            case "Center-Bottom":
            case "bottomcenter":
                position = getString(R.string.setting_common_centerbottom);
                break;
            case "Right-Bottom":
            case "bottomright":
                position = getString(R.string.setting_common_rightbottom);
                break;
        }
        Log.d(TAG, "changePosition: " + position);
        tv_position_type.setText(position);
    }

    // 手动修改位置
    private void manualChangePosition(String position) {
        // Turns the picked label into the terminal's position string and offsets. For example,
        // centre-top on a P51 gives "topcenter" with Y 75 and X 0.
        String character = null;
        if (position.equals(getString(R.string.setting_common_lefttop))) {
            character = deviceString("Left-Top");
            offsetY = 75;
            offsetX = 50;
        } else if (position.equals(getString(R.string.setting_common_centertop))) {
            character = deviceString("Center-Top");
            offsetY = 75;
            offsetX = 0;
        } else if (position.equals(getString(R.string.setting_common_righttop))) {
            character = deviceString("Right-Top");
            offsetY = 75;
            offsetX = 50;
        } else if (position.equals(getString(R.string.setting_common_leftbottom))) {
            character = deviceString("Left-Bottom");
            offsetY = 0;
            offsetX = 50;
        } else if (position.equals(getString(R.string.setting_common_centerbottom))) {
            character = deviceString("Center-Bottom");
            offsetY = 0;
            offsetX = 50;
        } else if (position.equals(getString(R.string.setting_common_rightbottom))) {
            character = deviceString("Right-Bottom");
            offsetY = 0;
            offsetX = 50;
        }
        // The P51, CW30, P53 and C16 family uses the position string itself as the caption key
        // with the two offsets. Other terminals send it as the value of "location-mode".
        if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "P51") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "CW30") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "P53") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
            CommonRequest.getInstance().setCaption(character, String.valueOf(offsetY), String.valueOf(offsetX));
        } else {
            CommonRequest.getInstance().setCaption("location-mode", character);
        }
    }

    // 返回给终端字符串
    private String deviceString(String position) {
        // Translates neutral names into the terminal's vocabulary: lowercase compact names and
        // "middle" for the P51, CW30, P53 and C16 family, and the names unchanged with "Middle"
        // for others. Names without a case give null, which includes "Max" and "Min" outside that
        // family.
        String character = null;
        if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "P51") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "CW30") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "P53") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
            switch (position) {
                case "Left-Top":
                    character = "topleft";
                    break;
                case "Center-Top":
                    character = "topcenter";
                    break;
                case "Right-Top":
                    character = "topright";
                    break;
                case "Left-Bottom":
                    character = "bottomleft";
                    break;
                case "Center-Bottom":
                    character = "bottomcenter";
                    break;
                case "Right-Bottom":
                    character = "bottomright";
                    break;
                case "Large":
                    character = "large";
                    break;
                case "Small":
                    character = "small";
                    break;
                case "Medium":
                    character = "middle";
                    break;
                case "Max":
                    character = "max";
                    break;
                case "Min":
                    character = "min";
                    break;
            }
        } else {
            switch (position) {
                case "Left-Top":
                    character = "Left-Top";
                    break;
                case "Center-Top":
                    character = "Center-Top";
                    break;
                case "Right-Top":
                    character = "Right-Top";
                    break;
                case "Left-Bottom":
                    character = "Left-Bottom";
                    break;
                case "Center-Bottom":
                    character = "Center-Bottom";
                    break;
                case "Right-Bottom":
                    character = "Right-Bottom";
                    break;
                case "Large":
                    character = "Large";
                    break;
                case "Small":
                    character = "Small";
                    break;
                case "Medium":
                    character = "Middle";
                    break;
            }
        }
        return character;
    }

    // 初始化字体大小
    private void changeFontSize(String size) {
        // Accepts both capitalizations of large, small and middle, but only lowercase max and min.
        // An unknown size sets the label to null text.
        String character = null;
        switch (size) {
            case "Large":
            case "large":
                character = getString(R.string.setting_common_large);
                break;
            case "Small":
            case "small":
                character = getString(R.string.setting_common_small);
                break;
            case "Middle":
            case "middle":
                character = getString(R.string.setting_common_medium);
                break;
            case "max":
                character = getString(R.string.setting_common_max);
                break;
            case "min":
                character = getString(R.string.setting_common_min);
                break;
        }
        Log.d(TAG, "changeFontSize: " + character);
        tv_font_size_type.setText(character);
    }

    // 手动修改字体大小
    private void manualChangeFontSize(String size) {
        // Maps the picked label back to a neutral name, translates it with deviceString and sends
        // it under "textsize" or "font-size" according to the terminal family.
        String character = null;
        if (size.equals(getString(R.string.setting_common_small))) {
            character = deviceString("Small");
        } else if (size.equals(getString(R.string.setting_common_medium))) {
            character = deviceString("Medium");
        } else if (size.equals(getString(R.string.setting_common_large))) {
            character = deviceString("Large");
        }else if (size.equals(getString(R.string.setting_common_min))) {
            character = deviceString("Min");
        }else if (size.equals(getString(R.string.setting_common_max))) {
            character = deviceString("Max");
        }
        Log.i(TAG, "manualChangeFontSize: " + character);
        if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "P51") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "CW30") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "P53") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
            CommonRequest.getInstance().setCaption("textsize", character,"");
        } else {
            CommonRequest.getInstance().setCaption("font-size", character);
        }
    }
}
