/*
 * Holds the guide's locale, time zone, 24-hour flag, auto-time flag and update flag as LiveData,
 * seeded from current system defaults. Each setter first passes the stored value and the new value
 * to an update method. That method skips the system write when the two are equal, and the setter
 * then stores the new value. Because the setters use setValue, they must run on the main thread.
 * toGUI and toGUI2 publish the stored settings or a given time through Publisher.
 * setSystemSleepTime saves the screen-off timeout to Prefs and restores it from there.
 */
package cn.com.garvozo.gui.activity.settings.viewmodel;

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

import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.guard.Publisher;
import cn.com.garvozo.gui.request.HttpParams;
import com.zalmezo.device_manger.utils.Prefs;
import cn.com.garvozo.gui.utils.ThreadPoolManager;
import cn.com.garvozo.gui.utils.UpdateLanguageUtils;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class GuideViewModel extends ViewModel {
    public static final String TAG = "GuideViewModel";
    private final MutableLiveData<String> _locale = new MutableLiveData<String>();
    public final LiveData<String> locale = _locale;

    private final MutableLiveData<String> _timeZone = new MutableLiveData<String>();
    public final LiveData<String> timeZone = _timeZone;

    private final MutableLiveData<Boolean> _timeFormat = new MutableLiveData<Boolean>();
    public final LiveData<Boolean> timeFormat = _timeFormat;

    private final MutableLiveData<Boolean> _autoTime = new MutableLiveData<Boolean>();
    public final LiveData<Boolean> autoTime = _autoTime;

    private final MutableLiveData<Boolean> _isUpdate = new MutableLiveData<Boolean>();
    public final LiveData<Boolean> isUpdate = _isUpdate;

    /**
     * postValue stores values on a later main-thread pass, so getValue returns null if it is read
     * before that pass.
     */
    public GuideViewModel() {
        _locale.postValue(Locale.getDefault().toString());
        _timeZone.postValue(TimeZone.getDefault().getID());
        _timeFormat.postValue(getDefaultTimeFormat(MyApp.get()));
        _autoTime.postValue(getDefaultAutoTime(MyApp.get()));
        _isUpdate.postValue(false);
    }

    /**
     * A null context yields false, meaning 12-hour format.
     */
    private boolean getDefaultTimeFormat(Context context) {
        if (context == null) {
            return false;
        }
        return DateFormat.is24HourFormat(context);
    }

    private boolean getDefaultAutoTime(Context context) {
        if (context == null) {
            return false;
        }
        try {
            // AUTO_TIME above 0 counts as on. If the setting is missing, SettingNotFoundException
            // is logged and false is returned.
            return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME) > 0;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    private int getSystemSleepTime(Context context) {
        // The value is in milliseconds, and it falls back to 1 when the setting does not exist.
        int sleepTime = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 1);
        Log.i(TAG, "getSystemSleepTime: sleepTime = " + sleepTime);
        return sleepTime;
    }

    private void updateLanguage(String defaultValue, String newValue) {
        Log.i(TAG, "updateLanguage: defaultValue = " + defaultValue + " newValue = " + newValue);
        // An unchanged value, including both being null, skips every system call.
        if (TextUtils.equals(defaultValue, newValue)) {
            Log.e(TAG, "updateLanguage: ignore!");
            return;
        }
        // Works through the system-wide IActivityManager so that the whole device's configuration
        // is read, not only this app's.
        final IActivityManager am = ActivityManagerNative.getDefault();
        try {
            Configuration config = am.getConfiguration();
            // Only the listed strings change config.locale. Any other value leaves the current
            // locale, but the config is still passed on below.
            switch (newValue) {
                case "en":
                case "en_US":
                    config.locale = Locale.US;
                    break;
                case "zh_CN":
                case "zh_CN_#Hans":
                    config.locale = Locale.SIMPLIFIED_CHINESE;
                    break;
                case "zh_TW":
                    config.locale = Locale.TRADITIONAL_CHINESE;
                    break;
            }
            // From API 24 (N) the config goes to createConfigurationContext; older versions push
            // it with IActivityManager.updateConfiguration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                MyApp.get().createConfigurationContext(config);
            } else {
                am.updateConfiguration(config);
            }
            // UpdateLanguageUtils.updateLanguage runs on a ThreadPoolManager worker with the same
            // string-to-Locale mapping. It is not queued if a RemoteException was thrown earlier.
            ThreadPoolManager.getInstance().executeTask(new Runnable() {
                @Override
                public void run() {
                    switch (newValue) {
                        case "en":
                        case "en_US":
                            UpdateLanguageUtils.updateLanguage(Locale.US);
                            break;
                        case "zh_CN":
                        case "zh_CN_#Hans":
                            UpdateLanguageUtils.updateLanguage(Locale.SIMPLIFIED_CHINESE);
                            break;
                        case "zh_TW":
                            UpdateLanguageUtils.updateLanguage(Locale.TRADITIONAL_CHINESE);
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
        // Takes an ID such as "America/New_York". No change is made if the alarm service is
        // unavailable.
        AlarmManager alarm = (AlarmManager) MyApp.get().getSystemService(Context.ALARM_SERVICE);
        if (alarm != null)
            alarm.setTimeZone(newValue);
    }

    private void updateTimeFormat(Context context, boolean defaultValue, boolean newValue) {
        Log.i(TAG, "updateTimeFormat: defaultValue = " + defaultValue + " newValue = " + newValue);
        if (defaultValue == newValue) {
            Log.e(TAG, "updateTimeFormat: ignore!");
            return;
        }
        // TIME_12_24 stores the text "24" or "12", not a number.
        Settings.System.putString(context.getContentResolver(),
                Settings.System.TIME_12_24,
                newValue ? "24" : "12");
    }

    private void updateAutoTime(Context context, boolean defaultValue, boolean newValue) {
        Log.i(TAG, "updateAutoTime: defaultValue = " + defaultValue + " newValue = " + newValue);
        if (defaultValue == newValue) {
            Log.e(TAG, "updateAutoTime: ignore!");
            return;
        }
        // Writing Global AUTO_TIME needs a system-level permission, and it stores 1 for on and 0
        // for off.
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME, newValue ? 1 : 0);
    }

    private void updateCurrentTime(Context context, int year, int month, int day, int hour, int min) {
        Calendar ca = Calendar.getInstance();
        ca.set(Calendar.YEAR, year);
        // The caller passes a 1-based month, while Calendar months are 0-based. For example, 3
        // becomes index 2, March. Seconds and milliseconds keep the current values from
        // getInstance.
        ca.set(Calendar.MONTH, month - 1);
        ca.set(Calendar.DATE, day);
        ca.set(Calendar.HOUR_OF_DAY, hour);
        ca.set(Calendar.MINUTE, min);
        long when = ca.getTimeInMillis();
        // The clock is set only when the seconds count is below Integer.MAX_VALUE, so it fits a
        // 32-bit value.
        if (when / 1000 < Integer.MAX_VALUE) {
            SystemClock.setCurrentTimeMillis(when);
        }
        long now = Calendar.getInstance().getTimeInMillis();
        // If the clock, read back, is more than one second later than the requested time, the set
        // did not take. This is only logged, and the steps below still run.
        if (now - when > 1000) {
            try {
                throw new IOException("failed to set Date.");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setTime(when);
        Intent intent = new Intent();
        intent.setAction("date_settings");
        intent.putExtra("click", "date_change");
        context.sendBroadcast(intent);
    }

    public void setLocale(String locale) {
        Log.i(TAG, "setLocale: " + locale);
        // The old value must be read before _locale is overwritten; otherwise updateLanguage would
        // always see equal values and skip the change.
        updateLanguage(this.locale.getValue(), locale);
        _locale.setValue(locale);
    }

    public void setTimeZone(String timeZone) {
        Log.i(TAG, "setTimeZone: " + timeZone);
        updateTimeZones(this.timeZone.getValue(), timeZone);
        _timeZone.setValue(timeZone);
    }

    public void setTimeFormat(boolean timeFormat) {
        Log.i(TAG, "setTimeFormat: " + timeFormat);
        // getValue is unboxed to a primitive boolean here, so it must already be non-null, after
        // the constructor's postValue has been applied.
        updateTimeFormat(MyApp.get(),this.timeFormat.getValue(), timeFormat);
        _timeFormat.setValue(timeFormat);
    }

    public void setAutoTime(boolean autoTime) {
        Log.i(TAG, "setAutoTime: " + autoTime);
        updateAutoTime(MyApp.get(),this.autoTime.getValue(), autoTime);
        _autoTime.setValue(autoTime);
    }

    public void setUpdate(boolean isUpdate) {
        Log.i(TAG, "setUpdate: " + isUpdate);
        _isUpdate.setValue(isUpdate);
    }

    public void setManualTime(int year, int month, int day, int hour, int min) {
        Log.i(TAG, "setCurrentTime: year = " + year +
                " month = " + month +
                " day = " + day +
                " hour = " + hour +
                " min = " + min);
        // Auto time is switched off first, so the system's automatic time does not override the
        // manual clock.
        setAutoTime(false);
        updateCurrentTime(MyApp.get(), year, month, day, hour, min);
    }

    public void toGUI() {
        Log.i(TAG, "toGUI: ");
        // Sends the four stored values under the "guideSettings" topic, as the string form of
        // HttpParams.setGuideParams.
        Publisher.getInstance().publish2GUI("guideSettings",
                HttpParams.setGuideParams(locale.getValue(),
                        timeZone.getValue(),
                        timeFormat.getValue(),
                        autoTime.getValue())
                        .toString());
    }

    public void toGUI2(int year, int month, int day, int hour, int min) {
        Log.i(TAG, "toGUI2: " +
                "year = " + year +
                " month = " + month +
                " day = " + day +
                " hour = " + hour +
                " min = " + min);
        // Sends the given time under the "currentTime" topic, as the string form of
        // HttpParams.setTimeParams. The device clock is not touched.
        Publisher.getInstance().publish2GUI("currentTime",
                HttpParams.setTimeParams(year, month, day, hour, min)
                        .toString());
    }

    public void setSystemSleepTime(Context context, boolean enable) {
        Log.i(TAG, "setSystemSleepTime: " + enable);
        if (!enable) {
            // Saves the current timeout, unless it is already Integer.MAX_VALUE, and then sets
            // Integer.MAX_VALUE, which keeps the screen on.
            if (getSystemSleepTime(context) != Integer.MAX_VALUE)
                Prefs.commitInt("sleepTime", getSystemSleepTime(context));
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, Integer.MAX_VALUE);
        } else {
            // The timeout is restored only while it is still Integer.MAX_VALUE. It uses the saved
            // "sleepTime", or 1000 * 60 * 30 = 1,800,000 ms (30 minutes) when nothing was saved.
            if (getSystemSleepTime(context) == Integer.MAX_VALUE) {
                Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT,
                        Prefs.getInt("sleepTime", 1000 * 60 * 30));
            }
        }
    }

}
