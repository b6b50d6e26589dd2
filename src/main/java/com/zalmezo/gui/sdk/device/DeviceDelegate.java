/*
 * Static holder for the app context and the Device built for a model. init must run before
 * setDeviceModel, because the stored context is passed to DeviceFactory. After that, the display
 * name, the key mapper and the internal mic and camera checks all go through the device.
 * isLegacyDevice and isExitAvailable read only the platform build and a system property.
 */
package com.zalmezo.gui.sdk.device;

import android.content.Context;
import android.os.Build;

import com.zalmezo.device.DeviceFactory;
import com.zalmezo.device.core.Device;
import com.zalmezo.device.key.KeyMapper;
import com.zalmezo.utility.SystemProperty;

import java.util.Arrays;
import java.util.List;

public class DeviceDelegate {

    private static Context context;
    public static List<String> deviceWithMic = Arrays.asList("T730");
    public static List<String> deviceWithCamera = Arrays.asList("T730", "C2", "C2H");

    public static void init(Context context){
        DeviceDelegate.context = context;
    }

    public static void setDeviceModel(String deviceModel) {
        device = DeviceFactory.get(context, deviceModel);
    }

    public static void setDisplayName(String displayName) {
        getDevice().setDisplayName(displayName);
    }

    public static String getDisplayName() {
        return getDevice().getDisplayName();
    }

    private static Device device;

    /**
     * Every device-backed call except getDeviceModel goes through here, so using them before
     * setDeviceModel fails with this message.
     */
    public static Device getDevice() {
        if (device == null) {
            throw new IllegalStateException("Device not initialized, call setDeviceModel to initialize device");
        }
        return device;
    }

    public static String getDeviceModel() {
        return device.getModel();
    }

    /**
     * True for API level 15 or lower, or when the build model is exactly C9 or C10.
     */
    public static boolean isLegacyDevice() {
        return Build.VERSION.SDK_INT <= 15 || Build.MODEL.equals("C9") || Build.MODEL.equals("C10");
    }

    public static boolean isExitAvailable() {

        return SystemProperty.get("persist.vhd.videoconf.guimode").equals("nonexclusive");
    }

    public static KeyMapper getKeyMapper() {
        return getDevice().getKeyMapper();
    }

    /**
     * Requires setDeviceModel first, because getDeviceModel reads the field directly. For example,
     * model C2 has a camera but no mic.
     */
    public static boolean hasInternalMic() {
        return deviceWithMic.contains(getDeviceModel());
    }

    public static boolean hasInternalCamera() {
        return deviceWithCamera.contains(getDeviceModel());
    }
}
