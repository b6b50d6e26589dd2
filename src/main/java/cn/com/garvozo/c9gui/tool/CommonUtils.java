/*
 * Reports whether the device model string exactly matches one of three listed model names.
 */
package cn.com.garvozo.c9gui.tool;

import com.zalmezo.gui.sdk.device.DeviceDelegate;

public class CommonUtils {

    public static boolean is3588Type() {
        return DeviceDelegate.getDeviceModel().equals("T631P") || DeviceDelegate.getDeviceModel().equals("T730P") || DeviceDelegate.getDeviceModel().equals("CX310");
    }
}
