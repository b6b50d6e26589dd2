package cn.com.garvozo.c9gui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.IEthernetManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.ArrayList;
import java.util.List;

import cn.com.garvozo.c9gui.legacy.state.MeetingStateProvider;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.tool.ActivityInfo;

import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric starts this in place of MyApp (its Test&lt;Application&gt; convention). The terminals and
 * panels have an ethernet port, and the GUI SDK's start builds the device's network manager on the
 * "ethernet" system service, which Robolectric's system lacks: the machine gets a plain one (it
 * holds no configuration) before the app starts.
 *
 * <p>The app's singletons outlive a test, while Robolectric drops the main looper's queue and
 * starts a new app for the next one. So that no test leaves work or screens behind for the next,
 * the app's end runs what is due on the main looper, closes the screens still open and drops the
 * requests still in the app's Volley queue.
 */
public class TestMyApp extends MyApp {

    private final List<Activity> open = new ArrayList<>();
    private final List<Activity> started = new ArrayList<>();
    private final List<Activity> resumed = new ArrayList<>();

    @Override
    public void onCreate() {
        ShadowServiceManager.addBinderService(Context.ETHERNET_SERVICE, IEthernetManager.class,
                ReflectionHelpers.createNullProxy(IEthernetManager.class));
        // each test's application is a new process to the watch of live screens, which starts once,
        // and to the meeting state, whose calls an earlier test may have left without their end
        ReflectionHelpers.setStaticField(ActivityInfo.class, "instance", null);
        ReflectionHelpers.setStaticField(MeetingStateProvider.class, "mInstance", null);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                open.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                open.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                started.add(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumed.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                resumed.remove(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                started.remove(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        });
        super.onCreate();
        // and a new process shows the notices, which a screen closed at an earlier test's end (the
        // upgrade screen as it pauses) may have held back
        ToastUtils.enable();
    }

    @Override
    public void onTerminate() {
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException e) {
            Log.w("TestMyApp", "after the test", e);
        }
        List<Activity> left = new ArrayList<>(open);
        for (int i = left.size() - 1; i >= 0; i--) {
            try {
                // paused and stopped first, as Android closes a screen: what they stop (a screen's
                // timers) would go on in the next tests
                if (resumed.contains(left.get(i))) {
                    InstrumentationRegistry.getInstrumentation().callActivityOnPause(left.get(i));
                }
                if (started.contains(left.get(i))) {
                    InstrumentationRegistry.getInstrumentation().callActivityOnStop(left.get(i));
                }
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(left.get(i));
            } catch (RuntimeException e) {
                Log.w("TestMyApp", "closing " + left.get(i), e);
            }
        }
        // an answer still on its way would be delivered on the next test's main looper: Volley skips
        // a cancelled request's
        getRequest().cancelAll(request -> true);
        getRequest().stop();
        super.onTerminate();
    }
}
