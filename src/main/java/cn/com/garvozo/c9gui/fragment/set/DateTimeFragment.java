/*
 * Builds a settings screen for the device clock: automatic time, 24-hour display, date, time, time
 * zone, date format and NTP server. Labels are localised through MyApp.getString. Most choices go
 * straight into Android system settings or through AlarmManager. The auto-time and 24-hour
 * checkbox states are staged in the SPUtils keys "STATERECORDS" and "STATERECORDS_TWO" until a
 * save. A save, from the Save button or from a "sendAlertSave" broadcast, applies those two states
 * and POSTs six key/value pairs to XtHttpUtil.SET_NTP. A "webSetNtpData" broadcast, like initData,
 * re-reads the NTP address from XtHttpUtil.GET_NTP, and Handler message 110 refreshes the shown
 * date and time every second.
 */
package cn.com.garvozo.c9gui.fragment.set;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonArrayRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.MyListView;
import cn.com.garvozo.gui.utils.PopWindowUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.SPUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.text.SimpleDateFormat;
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
 * Also serves as the click listener for the setting rows and the auto-time checkbox, which onClick
 * dispatches by view id.
 */
public class DateTimeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Zone id last picked from the time-zone list. It is static, so it outlives this fragment
     * instance and is shared by every instance. While it is empty, a save sends the text form of
     * the current default zone instead of an id.
     */
    private static String timeZone = "";

    /**
     * Only elements with this tag in R.xml.timezones become list entries.
     */
    private static final String XMLTAG_TIMEZONE = "timezone";
    /**
     * Map keys for each time-zone entry built by addItem. The adapter and the list click handler
     * read "id", "name" and "gmt" as literal strings, so these values must stay in step with those
     * reads.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_DISPLAYNAME = "name";
    private static final String KEY_GMT = "gmt";
    private static final String KEY_OFFSET = "offset";
    private static final String TAG = "DateTimeFragment";
    protected static final String EXTRA_IS_FIRST_RUN = "firstRun";

    /**
     * Values written to Settings.System.TIME_12_24 by set24Hour.
     */
    private static final String HOURS_12 = "12";
    private static final String HOURS_24 = "24";
    /**
     * One hour in milliseconds (60 * 60,000 = 3,600,000), used by addItem to turn an offset into
     * whole hours.
     */
    private final static int HOURS_1 = 60 * 60000;

    private LinearLayout layout;
    private CheckBox auto_gettime, isUse24;
    private LinearLayout set_data_ll, set_time_ll, set_ntp_ll, set_timezoom_ll, set_dataformat_ll;
    private TextView set_data_tv, set_time_tv, set_ntp_tv, set_timezoom_tv, set_dataformat_tv;
    private AlertDialog downloadDialog;
    /**
     * Created in initLang. initDateAndTime formats the date-format samples from it and
     * updateTimeAndDateDisplay moves it, so both need initLang to have run first.
     */
    private Calendar mDummyDate;
    /**
     * Text field of the NTP dialog. It is reassigned on each opening and read by that dialog's Yes
     * handler.
     */
    private EditText alert;
    /**
     * Sample date strings, one per entry of R.array.date_format_values, rebuilt in
     * initDateAndTime. The date-format popup lists them, and the date-format text watcher compares
     * the chosen text against entries 0, 1 and 2.
     */
    private List<String> mList;

    private PopupWindow popupWindow;

    /**
     * Both the date dialog and the time dialog reuse dateDia, btnCancel and btnSet, and each
     * dialog's creation overwrites them.
     */
    private AlertDialog dateDia;
    private Button btnCancel,btnSet;
    /**
     * Hold the pending choice of the date dialog (year, zero-based month, day) and the time dialog
     * (hour, min). Each dialog seeds them from the clock, its change listener updates them, and
     * its Save handler applies whatever they hold.
     */
    private int year, month, dayOfMonth;
    private int hour,min;


    /**
     * Registers mAlertSaveReceiver for "sendAlertSave" and is called from initView. receiveNtp
     * registers the same receiver object for "webSetNtpData" from onAttach, and onDestroy
     * unregisters it once.
     */
    private void receiveAdDownload() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("sendAlertSave");
        getActivity().registerReceiver(mAlertSaveReceiver, intentFilter);
    }

    /**
     * Called from onAttach, so NTP refresh broadcasts are heard from attach onward.
     */
    private void receiveNtp() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("webSetNtpData");
        getActivity().registerReceiver(mAlertSaveReceiver, intentFilter);
    }

    /**
     * Routes by action. Null actions are dropped. "sendAlertSave" with extra "datetime" runs the
     * same save as the Save button, plus a time-changed broadcast and a time label refresh. Any
     * other action fetches the NTP address again; given the two registered filters, that means
     * "webSetNtpData".
     */
    BroadcastReceiver mAlertSaveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            Log.e(TAG, " onReceive mAlertSaveReceiver " + action);

            if (action == null) {
                return;
            }
            if ("sendAlertSave".equals(action)) {
                String downloadSave = intent.getExtras().getString("sendAlertSave");
                // Any other value of the "sendAlertSave" extra does nothing here.
                if (downloadSave.equals("datetime")) {
                    // Reads the staged checkbox states back from SPUtils rather than from the
                    // checkboxes, then applies them to system settings before building the
                    // request.
                    Boolean adcheck = (Boolean) SPUtils.get(getActivity(), "C9GUI", "STATERECORDS", false);
                    Boolean hourcheck = (Boolean) SPUtils.get(getActivity(), "C9GUI", "STATERECORDS_TWO", false);
                    setAutoTimeZone(adcheck);
                    set24Hour(hourcheck);
                    // Holds six {"k","v"} objects in a fixed order: NTP mode, NTP address, zone,
                    // hour format, auto flag and manual time.
                    JSONArray setArr = new JSONArray();
                    try {
                        JSONObject json0 = new JSONObject();
                        json0.put("k", "ntp-server-mode");
                        // An empty NTP field is sent as "system preset"; any text at all is sent
                        // as "custom".
                        if(set_ntp_tv.getText().toString().isEmpty()){
                            json0.put("v", "system preset");
                        }else {
                            json0.put("v", "custom");
                        }
                        JSONObject json1 = new JSONObject();
                        json1.put("k", "ntp-server-address");
                        json1.put("v", set_ntp_tv.getText());
                        JSONObject json2 = new JSONObject();
                        json2.put("k", "timezone");
                        // Without a picked id, this sends the current default zone in the
                        // getTimeZoneText form, such as "GMT+01:00, " plus the long zone name.
                        // With a picked id, it sends the raw id.
                        if(timeZone.isEmpty()){
                            json2.put("v", getTimeZoneText(Calendar.getInstance().getTimeZone()));
                        }else {
                            json2.put("v", timeZone);
                        }
                        JSONObject json3 = new JSONObject();
                        json3.put("k", "time-format");
                        // hourcheck is the staged 24-hour state, already written to TIME_12_24 by
                        // set24Hour above.
                        if (hourcheck) {
                            json3.put("v", "24-hour system");
                        } else {
                            json3.put("v", "12-hour system");
                        }
                        JSONObject json4 = new JSONObject();
                        json4.put("k", "enable-auto");
                        json4.put("v", adcheck);
                        JSONObject json5 = new JSONObject();
                        json5.put("k", "custom-time");
                        // With automatic time on, the manual time is sent as an empty string.
                        // Otherwise it is the current clock as yyyy/MM/dd HH:mm, with a 24-hour
                        // hour field.
                        if (adcheck) {
                            json5.put("v", "");
                        } else {

                            Calendar instance = Calendar.getInstance();
                            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINESE);
                            String startTime = format.format(instance.getTime());
                            json5.put("v", startTime);
                        }
                        setArr.put(json0);
                        setArr.put(json1);
                        setArr.put(json2);
                        setArr.put(json3);
                        setArr.put(json4);
                        setArr.put(json5);

                        Log.i(TAG, " setNtpData setNtpData " + setArr.toString());
                        // The reply is only logged; neither success nor failure changes what the
                        // screen shows.
                        JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, XtHttpUtil.SET_NTP, setArr,
                                response -> {
                                    Log.i(TAG, "SET_NTP: " + response.toString());
                                }, error -> {
                            Log.e(TAG, "SET_NTP: " + error.toString());
                        });
                        MyApp.get().getRequest().add(request);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The success message and the steps after it sit outside the try block, so
                    // they run even when building the JSON threw.
                    MixUtils.showDia(MyApp.getString("Save success") + "!");
                    // Schedules a refresh of the date and time labels one second later; doMsg then
                    // keeps repeating it.
                    handler.sendEmptyMessageDelayed(110,1000);
                    // Broadcasts Intent.ACTION_TIME_CHANGED so listeners re-read the clock. The
                    // Save button path does not send it.
                    timeUpdated();
                    set_time_tv.setText(DateFormat.getTimeFormat(getContext()).format(Calendar.getInstance().getTime()));
                    sendBroad();
                }
            } else {
                // Reached for any non-null action other than "sendAlertSave"; with the registered
                // filters that is "webSetNtpData".
                getNtpServerData();
            }
        }
    };

    /**
     * Order matters here: layout must be found before the private initView runs, because that
     * method ends by adding the settings view into it.
     */
    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_match_activity, null);
        layout = view.findViewById(R.id.ll_parent);
        TextView tvTopTitle = view.findViewById(R.id.show_tip);
        tvTopTitle.setText(MyApp.getString("Date"));
        Button btnSave = view.findViewById(R.id.btn_save);
        btnSave.setText(MyApp.getString("Save"));
        initView();
        // The "sendAlertSave" filter is added only after the views are found, because the save
        // path reads set_ntp_tv and set_time_tv.
        receiveAdDownload();

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the "isAlert" flag that edits on this page set to true.
                PreferenceUtil.commitBoolean("isAlert", false);
                Boolean adcheck = (Boolean) SPUtils.get(getActivity(), "C9GUI", "STATERECORDS", false);
                Boolean hourcheck = (Boolean) SPUtils.get(getActivity(), "C9GUI", "STATERECORDS_TWO", false);
                // Builds the same six-pair payload as the broadcast save path in
                // mAlertSaveReceiver; a change to one should be mirrored in the other.
                setAutoTimeZone(adcheck);
                set24Hour(hourcheck);
                JSONArray setArr = new JSONArray();
                try {
                    JSONObject json0 = new JSONObject();
                    json0.put("k", "ntp-server-mode");
                    if(set_ntp_tv.getText().toString().isEmpty()){
                        json0.put("v", "system preset");
                    }else {
                        json0.put("v", "custom");
                    }
                    JSONObject json1 = new JSONObject();
                    json1.put("k", "ntp-server-address");
                    json1.put("v", set_ntp_tv.getText());
                    JSONObject json2 = new JSONObject();
                    json2.put("k", "timezone");
                    if(timeZone.isEmpty()){
                        json2.put("v", getTimeZoneText(Calendar.getInstance().getTimeZone()));
                    }else {
                        json2.put("v", timeZone);
                    }
                    JSONObject json3 = new JSONObject();
                    json3.put("k", "time-format");
                    if (hourcheck) {
                        json3.put("v", "24-hour system");
                    } else {
                        json3.put("v", "12-hour system");
                    }
                    JSONObject json4 = new JSONObject();
                    json4.put("k", "enable-auto");
                    json4.put("v", adcheck);
                    JSONObject json5 = new JSONObject();
                    json5.put("k", "custom-time");
                    if (adcheck) {
                        json5.put("v", "");
                    } else {
                        Calendar instance = Calendar.getInstance();
                        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINESE);
                        String startTime = format.format(instance.getTime());
                        json5.put("v", startTime);
                    }
                    setArr.put(json0);
                    setArr.put(json1);
                    setArr.put(json2);
                    setArr.put(json3);
                    setArr.put(json4);
                    setArr.put(json5);

                    Log.i(TAG, " setNtpData setNtpData " + setArr.toString());
                    JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, XtHttpUtil.SET_NTP, setArr,
                            response -> {
                                Log.i(TAG, "SET_NTP: " + response.toString());
                            }, error -> {
                        Log.e(TAG, "SET_NTP: " + error.toString());
                    });
                    MyApp.get().getRequest().add(request);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MixUtils.showDia(MyApp.getString("Save success") + "!");
                // Unlike the broadcast path, this one does not send ACTION_TIME_CHANGED or rewrite
                // set_time_tv here.
                handler.sendEmptyMessageDelayed(110,1000);
                sendBroad();
            }
        });
        return view;
    }

    /**
     * Announces a change with action "date_settings" and extra click=date_change. It is sent after
     * each save and after each date or time set from the dialogs.
     */
    private void sendBroad() {
        Intent intentTime = new Intent();
        intentTime.setAction("date_settings");
        intentTime.putExtra("click", "date_change");
        getActivity().sendBroadcast(intentTime);
    }

    /**
     * Writes the displayed sample text itself, not a mapped pattern, as
     * Settings.System.DATE_FORMAT.
     */
    private void saveDateAlert() {
        Settings.System.putString(getActivity().getContentResolver(), Settings.System.DATE_FORMAT, set_dataformat_tv.getText().toString());
    }

    /**
     * Inflates the date/time rows, assigns every view field, fills values via initLang and only
     * then attaches listeners in initClick. Because of that order, the setup's setChecked and
     * setText calls fire no listener that sets "isAlert" or rewrites DATE_FORMAT.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.data_time_layout, null);
        auto_gettime = view.findViewById(R.id.auto_gettime);
        isUse24 = view.findViewById(R.id.is_use_24h);
        set_data_ll = view.findViewById(R.id.set_data_ll);
        set_time_ll = view.findViewById(R.id.set_time_ll);
        set_ntp_ll = view.findViewById(R.id.set_ntp_ll);
        set_timezoom_ll = view.findViewById(R.id.set_timezoom_ll);
        set_dataformat_ll = view.findViewById(R.id.set_dataformat_ll);

        TextView set_data = view.findViewById(R.id.set_data);
        TextView set_time = view.findViewById(R.id.set_time);

        set_data_tv = view.findViewById(R.id.set_data_tv);
        set_time_tv = view.findViewById(R.id.set_time_tv);
        set_ntp_tv = view.findViewById(R.id.set_ntp_tv);
        set_timezoom_tv = view.findViewById(R.id.set_timezoom_tv);
        set_dataformat_tv = view.findViewById(R.id.set_dataformat_tv);
        TextView tv_ntp = view.findViewById(R.id.ntp_tv);
        TextView tv_zone = view.findViewById(R.id.choose_zonetime);
        TextView tv_format = view.findViewById(R.id.choose_date_format);
        tv_format.setText(MyApp.getString("Select date format"));

        tv_ntp.setText(MyApp.getString("NTP Server"));
        tv_zone.setText(MyApp.getString("Select time zone"));
        set_data.setText(MyApp.getString("Set date"));
        set_time.setText(MyApp.getString("Set time"));
        initLang();
        initClick();
        // Starts the one-second label refresh handled by doMsg.
        handler.sendEmptyMessageDelayed(110,1000);

        layout.addView(view);
    }

    private void initClick() {
        // Unchecking shows the manual date and time rows and stores false under "STATERECORDS";
        // checking hides them and stores true. Nothing reaches system settings until a save.
        auto_gettime.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PreferenceUtil.commitBoolean("isAlert", true);
            if (!isChecked) {
                SPUtils.put(getActivity(), "C9GUI", "STATERECORDS", false);
                set_data_ll.setVisibility(View.VISIBLE);
                set_time_ll.setVisibility(View.VISIBLE);
            } else {
                SPUtils.put(getActivity(), "C9GUI", "STATERECORDS", true);
                set_data_ll.setVisibility(View.GONE);
                set_time_ll.setVisibility(View.GONE);
            }
        });

        // Uses a click listener rather than a checked-change one, so the setChecked call in
        // initLang does not trigger it. "ENABLE_STATE" is always stored as the opposite of
        // "STATERECORDS_TWO".
        isUse24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceUtil.commitBoolean("isAlert", true);
                if (isUse24.isChecked()) {
                    SPUtils.put(getActivity(), "C9GUI", "STATERECORDS_TWO", true);
                    SPUtils.put(getActivity(), "C9GUI", "ENABLE_STATE", false);
                } else {
                    SPUtils.put(getActivity(), "C9GUI", "STATERECORDS_TWO", false);
                    SPUtils.put(getActivity(), "C9GUI", "ENABLE_STATE", true);
                }
            }
        });
        set_dataformat_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                PreferenceUtil.commitBoolean("isAlert", true);
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Maps the chosen sample back to a pattern by position: entry 0 gives MM-dd-yyyy,
                // 1 gives dd-MM-yyyy and 2 gives yyyy-MM-dd. This needs mList to hold at least
                // three entries. Text matching none of them leaves DATE_FORMAT unchanged.
                if (mList != null) {
                    if (set_dataformat_tv.getText().toString().equals(mList.get(0))) {
                        Settings.System.putString(getContext().getContentResolver(), Settings.System.DATE_FORMAT, "MM-dd-yyyy");
                    } else if (set_dataformat_tv.getText().toString().equals(mList.get(1))) {
                        Settings.System.putString(getContext().getContentResolver(), Settings.System.DATE_FORMAT, "dd-MM-yyyy");
                    } else if (set_dataformat_tv.getText().toString().equals(mList.get(2))) {
                        Settings.System.putString(getContext().getContentResolver(), Settings.System.DATE_FORMAT, "yyyy-MM-dd");
                    }
                }
                Log.d(TAG, getDateFormat() + "...." + editable.toString());
                // Restarts the refresh that onClick paused when the format popup opened, so
                // set_data_tv is redrawn in the new format.
                handler.sendEmptyMessageDelayed(110,1000);
            }
        });
        // Only flags "isAlert"; the list's click handler in initPopupWindow applies the zone
        // itself.
        set_timezoom_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                PreferenceUtil.commitBoolean("isAlert", true);

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // onClick dispatches these views by id. auto_gettime falls to the default branch there,
        // since its behaviour lives in the checked-change listener above.
        auto_gettime.setOnClickListener(this);
        set_data_ll.setOnClickListener(this);
        set_time_ll.setOnClickListener(this);
        set_ntp_ll.setOnClickListener(this);
        set_timezoom_ll.setOnClickListener(this);
        set_dataformat_ll.setOnClickListener(this);
    }

    /**
     * 设置日期格式
     */
    private void setDataFormat() {
        // Passes mList, a title and set_dataformat_tv to PopWindowUtils. Any text later placed in
        // that view triggers the date-format watcher in initClick.
        final PopWindowUtils popWindowUtil = new PopWindowUtils(getActivity());
        popWindowUtil.initPopupWindow(mList, MyApp.getString("Select date format"), set_dataformat_tv);
    }

    /**
     * Letters written at the start of each buffer built by formatOffset(int), spelling "GMT".
     */
    private final static char GMT = 'G';
    private final static char MTH = 'M';
    private final static char TH = 'T';

    private void timeUpdated() {
        // Only the broadcast save path calls this.
        Intent timeChanged = new Intent(Intent.ACTION_TIME_CHANGED);
        getActivity().sendBroadcast(timeChanged);
    }

    /**
     * Reads the system 12/24-hour preference for this activity.
     */
    private boolean is24Hour() {
        return DateFormat.is24HourFormat(getActivity());
    }

    /**
     * Sets the labels and pulls current system state into the widgets: auto time from "auto_time"
     * and 24-hour mode from the system. Both are mirrored into the SPUtils keys, so a save with no
     * edits writes back what was already set.
     */
    private void initLang() {
        auto_gettime.setText(MyApp.getString("Automatic date time"));
        isUse24.setText(MyApp.getString("Enable 24-hour format"));
        Intent intent = getActivity().getIntent();
        boolean firstRun = intent.getBooleanExtra(EXTRA_IS_FIRST_RUN, false);
        boolean autoTimeEnabled = false;
        autoTimeEnabled = isTimeZoneAuto("auto_time");
        auto_gettime.setChecked(autoTimeEnabled);

        mDummyDate = Calendar.getInstance();
        boolean autoTimeZoneEnabled = isTimeZoneAuto("auto_time_zone");
        boolean use24 = is24Hour();
        isUse24.setChecked(use24);
        // Seeds "STATERECORDS_TWO" from the system, so a later save reads the real current value
        // even if the checkbox is never tapped.
        SPUtils.put(getActivity(), "C9GUI", "STATERECORDS_TWO", use24);

        if (!auto_gettime.isChecked()) {

            SPUtils.put(getActivity(), "C9GUI", "STATERECORDS", false);
            set_data_ll.setVisibility(View.VISIBLE);
            set_time_ll.setVisibility(View.VISIBLE);
        } else {
            SPUtils.put(getActivity(), "C9GUI", "STATERECORDS", true);
            set_data_ll.setVisibility(View.GONE);
            set_time_ll.setVisibility(View.GONE);
        }
        // Shows the locally stored Settings.Secure "ntp_server". initData later replaces it when
        // the server's reply contains an address.
        set_ntp_tv.setText(getNtpServer());

        // Must run after mDummyDate is created above, because the sample dates are formatted from
        // it.
        initDateAndTime();
    }

    private boolean ClickRecords1, ClickRecords2;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Adds the DST saving only when the zone is in daylight time at this moment, and picks the
     * matching long name. Example: a raw offset of +1 h in daylight time with a 1 h saving gives
     * 7,200,000 ms, shown as "GMT+02:00, " followed by the zone's long daylight name.
     */
    static String getTimeZoneText(java.util.TimeZone tz) {
        boolean daylight = tz.inDaylightTime(new Date());
        int offset = tz.getRawOffset() + (daylight ? tz.getDSTSavings() : 0);
        return String.valueOf(formatOffset(offset)) + ", " + tz.getDisplayName(daylight, TimeZone.LONG);
    }

    /**
     * Turns milliseconds into a fixed nine-character "GMT±HH:MM". Example: -18,000,000 ms becomes
     * -300 minutes, giving sign '-', 5 hours and 0 minutes, so "GMT-05:00". The two hour digits
     * assume an offset under 100 hours, and leftover seconds are dropped by integer division.
     */
    private static char[] formatOffset(int off) {
        off = off / 1000 / 60;

        char[] buf = new char[9];
        buf[0] = GMT;
        buf[1] = MTH;
        buf[2] = TH;
        if (off < 0) {
            buf[3] = '-';
            off = -off;
        } else {
            buf[3] = '+';
        }

        int hours = off / 60;
        int minutes = off % 60;

        buf[4] = (char) ('0' + hours / 10);
        buf[5] = (char) ('0' + hours % 10);

        buf[6] = ':';

        buf[7] = (char) ('0' + minutes / 10);
        buf[8] = (char) ('0' + minutes % 10);

        return buf;
    }

    /**
     * Same layout as the char[] version, but it appends to sb and uses tz.getOffset at the given
     * date, which already includes any DST in force at that instant.
     */
    private static StringBuilder formatOffset(StringBuilder sb, java.util.TimeZone tz, java.util.Date date) {
        int offset = tz.getOffset(date.getTime()) / 1000 / 60;

        sb.append("GMT");
        if (offset < 0) {
            sb.append('-');
            offset = -offset;
        } else {
            sb.append('+');
        }

        int hours = offset / 60;
        int minutes = offset % 60;

        sb.append((char) ('0' + hours / 10));
        sb.append((char) ('0' + hours % 10));

        sb.append(':');

        sb.append((char) ('0' + minutes / 10));
        sb.append((char) ('0' + minutes % 10));
        return sb;
    }

    /**
     * Fills the time, zone and date labels, then rebuilds mList from R.array.date_format_values.
     * This runs before the text watchers are attached, so setting set_dataformat_tv here neither
     * flags "isAlert" nor writes DATE_FORMAT.
     */
    private void initDateAndTime() {
        Calendar instance = Calendar.getInstance();
        set_time_tv.setText(DateFormat.getTimeFormat(getActivity()).format(instance.getTime()));
        set_timezoom_tv.setText(getTimeZoneText(instance.getTimeZone()));
        if (mList != null) {
            mList = null;
        }
        mList = new ArrayList<>();
        String[] values = getResources().getStringArray(R.array.date_format_values);
        String[] parts = new String[values.length];
        String date_format = getDateFormat();

        // With no DATE_FORMAT setting, both date labels fall back to MM-dd-yyyy; otherwise they
        // use the system short date format.
        if (date_format == null) {
            set_dataformat_tv.setText(new SimpleDateFormat("MM-dd-yyyy").format(new Date()));
            set_data_tv.setText(new SimpleDateFormat("MM-dd-yyyy").format(new Date()));
        } else {
            set_data_tv.setText(DateFormat.getDateFormat(getActivity()).format(instance.getTime()));
            set_dataformat_tv.setText(DateFormat.getDateFormat(getActivity()).format(instance.getTime()));
        }

        // For each stored pattern, getDateFormatForSetting yields a numeric format in that
        // pattern's field order, and text is mDummyDate in it. An empty pattern gets the
        // normal_date_format caption in parts. The text is then used as a SimpleDateFormat pattern
        // on the current time, and that result is what mList holds.
        for (int i = 0; i < values.length; i++) {
            java.text.DateFormat format = getDateFormatForSetting(getActivity(), values[i]);
            String text = format.format(mDummyDate.getTime());
            if (values[i].length() == 0) {
                parts[i] = getResources().getString(R.string.normal_date_format, text);
            } else {
                parts[i] = text;
            }
            SimpleDateFormat forma = new SimpleDateFormat(text);
            Date time = new Date();
            String dateStr = forma.format(time);
            mList.add(dateStr);
        }
    }

    /**
     * Wraps the pattern from getDateFormatStringForSetting in a new SimpleDateFormat for the
     * default locale.
     */
    public java.text.DateFormat getDateFormatForSetting(Context context, String dateFormatString) {
        String eDateFormat = getDateFormatStringForSetting(context, dateFormatString);
        java.text.DateFormat df = new SimpleDateFormat(eDateFormat);
        return df;
    }

    /**
     * Orders yyyy, MM and dd as they first appear in dateFormatString and fills
     * R.string.numeric_date_template with them. A null string, or one missing any of 'y', 'M' or
     * 'd', gets R.string.numeric_date_format. Example: "dd/MM/yyyy" gives positions y=6, M=3, d=0.
     * Year is not first, month is not before day, and month is before year, so the template gets
     * dd, MM, yyyy.
     */
    private String getDateFormatStringForSetting(Context context, String dateFormatString) {
        if (dateFormatString != null) {
            int yearPos = dateFormatString.indexOf('y');
            int monthPos = dateFormatString.indexOf('M');
            int dayPos = dateFormatString.indexOf('d');

            if ((yearPos >= 0) && (monthPos >= 0) && (dayPos >= 0)) {
                String template = context.getString(R.string.numeric_date_template);
                if (yearPos < monthPos && yearPos < dayPos) {
                    if (monthPos < dayPos) {
                        return String.format(template, "yyyy", "MM", "dd");
                    } else {
                        return String.format(template, "yyyy", "dd", "MM");
                    }
                }
                else if (monthPos < dayPos) {
                    if (dayPos < yearPos) {
                        return String.format(template, "MM", "dd", "yyyy");
                    } else {
                        return String.format(template, "MM", "yyyy", "dd");
                    }
                } else {
                    if (monthPos < yearPos) {
                        return String.format(template, "dd", "MM", "yyyy");
                    } else {
                        return String.format(template, "dd", "yyyy", "MM");
                    }
                }
            }
        }
        return context.getString(R.string.numeric_date_format);
    }

    /**
     * Fetches the server-side NTP address as soon as data loading starts.
     */
    @Override
    public void initData() {
        Log.e(TAG, " DateTimeFragment init ");
        getNtpServerData();
    }

    private void getNtpServerData() {
        Log.d(TAG, " get ntp data now ");
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_NTP, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "get ntp data：" + response.toString());
                // Drops a reply that arrives after the fragment has detached.
                if (getContext() == null) {
                    return;
                }
                try {
                    // Expects {"v":[{"k":...,"v":...},...]}, the same pair shape the save sends.
                    // Every "ntp-server-address" pair is shown and written to Settings.Secure
                    // "ntp_server", so if several appear the last one wins. A JSON error stops the
                    // loop, is printed, and leaves earlier writes in place.
                    JSONArray jsonArray = response.getJSONArray("v");
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Log.e(TAG, "onResponse ntp-server-address" + jsonArray.getJSONObject(i).toString());
                            if (jsonArray.getJSONObject(i).getString("k").equals("ntp-server-address")) {
                                Log.e(TAG, " onResponse ntp-server-address " + jsonArray.getJSONObject(i).getString("k"));
                                if (jsonArray.getJSONObject(i) != null) {
                                    set_ntp_tv.setText(jsonArray.getJSONObject(i).getString("v"));
                                    Settings.Secure.putString(getContext().getContentResolver(), "ntp_server", jsonArray.getJSONObject(i).getString("v"));
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Opening the date, time or format picker first removes pending 110 messages, pausing the
     * one-second refresh. The dialogs' buttons or the format watcher start it again; the NTP
     * dialog and zone popup leave it running.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_data_ll:
                if (!auto_gettime.getText().equals("true")) {
                    handler.removeMessages(110);
                    setDate();
                }
                break;
            case R.id.set_time_ll:
                if (!auto_gettime.getText().equals("true")) {
                    handler.removeMessages(110);
                    setTime();
                }
                break;
            case R.id.set_ntp_ll:
                AlertNtp();
                break;
            case R.id.set_timezoom_ll:
                AlertTineZone();
                break;
            case R.id.set_dataformat_ll:
                handler.removeMessages(110);
                setDataFormat();
                break;
            default:
                break;
        }
    }

    /**
     * Edits the NTP address in a dialog prefilled from Settings.Secure "ntp_server", with the
     * cursor at the end. Yes writes the text there and to set_ntp_tv but sends nothing to the
     * server; a later save carries it in the "ntp-server-address" pair.
     */
    private void AlertNtp() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.add_group_name, null);
        alert = v.findViewById(R.id.add_group_name_ed);
        Button yes = v.findViewById(R.id.default_yes);
        Button no = v.findViewById(R.id.default_no);
        yes.requestFocus();
        alert.setText(getNtpServer());
        alert.setSelection(alert.getText().toString().length());
        alert.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Whenever the field gains focus, the dialog window is told to keep the soft
                // keyboard hidden; any exception from that is only logged.
                if (b) {
                    try {
                        downloadDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        Log.d(TAG, e.toString());
                    }
                }
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears "isAlert", since the address has now been stored.
                PreferenceUtil.commitBoolean("isAlert", false);
                Settings.Secure.putString(getContext().getContentResolver(), "ntp_server", alert.getText().toString());
                set_ntp_tv.setText(alert.getText().toString());
                downloadDialog.dismiss();
                MixUtils.showDia(MyApp.getString("Save success") + "!");
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadDialog.dismiss();
            }
        });
        builder.setView(v);
        downloadDialog = builder.create();
        downloadDialog.show();
    }

    /**
     * Settings.Secure.getString returns null when the setting has never been written; both callers
     * pass the result to setText.
     */
    private String getNtpServer() {
        String ntp = Settings.Secure.getString(getActivity().getContentResolver(), "ntp_server");
        return ntp;
    }

    /**
     * Parses the zone list afresh on every opening and shows it in a side popup.
     */
    private void AlertTineZone() {
        final List<HashMap<String, Object>> datas = getZones(getActivity());
        initPopupWindow(datas, MyApp.getString("Select time zone"));
    }

    /**
     * Shows a focusable popup 800 px wide and full height at the window's end edge, 500 px down.
     * It dims the activity to half opacity until dismissed and lists datas through
     * timeZoneAdapter.
     */
    public void initPopupWindow(final List<HashMap<String, Object>> datas, String title) {

        View contentView = getActivity().getLayoutInflater().inflate(R.layout.pop_layout, null);
        popupWindow = new PopupWindow(contentView, 800, ViewGroup.LayoutParams.MATCH_PARENT, true);

        popupWindow.setAnimationStyle(R.style.AnimationRightFade);

        ColorDrawable dw = new ColorDrawable(0x00331c22);//设置颜色

        popupWindow.setBackgroundDrawable(dw);

        // An inflated activity_menu view is passed only as the anchor argument for showAtLocation.
        View parent = getActivity().getLayoutInflater().inflate(R.layout.activity_menu, null);

        popupWindow.showAtLocation(parent, Gravity.END, 0, 500);

        backgroundAlpha(0.5f);

        // Restores full opacity however the popup is closed.
        popupWindow.setOnDismissListener(new popupDismissListener());

        TextView tvPopTitle = contentView.findViewById(R.id.show_tip);
        tvPopTitle.setText(title);
        MyListView lvData = contentView.findViewById(R.id.pop_lv);
        timeZoneAdapter adapter = new timeZoneAdapter(getActivity(), datas);
        lvData.setAdapter(adapter);

        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Applies the picked id to the system through AlarmManager and keeps it in
                // timeZone for the next save.
                AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                timeZone = datas.get(i).get("id").toString();
                alarmManager.setTimeZone(timeZone);
                // The label is read from Calendar's default zone, not from the picked id, one
                // second later on a Handler bound to this thread. It therefore shows whatever
                // default zone the process holds by then.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        set_timezoom_tv.setText(getTimeZoneText(Calendar.getInstance().getTimeZone()));
                    }
                };
                handler.postDelayed(runnable, 1000);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Sets the whole activity window's alpha: 0.5 while the zone popup is open and 1.0 after it
     * closes.
     */
    private void backgroundAlpha(float a) {
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = a;
        getActivity().getWindow().setAttributes(attributes);
    }

    private class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);
        }
    }

    /**
     * Walks R.xml.timezones with a pull parser. It skips to the root element, then for each child
     * element named "timezone" takes attribute 0 as the zone id and the element text as its
     * display name. Every entry's offset is computed at one shared instant, date. A parse or read
     * error is logged, and the entries read so far are returned.
     */
    private List<HashMap<String, Object>> getZones(Context context) {  //timezones.xml  时区文件
        final List<HashMap<String, Object>> myData = new ArrayList<>();
        long date = Calendar.getInstance().getTimeInMillis();
        try {
            final XmlResourceParser xrp = context.getResources().getXml(R.xml.timezones);
            // Stops on the root start tag; the next() after the loop steps inside it.
            while (xrp.next() != XmlResourceParser.START_TAG) {
                continue;
            }
            xrp.next();
            // Loops until it reaches the root's end tag. Reaching the document end while seeking
            // the next element returns the list gathered so far.
            while (xrp.getEventType() != XmlResourceParser.END_TAG) {
                while (xrp.getEventType() != XmlResourceParser.START_TAG) {
                    if (xrp.getEventType() == XmlResourceParser.END_DOCUMENT) {
                        return myData;
                    }
                    xrp.next();
                }
                if (xrp.getName().equals(XMLTAG_TIMEZONE)) {
                    String id = xrp.getAttributeValue(0);
                    // nextText leaves the parser on this element's end tag, so the skip loop below
                    // ends at once.
                    String displayName = xrp.nextText();
                    addItem(myData, id, displayName, date);
                }
                // Advances to an end tag and then past it, so the outer loop resumes at the next
                // sibling.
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
        return myData;
    }

    /**
     * Formats the offset at date as "GMT±H:MM" with an unpadded hour, unlike formatOffset.
     * Example: 19,800,000 ms gives 19,800,000 / 3,600,000 = 5 hours and 19,800,000 / 60,000 = 330,
     * 330 % 60 = 30 minutes, so "GMT+5:30". An offset of -3,600,000 gives "GMT-1:00". The raw
     * millisecond offset is kept under "offset".
     */
    private static void addItem(List<HashMap<String, Object>> myData, String id, String displayName, long date) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(KEY_ID, id);
        map.put(KEY_DISPLAYNAME, displayName);
        // TimeZone.getTimeZone returns GMT for an id it does not recognise, so such an entry shows
        // "GMT+0:00".
        TimeZone tz = TimeZone.getTimeZone(id);
        int offset = tz.getOffset(date);
        int p = Math.abs(offset);
        StringBuilder name = new StringBuilder();
        name.append("GMT");

        if (offset < 0) {
            name.append('-');
        } else {
            name.append('+');
        }

        name.append(p / HOURS_1);
        name.append(':');

        int min = p / 60000;
        min %= 60;

        if (min < 10) {
            name.append('0');
        }
        name.append(min);
        map.put(KEY_GMT, name.toString());
        map.put(KEY_OFFSET, offset);

        myData.add(map);
    }

    /**
     * Binds each zone map to a timezone_item row, recycling rows through a ViewHolder kept in the
     * view's tag.
     */
    private class timeZoneAdapter extends BaseAdapter {

        private Activity activity;
        private List<HashMap<String, Object>> list;

        private timeZoneAdapter(Activity activity, List<HashMap<String, Object>> list) {
            this.activity = activity;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mData;
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.timezone_item, null);
                mData = new ViewHolder(convertView);
                convertView.setTag(mData);
            } else {
                mData = (ViewHolder) convertView.getTag();
            }
            // Row view text2 gets the "gmt" string and text1 gets the display name.
            mData.time.setText(list.get(position).get("gmt").toString());
            mData.name.setText(list.get(position).get("name").toString());
            return convertView;
        }

        class ViewHolder {
            TextView time;
            TextView name;

            private ViewHolder(View itemView) {
                name = itemView.findViewById(R.id.text1);
                time = itemView.findViewById(R.id.text2);
            }
        }
    }

    /**
     * 初始化缺省的日期格式
     */
    public void updateTimeAndDateDisplay(Context context) {
        final java.text.DateFormat shortDateFormat = DateFormat.getDateFormat(context);
        final Calendar now = Calendar.getInstance();
        mDummyDate.setTimeZone(now.getTimeZone());
        // We use December 31st because it's unambiguous when demonstrating the date format.
        // We use 13:00 so we can demonstrate the 12/24 hour options.
        mDummyDate.set(now.get(Calendar.YEAR), 11, 31, 13, 0, 0);
        Date dummyDate = mDummyDate.getTime();
        set_dataformat_tv.setText(shortDateFormat.format(dummyDate));
    }

    /**
     * 获取日期格式
     */
    private String getDateFormat() {
        // Returns null when DATE_FORMAT was never set; initDateAndTime treats that as MM-dd-yyyy.
        String values = Settings.System.getString(getActivity().getContentResolver(), Settings.System.DATE_FORMAT);
        return values;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers for "webSetNtpData" before any view of this fragment exists.
        receiveNtp();
        Log.e(TAG, " DateTimeFragment onAttach ");
    }

    /**
     * 设置时间
     */
    private void setTime() {
        // Shows a TimePicker in the system's 12/24-hour mode. hour and min are seeded from the
        // clock, so saving without moving the picker keeps the current hour and minute.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.time_dialog, null);

        TimePicker tp = view.findViewById(R.id.tpPicker);
        btnCancel = view.findViewById(R.id.cancel);
        btnSet = view.findViewById(R.id.set);
        btnCancel.setText(MyApp.getString("Cancel"));
        btnSet.setText(MyApp.getString("Save"));
        btnCancel.requestFocus();

        Calendar calendar = Calendar.getInstance();
        if (is24Hour()){
            tp.setIs24HourView(true);
        }else {
            tp.setIs24HourView(false);
        }
        hour = calendar.get(Calendar.HOUR_OF_DAY);// 时
        min = calendar.get(Calendar.MINUTE);// 分

        tp.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                hour = hourOfDay;
                min = minute;
            }
        });

        /*
        1、取消按钮
         */
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateDia.dismiss();
                handler.sendEmptyMessageDelayed(110,1000);
            }
        });

        /*
        1、保存按钮
         */
        btnSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hour and minute are replaced; date, seconds and milliseconds come from the
                // moment Save is pressed. Example: pressed at 10:15:42 with 14:30 chosen, the
                // clock becomes 14:30:42 on the same day.
                Calendar c = Calendar.getInstance();
                c.set(Calendar.HOUR_OF_DAY, hour);
                c.set(Calendar.MINUTE, min);
                long when = c.getTimeInMillis();
                ((AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE)).setTime(when);
                // Sets the system wall clock to when, then shows it in the system time format.
                set_time_tv.setText(DateFormat.getTimeFormat(getContext()).format(when));
                dateDia.dismiss();
                handler.sendEmptyMessageDelayed(110,1000);
                sendBroad();
            }
        });

        builder.setView(view);
        dateDia = builder.create();
        dateDia.show();
    }

    /**
     * 设置日期
     */
    private void setDate() {
        // Shows a DatePicker starting at its own current value. year, month and dayOfMonth are
        // seeded from the clock separately, so an untouched picker saves today's date.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.date_dialog, null);

        DatePicker dp = (DatePicker) view.findViewById(R.id.dpPicker);
        btnCancel = (Button) view.findViewById(R.id.cancel);
        btnSet = (Button) view.findViewById(R.id.set);

        btnCancel.setText(MyApp.getString("Cancel"));
        btnSet.setText(MyApp.getString("Save"));
        btnCancel.requestFocus();

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);// 年
        month = calendar.get(Calendar.MONTH);// 月
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);// 日

        //参一、二、三、四分别是：初始化年、月、日和日期改变的监听类
        dp.init(dp.getYear(), dp.getMonth(), dp.getDayOfMonth(), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                DateTimeFragment.this.year = year;
                DateTimeFragment.this.month = monthOfYear;
                DateTimeFragment.this.dayOfMonth = dayOfMonth;
                Log.d(TAG, "您选择的日期：" + year + "年  " + (month + 1) + "月  " + dayOfMonth + "日");
            }
        });

        /*
        1、取消按钮
         */
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateDia.dismiss();
                handler.sendEmptyMessageDelayed(110,1000);
            }
        });

        /*
        1、保存按钮
         */
        btnSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces year, month and day while keeping the current time of day, then sets
                // the system wall clock to the result.
                Calendar c = Calendar.getInstance();

                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                long when = c.getTimeInMillis();
                ((AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE)).setTime(when);

                set_data_tv.setText(DateFormat.getDateFormat(getContext()).format(when));
                dateDia.dismiss();
                handler.sendEmptyMessageDelayed(110,1000);
                sendBroad();
            }
        });

        builder.setView(view);
        dateDia = builder.create();
        dateDia.show();
    }

    /**
     * Reads an integer from Settings.System under key, where any value above zero counts as on. A
     * missing setting is printed and read as off.
     */
    public boolean isTimeZoneAuto(String key) {
        try {
            boolean isAutoTimeEnabled = Settings.System.getInt(getActivity().getContentResolver(), key) > 0;
            return isAutoTimeEnabled;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Writes "24" or "12" to Settings.System.TIME_12_24, the setting DateFormat.is24HourFormat
     * reads.
     */
    private void set24Hour(boolean is24Hour) {
        Settings.System.putString(getActivity().getContentResolver(),
                Settings.System.TIME_12_24,
                is24Hour ? HOURS_24 : HOURS_12);
    }

    /**
     * Writes 1 or 0 to the Settings.System key "auto_time", the same key initLang reads back
     * through isTimeZoneAuto.
     */
    public void setAutoTimeZone(boolean autoEnabled) {
        Settings.System.putInt(getActivity().getContentResolver(), "auto_time", autoEnabled ? 1 : 0);
    }

    /**
     * Message 110 redraws the date and time labels in the current system formats and re-posts
     * itself one second later, so a single message keeps the refresh going. Each
     * sendEmptyMessageDelayed(110, ...) made while one is already pending adds another repeating
     * chain. removeMessages(110) stops all of them.
     */
    private void doMsg(Message message) {
        switch (message.what) {
            case 110:
                if (set_data_tv!=null){
                    set_data_tv.setText(DateFormat.getDateFormat(getActivity()).format(Calendar.getInstance().getTime()));
                }
                if (set_time_tv!=null){
                    set_time_tv.setText(DateFormat.getTimeFormat(getActivity()).format(Calendar.getInstance().getTime()));
                }
                handler.sendEmptyMessageDelayed(110,1000);
                break;
        }
    }

    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that creates the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            doMsg(message);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the label refresh and drops the receiver registered in onAttach and initView, so
        // neither runs after the fragment is destroyed.
        handler.removeMessages(110);
        getActivity().unregisterReceiver(mAlertSaveReceiver);
    }
}
