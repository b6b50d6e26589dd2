/*
 * Creates and holds one process-wide instance; each init call replaces the previous one, and
 * getInstance returns null until the first call. Building the instance sets up SoftApController
 * and then the device delegate, using a model name read from a system property. Callers watch
 * status, which starts at UNINITIALIZED. They then call start to hand a timeout and callback to
 * InitializationInternal, and read the shared Config, whose isFirstStart defaults to false.
 */
package com.zalmezo.gui.sdk.init;

import android.content.Context;
import android.os.Build;

import com.zalmezo.gui.sdk.device.DeviceDelegate;
import com.zalmezo.gui.sdk.network.SoftApController;
import com.zalmezo.utility.SystemProperty;
import com.zalmezo.utility.livedata.MutableNonNullLiveData;
import com.zalmezo.utility.livedata.NonNullLiveData;

public class Initialization {
    /**
     * Null until init runs; a second init call overwrites it, so earlier references go stale.
     */
    private static Initialization instance;

    public static void init(Context applicationContext) {
        instance = new Initialization(applicationContext);
    }

    public static Initialization getInstance() {
        return instance;
    }

    public enum Status {
        UNINITIALIZED, SUCCEEDED, FAILED,
    }

    /**
     * Package code writes through _status, while outside code only sees the read-only status view
     * of the same object.
     */
    final MutableNonNullLiveData<Status> _status = new MutableNonNullLiveData<>(Status.UNINITIALIZED);
    public final NonNullLiveData<Status> status = _status;

    public static class Config {
        public boolean isFirstStart;

        public Config(boolean isFirstStart) {
            this.isFirstStart = isFirstStart;
        }
    }

    /**
     * Package-private, so package code can swap or edit it; getConfig hands out this same object.
     */
    Config config = new Config(false);

    private final Context context;
    private final InitializationInternal internal;

    private Initialization(Context context) {
        this.context = context;
        internal = new InitializationInternal(context);

        // SoftApController is initialized before initDevice, so the device setup below runs after
        // it.
        SoftApController.Companion.init(context);

        initDevice();
    }

    /**
     * Hands the timeout and callback straight to the internal initializer.
     */
    public void start(int timeout, Callback callback) {
        internal.init(timeout, callback);
    }

    public Config getConfig() {
        return config;
    }

    private void initDevice() {
        // the factory that setDeviceModel calls builds the device's managers on this context
        DeviceDelegate.init(context);
        String deviceModel = SystemProperty.get("ro.vhd.product.model");
        // An empty vendor model falls back to the build model before the model is stored.
        if (deviceModel.isEmpty()) {
            deviceModel = Build.MODEL;
        }
        DeviceDelegate.setDeviceModel(deviceModel);
    }

    public interface Callback {
        void onComplete(Config config);

        void onTimeout();

        void onFail(Exception e);
    }
}
