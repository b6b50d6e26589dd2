package cn.com.garvozo.c9gui.legacy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;
import cn.com.garvozo.c9gui.global.viewmodel.GuideViewModel;
import cn.com.garvozo.c9gui.legacy.bean.ChoiceBean;
import cn.com.garvozo.c9gui.legacy.request.common.CommonRequest;
import cn.com.garvozo.c9gui.legacy.request.common.GetPresentSetRequest;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.view.AccountView;
import cn.com.garvozo.c9gui.view.PopWindowView;
import cn.com.garvozo.c9gui.view.SpinView;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * The panel's shared helpers: screen starts, reply checks, address checks and the app-wide
 * registries that screens share by key.
 */
public class MixUtils {
    private static final String TAG = "MixUtils";
    private static final Pattern IPV4 = Pattern.compile(
            "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}");
    private static final String PRESET_SET = "/api/v1/camera/preset/set/";

    public static Map<String, Integer> mapInt = new HashMap<>();
    public static Map<String, Boolean> mapBoo = new HashMap<>();
    public static Map<String, String> mapDv = new HashMap<>();
    public static Map<String, SpinView> mapSv = new LinkedHashMap<>();
    public static Map<String, PopWindowView> mapCv = new LinkedHashMap<>();
    public static Map<String, AccountView> mapAv = new LinkedHashMap<>();
    public static Map<String, EditText> mapEd = new LinkedHashMap<>();
    public static List<ChoiceBean> mcbList = new ArrayList<>();
    /** The call rates the terminal offers, in kbit/s, as numeric strings. */
    public static List<String> mSpList = new ArrayList<>();

    private static MixUtils instance;

    public static synchronized MixUtils getInstance() {
        if (instance == null) {
            instance = new MixUtils();
        }
        return instance;
    }

    /**
     * Starts the screen; the first value goes in the extra "extra", the second in "extra2", where
     * the screens read them.
     */
    public static void StartActivity(Context context, Class<?> cls, String... extras) {
        Intent intent = new Intent(context, cls);
        if (extras.length > 0) {
            intent.putExtra("extra", extras[0]);
        }
        if (extras.length > 1) {
            intent.putExtra("extra2", extras[1]);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens settings on top of the current screen, which stays below it. */
    public static void StartSettingActivity(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }

    /** The terminal's reply succeeded: code 0. */
    public static boolean isEquals(JSONObject response) {
        return Util.isEquals(response);
    }

    /** The terminal's reply: the object does not exist (code 1). */
    public static boolean isObject(JSONObject response) {
        return Util.isObject(response);
    }

    /** The terminal's reply: the operation is forbidden (code 3). */
    public static boolean isDisable(JSONObject response) {
        return Util.isDisable(response);
    }

    public static int initRate(String rate) {
        return Util.initRate(rate);
    }

    public static String initSpeed(int speed) {
        return Util.initSpeed(speed);
    }

    public static Drawable getBatteryDrawable(Context context, int capacity) {
        return Util.getBatteryDrawable(context, capacity);
    }

    public static void closeSoftKeyboard(Context context, View view) {
        Util.closeSoftKeyboard(context, view);
    }

    public static boolean isNull(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The text holds an IPv4 address (as the terminal's other screens check it). */
    public static boolean isboolIp(String ip) {
        if (ip == null || ip.length() < 7 || ip.length() > 15) {
            return false;
        }
        return IPV4.matcher(ip).matches();
    }

    public static boolean isValidIpv6Addr(String ip) {
        if (ip == null || !ip.contains(":")) {
            return false;
        }
        try {
            return InetAddress.getByName(ip) instanceof Inet6Address;
        } catch (Exception e) {
            return false;
        }
    }

    /** One octet typed in an address box: a number from 0 to 255. */
    public static boolean checkInputValue(String value) {
        try {
            int n = Integer.parseInt(value.trim());
            return n >= 0 && n <= 255;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Whether the address answers; only the host part of "host:port" is tried. */
    public static boolean startPing(String address) {
        String host = address.trim();
        int colon = host.indexOf(':');
        if (colon > 0 && host.indexOf(':', colon + 1) < 0) {
            host = host.substring(0, colon);
        }
        try {
            boolean reachable = InetAddress.getByName(host).isReachable(3000);
            Log.i(TAG, "startPing: " + host + " " + reachable);
            return reachable;
        } catch (Exception e) {
            Log.e(TAG, "startPing: " + host + " " + e);
            return false;
        }
    }

    public static boolean isAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The IPv4 address of the named interface, e.g. "eth0", or null. */
    public static String getIpAddress(String name) {
        return cn.com.garvozo.c9gui.utils.MixUtils.getIpAddress(name);
    }

    /** Keeps the soft keyboard from the field while the remote's input key is used. */
    public static void setEdKeyevent(EditText editText) {
        cn.com.garvozo.c9gui.utils.MixUtils.setEdKeyevent(editText);
    }

    /** Days in the current month. */
    public static int getMonthOfDay() {
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Days in the month (1 to 12) of the year. */
    public static int getMonthOfDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Sets the panel's clock; month is 1-based. */
    public static void setDateTime(Context context, int year, int month, int day, int hour, int minute) {
        GlobalViewModelProvider.get().get(GuideViewModel.class)
                .updateCurrentTime(context, year, month, day, hour, minute);
    }

    /** The account shown for a registration: the user part of "user@server". */
    public static String splitAccount(String account) {
        if (account == null) {
            return "";
        }
        int at = account.indexOf('@');
        return at < 0 ? account : account.substring(0, at);
    }

    /** Sets the terminal's camera control mode ("direct" or "indirect"). */
    public static void cameraControl(String mode) {
        CommonRequest.getInstance().cameraControl(mode);
    }

    /** Sends a preset command (e.g. "memory_reset") for one preset number. */
    public static void PresentSet(Context context, String command, int preset) {
        new GetPresentSetRequest(context).PresentSetRequest(PRESET_SET, command, preset);
    }

    /**
     * The remote control has no '.' key and reports its '*' key as KEYCODE_PERIOD: after the key
     * went up, the character it typed before the cursor becomes the one the field means, '#' a '.'
     * and '.' a '*'.
     */
    public void setValueConversion(int keyCode, EditText editText) {
        char typed;
        char meant;
        if (keyCode == KeyEvent.KEYCODE_POUND) {
            typed = '#';
            meant = '.';
        } else if (keyCode == KeyEvent.KEYCODE_PERIOD) {
            typed = '.';
            meant = '*';
        } else {
            return;
        }
        int cursor = editText.getSelectionStart();
        CharSequence text = editText.getText();
        if (cursor > 0 && text.charAt(cursor - 1) == typed) {
            editText.getText().replace(cursor - 1, cursor, String.valueOf(meant));
        }
    }
}
