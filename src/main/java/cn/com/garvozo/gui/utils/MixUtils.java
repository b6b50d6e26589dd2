package cn.com.garvozo.gui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.bean.CompanyContactBean;
import cn.com.garvozo.gui.bean.LocalContactBean;
import cn.com.garvozo.c9gui.legacy.bean.OnLineMeetingDevicesBean;
import cn.com.garvozo.gui.request.common.CommonRequest;
import cn.com.garvozo.gui.request.common.GetPresentSetRequest;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers shared by the gui screens: navigation, the terminal's reply codes, rates, address checks,
 * and the participant lists that the contact and conference screens share.
 */
public class MixUtils {

    /** Local contacts picked for a meeting. */
    public static List<LocalContactBean> sLocalList = new ArrayList<>();
    /** Enterprise contacts picked for a meeting. */
    public static List<CompanyContactBean> sCompanyList = new ArrayList<>();
    /** Devices online in the current cloud meeting. */
    public static List<OnLineMeetingDevicesBean> sOnLineDevicesList = new ArrayList<>();
    /** Flags set by events and read elsewhere, e.g. "isUpgrade" and "aggressive". */
    public static Map<String, Boolean> mapBoo = new HashMap<>();

    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    /** Opens cls and closes the calling screen, so the screens do not pile up. */
    public static void StartActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
        activity.finish();
    }

    /** As StartActivity, with the "extra" that tells the next screen where it came from. */
    public static void StartActivity(Activity activity, Class<?> cls, String extra) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(Constants.EXTRA, extra);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void StartActivity(Activity activity, Class<?> cls, String extra, String extra2) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(Constants.EXTRA, extra);
        intent.putExtra(Constants.EXTRA2, extra2);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Opens cls and leaves the calling screen to its caller. */
    public static void StartSettingActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /** The terminal's reply codes: "0" done, "1" no such object, "3" not allowed. */
    public static boolean isEquals(JSONObject response) {
        return hasCode(response, "0");
    }

    public static boolean isObject(JSONObject response) {
        return hasCode(response, "1");
    }

    public static boolean isDisable(JSONObject response) {
        return hasCode(response, "3");
    }

    private static boolean hasCode(JSONObject response, String code) {
        try {
            return response.getString("code").equals(code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /** Sends a camera preset command (e.g. "memory_recall", "memory_reset") for preset num. */
    public static void PresentSet(String command, int num) {
        new GetPresentSetRequest().PresentSetRequest(API.IP + "/api/v1/camera/preset/set/", command, num);
    }

    /** Whose camera the controls move: "local" or "farend". */
    public static void cameraNearOrFar(String mode) {
        CommonRequest.getInstance().cameraNearOrFar(mode);
    }

    /** A call rate in kbit/s as the screens show it: 768 gives "768K", 1024 "1M", 1920 "2M". */
    public static String initSpeed(int speed) {
        if (speed == 1024) {
            return "1M";
        } else if (speed == 1536) {
            return "1.5M";
        } else if (speed > 1536 && speed % 960 == 0) {
            return speed / 960 + "M";
        }
        return speed + "K";
    }

    /** The reverse of initSpeed; a text without a unit gives 64. */
    public static int initRate(String rate) {
        if (rate.contains("K")) {
            return Integer.parseInt(rate.substring(0, rate.lastIndexOf("K")));
        } else if (rate.contains("M")) {
            float r = Float.parseFloat(rate.substring(0, rate.lastIndexOf("M")));
            if (r == 1) {
                return 1024;
            } else if (r == 1.5f) {
                return 1536;
            }
            return (int) (960 * r);
        }
        return 64;
    }

    /** The contacts with the first of each uri kept, in order. */
    public static List<LocalContactBean> removeDuplicateCase(List<LocalContactBean> list) {
        Map<String, LocalContactBean> byUri = new LinkedHashMap<>();
        for (LocalContactBean bean : list) {
            if (!byUri.containsKey(bean.getUri())) {
                byUri.put(bean.getUri(), bean);
            }
        }
        return new ArrayList<>(byUri.values());
    }

    /** The terminal reports texts in English; they are shown in the language of the table. */
    public static String getCallReason(String reason) {
        return cn.com.garvozo.c9gui.MyApp.getString(reason);
    }

    public static void callReasonToast(String reason) {
        ToastUtils.ToastError(MyApp.get(), getCallReason(reason));
    }

    public static String presentationToast(String msg) {
        return cn.com.garvozo.c9gui.MyApp.getString(msg);
    }

    public static String activationCodeToast(String msg) {
        return cn.com.garvozo.c9gui.MyApp.getString(msg);
    }

    public static void closeSoftKeyboard(Context context, View view) {
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /** True while something (the keyboard) covers more of the bottom of the window than the navigation bar does. */
    public static boolean isSoftShowing(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decor.getWindowVisibleDisplayFrame(rect);
        int bottomInset = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowInsets insets = decor.getRootWindowInsets();
            if (insets != null) {
                bottomInset = insets.getStableInsetBottom();
            }
        }
        return decor.getHeight() - rect.bottom > bottomInset;
    }

    /** The battery icon for a charge in percent, one level each 10 (icon_electric_level0 to 10). */
    public static Drawable getBatteryDrawable(Context context, int capacity) {
        int level = capacity / 10;
        if (level < 0 || level > 10) {
            level = 0;
        }
        int icon = context.getResources().getIdentifier("icon_electric_level" + level, "mipmap", context.getPackageName());
        return context.getResources().getDrawable(icon);
    }

    /** Days in a month (1 to 12) of a year. */
    public static int getMonthOfDay(int year, int month) {
        switch (month) {
            case 2:
                return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    public static boolean isboolIp(String ip) {
        return ip != null && IPV4.matcher(ip).matches();
    }

    public static boolean isValidIpv6Addr(String ip) {
        if (ip == null || !ip.contains(":") || !ip.matches("[0-9a-fA-F:.]+")) {
            return false;
        }
        try {
            return InetAddress.getByName(ip).getAddress().length == 16;
        } catch (Exception e) {
            return false;
        }
    }

    /** True when a typed group of an address is a number from 0 to 255. */
    public static boolean checkInputValue(String value) {
        try {
            int number = Integer.parseInt(value);
            return number >= 0 && number <= 255;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The user part of an account such as "sip:1001@host". */
    public static String splitAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return account;
        }
        String user = account.startsWith("sip:") ? account.substring(4) : account;
        int at = user.indexOf('@');
        return at < 0 ? user : user.substring(0, at);
    }

    /** The "third-display-output" value for a layout item: its key, also when given its English title. */
    public static String ThirdDisplay(String layout) {
        switch (layout) {
            case "Main HDMI input":
                return "HdmiIn";
            case "Main video output":
                return "MainVideoOutput";
            case "Secondary video output":
                return "AssiVideoOutput";
            case "Third video input":
                return "SDIIn";
            default:
                return layout;
        }
    }
}
