/*
 * Drives a device LED through two system properties, one holding the action and one the color, and
 * can take and restore a snapshot of them. The single setters skip empty values, so an empty
 * string never clears a property. saveLedState copies both properties into fields and raises
 * needRecoverLed. recoverLedState writes back the non-empty ones and lowers the flag;
 * clearLedState discards the snapshot. The network callbacks choose a color by exact model name.
 */
package cn.com.garvozo.c9gui.tool;

import android.text.TextUtils;
import android.util.Log;

import com.zalmezo.gui.sdk.device.DeviceDelegate;
import com.zalmezo.utility.SystemProperty;

public class LedManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile LedManager mInstance = null;
    private static final String TAG = "LEDManger";

    private LedManager() {
    }

    /**
     * System property key holding the LED action; the one below holds the color.
     */
    private static final String LED_CMD_ACTION = "vhd.led.action";

    private static final String LED_CMD_COLOR = "vhd.led.color";

    public static final String LED_ACTION_OFF = "off";

    public static final String LED_ACTION_BLINK = "blink";

    public static final String LED_ACTION_ON = "on";

    public static final String LED_ACTION_BREATH = "breath";

    public static final String LED_ACTION_TRACK = "track";

    public static final String LED_COLOR_RED = "red";

    public static final String LED_COLOR_GREEN = "green";

    public static final String LED_COLOR_BLUE = "blue";

    public static final String LED_COLOR_WHITE = "white";

    public static final String LED_COLOR_YELLOW = "yellow";

    public static final String LED_COLOR_ORANGE = "orange";

    public static final String LED_COLOR_PURPLE = "purple";

    public static final String LED_COLOR_GOLD = "gold";

    /**
     * Snapshot taken by saveLedState. An empty string means there is nothing to restore for that
     * part.
     */
    private String nextLedAction = "";
    private String nextLedColor = "";

    /**
     * Raised by saveLedState and lowered by recoverLedState and clearLedState; callers read it to
     * decide whether a restore is pending.
     */
    public boolean needRecoverLed = false;

    /**
     * The lock is taken only while the instance is still null; the second check stops two threads
     * from both creating one.
     */
    public static LedManager getInstance() {
        if (mInstance == null) {
            synchronized (LedManager.class) {
                if (mInstance == null) {
                    mInstance = new LedManager();
                }
            }
        }

        return mInstance;
    }

    private String getDeviceModle() {
        return DeviceDelegate.getDeviceModel();
    }

    /**
     * @describe: 获取当前led灯状态
     **/
    public String getCurrentLedAction() {
        return SystemProperty.get(LED_CMD_ACTION);
    }

    /**
     * @describe: 获取当前led灯颜色
     **/
    public String getCurrentLedColor() {
        return SystemProperty.get(LED_CMD_COLOR);
    }

    /**
     * @describe: 设置LED灯动作
     **/
    public void setLedAction(String action) {
        if (!TextUtils.isEmpty(action)) {
            SystemProperty.set(LED_CMD_ACTION, action);
        }
    }

    public void setLedColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            SystemProperty.set(LED_CMD_COLOR, color);
        }
    }

    public void setLed(String action, String color) {
        Log.i(TAG, "setLed: " + "action: " + action + " color: " + color);
        // Both values are required: with action "on" and an empty color, nothing is written at
        // all.
        if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(color)) {
            setLedAction(action);
            setLedColor(color);
        }

    }

    /**
     * @describe: 保存当前LED灯状态
     **/
    public void saveLedState() {
        needRecoverLed = true;
        // Reads the properties at call time; a second save overwrites the first snapshot.
        nextLedAction = getCurrentLedAction();
        nextLedColor = getCurrentLedColor();
        Log.i(TAG, "saveLedState: " + "action: " + nextLedAction + " color: " + nextLedColor);
    }

    /**
     * @describe: 恢复LED灯状态
     **/
    public void recoverLedState() {
        // Each part is restored independently, so a snapshot with only an action still restores
        // that action.
        if (!TextUtils.isEmpty(nextLedAction)) {
            setLedAction(nextLedAction);
        }
        if (!TextUtils.isEmpty(nextLedColor)) {
            setLedColor(nextLedColor);
        }
        needRecoverLed = false;
        Log.i(TAG, "recoverLedState: " + "action: " + nextLedAction + " color: " + nextLedColor);
    }

    /**
     * @describe: 取消恢复LED灯状态
     **/
    public void clearLedState() {
        needRecoverLed = false;
        nextLedColor = "";
        nextLedAction = "";

    }

    /**
     * @describe: 设备连接网络成功
     **/
    public void onNetWorkSuccess() {
        // T730 and T631 get blue, and T632 and T635 get green. Any other model leaves the LED
        // unchanged.
        if (TextUtils.equals(getDeviceModle(), "T730")) {
            setLed(LED_ACTION_ON, LED_COLOR_BLUE);
        } else if (TextUtils.equals(getDeviceModle(), "T632") || DeviceDelegate.getDeviceModel().equals("T635")) {
            setLed(LED_ACTION_ON, LED_COLOR_GREEN);
        } else if (DeviceDelegate.getDeviceModel().equals("T631")) {
            setLed(LED_ACTION_ON, LED_COLOR_BLUE);
        }
    }

    /**
     * @describe: 设备连接网络失败
     **/
    public void onNetWorkError() {
        // Uses the same model-to-color mapping as onNetWorkSuccess.
        if (TextUtils.equals(getDeviceModle(), "T730")) {
            setLed(LED_ACTION_ON, LED_COLOR_BLUE);
        } else if (TextUtils.equals(getDeviceModle(), "T632") || DeviceDelegate.getDeviceModel().equals("T635")) {
            setLed(LED_ACTION_ON, LED_COLOR_GREEN);
        } else if (DeviceDelegate.getDeviceModel().equals("T631")) {
            setLed(LED_ACTION_ON, LED_COLOR_BLUE);
        }
    }
}
