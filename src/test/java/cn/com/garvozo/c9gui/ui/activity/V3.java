package cn.com.garvozo.c9gui.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.common.Constants;

import com.zalmezo.guisdk.http.APIRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.Duration;

/** What the V3 panel's tests share: the login's address, the main looper's clock, the screens' texts. */
public final class V3 {

    private V3() {
    }

    /**
     * Points the panel at the terminal stand-in, as a login to 127.0.0.1 does, for a C9 terminal:
     * its device-info (C9-vhd-C8-C8) posted to the stand-in, and the model the login reads from it.
     */
    public static void loggedIn() {
        StandIn.start();
        StandIn.post("/api/v1/sysinfo/set/0/", "[{\"k\":\"device-info\",\"v\":\"C9-vhd-C8-C8\"}]");
        APIRequest.getInstance().setIp("127.0.0.1");
        Constants.TERMINAL_MODE = "C9";
        Constants.DeviceINFO = "vhd_C8";
    }

    /** Lets the main looper's clock run on by the given time, then runs what is due. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity that the activity started of the given class, skipping the others. */
    public static Intent started(Activity activity, Class<?> type) {
        Intent[] found = new Intent[1];
        StandIn.await(() -> {
            pass(100);
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The value of the setting k in the terminal's list at path, as text (null while there is none). */
    public static String value(String path, String k) {
        try {
            JSONArray items = new JSONObject(StandIn.get(path)).getJSONArray("v");
            for (int i = 0; i < items.length(); i++) {
                if (k.equals(items.getJSONObject(i).getString("k"))) {
                    return items.getJSONObject(i).get("v").toString();
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /** Whether a shown view below root has this text. */
    public static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
