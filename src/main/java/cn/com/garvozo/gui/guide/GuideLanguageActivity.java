/*
 * Runs a first-run guide screen where the user picks the interface language, time zone, 12- or
 * 24-hour format, and either automatic time or a manual date and time. Starting values come from
 * the system locale and calendar and from GuideViewModel, whose LiveData also keeps the format and
 * auto checkboxes in step. Five edit fields are checked as the user types: bad values are put back
 * at once, and empty or incomplete ones are restored by delayed handler messages. A broadcast
 * receiver, active only while resumed, refreshes the zone and time fields on system changes.
 * Confirm writes everything to the view model, publishes a guideSettings message, then applies a
 * new locale or moves on.
 */
package cn.com.garvozo.gui.guide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.activity.settings.viewmodel.GuideViewModel;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.gui.guard.Publisher;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.ToastUtils;
import cn.com.garvozo.gui.view.CustomEditText;
import cn.com.garvozo.gui.view.LanguageSpinner;
import cn.com.garvozo.gui.view.ScaleLayout;
import cn.com.garvozo.gui.view.TimeZoneSpinner;
import cn.com.garvozo.gui.view.ZNTextView;
import cn.com.garvozo.gui.view.ZNTextWatcher;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Acts as its own click, dropdown-dismiss, language-pick and time-zone-pick listener, so the
 * callbacks below tell their sources apart by view id, a flag or an index.
 */
public class GuideLanguageActivity extends BaseActivity implements PopupWindow.OnDismissListener, View.OnClickListener, LanguageSpinner.MyIvClickListener, TimeZoneSpinner.TimeZoneListener {
    private static final String TAG = "GuideLanguageActivity";
    private static final String SIMPLIFIED_CHINESE = "中文(简体)";
    private static final String TRADITIONAL_CHINESE = "中文(繁體)";
    private static final String ENGLISH = "English";

    /**
     * Set by initLanguage to one of the three labels above, from the system locale.
     */
    private String defaultLanguage = "";

    private ScaleLayout btn_back_previous;
    private ScaleLayout btn_confirm;
    private ScaleLayout btn_skip;
    private LinearLayout ll_default_language;
    private LinearLayout ll_default_district;
    private ZNTextView tv_default_district;
    private CompoundButton cb_24_hour;
    private CompoundButton cb_12_hour;
    private CheckBox cb_auto;
    private LinearLayout ll_time;

    private List<String> languageList;
    private LanguageSpinner<String> mLanguageSpinner;
    private TimeZoneSpinner<String> mDistrictSpinner;
    private CustomEditText et_years;
    private CustomEditText et_month;
    private CustomEditText et_day;
    private CustomEditText et_hour;
    private CustomEditText et_minute;
    private List<EditText> editTexts;
    private ZNTextView tv_default_language;

    /**
     * True when the language dropdown was the last one opened, false for the district one; both
     * dropdowns share onDismiss, which reads this to know which row's background to reset.
     */
    private boolean mCureentDefault;

    /**
     * Last accepted date and time values (month 1-12, hour 0-23). The watchers store a value only
     * after it passes its check, and the rejection branches and doMsg write these back into the
     * fields, so they are the fallback for bad input.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;
    private int hour = 0;
    private int min = 0;

    /**
     * Carries the delayed restore messages; codes 1 to 5 match edit-field indices 0 to 4 plus one.
     */
    private final ZNHandler handler = new ZNHandler(this);

    /**
     * Built on the owner returned by MyApp.getInstance() rather than on this activity, so the
     * GuideViewModel's lifetime follows that owner instead of this screen.
     */
    private final ViewModelProvider viewModelProvider = new ViewModelProvider(MyApp.getInstance());
    private final GuideViewModel guideViewModel = viewModelProvider.get(GuideViewModel.class);

    @Override
    protected int onLayoutView() {
        return R.layout.guide_language_activity;
    }

    @Override
    protected void initTranslation() {

    }

    @Override
    protected void initView() {
        // The dropdown shows the labels in this order; setAllSettings maps each label back to a
        // locale by exact text match.
        languageList = new ArrayList<>();
        languageList.add(SIMPLIFIED_CHINESE);
        languageList.add(TRADITIONAL_CHINESE);
        languageList.add(ENGLISH);

        ll_default_language = $(R.id.ll_default_language);
        tv_default_language = $(R.id.tv_default_language);
        if (mLanguageSpinner == null) {
            // Created only once; the null checks keep an existing dropdown if initView runs again.
            mLanguageSpinner = new LanguageSpinner<>(GuideLanguageActivity.this, languageList, GuideLanguageActivity.this, 0);
        }

        ll_default_district = $(R.id.ll_default_district);
        tv_default_district = $(R.id.tv_default_district);
        cb_24_hour = $(R.id.cb_24_hour);
        cb_12_hour = $(R.id.cb_12_hour);
        cb_auto = $(R.id.cb_auto_set_time);
        ll_time = $(R.id.ll_time);
        if (mDistrictSpinner == null)
            mDistrictSpinner = new TimeZoneSpinner<>(GuideLanguageActivity.this, getZones(this), GuideLanguageActivity.this, 1);

        et_years = $(R.id.et_years);
        et_month = $(R.id.et_month);
        et_day = $(R.id.et_day);
        et_hour = $(R.id.et_hour);
        et_minute = $(R.id.et_minute);
        // Index order matters: the watchers, doMsg, setText and setAllSettings all address fields
        // by position, 0 year, 1 month, 2 day, 3 hour, 4 minute.
        editTexts = new ArrayList<>();
        editTexts.add(et_years);
        editTexts.add(et_month);
        editTexts.add(et_day);
        editTexts.add(et_hour);
        editTexts.add(et_minute);


        btn_back_previous = $(R.id.btn_back_previous);
        btn_confirm = $(R.id.btn_confirm);
        btn_skip = $(R.id.btn_skip);

        LinearLayout ll_back = $(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same target as the back button handled in onClick.
                MixUtils.StartActivity(GuideLanguageActivity.this, GuideWelcomeActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        // Paired with unregisterReceiver in onPause, so system time and zone changes update the
        // fields only while this screen is in the foreground.
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void initData() {
        initLanguage();
        initTimeDistrict();
        // Applies the current view model values at once; the observers below then keep the
        // checkboxes in step with later changes to timeFormat and autoTime.
        setHour(guideViewModel.timeFormat.getValue());
        setAuto(guideViewModel.autoTime.getValue());

        guideViewModel.timeFormat.observe(this, this::setHour);
        guideViewModel.autoTime.observe(this, this::setAuto);
    }

    @Override
    protected void initListener() {
        ll_default_language.setOnClickListener(this);
        mLanguageSpinner.setOnDismissListener(this);

        ll_default_district.setOnClickListener(this);
        mDistrictSpinner.setOnDismissListener(this);

        cb_24_hour.setOnClickListener(this);
        cb_12_hour.setOnClickListener(this);
        cb_auto.setOnClickListener(this);
        // Adds one watcher per field, so editTexts must already be filled by initView.
        for (int i = 0; i < editTexts.size(); i++) {
            afterTextChanged(i);
        }

        btn_back_previous.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        btn_skip.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
        Log.i(TAG, "onPause: ");
    }

    @Override
    protected void onDestroy() {
        receiver = null;
        // Drops any pending restore messages so doMsg cannot run against a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        Log.i(TAG, "onDestroy");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back_previous) {
            MixUtils.StartActivity(GuideLanguageActivity.this, GuideWelcomeActivity.class);
        } else if (id == R.id.btn_confirm) {
            setAllSettings();
        } else if (id == R.id.btn_skip) {
            MixUtils.StartActivity(GuideLanguageActivity.this, GuideInterfaceDetectionActivity.class);
        } else if (id == R.id.ll_default_language) {
            Log.i(TAG, "onClick: ll_default_language");
            // Recorded before the dropdown opens so onDismiss resets this row's background, not
            // the district row's.
            mCureentDefault = true;
            ll_default_language.setBackgroundDrawable(getResources().getDrawable(R.mipmap.language_spinner_up));
            // Matches the popup width to the row it drops down from.
            mLanguageSpinner.setWidth(ll_default_language.getWidth());
            mLanguageSpinner.showAsDropDown(ll_default_language);
        } else if (id == R.id.ll_default_district) {
            Log.i(TAG, "onClick: ll_default_district");
            mCureentDefault = false;
            ll_default_district.setBackgroundDrawable(getResources().getDrawable(R.mipmap.language_spinner_up));
            mDistrictSpinner.setWidth(ll_default_district.getWidth());
            mDistrictSpinner.showAsDropDown(ll_default_district);
        } else if (id == R.id.cb_24_hour) {
            Log.i(TAG, "onClick: cb_24_hour");
            setHour(true);
        } else if (id == R.id.cb_12_hour) {
            Log.i(TAG, "onClick: cb_12_hour");
            setHour(false);
        } else if (id == R.id.cb_auto_set_time) {
            Log.i(TAG, "onClick: cb_auto >> " + cb_auto.isChecked());
            // Only the visibility of the manual time row changes here; the auto setting reaches
            // the view model only when confirm runs setAllSettings.
            ll_time.setVisibility(cb_auto.isChecked() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onDismiss() {
        Log.i(TAG, "onDismiss: mCureentDefault = " + mCureentDefault);
        if (mCureentDefault) {
            ll_default_language.setBackgroundDrawable(getResources().getDrawable(R.mipmap.language_default));
        } else {
            ll_default_district.setBackgroundDrawable(getResources().getDrawable(R.mipmap.language_default));
        }
    }

    @Override
    public void onIvClick(String s, int i) {
        // Acts only when i is 0: it closes the language dropdown and puts the picked label s in
        // the text view that setAllSettings reads.
        if (i == 0) {
            mLanguageSpinner.dismiss();
            tv_default_language.setText(s);
        }
    }

    private List<HashMap<String, Object>> zones;
    private int mPosition = 0;

    @Override
    public void onTimeZone(List<HashMap<String, Object>> myData, int data) {
        // Keeps the spinner's list and the picked index for setAllSettings, which reads the id key
        // of that entry; the name key is what is shown here.
        zones = myData;
        mPosition = data;
        mDistrictSpinner.dismiss();
        tv_default_district.setText(zones.get(data).get("name").toString());
    }

    /**
     * Forwards each message to doMsg on the activity held by the weak reference, and drops the
     * message once that reference has been cleared.
     */
    private class ZNHandler extends Handler {
        private final WeakReference<GuideLanguageActivity> mActivity;

        private ZNHandler(GuideLanguageActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GuideLanguageActivity activity = mActivity.get();
            if (activity != null) {
                activity.doMsg(msg);
            }
        }
    }

    // Restores the last valid value of a field left empty or incomplete for too long
    private void doMsg(Message message) {
        switch (message.what) {
            case 1:
                setText(0, year);
                ToastUtils.ToastError(GuideLanguageActivity.this, getString(R.string.guide_language_validyear));
                break;
            case 2:
                setText(1, month);
                ToastUtils.ToastError(GuideLanguageActivity.this, getString(R.string.guide_language_validmonth));
                break;
            case 3:
                setText(2, day);
                // The day case passes the bound from MixUtils.getMonthOfDay for the stored year
                // and month, so ToastError can pick the 28-, 29-, 30- or 31-day text.
                ToastError(MixUtils.getMonthOfDay(year, month));
                break;
            case 4:
                setText(3, hour);
                ToastUtils.ToastError(GuideLanguageActivity.this, getString(R.string.guide_language_validhour));
                break;
            case 5:
                setText(4, min);
                ToastUtils.ToastError(GuideLanguageActivity.this, getString(R.string.guide_language_validmin));
                break;
        }
    }

    private void afterTextChanged(final int j) {
        // Each watcher checks the field at index j. A setText call on a field from inside its own
        // watcher fires the watcher again with the written value, which then passes the check and
        // is stored again.
        editTexts.get(j).addTextChangedListener(new ZNTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                Log.i(TAG, "afterTextChanged: " + editable);

                int length = editable.toString().length();
                String string = editable.toString();
                int id = editTexts.get(j).getId();
                try {
                    if (id == R.id.et_years) {
                        String yearText = editTexts.get(0).getText().toString().trim();
                        if (yearText.equals("")) {
                            // An empty field schedules a restore 2000 ms later instead of
                            // rejecting at once, giving the user time to type; any later non-empty
                            // text cancels it just below.
                            handler.sendEmptyMessageDelayed(1, 2000);
                            return;
                        } else {
                            // Removing first and re-sending for short input means only the last
                            // keystroke's timer counts. Example: typing 2, 20, 202 leaves a single
                            // pending message 1, and finishing with 2024 cancels it.
                            handler.removeMessages(1);
                        }
                        int year = Integer.parseInt(yearText);
                        if (length == 4) {
                            // Accepts four digits from 1980 to 2099. For example, 2024 passes,
                            // while 1979 fails the prefix test and 2150 fails both tests. A
                            // failure puts the stored year back with a toast.
                            if ((string.startsWith("198") || string.startsWith("199") || string.startsWith("20")) && year >= 1980 && year <= 2099) {
                                // A new year can change the day bound under the stored month, so
                                // the day field is lowered to that bound if it is above it. If the
                                // day field is empty, parseInt throws, the catch at the end logs
                                // it, and the new year is not stored.
                                int monthOfDay = MixUtils.getMonthOfDay(year, month);
                                if (Integer.parseInt(editTexts.get(2).getText().toString()) > monthOfDay) {
                                    setText(2, monthOfDay);
                                }
                                GuideLanguageActivity.this.year = year;
                            } else {
                                setText(0, GuideLanguageActivity.this.year);
                                ToastUtils.ToastError(GuideLanguageActivity.this, getString(R.string.guide_language_validyear));
                            }
                        } else {
                            // Any length other than four leaves a restore pending for two seconds.
                            handler.sendEmptyMessageDelayed(1, 2000);
                        }
                    } else if (id == R.id.et_month) {
                        String monthText = editTexts.get(1).getText().toString().trim();
                        if (monthText.equals("")) {
                            handler.sendEmptyMessageDelayed(2, 2000);
                            return;
                        } else {
                            handler.removeMessages(2);
                        }
                        int month = Integer.parseInt(monthText);
                        // One or two digits from 1 to 12 are accepted. For example, 13 or 0 puts
                        // the stored month back at once, and a third digit falls to the delayed
                        // restore below.
                        if (length >= 1 && length <= 2) {
                            if (month >= 1 && month <= 12) {
                                // Uses the stored year with the new month to lower the day field
                                // if needed. For example, a day of 31 is cut to the bound returned
                                // once the month becomes 4.
                                int monthOfDay = MixUtils.getMonthOfDay(year, month);
                                if (Integer.parseInt(editTexts.get(2).getText().toString()) > monthOfDay) {
                                    setText(2, monthOfDay);
                                }
                                GuideLanguageActivity.this.month = month;
                            } else {
                                setText(1, GuideLanguageActivity.this.month);
                                ToastUtils.ToastError(GuideLanguageActivity.this, getString(R.string.guide_language_validmonth));
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(2, 2000);
                        }
                    } else if (id == R.id.et_day) {
                        String dayText = editTexts.get(2).getText().toString().trim();
                        if (dayText.equals("")) {
                            handler.sendEmptyMessageDelayed(3, 2000);
                            return;
                        } else {
                            handler.removeMessages(3);
                        }
                        int day = Integer.parseInt(dayText);
                        if (length >= 1 && length <= 2) {
                            int monthOfDay = MixUtils.getMonthOfDay(year, month);
                            // Out-of-range values are replaced by the month's bound, not by the
                            // stored day. For example, typing 31 while the bound is 30 leaves 30
                            // in the field and shows the 30-day message; the watcher then runs
                            // again and stores 30.
                            if (day >= 1 && day <= monthOfDay) {
                                GuideLanguageActivity.this.day = day;
                            } else {
                                setText(2, monthOfDay);
                                ToastError(monthOfDay);
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(3, 2000);
                        }
                    } else if (id == R.id.et_hour) {
                        String hourText = editTexts.get(3).getText().toString().trim();
                        if (hourText.equals("")) {
                            handler.sendEmptyMessageDelayed(4, 2000);
                            return;
                        } else {
                            handler.removeMessages(4);
                        }
                        int hour = Integer.parseInt(hourText);
                        if (length >= 1 && length <= 2) {
                            // Hours run 0 to 23; for example, 24 puts the stored hour back with a
                            // toast.
                            if (hour >= 0 && hour < 24) {
                                GuideLanguageActivity.this.hour = hour;
                            } else {
                                setText(3, GuideLanguageActivity.this.hour);
                                ToastUtils.ToastError(GuideLanguageActivity.this, getString(R.string.guide_language_validhour));
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(4, 2000);
                        }
                    } else if (id == R.id.et_minute) {
                        String minuteText = editTexts.get(4).getText().toString().trim();
                        if (minuteText.equals("")) {
                            handler.sendEmptyMessageDelayed(5, 2000);
                            return;
                        } else {
                            handler.removeMessages(5);
                        }
                        int minute = Integer.parseInt(minuteText);
                        if (length >= 1 && length <= 2) {
                            // Minutes run 0 to 59; for example, 60 puts the stored minute back
                            // with a toast.
                            if (minute >= 0 && minute < 60) {
                                GuideLanguageActivity.this.min = minute;
                            } else {
                                setText(4, GuideLanguageActivity.this.min);
                                ToastUtils.ToastError(GuideLanguageActivity.this, getString(R.string.guide_language_validmin));
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(5, 2000);
                        }
                    }
                } catch (NumberFormatException e) {
                    Log.e(TAG, "NumberFormatException: ");
                } catch (NullPointerException e) {
                    Log.e(TAG, "NullPointerException: ");
                }
            }
        });
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "onReceive: intent = " + intent.getAction());
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_TIMEZONE_CHANGED)) {
                // Shows the default zone's name in its long, standard-time form, unlike
                // initTimeDistrict, which picks the daylight form when it applies.
                tv_default_district.setText(TimeZone.getDefault().getDisplayName());
            } else if (TextUtils.equals(intent.getAction(), Intent.ACTION_TIME_CHANGED)) {
                // Reloads the stored values from the new system clock before writing the fields,
                // so the watchers fired by each setText check against a fallback that is already
                // current.
                Calendar date = Calendar.getInstance();
                year = date.get(Calendar.YEAR);
                month = date.get(Calendar.MONTH) + 1;
                day = date.get(Calendar.DAY_OF_MONTH);
                hour = date.get(Calendar.HOUR_OF_DAY);
                min = date.get(Calendar.MINUTE);
                et_years.setText(String.valueOf(year));
                et_month.setText(String.valueOf(month));
                et_day.setText(String.valueOf(day));
                et_hour.setText(String.valueOf(hour));
                et_minute.setText(String.valueOf(min));
            }
        }
    };

    /**
     * Builds the district list from the timezones XML resource, one map per timezone element.
     */
    private List<HashMap<String, Object>> getZones(Context context) {
        ArrayList<HashMap<String, Object>> data = new ArrayList<>();
        long date = Calendar.getInstance().getTimeInMillis();
        try {
            XmlResourceParser xrp = context.getResources().getXml(R.xml.timezones);
            while (xrp.next() != XmlResourceParser.START_TAG);
            xrp.next();
            while (xrp.getEventType() != XmlResourceParser.END_TAG) {
                while (xrp.getEventType() != XmlResourceParser.START_TAG) {
                    // Reaching the end of the document while looking for the next element returns
                    // the list built so far.
                    if (xrp.getEventType() == XmlResourceParser.END_DOCUMENT) {
                        return data;
                    }
                    xrp.next();
                }
                if (xrp.getName().equals("timezone")) {
                    // Takes the first attribute as the zone id and the element text as the label
                    // shown in the dropdown; nextText leaves the parser on this element's end tag.
                    String id = xrp.getAttributeValue(0);
                    String displayName = xrp.nextText();
                    addItem(data, id, displayName, date);
                }
                // For any other element, this advances to its first end tag; the next() after it
                // moves to what follows, and an end tag met at the top of the outer loop ends it.
                while (xrp.getEventType() != XmlResourceParser.END_TAG) {
                    xrp.next();
                }
                xrp.next();
            }
            xrp.close();
        } catch (XmlPullParserException e) {
            Log.e(TAG, "Ill-formatted timezones.xml file");
        } catch (IOException e) {
            Log.e(TAG, "Unable to read timezones.xml file");
        }

        return data;
    }

    /**
     * Each entry holds the keys id and name, which setAllSettings and onTimeZone read back.
     */
    private static void addItem(List<HashMap<String, Object>> myData, String id, String displayName, long date) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("name", displayName);
        myData.add(map);
    }

    private void initLanguage() {
        // Locale.toString gives forms like zh_CN or en_US, and the checks run in order. For
        // example, zh_TW matches the second, en_GB the third, and a locale such as fr_FR falls
        // back to simplified Chinese.
        String s = Locale.getDefault().toString();
        Log.i(TAG, "initLanguage: locale = " + s);
        if (s.contains("zh_CN"))
            defaultLanguage = SIMPLIFIED_CHINESE;
        else if (s.contains("zh_TW"))
            defaultLanguage = TRADITIONAL_CHINESE;
        else if (s.contains("en"))
            defaultLanguage = ENGLISH;
        else defaultLanguage = SIMPLIFIED_CHINESE;

        tv_default_language.setText(defaultLanguage);
    }

    private void initTimeDistrict() {
        TimeZone tz = Calendar.getInstance().getTimeZone();
        // Passes whether the current moment is in daylight time, so the long name matches the
        // season for a zone that observes it.
        String displayName = String.valueOf(tz.getDisplayName(tz.inDaylightTime(new Date()), TimeZone.LONG));
        Log.i(TAG, "initTimeDistrict: timeZone = " + displayName);
        tv_default_district.setText(displayName);

        Calendar date = Calendar.getInstance();

        year = date.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January is stored as 1 to match the 1-12 range the
        // month watcher accepts.
        month = date.get(Calendar.MONTH) + 1;
        day = date.get(Calendar.DAY_OF_MONTH);
        hour = date.get(Calendar.HOUR_OF_DAY);
        min = date.get(Calendar.MINUTE);
        // Writing the fields can fire their watchers once attached; the stored values are set
        // first so those checks compare against the same numbers.
        et_years.setText(String.valueOf(year));
        et_month.setText(String.valueOf(month));
        et_day.setText(String.valueOf(day));
        et_hour.setText(String.valueOf(hour));
        et_minute.setText(String.valueOf(min));
    }

    private void setHour(boolean is24Hour) {
        Log.i(TAG, "set 24 Hour: " + is24Hour);
        // Keeps the two format boxes mutually exclusive; both clicks and the timeFormat observer
        // come through here.
        cb_24_hour.setChecked(is24Hour);
        cb_12_hour.setChecked(!is24Hour);
    }

    private void setAuto(boolean autoSetTime) {
        Log.i(TAG, "set Auto: " + autoSetTime);
        cb_auto.setChecked(autoSetTime);
        // Hides the manual date and time row when automatic time is on.
        ll_time.setVisibility(cb_auto.isChecked() ? View.GONE : View.VISIBLE);
    }

    private void setAllSettings() {
        // The zone picked from the district dropdown, else the current one.
        guideViewModel.setTimeZone(zones == null ? TimeZone.getDefault().getID()
                : zones.get(mPosition).get("id").toString());
        guideViewModel.setTimeFormat(cb_24_hour.isChecked());
        // With automatic time on, the edit fields are not read, so their content cannot block
        // confirm.
        if (cb_auto.isChecked()) {
            guideViewModel.setAutoTime(true);
        } else {
            try {
                // Reads the raw text again rather than trusting the stored values. A field that is
                // empty or not an integer stops confirm with a toast, before the language is
                // handled or anything is published.
                year = Integer.parseInt(editTexts.get(0).getText().toString());
                month = Integer.parseInt(editTexts.get(1).getText().toString());
                day = Integer.parseInt(editTexts.get(2).getText().toString());
                hour = Integer.parseInt(editTexts.get(3).getText().toString());
                min = Integer.parseInt(editTexts.get(4).getText().toString());
            } catch (NumberFormatException e) {
                ToastUtils.ToastError(GuideLanguageActivity.this, getString(R.string.guide_language_valid));
                return;
            }
            // Sends the same five values to both view model calls.
            guideViewModel.setManualTime(year, month, day, hour, min);
            guideViewModel.toGUI2(year, month, day, hour, min);
        }

        String s;
        // An exact label match maps to zh_CN, zh_TW or en_US; any other text gives an empty locale
        // string.
        switch (tv_default_language.getText().toString()) {
            case SIMPLIFIED_CHINESE:
                s = Locale.SIMPLIFIED_CHINESE.toString();
                break;
            case TRADITIONAL_CHINESE:
                s = Locale.TRADITIONAL_CHINESE.toString();
                break;
            case ENGLISH:
                s = Locale.US.toString();
                break;
            default:
                s = "";
                break;
        }

        // Publishes under the guideSettings topic the string form of the params built from the
        // locale, the view model's time zone value, the hour format and the auto flag.
        Publisher.getInstance().publish2GUI("guideSettings",
                HttpParams.setGuideParams(s,
                        guideViewModel.timeZone.getValue(),
                        cb_24_hour.isChecked(),
                        cb_auto.isChecked()).toString());

        // A changed locale is handed to the view model with no navigation here; only an unchanged
        // locale moves straight on to the interface detection screen.
        if (!TextUtils.equals(guideViewModel.locale.getValue(), s)) {
            guideViewModel.setLocale(s);
        } else {
            MixUtils.StartActivity(GuideLanguageActivity.this, GuideInterfaceDetectionActivity.class);
        }
    }

    /**
     * Writes the number and puts the cursor at the end of the new text; this fires the field's
     * watcher, so the value goes through its check again.
     */
    public void setText(int index, int text) {
        editTexts.get(index).setText(String.valueOf(text));
        editTexts.get(index).setSelection(editTexts.get(index).getText().toString().trim().length());
    }

    /**
     * Picks the message for a day bound of 28, 29, 30 or 31, and the general validity message for
     * any other number.
     */
    private void ToastError(int i) {
        switch (i) {
            case 28:
                ToastUtils.ToastError(GuideLanguageActivity.this, getString(R.string.guide_language_valid28));
                break;
            case 29:
                ToastUtils.ToastError(GuideLanguageActivity.this, getString(R.string.guide_language_valid29));
                break;
            case 30:
                ToastUtils.ToastError(GuideLanguageActivity.this, getString(R.string.guide_language_valid30));
                break;
            case 31:
                ToastUtils.ToastError(GuideLanguageActivity.this, getString(R.string.guide_language_valid31));
                break;
            default:
                ToastUtils.ToastError(GuideLanguageActivity.this, getString(R.string.guide_language_valid));
                break;
        }
    }
}
