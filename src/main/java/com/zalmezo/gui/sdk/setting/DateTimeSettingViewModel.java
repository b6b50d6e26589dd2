/*
 * Time-zone, 12/24-hour and automatic-time settings. Every method that reads or writes Android
 * settings uses a Context supplied by bindContext, so those methods throw NullPointerException
 * before binding or after unbindContext. The time zone can be changed for this process only
 * through setTimeZone, or system-wide through AlarmManager with setSystemTimeZone. update does
 * nothing.
 */
package com.zalmezo.gui.sdk.setting;

import android.app.AlarmManager;
import android.content.Context;
import android.provider.Settings;

import com.zalmezo.gui.sdk.device.DeviceDelegate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DateTimeSettingViewModel extends BaseSettingViewModel {
    @Override
    public void update() {

    }

    /**
     * Set by bindContext and cleared by unbindContext, so the view model holds no Context between
     * them.
     */
    private Context context;

    public void bindContext(Context context) {
        this.context = context;
    }

    public void unbindContext() {
        context = null;
    }

    public TimeZone getTimeZone() {
        return Calendar.getInstance().getTimeZone();
    }

    public String getTimeZoneString() {
        Calendar calendar = Calendar.getInstance();
        TimeZone tz = calendar.getTimeZone();
        // The long daylight name is used when the current instant falls in daylight time, for
        // example Central European Summer Time instead of Central European Standard Time.
        return tz.getDisplayName(tz.inDaylightTime(new Date()), TimeZone.LONG);
    }

    public List<TimeZone> getAvailableTimeZoneList() {
        // A new list each call, with one TimeZone for each ID the runtime knows.
        String[] availableIDs = TimeZone.getAvailableIDs();
        List<TimeZone> timezoneList = new ArrayList<>();
        for (String id : availableIDs) {
            timezoneList.add(TimeZone.getTimeZone(id));
        }

        return timezoneList;
    }

    public void setTimeZone(TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(timeZone);
        // TimeZone.setDefault changes the default zone for this process only; the device setting
        // stays as it is.
        TimeZone.setDefault(timeZone);
    }

    public void setSystemTimeZone(TimeZone timeZone) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // AlarmManager.setTimeZone changes the system zone and takes the zone ID, for example
        // Europe/Berlin.
        alarmManager.setTimeZone(timeZone.getID());
    }

    public boolean isTimeFormat12() {
        // True only for the stored value "12"; "24" or an unset value gives false.
        return "12".equals(Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24));
    }

    public void setTimeFormat12() {
        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "12");
    }

    public void setTimeFormat24() {
        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "24");
    }

    public boolean isAutoUpdateTime() {
        boolean isAuto = false;
        try {
            // Any positive value counts as automatic. If the setting is missing, the exception is
            // printed and false is returned.
            isAuto = Settings.System.getInt(context.getContentResolver(), Settings.System.AUTO_TIME) > 0;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return isAuto;
    }

    public void setAutoUpdateTime(boolean value) {
        // Stored as 1 for automatic and 0 for manual; legacy devices keep the key in the System
        // table, all others in the Global table.
        if (DeviceDelegate.isLegacyDevice())
            Settings.System.putInt(context.getContentResolver(), Settings.System.AUTO_TIME, value ? 1 : 0);
        else
            Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME, value ? 1 : 0);
    }
}
