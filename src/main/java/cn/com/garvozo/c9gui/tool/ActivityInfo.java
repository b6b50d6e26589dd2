/*
 * Tracks the application's live activities by registering lifecycle callbacks once at init:
 * activities are added on creation and removed on destruction. getTopActivity returns the most
 * recently created one that is neither finishing nor destroyed. The list is static and
 * synchronized, and getTopActivity reads it directly, so it returns null until init has run and an
 * activity has been created.
 */
package cn.com.garvozo.c9gui.tool;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityInfo {
    private static ActivityInfo instance;

    /**
     * Throws when init has not been called, rather than returning null.
     */
    @Nullable
    public static ActivityInfo getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized");
        }
        return instance;
    }

    /**
     * Must be called exactly once; a second call throws.
     */
    public static void init(@NonNull Application application) {
        if (instance != null) {
            throw new IllegalStateException("Already initialized");
        }
        instance = new ActivityInfo(application);
    }

    @Nullable
    public static Activity getTopActivity() {
        // The list lock is held for the whole walk, so adds and removes from other threads cannot
        // shift indices midway. Scanning from the end finds the newest first: with [A, B] and B
        // finishing, it returns A.
        synchronized (allActivities) {
            for (int i = allActivities.size() - 1; i >= 0; --i) {
                Activity activity = allActivities.get(i);
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    return activity;
                }
            }
        }
        return null;
    }

    private final Application.ActivityLifecycleCallbacks activityLifecycleCallback = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            allActivities.add(activity);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            allActivities.remove(activity);
        }
    };

    /**
     * Static and created at class load, so it exists before the callback instance above can add to
     * it.
     */
    private static List<Activity> allActivities = Collections.synchronizedList(new ArrayList<Activity>());

    private ActivityInfo(@NonNull Application application) {
        application.registerActivityLifecycleCallbacks(activityLifecycleCallback);
    }
}
