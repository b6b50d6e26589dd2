/*
 * Keeps a stack of activities that callers push and remove by hand; the last one pushed is the
 * top. It can also finish activities from the top down. The singleton and the static stack are
 * both created lazily without locking, and the stack appears only on the first push, so readers
 * return null or 0 before that. currActivity records the last activity passed to popActivity, not
 * the top of the stack.
 */
package cn.com.garvozo.c9gui.tool;

import android.app.Activity;

import java.util.Stack;

/**
 * 页面管理
 */
public class ActivitysManager {
    /**
     * Last activity handed to popActivity, whether or not it was on the stack.
     */
    private Activity currActivity;
    private static ActivitysManager instance;
    private static Stack<Activity> activityStack;
    private static final String TAG = "ActivitysManager";

    private ActivitysManager() {

    }

    /**
     * Lazy creation without synchronization.
     */
    public static ActivitysManager getActivityManager() {
        if (instance == null) {
            instance = new ActivitysManager();
        }
        return instance;
    }

    /**
     * 功能描述:获取最上层Activity
     */
    public Activity currentActivity() {
        if (activityStack == null || activityStack.empty()) {
            return null;
        }
        return activityStack.lastElement();
    }


    /**
     * 功能描述:从堆栈移除指定的Activity
     */
    public void popActivity(Activity activity) {
        // currActivity is updated even when the activity was not on the stack.
        if (activity != null && activityStack != null ) {
            if (activityStack.contains(activity)) {
                activityStack.remove(activity);
            }
            this.currActivity = activity;
        }
    }

    /**
     * Removes the activity from the stack without finishing it. It reads activityStack without a
     * null check, so a push must have happened first.
     */
    public void destoryActivity(Activity activity) {
        if (activity == null) {
            return;

        }
        if (activityStack.contains(activity)) {
            activityStack.remove(activity);
        }
    }

    /**
     * Same removal as destoryActivity, then finishes the activity.
     */
    public void destoryingActivity(Activity activity) {
        if (activity == null) {
            return;

        }
        if (activityStack.contains(activity)) {
            activityStack.remove(activity);
        }
        activity.finish();
    }

    /**
     * 功能描述:添加一个新的Activity到堆栈
     */
    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        // Duplicates are ignored, so an activity appears on the stack at most once.
        if (!activityStack.contains(activity))
        {
            activityStack.add(activity);
        }

    }

    /**
     * 除外 PopAllActivityExceptOne
     */
    public void popAllActivityExceptOne(Class c) {
        // Each pass finishes and removes the current top, so the loop ends. With stack [Main, A,
        // B] and c = Main, it finishes B, then A, then stops at Main.
        while (true){
            Activity activity = currentActivity();
            if (activity == null) {
                break;
            }
            if (activity.getClass().equals(c)) {
                break;
            }
            destoryingActivity(activity);
        }
    }

    public void popAllActivity(){
        // No class equals null, so every activity on the stack is finished.
        popAllActivityExceptOne(null);
    }

    public Activity getCurrentActivity() {
        return currActivity;
    }

    public int getActivityStackSize() {
        if (activityStack != null) {
            return activityStack.size();
        }
        return 0;
    }

}
