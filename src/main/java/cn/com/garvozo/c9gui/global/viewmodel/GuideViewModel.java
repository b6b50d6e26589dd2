/*
 * Holds the setup-guide choices for language, time zone, 12/24-hour format and automatic time, and
 * writes each change through to the system. The constructor seeds the LiveData from the current
 * defaults. Each public update method compares the new value with the current LiveData value, then
 * calls the matching set method. That set method runs the private overload with the old and new
 * values and stores the new one with setValue, so it must run on the main thread. The public
 * method then writes the system setting itself. toGUI and toGUI2 publish the chosen settings or a
 * time to the GUI through Publisher.
 */
package cn.com.garvozo.c9gui.global.viewmodel;

import android.app.ActivityManagerNative;
import android.app.AlarmManager;
import android.app.IActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.legacy.guard.Publisher;
import cn.com.garvozo.c9gui.legacy.request.HttpParams;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.c9gui.legacy.utils.ThreadPoolManager;
import cn.com.garvozo.c9gui.legacy.utils.UpdateLanguageUtils;

import com.zalmezo.gui.sdk.device.DeviceDelegate;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class GuideViewModel  extends ViewModel {

    public static final String TAG = "GuideViewModel";

    private final MutableLiveData<String> _locale = new MutableLiveData<>();
    public final LiveData<String> locale = _locale;

    private final MutableLiveData<String> _timeZone = new MutableLiveData<>();
    public final LiveData<String> timeZone = _timeZone;

    private final MutableLiveData<Boolean> _timeFormat = new MutableLiveData<>();
    public final LiveData<Boolean> timeFormat = _timeFormat;

    private final MutableLiveData<Boolean> _autoTime = new MutableLiveData<>();
    public final LiveData<Boolean> autoTime = _autoTime;

    private final MutableLiveData<Boolean> _isUpdate = new MutableLiveData<>();
    public final LiveData<Boolean> isUpdate = _isUpdate;

    /**
     * postValue lets the view model be built on any thread. The values become readable through
     * getValue only after the main thread has processed the posts.
     */
    public GuideViewModel() {
        _locale.postValue(Locale.getDefault().toString());
        _timeZone.postValue(TimeZone.getDefault().getID());
        _timeFormat.postValue(getDefaultTimeFormat(MyApp.get()));
        _autoTime.postValue(getDefaultAutoTime(MyApp.get()));
        _isUpdate.postValue(false);
    }

    private boolean getDefaultTimeFormat(Context context) {
        if (context == null)
            return false;
        return DateFormat.is24HourFormat(context);
    }

    /**
     * An AUTO_TIME value above zero counts as on. A missing setting or a null context gives false.
     */
    private boolean getDefaultAutoTime(Context context) {
        if (context == null)
            return false;
        try {
            int autoTime = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
            return (autoTime > 0);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A missing SCREEN_OFF_TIMEOUT reads as 1 ms, per the default argument.
     */
    private int getSystemSleepTime(Context context) {
        int sleepTime = Settings.System.getInt(context.getContentResolver(),
                Settings.System.SCREEN_OFF_TIMEOUT, 1 /*default*/);
        Log.i(TAG, "getSystemSleepTime: sleepTime = " + sleepTime);
        return sleepTime;
    }

    /**
     * The display configuration and the UpdateLanguageUtils call use the same string mapping.
     * "zh_CN" and "zh_CN_#Hans" (how Locale.toString renders Chinese in the Hans script) map to
     * simplified Chinese, "en" and "en_US" map to US English, and "zh_TW" maps to traditional
     * Chinese. Any other value leaves config.locale unchanged and makes no UpdateLanguageUtils
     * call. Equal old and new values skip everything.
     */
    private void updateLanguage(String defaultValue, String newValue) {
        Log.i(TAG, "updateLanguage: defaultValue = " + defaultValue + " newValue = " + newValue);
        if (TextUtils.equals(defaultValue, newValue)) {
            Log.e(TAG, "updateLanguage: ignore!");
            return;
        }
        IActivityManager localActivityManager = ActivityManagerNative.getDefault();
        try {
            Configuration config = localActivityManager.getConfiguration();
            switch (newValue) {
                case "zh_CN_#Hans":
                case "zh_CN":
                    config.locale = Locale.SIMPLIFIED_CHINESE;
                    break;
                case "en_US":
                case "en":
                    config.locale = Locale.US;
                    break;
                case "zh_TW":
                    config.locale = Locale.TRADITIONAL_CHINESE;
                    break;
            }
            // 设置新的显示语言。
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                MyApp.get().createConfigurationContext(config);
            } else {
                localActivityManager.updateConfiguration(config);
            }
            // UpdateLanguageUtils runs on the ThreadPoolManager pool, so this method returns
            // before the language switch has finished.
            ThreadPoolManager.getInstance().executeTask(new Runnable() {
                @Override
                public void run() {
                    switch (newValue) {
                        case "zh_CN":
                        case "zh_CN_#Hans":
                            UpdateLanguageUtils.updateLanguage(Locale.SIMPLIFIED_CHINESE);
                            break;
                        case "zh_TW":
                            UpdateLanguageUtils.updateLanguage(Locale.TRADITIONAL_CHINESE);
                            break;
                        case "en":
                        case "en_US":
                            UpdateLanguageUtils.updateLanguage(Locale.US);
                            break;
                    }
                }
            });

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the private overload, this method does not match "zh_CN_#Hans", so for that value
     * config.locale stays unchanged here. setLocale, called first, has already applied the change
     * through the private overload and stored newValue.
     */
    public void updateLanguage(String newValue) {
        Log.i(TAG, "updateLanguage: defaultValue = " + locale.getValue() + " newValue = " + newValue);
        if (TextUtils.equals(locale.getValue(), newValue)) {
            Log.e(TAG, "updateLanguage: ignore!");
            return;
        }
        setLocale(newValue);
        IActivityManager localActivityManager = ActivityManagerNative.getDefault();
        try {
            Configuration config = localActivityManager.getConfiguration();
            switch (newValue){
                case "zh_CN":
                    config.locale = Locale.SIMPLIFIED_CHINESE;
                    break;
                case "en_US":
                case "en":
                    config.locale = Locale.US;
                    break;
                case "zh_TW":
                    config.locale = Locale.TRADITIONAL_CHINESE;
                    break;
            }
            // 设置新的显示语言。
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                MyApp.get().createConfigurationContext(config);
            } else {
                localActivityManager.updateConfiguration(config);
            }
            ThreadPoolManager.getInstance().executeTask(new Runnable() {
                @Override
                public void run() {
                    switch (newValue) {
                        case "zh_CN":
                            UpdateLanguageUtils.updateLanguage(Locale.SIMPLIFIED_CHINESE);
                            break;
                        case "zh_TW":
                            UpdateLanguageUtils.updateLanguage(Locale.TRADITIONAL_CHINESE);
                            break;
                        case "en":
                        case "en_US":
                            UpdateLanguageUtils.updateLanguage(Locale.US);
                            break;
                    }
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void updateTimeZones(String defaultValue, String newValue) {
        Log.i(TAG, "updateTimeZones: defaultValue = " + defaultValue + " newValue = " + newValue);
        if (TextUtils.equals(defaultValue, newValue)) {
            Log.e(TAG, "updateTimeZones: ignore!");
            return;
        }
        // newValue is a time zone ID as returned by TimeZone.getID, e.g. "Europe/Berlin". Nothing
        // is written if the AlarmManager is unavailable.
        AlarmManager alarmManager = (AlarmManager)MyApp.get().
                getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.setTimeZone(newValue);
        }
    }

    /**
     * The comparison is made against the stored zone, so passing the current ID does nothing.
     */
    public void updateTimeZones(String newValue) {
        Log.i(TAG, "updateTimeZones: defaultValue = " + timeZone.getValue() + " newValue = " + newValue);
        if (TextUtils.equals(timeZone.getValue(), newValue)) {
            Log.e(TAG, "updateTimeZones: ignore!");
            return;
        }
        setTimeZone(newValue);
        AlarmManager alarmManager = (AlarmManager)MyApp.get().
                getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.setTimeZone(newValue);
        }
    }

    /**
     * true writes "24" and false writes "12" to TIME_12_24. Equal values skip the write.
     */
    private void updateTimeFormat(Context context, boolean defaultValue, boolean newValue) {
        Log.i(TAG, "updateTimeFormat: defaultValue = " + defaultValue + " newValue = " + newValue);
        if (defaultValue == newValue) {
            Log.e(TAG, "updateTimeFormat: ignore!");
            return;
        }
        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24,
                newValue ? "24" : "12");
    }

    public void updateTimeFormat(boolean newValue) {
        Log.i(TAG, "updateTimeFormat: defaultValue = " + timeFormat.getValue() + " newValue = " + newValue);
        if (timeFormat.getValue() == newValue) {
            Log.e(TAG, "updateTimeFormat: ignore!");
            return;
        }
        setTimeFormat(newValue);
        Settings.System.putString(MyApp.get().getContentResolver(), Settings.System.TIME_12_24,
                newValue ? "24" : "12");
    }

    /**
     * Same compare-then-write pattern; the value always goes to the Global table, 1 for on and 0
     * for off.
     */
    private void updateAutoTime(Context context, boolean defaultValue, boolean newValue) {
        Log.i(TAG, "updateAutoTime: defaultValue = " + defaultValue + " newValue = " + newValue);
        if (defaultValue == newValue) {
            Log.e(TAG, "updateAutoTime: ignore!");
            return;
        }
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME, newValue ? 1 : 0);
    }

    /**
     * On legacy devices the AUTO_TIME key is written into the System table, and on other devices
     * into Global. The earlier setAutoTime call has already written the Global value through the
     * private overload.
     */
    public void updateAutoTime(boolean newValue) {
        Log.i(TAG, "updateAutoTime: defaultValue = " + autoTime.getValue() + " newValue = " + newValue);
        if (autoTime.getValue() == newValue) {
            Log.e(TAG, "updateAutoTime: ignore!");
            return;
        }
        setAutoTime(newValue);
        if (DeviceDelegate.isLegacyDevice())
            Settings.System.putInt(MyApp.get().getContentResolver(), Settings.Global.AUTO_TIME, newValue ? 1 : 0);
        else
            Settings.Global.putInt(MyApp.get().getContentResolver(), Settings.Global.AUTO_TIME, newValue ? 1 : 0);
    }

    /**
     * month is taken as 1-based and shifted to Calendar's 0-based MONTH, e.g. month 3 becomes
     * Calendar.MARCH (2). Seconds and milliseconds keep the current values from
     * Calendar.getInstance.
     */
    public void updateCurrentTime(Context context, int year, int month, int day, int hour, int minute) {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        final long when = calendar.getTimeInMillis();
        // The clock is set only while the time in seconds fits in a signed 32-bit int.
        if (when / 1000 < Integer.MAX_VALUE) {
            SystemClock.setCurrentTimeMillis(when);
        }
        long timeMillis = Calendar.getInstance().getTimeInMillis();
        // If the clock now reads more than 1000 ms past the requested time, the set counts as
        // failed. The IOException exists only to print a stack trace, and the method continues.
        if (timeMillis - when > 1000) {
            try {
                throw new IOException("failed to set Date.");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The time is also set through AlarmManager. A "date_settings" broadcast with
        // click=date_change then tells listeners that the date has changed.
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setTime(when);
        Intent intent = new Intent();
        intent.setAction("date_settings");
        intent.putExtra("click", "date_change");
        context.sendBroadcast(intent);
    }

    /**
     * The private overload compares against the value before it is replaced, so the order of these
     * two steps matters. Storing first would make the comparison always equal and skip the system
     * change.
     */
    public void setLocale(String locale) {
        Log.i(TAG, "setLocale: " + locale);

        updateLanguage(this.locale.getValue(), locale);


        this._locale.setValue(locale);
    }

    /**
     * Same order as setLocale: apply the zone using the old value, then store the new one.
     */
    public void setTimeZone(String timeZone) {
        Log.i(TAG, "setTimeZone: " + timeZone);

        updateTimeZones(this.timeZone.getValue(), timeZone);

        this._timeZone.setValue(timeZone);
    }

    public void setTimeFormat(boolean hour24) {
        Log.i(TAG, "setTimeFormat: " + hour24);

        updateTimeFormat(MyApp.get(), this.timeFormat.getValue(), hour24);

        this._timeFormat.setValue(hour24);
    }

    public void setAutoTime(boolean autoTime) {
        Log.i(TAG, "setAutoTime: " + autoTime);

        updateAutoTime(MyApp.get(), this.autoTime.getValue(), autoTime);

        this._autoTime.setValue(autoTime);
    }

    public void setUpdate(boolean update) {
        Log.i(TAG, "setUpdate: " + update);
        this._isUpdate.setValue(update);
    }

    /**
     * Automatic time is switched off before the clock is written, and setAutoTime also stores
     * false in autoTime.
     */
    public void setManualTime(int year, int month, int day, int hour, int minute) {
        Log.i(TAG, "setCurrentTime: year = " + year +
                " month = " + month +
                " day = " + day +
                " hour = " + hour +
                " min = " + minute);
        // 设置全局 autoTime 值为 false，关闭自动获取时间。
        setAutoTime(false);
        updateCurrentTime(MyApp.get(), year, month, day, hour, minute);
    }

    /**
     * Sends the four current choices as the "guideSettings" message, serialized by
     * HttpParams.setGuideParams.
     */
    public void toGUI() {
        Log.i(TAG, "toGUI: ");
        Publisher.getInstance().publish2GUI("guideSettings",
                HttpParams.setGuideParams(
                        locale.getValue(),
                        timeZone.getValue(),
                        timeFormat.getValue(),
                        autoTime.getValue())
                        .toString());

    }

    /**
     * Publishes the given time fields as "currentTime"; nothing is applied locally.
     */
    public void toGUI2(int year, int month, int day, int hour, int minute) {
        Log.i(TAG, "toGUI2: year = " + year +
                " month = " + month +
                " day = " + day +
                " hour = " + hour +
                " min = " + minute);
        Publisher.getInstance().publish2GUI("currentTime",
                HttpParams.setTimeParams(year, month, day, hour, minute).toString());
    }

    /**
     * update the sleep(suspend) time.
     */
    public void setSystemSleepTime(Context context, boolean enable) {
        Log.i(TAG, "setSystemSleepTime: " + enable);
        // Disabling sleep saves the current timeout in Prefs under "sleepTime" and sets
        // SCREEN_OFF_TIMEOUT to Integer.MAX_VALUE. The save is skipped when the timeout is already
        // MAX_VALUE, so a repeated call keeps the earlier saved value instead of overwriting it
        // with MAX_VALUE.
        if (!enable) {
            // Lock the screen so that it will not turn off.
            if (getSystemSleepTime(context) != Integer.MAX_VALUE)
                Prefs.commitInt("sleepTime", getSystemSleepTime(context));
            Settings.System.putInt(context.getContentResolver(),
                    Settings.System.SCREEN_OFF_TIMEOUT, Integer.MAX_VALUE);
        } else {
            // Restore the saved timeout only while the screen is still locked on.
            if (getSystemSleepTime(context) != Integer.MAX_VALUE)
                return;
            // Falls back to 1,800,000 ms (30 minutes) when no timeout was saved.
            Settings.System.putInt(context.getContentResolver(),
                    Settings.System.SCREEN_OFF_TIMEOUT, Prefs.getInt("sleepTime", 1000 * 60 * 30));
        }
    }
}
