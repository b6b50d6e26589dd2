/*
 * Runs a setup-wizard screen where the user picks a UI language, a time zone, 12- or 24-hour
 * format, and either automatic time or a date and time typed by hand. onCreate fills the five date
 * and time fields from the clock, reads the current locale, zone, hour format and auto-time
 * setting, and wires the two popups and checkboxes. A watcher on each field checks the input and
 * schedules delayed resets through ZNHandler. Confirm applies the choices in order: date and time,
 * hour format, zone, then language. It also sends a guideSettings message through
 * GlobalEventHandler and stores several values in GuideViewModel. A receiver registered from
 * onResume to onPause refills the fields on system time changes, and isUpdateTime keeps the
 * watchers quiet while it does.
 */
package cn.com.garvozo.c9gui.ui.guide;

import android.app.ActivityManagerNative;
import android.app.AlarmManager;
import android.app.IActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.GuideLanguageActivityBinding;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;
import cn.com.garvozo.c9gui.global.viewmodel.GuideViewModel;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.PrefsTool;
import cn.com.garvozo.c9gui.legacy.utils.ThreadPoolManager;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.legacy.utils.UpdateLanguageUtils;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;
import cn.com.garvozo.c9gui.view.LanguageSpinner;
import cn.com.garvozo.c9gui.view.TimeZoneSpinner;
import cn.com.garvozo.c9gui.view.ZNTextWatcher;

import com.google.gson.JsonObject;
import com.zalmezo.conf.request.Language;
import com.zalmezo.gui.sdk.device.DeviceDelegate;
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
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.Logger;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The activity is the dismiss listener for both popups, the time-zone pick callback and the
 * language item click callback. mCureentDefault tells onDismiss which row's background to restore.
 */
public class GuideLanguageActivity extends BaseActivity<GuideLanguageActivityBinding> implements PopupWindow.OnDismissListener, TimeZoneSpinner.TimeZoneListener,  LanguageSpinner.MyIvClickListener {

    private static final String TAG = "GuideLanguageActivity";
    /**
     * These labels are what the language row shows, and initLocalLanguage and setConfiguration
     * switch on the same strings, so any text change must keep all three places equal.
     */
    private static final String SIMPLIFIED_CHINESE = "中文(简体)";
    private static final String TRADITIONAL_CHINESE = "中文(繁體)";
    private static final String ENGLISH = "English";
    /**
     * Map keys for each time-zone entry built by addItem and read by onTimeZone, setTimeZones and
     * the Confirm handler.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_DISPLAYNAME = "name";
    /**
     * String copies of the field text, written by the watchers and the receiver; mTimeformat holds
     * "12" or "24" and is written to the system setting on Confirm.
     */
    private String year, month, day, hour, mTimeformat;

    /**
     * Label shown at startup; setConfiguration compares the chosen label with it and skips all
     * locale work when they match.
     */
    private String defaultLanguage = "";
    private String min = null;
    /**
     * True for about one second after each resume; while set, the auto-time listener leaves the
     * manual time row alone.
     */
    private boolean defaultUncheck = false;
    /**
     * True when the language popup was opened last, false for the time-zone popup.
     */
    private boolean mCureentDefault;

    private AlarmManager mAlarm;
    private List<EditText> editTexts;
    private List<String> languageList;
    private List<HashMap<String, Object>> zones;
    /**
     * Initial selected index handed to LanguageSpinner; onIvClick applies a click only when its
     * position equals this value.
     */
    private int language = 0;
    /**
     * Initial selected index handed to TimeZoneSpinner.
     */
    private int district = 1;
    private LanguageSpinner<String> mLanguageSpinner;
    private TimeZoneSpinner<String> mDistrictSpinner;
    /**
     * Index into zones chosen in the popup; stays -1 until onTimeZone runs, which makes Confirm
     * keep the current default zone.
     */
    private int mPosition = -1;
    private final ZNHandler handler = new ZNHandler(this);
    /**
     * Set by the receiver before it rewrites the fields and cleared by MSG_ID_UPDATE_TIME two
     * seconds later; each watcher returns at once while it is set.
     */
    private final AtomicBoolean isUpdateTime = new AtomicBoolean(false);
    private final ViewModelProvider viewModelProvider = GlobalViewModelProvider.get();
    /**
     * Fetched once when the activity is built; Confirm writes auto time, hour format, zone and
     * locale into it, and onCreate observes two of them.
     */
    private final GuideViewModel guideViewModel = viewModelProvider.get(GuideViewModel.class);
    private final Logger logger = Logger.getLogger(TAG);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");

        // The list order is a fixed contract: index 0 year, 1 month, 2 day, 3 hour, 4 minute.
        // setText, the watchers and every parse call index into it by these numbers.
        editTexts = new ArrayList<>();
        editTexts.add(binding.etYears);
        editTexts.add(binding.etMonth);
        editTexts.add(binding.etDay);
        editTexts.add(binding.etHour);
        editTexts.add(binding.etMinute);

        // Runs before the watchers are attached, so filling in the current date here does not
        // trigger validation.
        setDefaultDate();

        languageList = new ArrayList<>();
        languageList.add(SIMPLIFIED_CHINESE);
        languageList.add(TRADITIONAL_CHINESE);
        languageList.add(ENGLISH);
        initLocalLanguage();

        // Long zone name, using the daylight-saving variant when the zone is in DST now.
        String tiemZoneId = getTimeZoneText(Calendar.getInstance().getTimeZone());
        binding.tvDefaultDistrict.setText(tiemZoneId);
        Log.i(TAG, "timeZoneText: " + tiemZoneId);
        // Sets the 12/24 checkboxes from the system hour format and the auto-time checkbox and
        // time row from the AUTO_TIME setting.
        initTimeZone();

        // Each popup is built once with its item list and initial index; the time-zone popup gets
        // the list parsed from the timezones XML.
        if (mLanguageSpinner == null) {
            mLanguageSpinner = new LanguageSpinner<>(this, languageList, this, language);
        }

        if (mDistrictSpinner == null) {
            mDistrictSpinner = new TimeZoneSpinner<>(this, getZones(this), this, district);
        }

        // The two checkboxes act as a pair: each click checks one, unchecks the other and records
        // the format for Confirm.
        binding.cb12Hour.setOnClickListener(v -> {
            setHour(false, true);
            mTimeformat = "12";
        });

        binding.cb24Hour.setOnClickListener(v -> {
            setHour(true, false);
            mTimeformat = "24";
        });

        mLanguageSpinner.setOnDismissListener(this);
        mDistrictSpinner.setOnDismissListener(this);

        // Opens the language popup under its row at the row's width, swaps the row to the open
        // background and flags the language popup for onDismiss.
        binding.llDefaultLanguage.setOnClickListener(v -> {
            mCureentDefault = true;
            binding.llDefaultLanguage.setBackgroundResource(R.mipmap.language_spinner_up);
            mLanguageSpinner.setWidth(binding.llDefaultLanguage.getWidth());
            mLanguageSpinner.showAsDropDown(binding.llDefaultLanguage);
        });


        binding.llDefaultLanguage.setOnFocusChangeListener((v, hasFocus) -> binding.llDefaultLanguage.setBackgroundResource(hasFocus ? R.mipmap.language_sel : R.mipmap.language_default));

        binding.llDefaultDistrict.setOnClickListener(v -> {
            mCureentDefault = false;
            binding.llDefaultDistrict.setBackgroundResource(R.mipmap.language_spinner_up);
            mDistrictSpinner.setWidth(binding.llDefaultDistrict.getWidth());
            mDistrictSpinner.showAsDropDown(binding.llDefaultDistrict);
        });

        binding.llDefaultDistrict.setOnFocusChangeListener((v, hasFocus) -> binding.llDefaultDistrict.setBackgroundResource(hasFocus ? R.mipmap.language_sel : R.mipmap.language_default));

        // Checking auto time hides the manual row and unchecking shows it, unless the post-resume
        // second is still running.
        binding.cbAutoSetTime.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!defaultUncheck) {
                binding.llTime.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                binding.cbAutoSetTime.setChecked(isChecked);
            }
        });


        // Attaches one validating watcher to each of the five fields, after the defaults are in
        // place.
        for (int i = 0; i < editTexts.size(); i++) {
            afterTextChanged(i);
        }

        binding.btnBack.setOnClickListener(v -> MixUtils.StartActivity(this, GuideWelcomeActivity.class));

        // Applies the settings in this order: date and time, hour format, zone, then language.
        // setConfiguration also starts the next screen on every path.
        binding.btnConfirm.setOnClickListener(v -> {
            setDateTime(binding.cbAutoSetTime.isChecked());

            setTimeFormat(mTimeformat);

            setTimeZones();

            // The returned code has an underscore form such as "zh_CN". It is "" when the label
            // equals the startup label or is not one of the three known labels, so the message
            // then carries an empty locale.
            String language = setConfiguration(binding.tvDefaultLanguage.getText().toString());

            // The outer object is the envelope, and the inner object goes into "message" as a
            // serialized string, not as a nested object.
            JsonObject jsonObject = new JsonObject();
            JsonObject jsonObject1 = new JsonObject();
            jsonObject.addProperty("event", "guideSettings");
            jsonObject.addProperty("service", "passthrough");
            jsonObject.addProperty("role", "gui");
            jsonObject1.addProperty("autoTime",binding.cbAutoSetTime.isChecked());
            jsonObject1.addProperty("locale",language);
            // mPosition stays -1 unless a zone is picked, so the current default zone is
            // reported and applied in that case.
            jsonObject1.addProperty("timeZone", mPosition < 0 ? TimeZone.getDefault().getID() : Objects.requireNonNull(zones.get(mPosition).get("id")).toString());
            // true means 24-hour format.
            jsonObject1.addProperty("hourFormat",binding.cb24Hour.isChecked());
            jsonObject.addProperty("message", jsonObject1.toString());
            // Both callbacks only log; a failed pass-through does not stop or undo the settings
            // already applied.
            GlobalEventHandler.getInstance().getMisc().passThrough(jsonObject, new Request.CallbackNoData() {
                @Override
                public void onSuccess() {
                    Log.e(TAG,"guideSettings  onSuccess");
                }

                @Override
                public void onFail(RequestException e) {
                    Log.e(TAG,"guideSettings RequestException:"+e.toString());
                }
            });

        });


        // Skip moves to the next screen without applying anything on this one.
        binding.btnSkip.setOnClickListener(v -> MixUtils.StartActivity(this, GuideInterfaceDetectionActivity.class));

        rootBinding.setting.setImageResource(R.mipmap.iv_back);
        rootBinding.setting.setOnClickListener(view ->
             onBackPressed()
        );

        // Clears defaultUncheck one second after creation; onResume schedules the same message
        // again.
        handler.sendEmptyMessageDelayed(ZNHandler.MSG_ID_DEFAULT_FOUCS, 1000);

        // Values stored in the view model are pushed back into the checkboxes, and setAuto also
        // shows or hides the manual time row.
        guideViewModel.timeFormat.observe(this, is24Hour -> setHour(is24Hour,!is24Hour));
        guideViewModel.autoTime.observe(this, this::setAuto);
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        // While defaultUncheck is true, auto-time checkbox changes do not toggle the manual time
        // fields. MSG_ID_DEFAULT_FOUCS clears it one second after each resume.
        defaultUncheck = true;
        handler.sendEmptyMessageDelayed(ZNHandler.MSG_ID_DEFAULT_FOUCS, 1000);
        // The label's speed is set to -2 again when MSG_ID_DEFAULT_FOUCS fires.
        binding.tvLanguageName.setSpeed(0);
        binding.btnConfirm.requestFocus();

        // The receiver is registered here and removed in onPause, so the fields only follow system
        // time changes while the screen is visible.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        registerReceiver(receiver, intentFilter);

    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.i(TAG, "onBackPressed");
        // After the default back handling, the welcome screen is started again.
        MixUtils.StartActivity(this, GuideWelcomeActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Pending handler messages are dropped so no delayed reset or toast runs against a
        // destroyed screen.
        receiver = null;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        Log.e(TAG, "onDestroy");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i(TAG, "onConfigurationChanged...");
    }

    /**
     * Keeps the screen in step with clock and zone changes made outside this activity.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "onReceive: intent = " + intent.getAction());
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_TIMEZONE_CHANGED)) {
                // Uses the default zone's plain display name, not the daylight-aware long name
                // that getTimeZoneText produces.
                binding.tvDefaultDistrict.setText(TimeZone.getDefault().getDisplayName());
            } else if (TextUtils.equals(intent.getAction(), Intent.ACTION_TIME_CHANGED)) {
                // Set before the fields are rewritten, so the watchers ignore these five setText
                // calls until MSG_ID_UPDATE_TIME clears it.
                isUpdateTime.set(true);

                year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
                // Calendar months count from 0, so January (0) is shown as 1.
                month = String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
                day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                hour = String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
                min = String.valueOf(Calendar.getInstance().get(Calendar.MINUTE));
                Log.i(TAG, "onReceive: year = " + year
                        + " month = " + month + " day = "
                        + day + " hour = " + hour + " min = " + min);
                binding.etYears.setText(year);
                binding.etMonth.setText(month);
                binding.etDay.setText(day);
                binding.etHour.setText(hour);
                binding.etMinute.setText(min);
                //更新
                handler.sendEmptyMessageDelayed(ZNHandler.MSG_ID_UPDATE_TIME, 2000);
            }
        }
    };

    /**
     * Runs the delayed work the watchers and lifecycle schedule. Most cases put a current or
     * maximum value back into a field and show a matching error toast.
     */
    private void doMsg(Message msg) {
        switch (msg.what) {
            case ZNHandler.MSG_ID_DEFAULT_FOUCS:
                defaultUncheck = false;
                binding.tvLanguageName.setSpeed(-2);
                break;
            case ZNHandler.MSG_ID_YEARS:
                setText(0, Calendar.getInstance().get(Calendar.YEAR));
                ToastUtils.ToastError(getString(R.string.tip_input_valid) + " , " + getString(R.string.tip_need_value_years));
                break;
            case ZNHandler.MSG_ID_RESET_DAY:
                // Uses the year and month last saved by setMessageDelayed, not the current field
                // text.
                setText(2, MixUtils.getMonthOfDay(mYear, mMonth));
                ToastError(MixUtils.getMonthOfDay(mYear, mMonth));
                break;
            case ZNHandler.MSG_ID_MONTH:
                setText(1, Calendar.getInstance().get(Calendar.MONTH) + 1);
                ToastUtils.ToastError(getString(R.string.tip_input_valid) + " , " + getString(R.string.Please_specify_a_value_between_intervention_1_and_12));
                break;
            case ZNHandler.MSG_ID_DAY:
                // Despite its name, this variable holds the day count returned by getMonthOfDay
                // for the year and month now in the fields; the day field is set to it.
                int month = MixUtils.getMonthOfDay(Integer.parseInt(editTexts.get(0).getText().toString().trim()), Integer.parseInt(editTexts.get(1).getText().toString().trim()));
                setText(2, month);
                ToastError(month);
                break;
            case ZNHandler.MSG_ID_DELAY_DAY:
                // Checks the day two seconds after a year change or a cleared day. If the day
                // field is empty or not a number, day2 stays 0, fails the lower bound and is
                // replaced by day1.
                int day1 = MixUtils.getMonthOfDay(mYear, mMonth);
                int day2 = 0;
                try {
                    day2 = Integer.parseInt(binding.etDay.getText().toString().trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (day2 < 1 || day2 > day1) {
                    setText(2, day1);
                    ToastError(MixUtils.getMonthOfDay(mYear, mMonth));
                }
                break;
            case ZNHandler.MSG_ID_HOUR:
                setText(3, Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
                ToastUtils.ToastError(getString(R.string.tip_input_valid) + " , " + getString(R.string.Please_specify_a_value_between_intervention_00_and_24));
                break;
            case ZNHandler.MSG_ID_MIN:
                setText(4, Calendar.getInstance().get(Calendar.MINUTE));
                ToastUtils.ToastError(getString(R.string.tip_input_valid) + " , " + getString(R.string.Please_specify_a_value_between_intervention_00_and_59));
                break;
            case ZNHandler.MSG_ID_UPDATE_TIME:
                //更新完毕
                isUpdateTime.set(false);
                break;

        }
    }

    /**
     * Picks the range message matching a month's day count: 28, 29, 30 or 31 each get a "1 to N"
     * hint, and any other value gets only the general invalid-input text.
     */
    private void ToastError(int monthOfDay) {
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
                break;
        }
    }


    @Override
    public void onTimeZone(List<HashMap<String, Object>> timeZones, int position) {
        // Keeps the list handed back by the popup and the chosen index; setTimeZones and Confirm
        // later read the zone id from this pair.
        zones = timeZones;
        mPosition = position;
        mDistrictSpinner.dismiss();
        binding.tvDefaultDistrict.setText(Objects.requireNonNull(timeZones.get(mPosition).get(KEY_DISPLAYNAME)).toString());
    }

    @Override
    public void onDismiss() {
        Log.e(TAG, "onDismiss: ");
        // Restores the selected background on whichever row opened the popup that just closed.
        if (mCureentDefault) {
            binding.llDefaultLanguage.setBackgroundResource(R.mipmap.language_sel);
        } else {
            binding.llDefaultDistrict.setBackgroundResource(R.mipmap.language_sel);
        }
    }

    /**
     * adapter 点击回调
     */
    @Override
    public void onIvClick(String language, int position) {
        Log.e(TAG, "onIvClick: " + language);
        // Only a click whose position equals this.language closes the popup and updates the label.
        // Clicks at other positions leave the popup open with the label unchanged.
        if (position == this.language) {
            mLanguageSpinner.dismiss();
            binding.tvDefaultLanguage.setText(language);
        }
    }

    /**
     * Locale.toString gives forms such as "zh_CN" or "en_US". Other locales leave the label as the
     * layout set it, and defaultLanguage copies whatever label is shown.
     */
    private void initLocalLanguage() {
        String local = Locale.getDefault().toString();
        logger.info("initLocalLanguage: " + local);
        switch (local) {
            case "zh_CN":
                binding.tvDefaultLanguage.setText(SIMPLIFIED_CHINESE);
                break;
            case "zh_TW":
                binding.tvDefaultLanguage.setText(TRADITIONAL_CHINESE);

                break;
            case "en":
            case "en_US":
                binding.tvDefaultLanguage.setText(ENGLISH);

                break;
            default:
        }
        defaultLanguage = binding.tvDefaultLanguage.getText().toString();
        logger.info("initLocalLanguage: defaultLanguage>> " + defaultLanguage);
    }

    /**
     * Reads an integer setting from the System table on legacy devices and from Global otherwise.
     * A value above 0 means on, and a missing setting counts as off.
     */
    public boolean isTimeZoneAuto(String key) {
        try {
            if (DeviceDelegate.isLegacyDevice()){
                if (Settings.System.getInt(getContentResolver(), key) > 0) {
                    return true;
                }
            }else {
                if (Settings.Global.getInt(getContentResolver(), key) > 0) {
                    return true;
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    /**
     * Despite the name, this sets the 12/24 checkboxes from the system format and the auto-time
     * checkbox and manual row from the AUTO_TIME setting.
     */
    private void initTimeZone() {
        boolean format24Hour = DateFormat.is24HourFormat(this);
        if (format24Hour) {
            setHour(true, false);
            mTimeformat = "24";
        } else {
            setHour(false, true);
            mTimeformat = "12";
        }

        String type;
        if (DeviceDelegate.isLegacyDevice()){
            type = Settings.System.AUTO_TIME;
        }else {
            type = Settings.Global.AUTO_TIME;
        }
        // The key is chosen to match the table isTimeZoneAuto will read on this device.
        boolean isAuto = isTimeZoneAuto(type);
        binding.llTime.setVisibility(isAuto ? View.GONE : View.VISIBLE);
        binding.cbAutoSetTime.setChecked(isAuto);
    }


    /**
     * The log prints the id and plain name; the returned text is the long name, using the daylight
     * form when the zone is in DST right now.
     */
    static String getTimeZoneText(TimeZone tz) {
        Log.e(TAG, "getTimeZoneText: " + tz.getID() + "\n" + tz.getDisplayName());
        return tz.getDisplayName(tz.inDaylightTime(new Date()), TimeZone.LONG);
    }

    /**
     * Each map holds only the id and display name; the offset argument is not stored.
     */
    private static void addItem(List<HashMap<String, Object>> data, String id, String name, long gmtOffset) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(KEY_ID, id);
        map.put(KEY_DISPLAYNAME, name);
        data.add(map);
    }

    //获取时区
    private List<HashMap<String, Object>> getZones(Context context) {
        // Walks the timezones XML resource and collects one id/name map per timezone element in
        // document order. Parse or read errors are logged, and whatever was gathered so far is
        // returned.
        long date = Calendar.getInstance().getTimeInMillis();
        List<HashMap<String, Object>> list = new ArrayList<>();
        try {
            XmlResourceParser xrp = context.getResources().getXml(R.xml.timezones);
            // Moves to the root start tag; the next call steps inside the root so the loop below
            // walks its children.
            while (xrp.next() != XmlResourceParser.START_TAG) {
                // empty
            }
            xrp.next();
            while (xrp.getEventType() != XmlResourceParser.END_TAG) {
                // Skips text and whitespace to the next child start tag, and returns the list
                // early if the document ends first.
                while (xrp.getEventType() != XmlResourceParser.START_TAG) {
                    if (xrp.getEventType() == XmlResourceParser.END_DOCUMENT) {
                        return list;
                    }
                    xrp.next();
                }
                if (xrp.getName().equals("timezone")) {
                    // The id is the element's first attribute, and the name is its text; nextText
                    // leaves the parser on the element's end tag.
                    String id = xrp.getAttributeValue(0);
                    String displayName = xrp.nextText();
                    addItem(list, id, displayName, date);
                }
                // Advances to the end tag and then one step past it, so the outer loop stops at
                // the root's end tag.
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

        return list;
    }


    /**
     * Attaches a watcher for the field at the given index and dispatches on the view id. In each
     * branch, an empty field schedules a reset two seconds later, and a non-empty edit cancels
     * that pending reset before checking the value.
     */
    private void afterTextChanged(int textView) {
        editTexts.get(textView).addTextChangedListener(new ZNTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Ignores the text set by the time-change receiver.
                    if (isUpdateTime.get()) return;
                    int count = s.toString().length();
                    String input = s.toString();
                    switch (editTexts.get(textView).getId()) {
                        case R.id.et_years: {
                            year = editTexts.get(0).getText().toString().trim();
                            if (year.equals("")) {
                                handler.sendEmptyMessageDelayed(ZNHandler.MSG_ID_YEARS, 2000);
                                return;
                            }
                            handler.removeMessages(ZNHandler.MSG_ID_YEARS);

                            int i = Integer.parseInt(year);

                            // A year is only judged once it has four digits and must fall between
                            // 1980 and 2099. For example, "2025" passes and "1975" is replaced by
                            // the current year. A shorter entry such as "202" schedules
                            // MSG_ID_YEARS, which resets the field unless another edit cancels it
                            // within two seconds.
                            if (count == 4) {
                                if ((input.startsWith("198") || input.startsWith("199") || input.startsWith("20")) && i >= 1980 && i <= 2099) {
                                    // Saves the new year and month and schedules a day check, so a
                                    // day that no longer fits the month is corrected two seconds
                                    // later.
                                    setMessageDelayed();
                                } else {
                                    setText(0, Calendar.getInstance().get(Calendar.YEAR));
                                    ToastUtils.ToastError(getString(R.string.tip_input_valid) + " , " + getString(R.string.tip_need_value_years));
                                }
                                break;
                            } else {
                                handler.sendEmptyMessageDelayed(ZNHandler.MSG_ID_YEARS, 2000);
                            }

                            break;
                        }
                        case R.id.et_month: {
                            month = editTexts.get(1).getText().toString().trim();
                            if (month.equals("")) {
                                handler.sendEmptyMessageDelayed(ZNHandler.MSG_ID_MONTH, 2000);
                                return;
                            }

                            handler.removeMessages(ZNHandler.MSG_ID_MONTH);

                            int month = Integer.parseInt(GuideLanguageActivity.this.month);

                            if (count >= 1) {
                                // A month outside 1 to 12 is replaced by the current month. A
                                // valid month is checked against the current day: if the day is
                                // above the month's count, the toast shows now and MSG_ID_DAY
                                // lowers the day one second later.
                                if (month < 1 || month > 12) {
                                    setText(1, Calendar.getInstance().get(Calendar.MONTH) + 1);
                                    ToastUtils.ToastError(getString(R.string.tip_input_valid) + " , " + getString(R.string.Please_specify_a_value_between_intervention_1_and_12));
                                } else {
                                    int monthOfDay = MixUtils.getMonthOfDay(Integer.parseInt(editTexts.get(0).getText().toString()), month);
                                    int day = Integer.parseInt(editTexts.get(2).getText().toString());
                                    int years = Integer.parseInt(editTexts.get(0).getText().toString());
                                    if (day > monthOfDay) {
                                        ToastError(MixUtils.getMonthOfDay(years, month));
                                        handler.sendEmptyMessageDelayed(ZNHandler.MSG_ID_DAY, 1000);
                                    }
                                }
                            } else {
                                handler.sendEmptyMessageDelayed(ZNHandler.MSG_ID_MONTH, 2000);
                            }
                            break;
                        }
                        case R.id.et_day: {
                            day = editTexts.get(2).getText().toString().trim();
                            // A cleared day field schedules MSG_ID_DELAY_DAY; if it is still empty
                            // then, it is filled with the last day of the month.
                            if (day.equals("")) {
                                setMessageDelayed();
                                return;
                            }
                            handler.removeMessages(ZNHandler.MSG_ID_DAY);

                            int days = Integer.parseInt(GuideLanguageActivity.this.day);

                            if (count >= 1) {
                                int years = Integer.parseInt(editTexts.get(0).getText().toString());
                                int month2 = Integer.parseInt(editTexts.get(1).getText().toString());
                                int monthOfDay = MixUtils.getMonthOfDay(years, month2);
                                // An out-of-range day is replaced at once by the day count for the
                                // year and month in the fields. For example, if that count is 30,
                                // an entry of 31 becomes 30.
                                if (days < 1 || days > monthOfDay) {
                                    setText(2, MixUtils.getMonthOfDay(Integer.parseInt(editTexts.get(0).getText().toString()), Integer.parseInt(editTexts.get(1).getText().toString())));
                                    ToastError(MixUtils.getMonthOfDay());
                                }
                            } else {
                                handler.sendEmptyMessageDelayed(ZNHandler.MSG_ID_DAY, 2000);
                            }
                            break;
                        }
                        case R.id.et_hour: {
                            hour = editTexts.get(3).getText().toString().trim();
                            if (hour.equals("")) {
                                handler.sendEmptyMessageDelayed(ZNHandler.MSG_ID_HOUR, 2000);
                                return;
                            }
                            handler.removeMessages(ZNHandler.MSG_ID_HOUR);
                            int hours = Integer.parseInt(hour);

                            if (count >= 1) {
                                // Accepts hours from 0 to 24 inclusive; anything else is replaced
                                // by the current hour.
                                if (hours < 0 || hours > 24) {
                                    setText(3, Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
                                    ToastUtils.ToastError(getString(R.string.tip_input_valid) + " , " + getString(R.string.Please_specify_a_value_between_intervention_00_and_24));
                                }
                            } else {
                                handler.sendEmptyMessageDelayed(ZNHandler.MSG_ID_HOUR, 2000);
                            }
                            break;
                        }
                        case R.id.et_minute: {
                            min = editTexts.get(4).getText().toString().trim();
                            if (min.equals("")) {
                                handler.sendEmptyMessageDelayed(ZNHandler.MSG_ID_MIN, 2000);
                                return;
                            }
                            handler.removeMessages(ZNHandler.MSG_ID_MIN);

                            int min = Integer.parseInt(GuideLanguageActivity.this.min);

                            if (count >= 1) {
                                // Accepts minutes from 0 to 59; anything else is replaced by the
                                // current minute.
                                if (min < 0 || min > 59) {
                                    setText(4, Calendar.getInstance().get(Calendar.MINUTE));
                                    ToastUtils.ToastError(getString(R.string.tip_input_valid) + " , " + getString(R.string.Please_specify_a_value_between_intervention_00_and_59));
                                }
                            } else {
                                handler.sendEmptyMessageDelayed(ZNHandler.MSG_ID_MIN, 2000);
                            }
                            break;
                        }
                    }
                } catch (NumberFormatException e) {
                    Log.e(TAG, "afterTextChanged: java.lang.NumberFormatException");
                }
            }
        });
    }

    /**
     * Year and month saved by setMessageDelayed, so the delayed day check uses the values from
     * when it was scheduled.
     */
    private int mYear, mMonth;

    /**
     * Throws NumberFormatException if the year or month field is empty; its callers inside the
     * watcher catch it, and then nothing is scheduled.
     */
    private void setMessageDelayed() {
        mYear = Integer.parseInt(editTexts.get(0).getText().toString());
        mMonth = Integer.parseInt(editTexts.get(1).getText().toString());
        handler.sendEmptyMessageDelayed(ZNHandler.MSG_ID_DELAY_DAY, 2000);
    }

   /**
    * Writes AUTO_TIME to the System table on legacy devices and to Global otherwise, matching the
    * table isTimeZoneAuto reads.
    */
   public static void setAutoDateTime(Context context,int value){
       if (DeviceDelegate.isLegacyDevice()){
           Settings.System.putInt(context.getContentResolver(), Settings.System.AUTO_TIME, value);
       }else {
           Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME, value);
       }
   }

    /**
     * 设置默认时间
     */
    private void setDefaultDate() {
        // All five fields come from one Calendar snapshot, so they describe the same instant.
        Calendar calendar = Calendar.getInstance();
        binding.etYears.setText(String.valueOf(calendar.get(Calendar.YEAR)));
        binding.etMonth.setText(String.valueOf(calendar.get(Calendar.MONTH) + 1));
        binding.etDay.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        binding.etHour.setText(String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)));
        binding.etMinute.setText(String.valueOf(calendar.get(Calendar.MINUTE)));
    }

    /**
     * 设置24/12小时制的选中状态
     */
    private void setHour(boolean in24Hour, boolean in12Hour) {
        // Callers pass opposite flags, so only one of the two checkboxes ends up checked.
        binding.cb24Hour.setChecked(in24Hour);
        binding.cb12Hour.setChecked(in12Hour);
    }

    private void setAuto(boolean isAuto) {
        binding.cbAutoSetTime.setChecked(isAuto);
        binding.llTime.setVisibility(isAuto ? View.GONE : View.VISIBLE);
    }

    public void setText(int index, int value) {
        // Setting the text fires that field's watcher again, so the new value is validated too;
        // the cursor is then moved to the end.
        editTexts.get(index).setText(String.valueOf(value));
        editTexts.get(index).setSelection(editTexts.get(index).getText().toString().length());
    }

    private void setTimeZones() {
        // If no zone was picked in the popup, the list is loaded here, although mPosition is still
        // -1 and the current default id is used.
        if (zones == null) {
            zones = getZones(this);
        }
        if (mAlarm == null) {
            mAlarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        }
        String timeZone = mPosition < 0 ? TimeZone.getDefault().getID() : Objects.requireNonNull(zones.get(mPosition).get(KEY_ID)).toString();
        Log.i(TAG, "setTimeZones: timeZone = " + timeZone + " timeZone2 = " + binding.tvDefaultDistrict.getText().toString());
        // The zone id is applied through AlarmManager and then stored in the view model.
        mAlarm.setTimeZone(timeZone);

        guideViewModel.setTimeZone(timeZone);
    }

    private void setTimeFormat(String format) {
        // The view model gets true only for "24"; the system "time_12_24" setting gets the raw
        // "12" or "24" string.
        guideViewModel.setTimeFormat(TextUtils.equals(format, "24"));
        Settings.System.putString(getContentResolver(), "time_12_24", format);
    }

    private void setDateTime(boolean isAuto) {
        guideViewModel.setAutoTime(isAuto);
        // Auto mode only turns AUTO_TIME on. Manual mode turns it off, sets the clock from the
        // five fields and sends a currentTime message with those values.
        if (isAuto) {
            setAutoDateTime(this,1);
        } else {
            setAutoDateTime(this,0);
            MixUtils.setDateTime(this, Integer.parseInt(editTexts.get(0).getText().toString()),
                    Integer.parseInt(editTexts.get(1).getText().toString()),
                    Integer.parseInt(editTexts.get(2).getText().toString()),
                    Integer.parseInt(editTexts.get(3).getText().toString()),
                    Integer.parseInt(editTexts.get(4).getText().toString()));

            // Uses the same envelope as guideSettings: event, service and role, with the values
            // serialized into "message".
            JsonObject jsonObject = new JsonObject();
            JsonObject jsonObject1 = new JsonObject();
            jsonObject.addProperty("event", "currentTime");
            jsonObject.addProperty("service", "passthrough");
            jsonObject.addProperty("role", "gui");
            jsonObject1.addProperty("year",Integer.parseInt(editTexts.get(0).getText().toString()));
            jsonObject1.addProperty("month",Integer.parseInt(editTexts.get(1).getText().toString()));
            jsonObject1.addProperty("day",Integer.parseInt(editTexts.get(2).getText().toString()));
            jsonObject1.addProperty("hour",Integer.parseInt(editTexts.get(3).getText().toString()));
            jsonObject1.addProperty("min",Integer.parseInt(editTexts.get(4).getText().toString()));
            jsonObject.addProperty("message", jsonObject1.toString());
            GlobalEventHandler.getInstance().getMisc().passThrough(jsonObject, new Request.CallbackNoData() {
                @Override
                public void onSuccess() {
                    Log.e(TAG,"currentTime  onSuccess");
                }

                @Override
                public void onFail(RequestException e) {
                    Log.e(TAG,"currentTime RequestException:"+e.toString());
                }
            });
        }
    }

    /**
     * Created on first use and reused for later language requests.
     */
    private Language languageRequest;

    private String setConfiguration(String language) {
        // An unchanged label skips all locale work but still moves to the next screen, and returns
        // "".
        if (TextUtils.equals(defaultLanguage, language)) {
            MixUtils.StartActivity(this, GuideInterfaceDetectionActivity.class);
            return "";
        }
        IActivityManager am = ActivityManagerNative.getDefault();
        Configuration config;
        String languageCode = "";
        String localeCode = "";
        try {
            config = am.getConfiguration();
            switch (language) {
                case SIMPLIFIED_CHINESE:
                    config.locale = Locale.SIMPLIFIED_CHINESE;//中文-简体
                    localeCode = "zh_CN";
                    // Turns the underscore code into the dashed form for the Language request,
                    // e.g. "zh_CN" becomes "zh-CN".
                    languageCode = localeCode.replace("_","-");
                    break;
                case TRADITIONAL_CHINESE:
                    config.locale = Locale.TRADITIONAL_CHINESE;//中文-繁体
                    localeCode = "zh_TW";
                    languageCode = localeCode.replace("_","-");
                    break;
                case ENGLISH:
                    config.locale = Locale.US;  //英文
                    localeCode = "en_US";
                    languageCode = localeCode.replace("_","-");
                    break;
                // An unrecognized label leaves config.locale unchanged and sends an empty code;
                // localeCode stays "" and is returned.
                default:
                    languageCode = "";
                    break;
            }
            if (languageRequest==null){
                languageRequest = new Language();
            }
            languageRequest.setLanguage(languageCode, new Request.CallbackNoData() {
                @Override
                public void onSuccess() {
                    log.i("setLanguage success");
                }

                @Override
                public void onFail(RequestException e) {
                    log.i("setLanguage fail:"+e.toString());
                }
            });
            // On Android N and later the config goes to createConfigurationContext; earlier
            // versions apply it through the activity manager's updateConfiguration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                getApplicationContext().createConfigurationContext(config);
            }else {
                am.updateConfiguration(config);
            }
            Log.e(TAG, "setConfiguration: " + config.locale.toString());
            // Saves the locale under "save_language" and in the view model, in the Locale.toString
            // form such as "zh_CN".
            PrefsTool.put("save_language", config.locale.toString());

            guideViewModel.setLocale(config.locale.toString());

            String finalLanguage = language;
            // Runs UpdateLanguageUtils on the thread pool; an unrecognized label matches no case
            // and does nothing there.
            ThreadPoolManager.getInstance().executeTask(() -> {
               switch (finalLanguage) {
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
            });
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Sets the change flag, starts the next screen and reinitializes the app language, whether
        // or not the locale update succeeded.
        Constants.CHANGE = true;
        MixUtils.StartActivity(this, GuideInterfaceDetectionActivity.class);
        MyApp.initLanguage();
        return localeCode;
    }


    /**
     * Holds the activity through a WeakReference and passes messages to doMsg only while that
     * reference is still set.
     */
    private class ZNHandler extends Handler {
        /**
         * Message ids only need to be distinct from each other; the watchers cancel pending work
         * by these same ids.
         */
        private static final int MSG_ID_DEFAULT_FOUCS = 0x000001;
        private static final int MSG_ID_YEARS = 0x000002;
        private static final int MSG_ID_RESET_DAY = 0x000003;
        private static final int MSG_ID_MONTH = 0x000004;
        private static final int MSG_ID_DAY = 0x000006;
        private static final int MSG_ID_DELAY_DAY = 0x000007;
        private static final int MSG_ID_HOUR = 0x000008;
        private static final int MSG_ID_MIN = 0x00000A;
        private static final int MSG_ID_UPDATE_TIME = 0x00000B;
        private final WeakReference<GuideLanguageActivity> mActivity;

        private ZNHandler(GuideLanguageActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GuideLanguageActivity activity = mActivity.get();
            if (activity != null) {
                doMsg(msg);
            }
        }
    }
}
