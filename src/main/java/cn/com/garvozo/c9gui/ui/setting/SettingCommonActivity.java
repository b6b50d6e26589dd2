/*
 * Runs the common settings screen: caption text, colour, size and position; manual date and time,
 * time zone, 12/24-hour format and language; sleep timeout, SIP transport and a set of on/off
 * device options. Device state arrives through the CommonSettingViewModel LiveData observer, the
 * GuideViewModel observers, caption and SIP security queries fired 500 ms after each resume, and
 * Caption/Text async events. User changes leave through CommonSettingViewModel setters,
 * CommonRequest.setCaption, an HTTP POST in setRequestInfo, or passthrough JSON events. The
 * isUpdateUI flag keeps observer-driven refills of the toggles from being sent back to the device.
 * Date and time edits are debounced with delayed handler messages, and a valid entry commits about
 * 2 s after the last edit.
 */
package cn.com.garvozo.c9gui.ui.setting;

import android.app.ActivityManagerNative;
import android.app.IActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.SettingsCommonActivityBinding;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;
import cn.com.garvozo.c9gui.global.viewmodel.GuideViewModel;
import cn.com.garvozo.c9gui.legacy.guard.Publisher;
import cn.com.garvozo.c9gui.legacy.request.HttpParams;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.request.common.CommonRequest;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.c9gui.legacy.utils.PrefsTool;
import cn.com.garvozo.c9gui.legacy.utils.ThreadPoolManager;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.legacy.utils.UpdateLanguageUtils;
import cn.com.garvozo.c9gui.ui.BluetoothPairingActivity;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;
import cn.com.garvozo.c9gui.ui.dialog.General2ButtonDialog;
import cn.com.garvozo.c9gui.ui.main.HomeActivity;
import cn.com.garvozo.c9gui.view.BackgroundColorSpinner;
import cn.com.garvozo.c9gui.view.SetVideoSpinner;
import cn.com.garvozo.c9gui.view.ZNTextWatcher;
import cn.com.garvozo.c9gui.view.spinner.AccountTypeSpinner;

import com.google.gson.JsonObject;
import com.zalmezo.conf.asyncevent.base.AsyncEvent;
import com.zalmezo.conf.request.Language;
import com.zalmezo.conf.request.Setting;
import com.zalmezo.conf.request.Subtitle;
import com.zalmezo.gui.sdk.device.DeviceDelegate;
import com.zalmezo.gui.sdk.setting.CommonSettingViewModel;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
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
 * The activity is itself the listener for clicks, popup dismissal, focus, keys, toggles and colour
 * picks. Both dropdown kinds report back through onIvClick with a type number that matches
 * currentStatus.
 */
public class SettingCommonActivity extends BaseActivity<SettingsCommonActivityBinding> implements View.OnClickListener, PopupWindow.OnDismissListener, View.OnFocusChangeListener, SetVideoSpinner.MyIvClickListener, View.OnKeyListener, AccountTypeSpinner.MyIvClickListener, CompoundButton.OnCheckedChangeListener, BackgroundColorSpinner.OnColorChangeListener {

    public static final String TAG = "SettingCommonActivity";

    /**
     * These three labels are the language dropdown entries and also the case keys in initData and
     * setConfiguration, so a label must match exactly or no locale is applied.
     */
    private static final String SIMPLIFIED_CHINESE = "中文(简体)";
    private static final String TRADITIONAL_CHINESE = "中文(繁體)";
    private static final String ENGLISH = "English";

    // 未打开任何下拉框时的默认状态
    private static final int DEFAULT_MAX_STATUS = 10;

    int offsetX = 0, offsetY = 0;
    /**
     * Holds the last accepted date and time fields as unpadded strings. initData seeds them from
     * the clock, the field watchers revert to them on bad input, and message 11 parses them.
     * defaultLanguage is the label of the locale found at resume, or "" when the locale matched
     * none of the cases.
     */
    private String year, month, day, hour, min, defaultLanguage = "";
    /**
     * 定义5个输入框 ArrayList
     */
    private List<EditText> editTexts;
    /**
     * The order is 10, 30, 60 minutes, then never. setSleepCheckedListener's index j relies on
     * this order.
     */
    private List<CheckBox> sleepList;

    /**
     * The order is TCP, UDP, TLS, which is what prototcolIndex 0, 1 and 2 mean.
     */
    private List<CheckBox> protocolList;

    /**
     * 通用设置开关
     */
    private List<ToggleButton> mToggleButtonList;

    /**
     * 设置字体大小 ArrayList
     */
    private List<String> mFontSizeList;

    /**
     * 设置字体的位置 ArrayList
     */
    private List<String> mFontPositionList;
    /**
     * These are the entries of the language dropdown, opened with type 3.
     */
    private List<String> mLanguageList;

    /**
     * Each popup is built again every time it opens, in setVideoSpinner or in onClick for the
     * colour picker.
     */
    private SetVideoSpinner mSetVideoSpinner;
    private BackgroundColorSpinner mBackgroundColorSpinner;
    private AccountTypeSpinner mAccountTypeSpinner;
    private boolean isAutoStangby;
    /**
     * Kept in a field so that onPause can dismiss a confirmation that is still showing.
     */
    private General2ButtonDialog languageDialog;
    /**
     * Records the dropdown opened last: 0 colour, 1 font size, 2 position, 3 language, 4 district.
     * onDismiss uses it to pick the anchor whose background it resets. Only the initial value
     * means that none has been opened yet.
     */
    private int currentStatus = DEFAULT_MAX_STATUS;
    private final ViewModelProvider viewModelProvider = GlobalViewModelProvider.get();
    private final CommonSettingViewModel commonSettingViewModel = viewModelProvider.get(CommonSettingViewModel.class);
    private final GuideViewModel guideViewModel = viewModelProvider.get(GuideViewModel.class);
    /**
     * Created while the activity is being constructed, so it is bound to the main thread's looper.
     * Every delayed date message and the post-resume fetch run on it.
     */
    private final ZNHandler handler = new ZNHandler(this);
    private final EventCallback eventCallback = new EventCallback();
    /**
     * Stays false while the setting observer writes device values into the toggles, and again
     * after onPause. onCheckedChanged returns at once while it is false, so those refills do not
     * send settings back to the device.
     */
    private boolean isUpdateUI = false;
    /**
     * Index into protocolList of the transport box clicked last.
     */
    private int prototcolIndex;
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Captured once when the activity is constructed. The broadcast receiver reads
     * TimeZone.getDefault() instead when the zone changes.
     */
    private final TimeZone timeZone = calendar.getTimeZone();
    /**
     * Time zone entries from R.xml.timezones, each a map with "id" and "name". It is loaded lazily
     * the first time a time option needs it.
     */
    private List<HashMap<String, Object>> zones;
    private final Setting setting = new Setting();
    /**
     * The last custom caption size sent. A value equal to it is not sent again.
     */
    private String lastSize;
    private final Subtitle subtitle = new Subtitle();
    /**
     * The last caption text sent or received. Focus loss and window-focus loss compare against it
     * so that an unchanged name is not sent again.
     */
    private String lastName;
    /**
     * Created on first use in setConfiguration and reused after that.
     */
    private Language languageRequest;
    /**
     * The current character count of the immediate-conference field, updated after each edit.
     */
    private int textLength;

    /**
     * Registered in onResume and unregistered in onPause, so it only updates the district label
     * while the screen is in the foreground.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "onReceive: intent = " + intent.getAction());
            // Uses the display name of the new default zone, for example its long standard name.
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_TIMEZONE_CHANGED)) {
                binding.tvDistrictType.setText(TimeZone.getDefault().getDisplayName());
            } else if (TextUtils.equals(intent.getAction(), Intent.ACTION_TIME_CHANGED)) {
            }
        }
    };

    /**
     * Forwards messages to doMsg, but only while the weakly referenced activity can still be
     * reached.
     */
    private class ZNHandler extends Handler {

        private final WeakReference<SettingCommonActivity> mActivity;

        private ZNHandler(SettingCommonActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Returns null once the activity has been collected, and the message is then dropped.
            SettingCommonActivity activity = mActivity.get();
            if (activity != null) {
                doMsg(msg);
            }
        }

    }

    /**
     * Handles the message codes used on this screen. Codes 2, 4, 6, 8 and 10 are revert timeouts
     * for year, month, day, hour and minute. Code 3 applies a confirmed language, 5 opens the
     * settings list, 7 reopens this screen, 9 restarts the app, and 11 commits the date and time.
     */
    private void doMsg(Message msg) {
        switch (msg.what) {
            case 2:
                // Puts the last accepted year back into field 0 and shows why the entry was
                // refused. Writing the field runs its watcher again.
                setText(0, Integer.parseInt(year));
                ToastUtils.ToastError(getString(R.string.tip_input_valid) + " , " + getString(R.string.tip_need_value_years));
                break;

            case 3:
                // The flag is set for the length of the 100 ms window so that setDelayShow does
                // not open SettingsActivity while the language is being applied.
                Prefs.commitBool("isKeyDown", true);

                // This Handler is created on the main thread, so the language switch runs there
                // 100 ms later.
                new Handler().postDelayed(() -> {
                    // setConfiguration applies the chosen label's locale and returns its code, for
                    // example "zh_CN" for the simplified Chinese label, or "" for an unknown
                    // label.
                    String language = setConfiguration(binding.tvLanguageType.getText().toString());

                    boolean b = binding.tbAutoSetTime.isChecked();
                    // the panel's time zone as it is now (a pick in the district dropdown sets it)
                    updateGuideSettingsToDevice(b, language, TimeZone.getDefault().getID(), binding.cb24Hour.isChecked());
                    // Cleared only after the guide settings have been pushed, which ends the
                    // window set above.
                    Prefs.commitBool("isKeyDown", false);

                }, 100);

                break;
            case 4:
                setText(1, Integer.parseInt(month));
                ToastUtils.ToastError(getString(R.string.tip_input_valid) + " , " + getString(R.string.Please_specify_a_value_between_intervention_1_and_12));
                break;
            case 5:
                setDelayShow();
                break;
            case 6:
                setText(2, Integer.parseInt(day));
                // The day bound is passed to ToastError, which chooses the 1 to 28, 29, 30 or 31
                // message to match it.
                ToastError(MixUtils.getMonthOfDay());
                break;
            case 7:
                MixUtils.StartActivity(this, SettingCommonActivity.class);
                break;
            case 8:
                setText(3, Integer.parseInt(hour));
                ToastUtils.ToastError(getString(R.string.tip_input_valid) + " , " + getString(R.string.Please_specify_a_value_between_intervention_00_and_24));
                break;
            case 9:
                // Relaunches the app and ends this process, as restartApplication shows.
                restartApplication(this);
                break;
            case 10:
                setText(4, Integer.parseInt(min));
                ToastUtils.ToastError(getString(R.string.tip_input_valid) + " , " + getString(R.string.Please_specify_a_value_between_intervention_00_and_59));
                break;
            case 11:
                // Sets the local clock first, then tells the device. For example, year "2024",
                // month "3", day "9", hour "7" and min "5" become integer fields 2024, 3, 9, 7 and
                // 5.
                MixUtils.setDateTime(this, Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day), Integer.parseInt(hour), Integer.parseInt(min));

                JsonObject request = new JsonObject();
                JsonObject message = new JsonObject();
                request.addProperty("event", "currentTime");
                request.addProperty("service", "passthrough");
                request.addProperty("role", "gui");

                message.addProperty("year", Integer.parseInt(year));
                message.addProperty("month", Integer.parseInt(month));
                message.addProperty("day", Integer.parseInt(day));
                message.addProperty("hour", Integer.parseInt(hour));
                message.addProperty("min", Integer.parseInt(min));

                // The inner object is stored as a serialized string, so the "message" field
                // carries JSON text rather than a nested object.
                request.addProperty("message", message.toString());

                // Both outcomes are only logged, and nothing is retried or shown to the user.
                GlobalEventHandler.getInstance().getMisc().passThrough(request, new Request.CallbackNoData() {
                    @Override
                    public void onSuccess() {
                        Log.e(TAG,"currentTime " + " onSuccess");
                    }


                    @Override
                    public void onFail(RequestException requestException) {
                        Log.e(TAG,"currentTime RequestException:" + requestException.toString());
                    }
                });

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");

        // Asks for fresh settings. The observer below fills the controls when they arrive.
        commonSettingViewModel.update();
        // Runs each time new settings data is posted. isUpdateUI is cleared first and set again at
        // the end, so every setChecked in between is ignored by onCheckedChanged.
        commonSettingViewModel.setting.observe(this, data -> {
            Log.d(TAG, "commonSettingViewModel.setting.observe: ");
            isUpdateUI = false;
            binding.tbAiVoiceControl.setChecked(data.aiAudioControl);
            binding.tbHttps.setChecked(data.enableHttps);
            binding.tbSshAccess.setChecked(data.enableSsh);
            binding.tbAutoAnswer.setChecked(data.autoAnswer);
            binding.tbDonDisturb.setChecked(data.autoReject);

            // Goes through the shared LiveData. The observer registered below then sets
            // tbInfraRed, as the line further down also does.
            GlobalEventHandler.isInfraredOpen.postValue(data.enableInfrared);

            //update audio control position
            if (data.aiAudioMode != null) {
                // A null or unknown mode leaves the radio group as it was.
                switch (data.aiAudioMode) {
                    case "manual-position":
                        binding.aiVoiceModeManual.setChecked(true);
                        break;
                    case "group-position":
                        binding.aiVoiceModeGroup.setChecked(true);
                        break;
                    case "vocal-position":
                        binding.aiVoiceModeVoiceLocate.setChecked(true);
                        break;
                }
            }
            // With auto sleep on, only the box for 10, 30 or 60 is checked. Any other timeout
            // leaves all four boxes as they were. With auto sleep off, only "never" is checked.
            // For example, autoSleepTime 30 checks cb30Sleep alone.
            if (data.autoSleep) {
                isAutoStangby = true;
                if (data.autoSleepTime == 10) {
                    binding.cb10Sleep.setChecked(true);
                    binding.cb30Sleep.setChecked(false);
                    binding.cb60Sleep.setChecked(false);
                    binding.cbNeverSleep.setChecked(false);
                } else if (data.autoSleepTime == 30) {
                    binding.cb10Sleep.setChecked(false);
                    binding.cb30Sleep.setChecked(true);
                    binding.cb60Sleep.setChecked(false);
                    binding.cbNeverSleep.setChecked(false);
                } else if (data.autoSleepTime == 60) {
                    binding.cb10Sleep.setChecked(false);
                    binding.cb30Sleep.setChecked(false);
                    binding.cb60Sleep.setChecked(true);
                    binding.cbNeverSleep.setChecked(false);
                }
            } else {
                isAutoStangby = false;
                binding.cb10Sleep.setChecked(false);
                binding.cb30Sleep.setChecked(false);
                binding.cb60Sleep.setChecked(false);
                binding.cbNeverSleep.setChecked(true);
            }
            binding.tbWebPermission.setChecked(data.enableWeb);
            // The auto-disable option is shown only while web access is enabled.
            binding.tvAutoWeb.setVisibility(data.enableWeb ? View.VISIBLE : View.GONE);
            binding.tbAutoWeb.setVisibility(data.enableWeb ? View.VISIBLE : View.GONE);
            binding.tbAutoWeb.setChecked(data.autoDisableWeb);
            binding.tbInfraRed.setChecked(data.enableInfrared);
            // Transport is applied only when sipTransport is non-null and position is not an empty
            // string. An unknown transport value changes no box but is still stored in prefs
            // below.
            if (data.sipTransport != null && !TextUtils.equals(data.position, "")) {
                // Update transport
                if (TextUtils.equals(data.sipTransport, "tcp")) {
                    binding.cbTcp.setChecked(true);
                    binding.cbUdp.setChecked(false);
                    binding.cbTls.setChecked(false);
                } else if (TextUtils.equals(data.sipTransport, "tls")) {
                    binding.cbTcp.setChecked(false);
                    binding.cbUdp.setChecked(false);
                    binding.cbTls.setChecked(true);
                } else if (TextUtils.equals(data.sipTransport, "udp")) {
                    binding.cbTcp.setChecked(false);
                    binding.cbUdp.setChecked(true);
                    binding.cbTls.setChecked(false);
                }
                // Stores the transport key as the device reports it, for example "tcp".
                PrefsTool.put("sip-transport-mode", data.sipTransport);
            }
            //save QR code enable
            Prefs.commitBool("QR_CODE_ENABLE", data.enableQrCode);
            // From here on, toggle changes made by the user are sent to the device.
            isUpdateUI = true;
        });
        // Keeps the infrared toggle in step with every value posted to the shared flag, whatever
        // posted it.
        GlobalEventHandler.isInfraredOpen.observe(this, aBoolean -> binding.tbInfraRed.setChecked(aBoolean));
        // Paired with removeCallback in onDestroy.
        AsyncEvent.getInstance().addCallback(eventCallback);
        // true means 24-hour, which checks the 24-hour box and clears the 12-hour box.
        guideViewModel.timeFormat.observe(this, b -> setHour(b, !b));
        // setAuto also hides the manual time row while automatic time is on.
        guideViewModel.autoTime.observe(this, this::setAuto);
        rootBinding.llHome.setVisibility(View.VISIBLE);
        rootBinding.home.setOnClickListener(v -> {
            GoToActivity(HomeActivity.class);
        });
        rootBinding.setting.setImageResource(R.mipmap.iv_back);
        // The AI voice mode area is shown for one device model and hidden for all others.
        if (DeviceDelegate.getDeviceModel().equals("T730P")) {
            binding.aiVoiceModeArea.setVisibility(View.VISIBLE);
        } else {
            binding.aiVoiceModeArea.setVisibility(View.GONE);
        }
        if (Constants.VERSION_PROPERTY.equals("MX")) {
            binding.llMeetingCode.setVisibility(View.VISIBLE);
            // Fills the field from the current ICN value. The watcher is only attached by
            // saveImmediatelyConfNum below, so this fill does not publish anything.
            binding.immediatelyConfNum.setText(GlobalEventHandler.getInstance().icn.getValue());
        }
        // When the field loses focus, the trimmed name is sent as the caption text, but only if it
        // differs from lastName. onWindowFocusChanged repeats this check for the case where the
        // window loses focus while the field still has it.
        binding.etMeetingName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String data = binding.etMeetingName.getText().toString().trim();
                if (!TextUtils.equals(data,lastName)) {
                    Log.e(TAG, "etMeetingName: " + data);
                    lastName = data;
                    CommonRequest.getInstance().setCaption("text", data);
                }
            }
        });
        // Attached once here rather than in onResume, so the watcher is not added again on each
        // resume.
        saveImmediatelyConfNum();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        // Registered on every resume to pair with the unregister in onPause.
        registerReceiver(receiver, intentFilter);
        // Refills the labels and date fields from the current locale and clock. Listeners are
        // attached only on the first call.
        initData();
        // Posted on handler, so onDestroy's removeCallbacksAndMessages(null) cancels it if the
        // screen goes away within the 500 ms.
        handler.postDelayed(() -> {
            getCaptionInfo();
            getSipSecurityInfo();
            commonSettingViewModel.update();
        }, 500);
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause: ");
        super.onPause();
        // Must match the registerReceiver call in onResume. Unregistering a receiver that is not
        // registered throws.
        unregisterReceiver(receiver);
        // Toggle changes while paused are ignored until the observer runs again and sets the flag
        // back.
        isUpdateUI = false;
        // Leaves no confirmation showing after the activity has paused.
        if (languageDialog != null && languageDialog.isShowing()) {
            languageDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        // Only the field reference is cleared. The receiver was already unregistered in onPause.
        receiver = null;
        // Drops pending date reverts, date commits and the delayed fetch, so none of them runs
        // against a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        AsyncEvent.getInstance().removeCallback(eventCallback);
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "onWindowFocusChanged: hasFocus = " + hasFocus);
        if (hasFocus) {
            // currentStatus keeps the number of the last opened dropdown after it closes, so this
            // reset of the three spinner backgrounds runs only until the first dropdown has been
            // opened.
            if (currentStatus == DEFAULT_MAX_STATUS) {
                setBackground(binding.llBackgroundColorType, binding.llFontSizeType, binding.llPositionType);
            }
        } else {
            // Flushes the caption name in the same way as the field's own focus listener, for the
            // case where the window loses focus first.
            String name = binding.etMeetingName.getText().toString().trim();
            if (!TextUtils.equals(name, lastName)) {
                Log.e(TAG, "etMeetingName: " + name);
                lastName = name;
                CommonRequest.getInstance().setCaption("text", name);
            }

            // This path sends the custom size when it differs from lastSize and is within 30 to 240.
            String size = binding.etTextPixels.getText().toString().trim();
            Log.e(TAG, " onFocusChange etTextPixels custom size " + size + " lastSize " + lastSize);
            if (!TextUtils.equals(size, lastSize) && isValidCustomSize(size)) {
                Log.e(TAG, "onFocusChange etTextPixels data" +  size);
                CommonRequest.getInstance().setCaption("textsize-custom", size);
                lastSize = size;
            }

            // On "MX" builds the current ICN text is published again on every focus loss, if it
            // is within 20 weighted units.
            if (Constants.VERSION_PROPERTY.equals("MX") && getWordCount(binding.immediatelyConfNum.getText().toString()) <= 20) {
                Publisher.getInstance().publish2GUI("SetICN", binding.immediatelyConfNum.getText().toString());
            }
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Accepts only an integer from 30 to 240 inclusive. For example, "240" is true, "241" is
     * false, and "" or "abc" is false through the NumberFormatException branch.
     */
    private boolean isValidCustomSize(String size) {
        try {
            int value = Integer.parseInt(size);
            return value >= 30 && value <= 240;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void getCaptionInfo() {
        Log.i(TAG, "getCaptionInfo: ");
        // Each returned item is a key/value object with "k" and "v". Every item is checked against
        // all five keys and updates the matching control.
        subtitle.get(new Request.Callback<List<JsonObject>>() {
            @Override
            public void onSuccess(List<JsonObject> data) {
                for (int i = 0; i < data.size(); i++) {
                    try {
                        // Converts the Gson object to an org.json object through its string form.
                        // Any JSONException ends the loop as a RuntimeException.
                        JSONObject data_json = new JSONObject(data.get(i).toString());
                        if (data_json.getString("k").equals("text")) {
                            String v = data_json.getString("v");
                            Log.d(TAG, "caption-text: " + v);
                            // An empty text keeps the previous lastName but still clears the field
                            // below.
                            if (!v.isEmpty()){
                                lastName = v;
                            }
                            binding.etMeetingName.setText(v);
                            binding.etMeetingName.setSelection(binding.etMeetingName.getText().length());
                        }
                        if (data_json.getString("k").equals("textcolor")) {
                            String v = data_json.getString("v");
                            Log.d(TAG, "caption-color: " + v);
                            // setBackgroundColor also sends the colour back with setCaption before
                            // it paints the swatch.
                            setBackgroundColor(v);
                        }
                        if (data_json.getString("k").equals("textsize")) {
                            String v = data_json.getString("v");
                            Log.d(TAG, "caption-size: " + v);
                            changeFontSize(v);
                        }
                        if (data_json.getString("k").equals("pos")) {
                            String v = data_json.getString("v");
                            Log.d(TAG, "caption-pos: " + v);
                            changePosition(v);
                        }
                        if (data_json.getString("k").equals("textsize-custom")) {
                            String v = data_json.getString("v");
                            Log.i(TAG, " onResponse: textsize-custom " + v);
                            // Setting the text runs the 3-unit length watcher but not the focus
                            // listener, so lastSize is not updated from this value.
                            binding.etTextPixels.setText(v);
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void onFail(RequestException exception) {
                Log.e(TAG, exception.toString() + "...");
            }
        });
    }

    /**
     * 设置跑马灯的效果，让文本滚动
     */
    public static void setTextMarquee(TextView tv) {
        // A marquee scrolls only while the view is selected, so it is made single-line, selected
        // and focusable.
        if (tv != null) {
            tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // 设置单行
            tv.setSingleLine(true);
            tv.setSelected(true);
            tv.setFocusable(true);
            tv.setFocusableInTouchMode(true);
        }
    }

    /**
     * Maps a device position key to its localized label. An unknown key leaves pos_result null,
     * and TextView shows null as empty text.
     */
    private void changePosition(String position) {
        String pos_result = null;
        switch (position) {
            case "topleft":
                pos_result = getString(R.string.left_top);
                break;
            case "topcenter":
                pos_result = getString(R.string.center_top);
                break;
            case "topright":
                pos_result = getString(R.string.right_top);
                break;
            case "bottomleft":
                pos_result = getString(R.string.left_bottom);
                break;
            case "bottomcenter":
                pos_result = getString(R.string.center_bottom);
                break;
            case "bottomright":
                pos_result = getString(R.string.right_bottom);
                break;
        }
        binding.tvPositionType.setText(pos_result);
    }

    private void changeFontSize(String size) {
        Log.i(TAG, "changeFontSize: " + size);
        // The custom pixel row is hidden first and is shown again only for "custom".
        binding.llTextPixels.setVisibility(View.GONE);
        String size_result = null;
        switch (size) {
            case "min":
                size_result = getString(R.string.Min);
                break;
            case "small":
                size_result = getString(R.string.Small);
                break;
            case "middle":
                size_result = getString(R.string.medium);
                break;
            case "large":
                size_result = getString(R.string.Large);
                break;
            case "max":
                size_result = getString(R.string.Max);
                break;
            case "custom":
                size_result = getString(R.string.Custom);
                binding.llTextPixels.setVisibility(View.VISIBLE);
                break;
        }
        binding.tvFontSizeType.setText(size_result);
    }

    /**
     * Reset the drawable in the Spinner
     *
     * @param views ：
     */
    public void setBackground(View... views) {
        // Resets every anchor passed in to the default spinner image.
        for (View view : views) {
            view.setBackgroundResource(R.mipmap.spinner_default);
        }
    }

    /**
     * 设置点击事件的处理程序
     */
    private void setListener() {

        // Key listeners go only to the views whose DPAD_UP behaviour onKey changes.
        binding.tbSshAccess.setOnKeyListener(this);

        //监听按键事件
        binding.cb60Sleep.setOnKeyListener(this);
        binding.cb30Sleep.setOnKeyListener(this);
        binding.cbNeverSleep.setOnKeyListener(this);

        binding.aiVoiceModeVoiceLocate.setOnKeyListener(this);

        //背景颜色
        binding.llBackgroundColorType.setOnClickListener(this);

        //12Hour
        binding.cb12Hour.setOnClickListener(this);
        binding.cb24Hour.setOnClickListener(this);

        //字体样式
        binding.cbTraditionStyle.setOnClickListener(this);

        //字体大小
        binding.llFontSizeType.setOnClickListener(this);
        binding.rlLanguageType.setOnClickListener(this);
        binding.rlDistrictType.setOnClickListener(this);

        //显示位置
        binding.llPositionType.setOnClickListener(this);
        // This listener is replaced by the lambda set at the end of this method, which is the one
        // that handles the pair button.
        binding.startPair.setOnClickListener(this);

        //位置焦点
        binding.llPositionType.setOnFocusChangeListener(this);
        binding.rlLanguageType.setOnFocusChangeListener(this);
        binding.rlDistrictType.setOnFocusChangeListener(this);
        binding.llFontSizeType.setOnFocusChangeListener(this);
        binding.llBackgroundColorType.setOnFocusChangeListener(this);

        //Web 访问
        binding.tbWebPermission.setOnCheckedChangeListener(this);
        binding.tbAutoWeb.setOnCheckedChangeListener(this);

        //Set infrared
        binding.tbInfraRed.setOnCheckedChangeListener(this);

        binding.tbAutoSetTime.setOnCheckedChangeListener(this);

        // Attaches the 3-unit limit and the 30 to 240 range check to the custom pixel field.
        setCheckCustomFontSize();
        binding.etMeetingName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Limits the name to 50 weighted units, where getWordCount counts characters up to
                // code point 255 as 1 and others as 2. When an edit goes over, only the newly
                // inserted span (start to start+count) is cut down.
                int length = getWordCount(s.toString());
                if (length > 50) {
                    int count_ = start + count;
                    CharSequence newText = s.subSequence(start, count_);
                    int count_1 = getWordCount(newText.toString());
                    int allow_count;
                    // The room left for the insertion is 50 minus the weight of the text outside
                    // it. For example, existing text of weight 48 plus a paste of "abc" gives
                    // length 51 and count_1 3, so allow_count is 2 and only "ab" is kept. Setting
                    // the text runs this watcher again at weight 50, which stops the loop.
                    allow_count = 50 - (length - count_1);
                    String valid = getLimitString(newText, allow_count);
                    // When the insertion was at the end, the cursor goes to the end. Otherwise it
                    // goes just after the kept part of the insertion.
                    if (count_ == s.length()) {
                        binding.etMeetingName.setText(s.subSequence(0, start) + valid);
                        binding.etMeetingName.setSelection(binding.etMeetingName.getText().length());
                    } else {
                        binding.etMeetingName.setText(s.subSequence(0, start) + valid + s.subSequence(count_, s.length()));
                        binding.etMeetingName.setSelection(start + valid.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Each radio choice is sent straight to the device as an "ai-audio-mode" value.
        binding.aiVoiceMode.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == binding.aiVoiceModeManual.getId()) {
                setRequestInfo("ai-audio-mode", "manual-position");
            } else if (checkedId == binding.aiVoiceModeGroup.getId()) {
                setRequestInfo("ai-audio-mode", "group-position");
            } else if (checkedId == binding.aiVoiceModeVoiceLocate.getId()) {
                setRequestInfo("ai-audio-mode", "vocal-position");
            }
        });
        // The top-bar setting icon, whose image onCreate set to a back arrow, closes this screen.
        rootBinding.setting.setOnClickListener(v -> {
            Log.i(TAG, "onClick: SettingsActivity");
            finish();
        });
        // Sends a "BTPair" passthrough with an empty message and opens the pairing screen at once,
        // without waiting for the callback.
        binding.startPair.setOnClickListener(v -> {
            JsonObject request = new JsonObject();
            request.addProperty("event", "BTPair");
            request.addProperty("service", "passthrough");
            request.addProperty("message", "");

            GlobalEventHandler.getInstance().getMisc().passThrough(request, new Request.CallbackNoData() {
                @Override
                public void onSuccess() {
                    Log.e(TAG, "BTPair " + " onSuccess");
                }


                @Override
                public void onFail(RequestException requestException) {
                    Log.e(TAG, "BTPair RequestException:" + requestException.toString());
                }
            });
            GoToActivity(BluetoothPairingActivity.class);
        });
    }

    private void setCheckCustomFontSize() {
        binding.etTextPixels.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Uses the same trimming as the caption name, with a limit of 3 units, so the
                // field holds at most three characters up to code point 255.
                int length = getWordCount(charSequence.toString());
                if (length > 3) {
                    int count_ = start + count;
                    CharSequence newText = charSequence.subSequence(start, count_);
                    int count_1 = getWordCount(newText.toString());
                    // For example, "12" followed by a pasted "345" at the end gives length 5 and
                    // count_1 3, so allow_count is 3 - 2 = 1, and the field becomes "123".
                    int allow_count = 3 - (length - count_1);
                    String valid = getLimitString(newText, allow_count);
                    if (count_ == charSequence.length()) {
                        Log.i(TAG, "onTextChanged: charSequence " + charSequence.subSequence(0, start) + " valid " + valid);
                        binding.etTextPixels.setText(charSequence.subSequence(0, start) + valid);
                        binding.etTextPixels.setSelection(binding.etTextPixels.getText().length());
                    } else {
                        binding.etTextPixels.setText(charSequence.subSequence(0, start) + valid + charSequence.subSequence(count_, charSequence.length()));
                        binding.etTextPixels.setSelection(start + valid.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // When focus leaves, a non-empty value that differs from lastSize is checked against 30 to
        // 240. Only a value in range is sent and stored as lastSize.
        binding.etTextPixels.setOnFocusChangeListener((v, hasFocus) -> {
            Log.e(TAG, " onFocusChange etTextPixels " + hasFocus);
            if (!hasFocus) {
                String size = binding.etTextPixels.getText().toString().trim();
                Log.e(TAG, " onFocusChange etTextPixels custom size " + size + " lastSize " + lastSize);
                // Empty or unchanged input is ignored, so leaving a cleared field sends nothing.
                if (!TextUtils.equals(size, "") && !TextUtils.equals(size, lastSize)) {
                    Log.e(TAG, "onFocusChange etTextPixels data" +  size);
                    // A value out of range clears the field and shows a toast, and lastSize keeps
                    // its previous value.
                    if (Integer.parseInt(size) < 30) {
                        binding.etTextPixels.setText("");
                        ToastUtils.ToastError(R.string.Font_pixel_out_of_range);
                    } else if (Integer.parseInt(size) > 240) {
                        binding.etTextPixels.setText("");
                        ToastUtils.ToastError(R.string.Font_pixel_out_of_range);
                    } else {
                        CommonRequest.getInstance().setCaption("textsize-custom", size);
                        lastSize = size;
                    }
                }
            }
        });
    }

    /**
     * Returns the longest prefix of charSequence whose weight fits allow_count, using the same
     * weights as getWordCount. For example, "a中b" with allow_count 3 keeps "a" (1), then 中 (total
     * 3), then stops at "b", giving "a中". A zero or negative allow_count gives "".
     */
    private String getLimitString(CharSequence charSequence, int allow_count) {
        int count = 0;
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < charSequence.length(); i++) {
            int code = Character.codePointAt(charSequence, i);
            // A narrow character is checked before it is counted, so it is added only while count
            // is still below the limit.
            if (code >= 0 && code <= 255) {
                if (count < allow_count) {
                    count += 1;
                    str.append(charSequence.charAt(i));
                } else
                    break;
            } else {
                // Wider characters weigh 2 per char, so a surrogate pair weighs 4 as in
                // getWordCount. The count is added first, then checked, so a wide character that
                // would overflow is dropped whole.
                int charCount = Character.charCount(code);
                count += 2 * charCount;
                if (count <= allow_count) {
                    str.append(charSequence, i, i + charCount);
                    i += charCount - 1;
                } else
                    break;
            }
        }
        return str.toString();
    }

    private int getWordCount(String s) {
        int length = 0;
        // Counts 1 for each UTF-16 unit whose code point is 0 to 255, and 2 otherwise. Both halves
        // of a surrogate pair read above 255, so an emoji weighs 4. For example, "ab中" weighs 4.
        for (int i = 0; i < s.length(); i++) {
            int ascii = Character.codePointAt(s, i);
            if (ascii >= 0 && ascii <= 255)
                length++;
            else
                length += 2;

        }
        return length;
    }

    private void setArrayList() {
        // 定义5个输入框ArrayList
        editTexts = new ArrayList<>();
        // The index order, 0 year through 4 minute, is what setText(index, ...) and the watcher's
        // editTexts.get(n) calls expect.
        editTexts.add(binding.etYears);
        editTexts.add(binding.etMonth);
        editTexts.add(binding.etDay);
        editTexts.add(binding.etHour);
        editTexts.add(binding.etMinute);
        // The watchers are attached after initData has first filled the fields, so that first fill
        // does not schedule a commit.
        for (int i = 0; i < editTexts.size(); i++) {
            afterTextChanged(i);
        }

        //定义4个休眠复选框
        sleepList = new ArrayList<>();
        sleepList.add(binding.cb10Sleep);
        sleepList.add(binding.cb30Sleep);
        sleepList.add(binding.cb60Sleep);
        sleepList.add(binding.cbNeverSleep);
        // Each sleep box gets a click listener that acts as one of four exclusive choices.
        for (int i = 0; i < sleepList.size(); i++) {
            setSleepCheckedListener(i);
        }
        // Define 3 protocol check boxes
        protocolList = new ArrayList<>();
        protocolList.add(binding.cbTcp);
        protocolList.add(binding.cbUdp);
        protocolList.add(binding.cbTls);
        // 设置 protocolList 的监听事件
        for (int i = 0; i < protocolList.size(); i++) {
            // Each transport box gets a click listener that acts as one of three exclusive
            // choices.
            setProtocolClickListener(i);
        }
        // Define expanded ToggleButton
        mToggleButtonList = new ArrayList<>();
        mToggleButtonList.add(binding.tbAutoAnswer);
        mToggleButtonList.add(binding.tbDonDisturb);
        mToggleButtonList.add(binding.tbAiVoiceControl);
        mToggleButtonList.add(binding.tbSrtpEncryption);
        mToggleButtonList.add(binding.tbHttps);
        mToggleButtonList.add(binding.tbSshAccess);
        // All six toggles report to onCheckedChanged, which sends nothing while isUpdateUI is
        // false.
        for (int i = 0; i < mToggleButtonList.size(); i++) {
            mToggleButtonList.get(i).setOnCheckedChangeListener(this);
        }

        // 设置字体数组
        mFontSizeList = new ArrayList<>();
        // The order here is the order of the font size dropdown. manualChangeFontSize matches
        // entries by label, not by index.
        mFontSizeList.add(getString(R.string.Min));
        mFontSizeList.add(getString(R.string.Small));
        mFontSizeList.add(getString(R.string.medium));
        mFontSizeList.add(getString(R.string.Large));
        mFontSizeList.add(getString(R.string.Max));
        mFontSizeList.add(getString(R.string.Custom));

        // 设置字体位置
        mFontPositionList = new ArrayList<>();
        mFontPositionList.add(getString(R.string.left_top));
        mFontPositionList.add(getString(R.string.center_top));
        mFontPositionList.add(getString(R.string.right_top));
        mFontPositionList.add(getString(R.string.left_bottom));
        mFontPositionList.add(getString(R.string.center_bottom));
        mFontPositionList.add(getString(R.string.right_bottom));

        // These are the labels shown in the language dropdown.
        mLanguageList = new ArrayList<>();
        mLanguageList.add(SIMPLIFIED_CHINESE);
        mLanguageList.add(TRADITIONAL_CHINESE);
        mLanguageList.add(ENGLISH);
    }

    /**
     * 配置editText 输入监听
     */
    private void afterTextChanged(int index) {
        // Validates one date or time field after each edit. A valid value is stored, and message
        // 11 is scheduled 2 s later. Every non-empty edit first cancels that field's pending
        // revert and any pending commit, so the commit fires 2 s after the last valid edit. Empty
        // or incomplete input schedules a revert 2 s later instead.
        editTexts.get(index).addTextChangedListener(new ZNTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    int length = s.toString().length();
                    String text = s.toString();
                    // The field is chosen by view id, and each branch reads its own field by
                    // index.
                    switch (editTexts.get(index).getId()) {
                        // 年份
                        case R.id.et_years:
                            String etYear = editTexts.get(0).getText().toString().trim();
                            // An empty field cancels nothing and returns. Its revert message fires
                            // unless a later non-empty edit removes it.
                            if (etYear.equals("")) {
                                handler.sendEmptyMessageDelayed(2, 2000);
                                return;
                            } else {
                                handler.removeMessages(2);
                                handler.removeMessages(11);
                            }
                            // Text that is not a number throws here and is only logged by the
                            // catch at the bottom.
                            int int_years = Integer.parseInt(etYear);
                            if (length == 4) {
                                // A year is accepted only at exactly 4 characters, with the prefix
                                // 198, 199 or 20, and in the range 1980 to 2099. For example,
                                // "2031" passes, while "1979" and "2100" are reverted at once.
                                if ((text.startsWith("198") || text.startsWith("199") || text.startsWith("20")) && int_years >= 1980 && int_years <= 2099) {
                                    // The stored day is lowered to the bound
                                    // MixUtils.getMonthOfDay gives for the new year and month. For
                                    // example, a day of 31 with a bound of 30 becomes 30, both in
                                    // the field and in day.
                                    int int_day = Integer.parseInt(day);
                                    int monthOfDay = MixUtils.getMonthOfDay(int_years, Integer.parseInt(month));
                                    if (int_day > monthOfDay) {
                                        setText(2, monthOfDay);
                                        day = String.valueOf(monthOfDay);
                                    }
                                    year = etYear;
                                    editTexts.get(0).setSelection(year.length());
                                    // Sent again on each valid edit. The removeMessages(11) above
                                    // makes this a debounce rather than several commits.
                                    handler.sendEmptyMessageDelayed(11, 2000);
                                } else {
                                    setText(0, Integer.parseInt(year));
                                    ToastUtils.ToastError(getString(R.string.tip_input_valid) + " , " + getString(R.string.tip_need_value_years));
                                }
                            } else {
                                // A year of 1 to 3 or more than 4 characters is only reverted
                                // after 2 s, which gives room to finish typing.
                                handler.sendEmptyMessageDelayed(2, 2000);
                            }
                            break;
                        // 月份
                        case R.id.et_month:
                            String etMonth = editTexts.get(1).getText().toString().trim();
                            if (etMonth.equals("")) {
                                handler.sendEmptyMessageDelayed(4, 2000);
                                return;
                            } else {
                                handler.removeMessages(4);
                                handler.removeMessages(11);
                            }
                            int int_month = Integer.parseInt(etMonth);

                            // A month is accepted at 1 or 2 characters in the range 1 to 12.
                            // Accepting it can also lower the stored day, as the year branch does.
                            if (length >= 1 && length <= 2) {
                                if (int_month >= 1 && int_month <= 12) {
                                    int int_day = Integer.parseInt(day);
                                    // Checks the current day against the bound for the stored year
                                    // and the new month.
                                    int monthOfDay = MixUtils.getMonthOfDay(Integer.parseInt(year), int_month);
                                    if (int_day > monthOfDay) {
                                        setText(2, monthOfDay);
                                        day = String.valueOf(monthOfDay);
                                    }
                                    month = etMonth;
                                    editTexts.get(1).setSelection(month.length());
                                    handler.sendEmptyMessageDelayed(11, 2000);
                                } else {
                                    setText(1, Integer.parseInt(month));
                                    ToastUtils.ToastError(getString(R.string.tip_input_valid) + " , " + getString(R.string.Please_specify_a_value_between_intervention_1_and_12));
                                }
                            } else {
                                handler.sendEmptyMessageDelayed(4, 2000);
                            }
                            break;
                        // 天
                        case R.id.et_day:
                            String etDay = editTexts.get(2).getText().toString().trim();
                            if (etDay.equals("")) {
                                handler.sendEmptyMessageDelayed(6, 2000);
                                return;
                            } else {
                                handler.removeMessages(6);
                                handler.removeMessages(11);
                            }
                            int int_day = Integer.parseInt(etDay);

                            if (length >= 1 && length <= 2) {
                                // The day must lie between 1 and the bound MixUtils.getMonthOfDay
                                // returns for the stored year and month.
                                int valid = MixUtils.getMonthOfDay(Integer.parseInt(year), Integer.parseInt(month));
                                if (int_day >= 1 && int_day <= valid) {
                                    day = etDay;
                                    editTexts.get(2).setSelection(day.length());
                                    handler.sendEmptyMessageDelayed(11, 2000);
                                } else {
                                    setText(2, Integer.parseInt(day));
                                    ToastError(MixUtils.getMonthOfDay());
                                }
                            } else {
                                handler.sendEmptyMessageDelayed(6, 2000);
                            }
                            break;
                        // 小时
                        case R.id.et_hour:
                            String etHour = editTexts.get(3).getText().toString().trim();
                            if (etHour.equals("")) {
                                handler.sendEmptyMessageDelayed(8, 2000);
                                return;
                            } else {
                                handler.removeMessages(8);
                                handler.removeMessages(11);
                            }

                            int int_hour = Integer.parseInt(etHour);
                            if (length >= 1 && length <= 2) {

                                // The hour must be 0 to 23 and the minute below (in its own
                                // branch) 0 to 59. A value out of range is reverted at once with a
                                // toast.
                                if (int_hour >= 0 && int_hour < 24) {
                                    hour = etHour;
                                    editTexts.get(3).setSelection(hour.length());
                                    handler.sendEmptyMessageDelayed(11, 2000);
                                } else {
                                    setText(3, Integer.parseInt(hour));
                                    ToastUtils.ToastError(getString(R.string.tip_input_valid) + " , " + getString(R.string.Please_specify_a_value_between_intervention_00_and_24));
                                }
                            } else {
                                handler.sendEmptyMessageDelayed(8, 2000);
                            }
                            break;
                        // 分
                        case R.id.et_minute:
                            String etMin = editTexts.get(4).getText().toString().trim();
                            if (etMin.equals("")) {
                                handler.sendEmptyMessageDelayed(10, 2000);
                                return;
                            } else {
                                handler.removeMessages(10);
                                handler.removeMessages(11);
                            }

                            int int_min = Integer.parseInt(etMin);
                            if (length >= 1 && length <= 2) {
                                // The minute must be 0 to 59, and one or two characters.
                                if (int_min >= 0 && int_min < 60) {
                                    min = etMin;
                                    editTexts.get(4).setSelection(min.length());
                                    handler.sendEmptyMessageDelayed(11, 2000);
                                } else {
                                    setText(4, Integer.parseInt(min));
                                    ToastUtils.ToastError(getString(R.string.tip_input_valid) + " , " + getString(R.string.Please_specify_a_value_between_intervention_00_and_59));
                                }
                            } else {
                                handler.sendEmptyMessageDelayed(10, 2000);
                            }
                            break;
                    }
                } catch (NumberFormatException e) {
                    // Non-numeric input ends the handling with no revert and no commit.
                    Log.e(TAG, "afterTextChanged: java.lang.NumberFormatException");
                }
            }
        });
    }

    /**
     * 设置年月日时分为特定的值
     */
    public void setText(int start, int date) {
        // Writes the number without zero padding and puts the cursor at the end. The write runs
        // the field's watcher again, which accepts the restored value and schedules message 11
        // again.
        editTexts.get(start).setText(String.valueOf(date));
        editTexts.get(start).setSelection(editTexts.get(start).getText().toString().length());
    }

    private void setMessageDelayed() {
        handler.sendEmptyMessageDelayed(7, 2000);
    }

    private void ToastError(int monthOfDay) {
        // Chooses the range message that matches the day bound, from 28 to 31. Any other value
        // shows only the generic invalid-input text.
        switch (monthOfDay) {
            case 28:
                ToastUtils.ToastError(getString(R.string.tip_input_valid) + " , " + getString(R.string.Please_specify_a_value_between_intervention_1_and_28));
                break;
            case 29:
                ToastUtils.ToastError(getString(R.string.tip_input_valid) + " , " + getString(R.string.Please_specify_a_value_between_Intervention_1_and_29));
                break;
            case 30:

                ToastUtils.ToastError(getString(R.string.tip_input_valid) + " , " + getString(R.string.Please_specify_a_value_between_intervention_1_and_30));
                break;
            case 31:
                ToastUtils.ToastError(getString(R.string.tip_input_valid) + " , " + getString(R.string.Please_specify_a_value_between_intervention_1_and_31));
                break;
            default:
                ToastUtils.ToastError(getString(R.string.tip_input_valid));
        }
    }

    /**
     * Set the monitor event for the 4 sleep check boxes
     *
     * @param i ：
     */
    private void setSleepCheckedListener(int i) {
        // The clicked box's id gives its list index j and its timeout. For example, the 30-minute
        // box gives j = 1, timeout 30 and autoSleep true, while "never" gives j = 3, timeout 0 and
        // autoSleep false. Both values are sent, then only box j is left checked.
        sleepList.get(i).setOnClickListener(view -> {
            boolean autoSleep = true;
            int sleepTimeout = 0;
            int j = 0;
            switch (view.getId()) {
                case R.id.cb_10_sleep:
                    j = 0;
                    sleepTimeout = 10;
                    break;
                case R.id.cb_30_sleep:
                    j = 1;
                    sleepTimeout = 30;
                    break;
                case R.id.cb_60_sleep:
                    j = 2;
                    sleepTimeout = 60;
                    break;
                case R.id.cb_never_sleep:
                    j = 3;
                    autoSleep = false;
                    break;
                default:
                    autoSleep = false;
                    break;
            }
            log.i("Set auto sleep: ", autoSleep, ", sleep timeout: ", sleepTimeout);
            // Auto sleep and the timeout are sent as two separate view model calls, in that order.
            commonSettingViewModel.setAutoSleep(autoSleep);
            commonSettingViewModel.setAutoSleepTimeout(sleepTimeout);
            Log.e(TAG, " onClick saveCommonData isAutoSleep " + autoSleep + " sleepTimeout " + sleepTimeout);
            // Clears every other box, so a click on an already checked box leaves it checked.
            for (int l = 0; l < sleepList.size(); l++) {
                sleepList.get(l).setChecked(l == j);
            }
        });
    }

    /**
     * Set the click event for the 3 protocol check boxes
     */
    private void setProtocolClickListener(int i) {
        // The clicked box sets prototcolIndex, the other boxes are cleared, and that box's label
        // text is sent on as the transport.
        protocolList.get(i).setOnClickListener(view -> {
            switch (view.getId()) {
                case R.id.cb_tcp:
                    prototcolIndex = 0;
                    break;
                case R.id.cb_udp:
                    prototcolIndex = 1;
                    break;
                case R.id.cb_tls:
                    prototcolIndex = 2;
                    break;
            }
            for (int l = 0; l < protocolList.size(); l++) {
                protocolList.get(l).setChecked(l == prototcolIndex);
            }
            // The box label, such as "TCP", is what setTransportMode maps to a key.
            setTransportMode(protocolList.get(prototcolIndex).getText());
        });
    }

    private void setTransportMode(CharSequence transportMode) {
        // Maps the labels "TCP", "UDP" and "TLS" to lowercase keys. Any other label stores and
        // sends null.
        String current_transport_mode = null;
        if (transportMode.equals("TCP")) {
            current_transport_mode = "tcp";
        } else if (transportMode.equals("UDP")) {
            current_transport_mode = "udp";
        } else if (transportMode.equals("TLS")) {
            current_transport_mode = "tls";
        }
        PrefsTool.put("sip-transport-mode", current_transport_mode);
        commonSettingViewModel.setSipTransportMode(current_transport_mode);
    }

    /**
     * Initialize data
     */
    private void initData() {
        // Set char style
        binding.cbTraditionStyle.setChecked(true);
        // set language
        String locale = Locale.getDefault().toString();
        // Runs on every resume. It fills fields and labels first, then attaches listeners on the
        // first run.
        Log.i(TAG, "initData: locale = " + locale);
        // Only these locales set the label and defaultLanguage. Any other locale leaves both as
        // they were, so defaultLanguage can stay "".
        switch (locale) {
            case "zh_TW":
                binding.tvLanguageType.setText(MyApp.getString(TRADITIONAL_CHINESE));
                defaultLanguage = TRADITIONAL_CHINESE;
                break;
            case "zh_CN":
                binding.tvLanguageType.setText(MyApp.getString(SIMPLIFIED_CHINESE));
                defaultLanguage = SIMPLIFIED_CHINESE;
                break;
            case "en_US":
            case "en":
                binding.tvLanguageType.setText(ENGLISH);
                defaultLanguage = ENGLISH;
                break;
        }
        // These come from a fresh reading of the calendar at each resume.
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Calendar.MONTH is zero-based, hence the +1. For example, March gives 2 + 1 = 3, stored
        // as "3", and 9:05 is stored as hour "9" and min "5".
        year = String.valueOf(calendar.get(Calendar.YEAR));
        month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        min = String.valueOf(calendar.get(Calendar.MINUTE));
        // On the first resume the date watchers are not attached yet, so this fill does not
        // schedule a commit. On later resumes the commit it schedules is cancelled below.
        binding.etYears.setText(year);
        binding.etMonth.setText(month);
        binding.etDay.setText(day);
        binding.etHour.setText(hour);
        binding.etMinute.setText(min);
        handler.removeMessages(11);
        // set time zone
        boolean daylight = timeZone.inDaylightTime(new Date());
        String localeString = String.valueOf(timeZone.getDisplayName(daylight, TimeZone.LONG));
        binding.tvDistrictType.setText(localeString);
        // The format boxes follow the system's 24-hour setting at each resume.
        if (DateFormat.is24HourFormat(this)) {
            setHour(true, false);
        } else {
            setHour(false, true);
        }
        Log.i(TAG, "locale: timeZoneText = " + localeString);
        // editTexts is null only before the first setArrayList, so listeners and lists are set up
        // once rather than on every resume.
        if (editTexts == null) {
            setListener();
            setArrayList();
        }
        setTextMarquee(binding.tvPositionType);
        setTextMarquee(binding.tvFontSizeType);

        // One device model shows the AI voice mode area and hides the infrared row, keeping its
        // space.
        if (TextUtils.equals(DeviceDelegate.getDeviceModel(), "T730P")) {
            binding.aiVoiceModeArea.setVisibility(View.VISIBLE);
            binding.llInfraRed.setVisibility(View.INVISIBLE);
        }

        // On the listed models the infrared row is removed from the layout entirely.
        if (TextUtils.equals(DeviceDelegate.getDeviceModel(), "T730")
                || TextUtils.equals(DeviceDelegate.getDeviceModel(), "T631")
                || TextUtils.equals(DeviceDelegate.getDeviceModel(), "T631P")
                || TextUtils.equals(DeviceDelegate.getDeviceModel(), "T632")
                || TextUtils.equals(DeviceDelegate.getDeviceModel(), "T730P")
                || TextUtils.equals(DeviceDelegate.getDeviceModel(), "C4")
                || TextUtils.equals(DeviceDelegate.getDeviceModel(), "CX310")
                || TextUtils.equals(DeviceDelegate.getDeviceModel(), "CX310L")) {
            binding.llInfraRed.setVisibility(View.GONE);
        }
    }

    private void setHour(boolean h24, boolean h12) {
        // The two boxes are always set as a pair, so the caller passes the opposite values.
        binding.cb24Hour.setChecked(h24);
        binding.cb12Hour.setChecked(h12);
    }

    private void setAuto(boolean b) {
        // Automatic time hides the manual date and time row, and manual time shows it.
        binding.tbAutoSetTime.setChecked(b);
        binding.llTime.setVisibility(b ? View.GONE : View.VISIBLE);
    }


    /**
     * 读取系统设置项是否开启
     *
     * @param auto_time_zone ：系统设置项名称
     */
    public boolean isTimeZoneAuto(String auto_time_zone) {
        // Reads an integer system setting by name. A missing setting leaves 0, so the result is
        // true only for a stored value above 0.
        int autoState = 0;
        try {
            autoState = Settings.System.getInt(getContentResolver(), auto_time_zone);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return autoState > 0;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Handles DPAD_UP for a few views by moving focus to a target that depends on which areas
        // are visible. It returns true only when it moved focus, otherwise false leaves normal key
        // handling in place.
        switch (view.getId()) {
            case R.id.ai_voice_mode_voice_locate:
                if (binding.aiVoiceModeVoiceLocate.hasFocus()) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN &&
                            (keyCode == KeyEvent.KEYCODE_DPAD_UP) && binding.aiVoiceControlArea.getVisibility() == View.VISIBLE) {
                        binding.tbAiVoiceControl.requestFocus();
                        return true;
                    }
                }
                break;
            case R.id.cb_30_sleep:
            case R.id.cb_60_sleep:
            case R.id.cb_never_sleep:
                // From the 30-minute, 60-minute or never box, up goes to the manual voice-mode
                // radio when that area is visible, otherwise to the voice control toggle if its
                // area is visible.
                if ((binding.cb30Sleep.hasFocus() || binding.cb60Sleep.hasFocus() || binding.cbNeverSleep.hasFocus())) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN &&
                            (keyCode == KeyEvent.KEYCODE_DPAD_UP)) {
                        if (binding.aiVoiceModeArea.getVisibility() == View.VISIBLE) {
                            binding.aiVoiceModeManual.requestFocus();
                            return true;
                        } else if (binding.aiVoiceControlArea.getVisibility() == View.VISIBLE) {
                            binding.tbAiVoiceControl.requestFocus();
                            return true;
                        }
                    }
                }
                break;
            case R.id.tb_ssh_access:
                if (binding.tbSshAccess.hasFocus()) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN &&
                            (keyCode == KeyEvent.KEYCODE_DPAD_UP)) {
                        binding.tbSrtpEncryption.requestFocus();
                        return true;
                    }
                }
                break;
        }
        // Every key that is not handled above falls through to the default focus search.
        return false;
    }

    private void setDelayShow() {
        // The flag is set only during the 100 ms language switch in message 3, so the settings
        // list is not opened while that is in progress.
        if (!Prefs.getBool("isKeyDown", false)) {
            MixUtils.StartActivity(this, SettingsActivity.class, TAG);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Dropdown anchors build a fresh popup through setVideoSpinner, swap in the "up" image and
        // open the popup at the anchor's width. The hour boxes apply the format locally and then
        // push the guide settings.
        switch (v.getId()) {
            case R.id.cb_tradition_style:
                binding.cbTraditionStyle.setChecked(true);
                break;
            case R.id.ll_font_size_type:
                // Type 1 uses SetVideoSpinner, as does position with type 2. Language (3) and
                // district (4) use AccountTypeSpinner.
                setVideoSpinner(mFontSizeList, 1);
                binding.llFontSizeType.setBackgroundResource(R.mipmap.spinner_up);
                mSetVideoSpinner.setWidth(binding.llFontSizeType.getWidth());
                mSetVideoSpinner.showAsDropDown(binding.llFontSizeType);
                break;
            case R.id.ll_position_type:
                setVideoSpinner(mFontPositionList, 2);
                binding.llPositionType.setBackgroundResource(R.mipmap.spinner_up);
                mSetVideoSpinner.setWidth(binding.llPositionType.getWidth());
                mSetVideoSpinner.showAsDropDown(binding.llPositionType);
                break;
            case R.id.rl_language_type:
                setVideoSpinner(mLanguageList, 3);
                binding.rlLanguageType.setBackgroundResource(R.mipmap.audio_up);
                mAccountTypeSpinner.setWidth(binding.rlLanguageType.getWidth());
                mAccountTypeSpinner.showAsDropDown(binding.rlLanguageType);
                break;
            case R.id.rl_district_type:
                // The data passed here is not used for type 4. setVideoSpinner loads the zone list
                // instead.
                setVideoSpinner(mLanguageList, 4);
                binding.rlDistrictType.setBackgroundResource(R.mipmap.audio_up);
                mAccountTypeSpinner.setWidth(binding.rlDistrictType.getWidth());
                mAccountTypeSpinner.showAsDropDown(binding.rlDistrictType);
                break;
            case R.id.ll_settings:
                MixUtils.StartActivity(this, SettingsActivity.class, TAG);
                break;
            case R.id.ll_background_color_type:
                // The colour picker sets currentStatus itself and does not go through
                // setVideoSpinner.
                currentStatus = 0;
                mBackgroundColorSpinner = new BackgroundColorSpinner<>(this, this, 0);
                mBackgroundColorSpinner.setOnDismissListener(this);
                binding.llBackgroundColorType.setBackgroundResource(R.mipmap.spinner_up);
                mBackgroundColorSpinner.setWidth(binding.llBackgroundColorType.getWidth());
                mBackgroundColorSpinner.showAsDropDown(binding.llBackgroundColorType);
                break;
            case R.id.cb_12_hour: {
                // The 12-hour choice updates the boxes, the view model and the system TIME_12_24
                // value "12", then sends hourFormat false to the device.
                setHour(false, true);
                guideViewModel.setTimeFormat(false);
                handler.sendEmptyMessageDelayed(1, 200);
                // Writing Settings.System requires the app to hold permission to change system
                // settings.
                Settings.System.putString(getContentResolver(), Settings.System.TIME_12_24, "12");
                if (zones == null) {
                    zones = getZones(this);
                }
                // setConfiguration re-applies the current label's locale, sends the language and
                // writes prefs each time it is called here, and is also where the code returned
                // for "locale" comes from.
                String language = setConfiguration(binding.tvLanguageType.getText().toString());

                updateGuideSettingsToDevice(binding.tbAutoSetTime.isChecked(), language, GlobalEventHandler.currentSelectZoneTime, binding.cb24Hour.isChecked());
            }
            break;
            case R.id.cb_24_hour: {
                setHour(true, false);
                guideViewModel.setTimeFormat(true);
                handler.sendEmptyMessageDelayed(1, 200);
                Settings.System.putString(getContentResolver(), Settings.System.TIME_12_24, "24");
                if (zones == null) {
                    zones = getZones(this);
                }
                String language = setConfiguration(binding.tvLanguageType.getText().toString());
                updateGuideSettingsToDevice(binding.tbAutoSetTime.isChecked(), language, GlobalEventHandler.currentSelectZoneTime, binding.cb24Hour.isChecked());
            }
            break;
        }
    }

    @Override
    public void onIvClick(String training, int type) {
        // type matches the currentStatus number of the dropdown that reported, and training is the
        // chosen entry's label.
        if (type == 1) {
            mSetVideoSpinner.dismiss();
            binding.tvFontSizeType.setText(training);
            manualChangeFontSize(training);
        } else if (type == 2) {
            mSetVideoSpinner.dismiss();
            binding.tvPositionType.setText(training);
            manualChangePosition(training);
        } else if (type == 3) {
            Log.i(TAG, "onIvClick3:  currentLanguage = " + training + "     defaultLanguage = " + defaultLanguage);
            mAccountTypeSpinner.dismiss();
            // Choosing the language already in use does nothing. A different one asks for
            // confirmation first.
            if (!training.equals(defaultLanguage)) {
                languageDialogTip(training);
            }
        } else if (type == 4) {
            // The guide settings are pushed with GlobalEventHandler.currentSelectZoneTime before
            // the label is updated to the chosen zone name.
            if (zones == null) {
                zones = getZones(this);
            }
            updateGuideSettingsToDevice(binding.tbAutoSetTime.isChecked(), setConfiguration(binding.tvLanguageType.getText().toString()), GlobalEventHandler.currentSelectZoneTime, binding.cb24Hour.isChecked());
            mAccountTypeSpinner.dismiss();
            binding.tvDistrictType.setText(training);
        }
    }

    /**
     * 手动修改字体大小
     */
    private void manualChangeFontSize(String training) {
        // Maps a size label back to its device key, for example the medium label to "middle".
        // "custom" also shows the pixel row. A label that matches none sends null.
        binding.llTextPixels.setVisibility(View.GONE);
        String size_param = null;
        if (training.equals(getString(R.string.Min))) {
            size_param = "min";
        } else if (training.equals(getString(R.string.Small))) {
            size_param = "small";
        } else if (training.equals(getString(R.string.medium))) {
            size_param = "middle";
        } else if (training.equals(getString(R.string.Large))) {
            size_param = "large";
        } else if (training.equals(getString(R.string.Max))) {
            size_param = "max";
        } else if (training.equals(MyApp.getString("Custom"))) {
            binding.llTextPixels.setVisibility(View.VISIBLE);
            size_param = "custom";
        }
        // Only the size key is sent here. The pixel value itself is sent when the pixel field
        // loses focus.
        CommonRequest.getInstance().setCaption("textsize", size_param);
    }

    private void manualChangePosition(String training) {
        // Maps a position label to its device key and sets offsetX and offsetY for it. A label
        // that matches none sends null.
        String param = null;
        if (training.equals(getString(R.string.left_top))) {
            offsetX = 50;
            offsetY = 75;
            param = "topleft";
        } else if (training.equals(getString(R.string.center_top))) {
            offsetX = 0;
            offsetY = 75;
            param = "topcenter";
        } else if (training.equals(getString(R.string.right_top))) {
            offsetX = 50;
            offsetY = 75;
            param = "topright";
        } else if (training.equals(getString(R.string.left_bottom))) {
            offsetX = 50;
            offsetY = 0;
            param = "bottomleft";
        } else if (training.equals(getString(R.string.center_bottom))) {
            offsetX = 50;
            offsetY = 0;
            param = "bottomcenter";
        } else if (training.equals(getString(R.string.right_bottom))) {
            offsetX = 50;
            offsetY = 0;
            param = "bottomright";
        }
        CommonRequest.getInstance().setCaption("pos", param);
    }

    private void languageDialogTip(String training) {
        // A new dialog is built for each request, and the field keeps it so that onPause can
        // dismiss it.
        languageDialog = new General2ButtonDialog(this);
        languageDialog.setNotice(getString(R.string.tip_change_language_restart) + getString(R.string.Whether_to_continue) + " ?").setConfirmListener(() -> {
            Log.i(TAG, "About to switch to: " + training);
            binding.tvLanguageType.setText(training);
            // Confirming sets the label first, because message 3 reads the language from
            // tvLanguageType. Cancelling changes nothing.
            handler.sendEmptyMessage(3);
        }).setCancelListener(() -> {
            Log.i(TAG, "onClick: Cancel");
        }).show();
        languageDialog.setSingleLine();
        // The back key is consumed, so the dialog can only be closed with one of its buttons or by
        // onPause.
        languageDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Swaps each dropdown anchor between its selected and default images as focus enters and
        // leaves it.
        switch (v.getId()) {
            case R.id.ll_background_color_type:
                if (hasFocus) {
                    binding.llBackgroundColorType.setBackgroundResource(R.mipmap.spinner_sel);
                } else {
                    binding.llBackgroundColorType.setBackgroundResource(R.mipmap.spinner_default);
                }
                break;
            case R.id.ll_font_size_type:
                if (hasFocus) {
                    binding.llFontSizeType.setBackgroundResource(R.mipmap.spinner_sel);
                } else {
                    binding.llFontSizeType.setBackgroundResource(R.mipmap.spinner_default);
                }
                break;
            case R.id.ll_position_type:
                if (hasFocus) {
                    binding.llPositionType.setBackgroundResource(R.mipmap.spinner_sel);
                } else {
                    binding.llPositionType.setBackgroundResource(R.mipmap.spinner_default);
                }
                break;
            case R.id.rl_language_type:
                binding.rlLanguageType.setBackgroundResource(hasFocus ? R.mipmap.proxy_sel : R.mipmap.proxy_default);
                break;
            case R.id.rl_district_type:
                binding.rlDistrictType.setBackgroundResource(hasFocus ? R.mipmap.proxy_sel : R.mipmap.proxy_default);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Log.d(TAG, "onCheckedChanged: isUpdateUI: " + isUpdateUI);
        // Refills from the observer and any change while paused stop here, so only changes made
        // while isUpdateUI is true reach the device.
        if (!isUpdateUI) return;
        switch (buttonView.getId()) {
            case R.id.tb_auto_answer:
                // The setChecked on the same button is a no-op, because CompoundButton does
                // nothing when the state is unchanged.
                binding.tbAutoAnswer.setChecked(isChecked);
                commonSettingViewModel.setAutoAnswer(binding.tbAutoAnswer.isChecked());
                // The auto-answer state is also posted to the global LiveData for other observers.
                GlobalEventHandler.getInstance().isAutoAnswer.postValue(isChecked);
                break;
            case R.id.tb_don_disturb:
                binding.tbDonDisturb.setChecked(isChecked);
                commonSettingViewModel.setAutoReject(binding.tbDonDisturb.isChecked());
                break;
            case R.id.tb_ai_voice_control:
                binding.tbAiVoiceControl.setChecked(isChecked);
                // The AI voice control and SRTP toggles go out through setRequestInfo as an HTTP
                // POST rather than through the view model.
                setRequestInfo("enable-ai-audio-control", binding.tbAiVoiceControl.isChecked());
                break;
            case R.id.tb_srtp_encryption:
                binding.tbSrtpEncryption.setChecked(isChecked);
                setRequestInfo("sip-media-security-suites", binding.tbSrtpEncryption.isChecked());
                break;
            case R.id.tb_https:
                binding.tbHttps.setChecked(isChecked);
                commonSettingViewModel.setEnableHttps(binding.tbHttps.isChecked());
                break;
            case R.id.tb_ssh_access:
                binding.tbSshAccess.setChecked(isChecked);
                commonSettingViewModel.setEnableSsh(binding.tbSshAccess.isChecked());
                break;
            case R.id.tb_web_permission:
                // Turning web access on also checks tbAutoWeb, whose listener is this method, so
                // setAutoCloseWeb(true) is sent as well. Turning it off unchecks it, and a change
                // from checked sends setAutoCloseWeb(false).
                if (isChecked) {
                    binding.tbAutoWeb.setChecked(true);
                    binding.tvAutoWeb.setVisibility(View.VISIBLE);
                    binding.tbAutoWeb.setVisibility(View.VISIBLE);
                    ToastUtils.ToastNotification(getString(R.string.enable_web_access));

                } else {
                    binding.tbAutoWeb.setChecked(false);
                    binding.tvAutoWeb.setVisibility(View.GONE);
                    binding.tbAutoWeb.setVisibility(View.GONE);
                    ToastUtils.ToastNotification(getString(R.string.close_web_access));
                }
                commonSettingViewModel.setEnableWeb(binding.tbWebPermission.isChecked());
                break;
            case R.id.tb_infra_red:
                // Only the view model is called here. The shared infrared flag is updated by the
                // setting observer.
                commonSettingViewModel.setEnableInfrared(binding.tbInfraRed.isChecked());
                break;
            case R.id.tb_auto_set_time: {
                // Updates the view model and the time row, then pushes the guide settings using
                // the new checked state.
                guideViewModel.setAutoTime(isChecked);
                handler.sendEmptyMessageDelayed(1, 200);

                if (isChecked) {
                    binding.llTime.setVisibility(View.GONE);
                    binding.tbAutoSetTime.setChecked(true);
                } else {
                    binding.llTime.setVisibility(View.VISIBLE);
                    binding.tbAutoSetTime.setChecked(false);
                }
                if (zones == null) {
                    zones = getZones(this);
                }
                // As with the hour boxes, setConfiguration re-applies the current language before
                // the guide settings are sent.
                updateGuideSettingsToDevice(isChecked, setConfiguration(binding.tvLanguageType.getText().toString()),
                        GlobalEventHandler.currentSelectZoneTime, binding.cb24Hour.isChecked());
            }
            break;
            case R.id.tb_auto_web:
                commonSettingViewModel.setAutoCloseWeb(binding.tbAutoWeb.isChecked());
                break;
        }
    }

    /**
     * 设置PopupWindow项目
     */
    private void setVideoSpinner(List<String> data, int currentStatus) {
        // Records which dropdown is opening for onDismiss and onIvClick. Type 3 lists the given
        // labels, type 4 ignores data and lists the time zones, and every other type uses
        // SetVideoSpinner.
        this.currentStatus = currentStatus;
        if (currentStatus == 3) {
            mAccountTypeSpinner = new AccountTypeSpinner<>(this, data, this, currentStatus);
            mAccountTypeSpinner.setOnDismissListener(this);
        } else if (currentStatus == 4) {
            // The zone list is read from XML again on every open. The zones field is not used for
            // this.
            List<HashMap<String, Object>> locateList = getZones(this);
            mAccountTypeSpinner = new AccountTypeSpinner<>(this, locateList, this, currentStatus, "");
            mAccountTypeSpinner.setOnDismissListener(this);
        } else {
            mSetVideoSpinner = new SetVideoSpinner<>(this, data, this, currentStatus);
            mSetVideoSpinner.setOnDismissListener(this);
        }
    }

    /**
     * 为背景颜色实现的事件
     *
     * @param color ：
     */
    @Override
    public void onColorChange(String color, int status) {
        // Applies and sends the picked colour, then closes the picker.
        setBackgroundColor(color);
        mBackgroundColorSpinner.dismiss();
    }

    public void setBackgroundColor(String color) {
        // The colour is sent before it is parsed, so a malformed value still reaches the device
        // before the parse fails.
        CommonRequest.getInstance().setCaption("textcolor", color);
        // The colour is expected as three decimal parts separated by colons. For example,
        // "255:128:0" gives col1 "255:128" and col2 "0", then col3 "255" and col4 "128".
        String col1 = color.substring(0, color.lastIndexOf(":"));
        String col2 = color.substring(color.lastIndexOf(":") + 1);
        String col3 = col1.substring(0, col1.lastIndexOf(":"));
        String col4 = col1.substring(col1.lastIndexOf(":") + 1);

        // Each part goes to Color.rgb, so "255:128:0" paints rgb(255, 128, 0). A value with fewer
        // than two colons throws from substring before this point, and a non-numeric part throws
        // here.
        int color1 = Integer.parseInt(col3);
        int color2 = Integer.parseInt(col4);
        int color3 = Integer.parseInt(col2);

        binding.tvBackgroundColorType.setBackgroundColor(Color.rgb(color1, color2, color3));
        Log.d("setBackgroundColor", "reset: " + color1 + ":" + color2 + ":" + color3);
    }

    /**
     * 设置背景为默认图标
     */
    @Override
    public void onDismiss() {
        // Resets the anchor of the dropdown that just closed, chosen by currentStatus, to the
        // proxy default image.
        if (currentStatus == 0) {
            binding.llBackgroundColorType.setBackgroundResource(R.mipmap.proxy_default);
        }
        if (currentStatus == 1) {
            binding.llFontSizeType.setBackgroundResource(R.mipmap.proxy_default);
        }
        if (currentStatus == 2) {
            binding.llPositionType.setBackgroundResource(R.mipmap.proxy_default);
        }
        if (currentStatus == 3) {
            binding.rlLanguageType.setBackgroundResource(R.mipmap.proxy_default);
        }
        if (currentStatus == 4) {
            binding.rlDistrictType.setBackgroundResource(R.mipmap.proxy_default);
        }

    }

    //取得所有的时区!
    private List<HashMap<String, Object>> getZones(Context context) {
        // Reads R.xml.timezones in order. It moves to the root start tag, steps past it, and for
        // each child start tag named "timezone" takes the first attribute as the id and the
        // element text as the name. The loop ends at the root's end tag or returns early at end of
        // document.
        List<HashMap<String, Object>> myData = new ArrayList<>();
        long date = Calendar.getInstance().getTimeInMillis();
        try {
            // A parse or read error is logged, and the entries collected so far are returned.
            XmlResourceParser xmlResourceParser = context.getResources().getXml(R.xml.timezones);
            // forward到第一个tag
            while (xmlResourceParser.next() != XmlResourceParser.START_TAG) ;
            // 跳过根标签
            xmlResourceParser.next();
            // Each pass moves to the next start tag, handles it, skips to its end tag, and steps
            // past that end tag.
            while (xmlResourceParser.getEventType() != XmlResourceParser.END_TAG) {
                while (xmlResourceParser.getEventType() != XmlResourceParser.START_TAG) {
                    //遍历所有到时区
                    if (xmlResourceParser.getEventType() == XmlResourceParser.END_DOCUMENT) return myData;
                    xmlResourceParser.next();
                }
                // Start tags with any other name are skipped without adding an entry.
                if (xmlResourceParser.getName().equals("timezone")) {
                    String id = xmlResourceParser.getAttributeValue(0);
                    // nextText leaves the parser on this element's END_TAG, so the skip loop below
                    // does nothing and next() moves on.
                    String displayName = xmlResourceParser.nextText();
                    addItem(myData, id, displayName, date);
                }
                while (xmlResourceParser.getEventType() != XmlResourceParser.END_TAG) xmlResourceParser.next();
                xmlResourceParser.next();
            }
            xmlResourceParser.close();
        } catch (XmlPullParserException ignored) {
            // The list returned in this case may be partial or empty.
            Log.e(TAG, "Ill-formatted timezones.xml file");
        } catch (IOException ignored) {
            Log.e(TAG, "Unable to read timezones.xml file");
        }
        return myData;
    }

    private static void addItem(List<HashMap<String, Object>> data, String id, String displayName, long date) {
        // Each entry stores only "id" and "name".
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("name", displayName);
        data.add(map);
    }

    /**
     * set language
     *
     * @param localeString : 语言
     */
    private String setConfiguration(String localeString) {
        // Turns a language label into a locale and two codes. For example, ENGLISH gives
        // Locale.US, the tag "en-US" sent to the device, and the return value "en_US". An unknown
        // label leaves the locale unchanged, still sends an empty tag, and returns "".
        String languageParam = "";
        String languageTag = "";
        // The calls below use Android system interfaces that are not part of the public SDK.
        IActivityManager iActivityManager = ActivityManagerNative.getDefault();
        try {
            Configuration configuration = iActivityManager.getConfiguration();
            // The switch on the label runs after getConfiguration, so a RemoteException from that
            // call leaves languageParam as "".
            switch (localeString) {
                case SIMPLIFIED_CHINESE:
                    configuration.locale = Locale.SIMPLIFIED_CHINESE;
                    languageParam = "zh_CN";
                    languageTag = "zh-CN";
                    break;
                case TRADITIONAL_CHINESE:
                    configuration.locale = Locale.TRADITIONAL_CHINESE;
                    languageParam = "zh_TW";
                    languageTag = "zh-TW";
                    break;
                case ENGLISH:
                    configuration.locale = Locale.US;
                    languageParam = "en_US";
                    languageTag = "en-US";
                    break;
            }
            // The Language request object is created on first use and reused for every call after
            // that.
            if (languageRequest == null) {
                languageRequest = new Language();
            }
            // The device is told about the language without waiting. Success and failure are only
            // logged.
            languageRequest.setLanguage(languageTag, new Request.CallbackNoData() {
                @Override
                public void onSuccess() {
                    log.i("setLanguage success");
                }

                @Override
                public void onFail(RequestException e) {
                    log.i("setLanguage fail:" + e.toString());
                }
            });
            //user is switching to a different language.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 on, a configuration context is built from the new locale. Older
                // releases push the configuration through the activity manager.
                getApplicationContext().createConfigurationContext(configuration);
            } else {
                iActivityManager.updateConfiguration(configuration);
            }
            Log.d(TAG, "setConfiguration: " + configuration.locale.toString());
            // The locale string, such as "en_US", is stored in prefs and given to the guide view
            // model.
            PrefsTool.put("save_language", configuration.locale.toString());
            guideViewModel.setLocale(configuration.locale.toString());
            // The system language update and the stored account type run on the thread pool, after
            // this method has returned.
            ThreadPoolManager.getInstance().executeTask(() -> {
                switch (localeString) {
                    case SIMPLIFIED_CHINESE:
                        UpdateLanguageUtils.updateLanguage(Locale.SIMPLIFIED_CHINESE);
                        break;
                    case TRADITIONAL_CHINESE:
                        UpdateLanguageUtils.updateLanguage(Locale.TRADITIONAL_CHINESE);
                        break;
                    case ENGLISH:
                        UpdateLanguageUtils.updateLanguage(Locale.US);
                        break;
                }
                Prefs.commitStr("ACCOUNT_TYPE", MyApp.getString("Cloud Video"));
            });
        } catch (RemoteException remoteException) {
            // A RemoteException skips the prefs, view model and background updates but still
            // reaches the lines below.
            remoteException.printStackTrace();
        }
        Log.e(TAG, "setConfiguration: " + getResources().getString(R.string.cloud_video));
        // Called on every return path, including after a RemoteException.
        MyApp.initLanguage();
        return languageParam;
    }

    // Restart APP
    public void restartApplication(Context context) {
        Log.i(TAG, "restartApplication: ");
        // The launch intent is started with CLEAR_TOP, and the current process is then killed so
        // the app starts fresh.
        final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Ends this process at once. No code after it runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void setRequestInfo(String key, Object v) {
        log.i("setRequestInfo", ", k: ", key, ", v: ", v);
        // Builds the request body for a key and value through HttpParams. The constant 1 that
        // follows selects POST.
        JSONObject object = HttpParams.send_param(key, v);
        // 1: POST
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(1, "/api/v1/general-settings/set/",
                object, response -> {
            Log.e(TAG, "onResponse: " + response);
            // Only a response that MixUtils.isEquals accepts is read. From its "v" array, any
            // "enable-qr-code" entry is cached in prefs.
            if (MixUtils.isEquals(response)) {
                try {
                    JSONArray data_json = response.getJSONArray("v");
                    for (int i = 0; i < data_json.length(); i++) {
                        JSONObject json_data = data_json.getJSONObject(i);
                        if (json_data.getString("k").equals("enable-qr-code")) {
                            Prefs.commitBool("QR_CODE_ENABLE", json_data.getBoolean("v"));
                            Log.d(TAG, "enable-qr-code: " + json_data.getBoolean("v"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, error -> {
            Log.e(TAG, error.toString() + "...");
        });

        // The request is added to the app's shared request queue and runs asynchronously.
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    private void saveImmediatelyConfNum() {
        // Watches the immediate-conference number. Text within 20 weighted units is posted to the
        // shared ICN value and published on every change. Longer text only shows a toast and is
        // not trimmed.
        binding.immediatelyConfNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = getWordCount(s.toString());
                // For example, ten CJK characters weigh 20 and are published, while eleven weigh
                // 22 and only show the toast.
                if (length > 20) {
                    ToastUtils.ToastError(getString(R.string.immediately_conference_exceed_length));
                } else {
                    GlobalEventHandler.getInstance().icn.postValue(s.toString());
                    Publisher.getInstance().publish2GUI("SetICN", s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Records the new length after each edit.
                textLength = s.length();
                Log.e(TAG, "afterTextChanged immediatelyConfNum: START" + binding.immediatelyConfNum.getSelectionStart() + "//END:" + binding.immediatelyConfNum.getSelectionEnd() + "//textLength:" + textLength);
            }
        });
    }

    private void getSipSecurityInfo() {
        // Finds the "sip-media-security-suites" entry and scans its suites. The suite whose "d"
        // matches this description sets the SRTP toggle from its "a" flag.
        setting.getCommonSetting(new Request.Callback<List<JsonObject>>() {
            @Override
            public void onSuccess(List<JsonObject> data) {
                for (int i = 0; i < data.size(); i++) {
                    try {
                        JSONObject data_json = new JSONObject(data.get(i).toString());
                        if (data_json.getString("k").equals("sip-media-security-suites")) {
                            JSONArray d_array = data_json.getJSONArray("v");
                            for (int j = 0; j < d_array.length(); j++) {
                                JSONObject d_json = d_array.getJSONObject(j);
                                // Matches on the exact description text, so any other suite is
                                // ignored.
                                if (d_json.get("d").equals("SRTP: AES-128 & SHA1-80")) {
                                    Log.i(TAG, "srtp_enable: " + d_json.getBoolean("a"));
                                    if (binding != null) {
                                        binding.tbSrtpEncryption.setChecked(d_json.getBoolean("a"));
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void onFail(RequestException e) {

            }
        });
    }

    private void updateGuideSettingsToDevice(boolean isAutoTime, String language, String timeZone, boolean isUs24Hour) {
        // Builds the "guideSettings" passthrough event from the time, language, zone and
        // hour-format values.
        JsonObject request = new JsonObject();
        JsonObject message = new JsonObject();
        request.addProperty("event", "guideSettings");
        request.addProperty("service", "passthrough");
        request.addProperty("role", "gui");

        message.addProperty("autoTime", isAutoTime);
        message.addProperty("locale", language);
        message.addProperty("timeZone", timeZone);
        message.addProperty("hourFormat", isUs24Hour);
        // The message is stored as a JSON string, for example
        // "{\"autoTime\":false,\"locale\":\"en_US\",...,\"hourFormat\":true}".
        request.addProperty("message", message.toString());
        GlobalEventHandler.getInstance().getMisc().passThrough(request, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "guideSettings  onSuccess");
            }

            @Override
            public void onFail(RequestException requestException) {
                Log.e(TAG, "guideSettings RequestException:" + requestException.toString());
            }
        });
    }

    /**
     * Receives async device events on the main looper, so its UI updates are made on the main
     * thread.
     */
    public class EventCallback implements AsyncEvent.Callback {
        @Override
        public Looper getLooper() {
            return Looper.getMainLooper();
        }

        @Override
        public void onEvent(String service, String event, JsonObject obj) {
            Log.d(TAG, "onEvent() called with: service = [" + service + "], event = [" + event + "], obj = [" + obj + "]");
            // Only Caption/Text events are handled. One with "enable" false is ignored. Otherwise
            // the field shows the new text.
            if (service.equals("Caption") && event.equals("Text")) {
                boolean enable = obj.get("v").getAsJsonObject().get("enable").getAsBoolean();
                if (!enable) return;
                String text = obj.get("v").getAsJsonObject().get("text").getAsString();
                binding.etMeetingName.setText(text);
                // Storing the text as lastName means the next focus loss does not send the same
                // text back.
                lastName = text;
            }
        }
    }
}
