/*
 * Holds one process-wide IDevice chosen from Build.MODEL on first request, and setDeviceMode can
 * replace it by mode name at any time. Both paths synchronize on the class and write the volatile
 * field, so getDeviceInstance returns whichever instance was set last. Calling setDeviceMode
 * before the first getDeviceInstance skips model-based selection entirely.
 */
package com.zalmezo.device.legacy;

import android.content.Context;
import android.os.Build;
import android.util.Log;

/**
 * <p>用于构造提供对应设备实现的工厂，根据Build中的设备型号或者设置模式来创建对应的设备实现。</p>
 */
public class DeviceFactory {
    static volatile IDevice mInstance;
    static String TAG = DeviceFactory.class.getSimpleName();

    /**
     * 获取设备实现实例。实例只能初始化一次。多次调用该方法只会返回单一实例。
     *
     * @param context 上下文。
     * @return 对应设备实现{@link IDevice}的实例。
     */
    public static IDevice getDeviceInstance(Context context) {
        // Double-checked locking: the volatile read avoids locking once an instance exists, and
        // the second check inside the lock stops two racing callers from both creating one.
        if (mInstance == null) {
            synchronized (DeviceFactory.class) {
                if (mInstance == null) {
                    // An unlisted model matches no case, so mInstance stays null and null is
                    // returned, and the next call tries again. For example, a Build.MODEL of "c4z"
                    // yields a plain T4, while "c4pro" yields C4Plus.
                    switch (Build.MODEL) {
                        case "DT100":
                            Log.i(TAG, "device is " + Build.MODEL + ", need call setDeviceMode. ");
                            mInstance = new DT100(context,Build.MODEL);
                            break;
                        case "C10":
                            Log.i(TAG, "device is " + Build.MODEL + ", need call setDeviceMode. ");
                            mInstance = new C10(context,Build.MODEL);
                            break;
                        case "C9":
                            Log.i(TAG, "device is " + Build.MODEL + ", need call setDeviceMode. ");
                            mInstance = new C9(context,Build.MODEL);
                            break;

                        case "nb6797_6c_m":
                            mInstance = new T4(context,Build.MODEL);
                            break;
                        case "c4pro":
                            mInstance =  new C4Plus(context,Build.MODEL);
                            break;
                        case "c4z":
                            mInstance =  new T4(context,Build.MODEL);
                            break;
                        case "T632":
                            mInstance =  new T6(context,Build.MODEL);
                            break;
                    }
                }
            }
        }
        return mInstance;
    }

    /**
     * 设置设备实现模式。主要用于某一设备规格下存在两种以上设备实现的切换,如C9系列。
     * 切换后可通过  {@link #getDeviceInstance(Context)}获取对应设置的设备实现。
     *
     * @param mode 模式。
     */
    public static void setDeviceMode(Context context, String mode) {
        Log.i(TAG, "setDeviceMode() called with: model = [" + mode + "]");

        synchronized (DeviceFactory.class) {

            // Each known mode builds a fresh instance and replaces any existing one, while an
            // unknown mode leaves the current instance unchanged. "P51" and "CW30" both map to
            // C10, and every instance still gets Build.MODEL as its model string, not the mode.
            switch (mode) {
                case "CW10":
                    mInstance = new CW10(context,Build.MODEL);
                    break;
                case "P51":
                case "CW30":
                    mInstance = new C10(context,Build.MODEL);
                    break;
                case "P31":
                    mInstance = new P31(context,Build.MODEL);
                    break;
                case "C8S":
                    mInstance = new C8S(context,Build.MODEL);
                    break;
                default:
                    break;
            }

        }
    }
}
