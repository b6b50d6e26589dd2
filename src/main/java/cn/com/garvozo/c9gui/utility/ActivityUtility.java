/*
 * Launches activities from the context returned by MyApp.get() and checks whether a service is
 * running. Each start method builds an Intent against that context and adds
 * FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a non-Activity
 * context. Each start method returns true as soon as startActivity has been called, so the result
 * carries no information.
 */
package cn.com.garvozo.c9gui.utility;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import cn.com.garvozo.c9gui.MyApp;

import com.zalmezo.utility.Logger;

import java.util.List;

public class ActivityUtility {
    protected static final Logger log = Logger.get(ActivityUtility.class);

    public static <ACTIVITY extends Activity> boolean startFromTop(Class<ACTIVITY> targetActivity) {
        return startFromTop(targetActivity, 0);
    }

    /**
     * SINGLE_TOP reuses an instance already at the top of its task instead of stacking a second
     * one; the caller's flags are ORed in, and 0 adds none.
     */
    public static <ACTIVITY extends Activity> boolean startFromTop(Class<ACTIVITY> targetActivity,
                                                                   int flags) {
        log.i("startFromTop", ", targetActivity: ", targetActivity);
        Intent intent = new Intent(MyApp.get(), targetActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(flags);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 前台切换到intent，如果在service里 需要有"Intent.FLAG_ACTIVITY_NEW_TASK" flag， 否则不需要
        MyApp.get().startActivity(intent);
        return true;
    }


    public static <ACTIVITY extends Activity> boolean startNewTask(Class<ACTIVITY> targetActivity) {
        log.i("startNewTask", ", targetActivity: ", targetActivity);
        Intent intent = new Intent(MyApp.get(), targetActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.get().startActivity(intent);
        return true;
    }

    public static <ACTIVITY extends Activity> boolean startNewTaskWithExtra(Class<ACTIVITY> targetActivity, String extra) {
        log.i("startNewTask", ", targetActivity: ", targetActivity);
        Intent intent = new Intent(MyApp.get(), targetActivity);
        // The string travels under the key "extra", so the started activity must read that exact
        // key.
        intent.putExtra("extra", extra);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.get().startActivity(intent);
        return true;
    }

    public static boolean checkService(String className, Context ctx) {
        ActivityManager myManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 100 running services are examined; a match beyond them is missed and
        // false is returned.
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(100);
        for (int i = 0; i < runningService.size(); i++) {
            // Substring match, so a short name such as a package prefix matches any service whose
            // class name contains it.
            if (runningService.get(i).service.getClassName().contains(className)) {
                return true;
            }
        }
        return false;
    }
}
