package cn.com.garvozo.c9gui.legacy.utils;

import android.app.Activity;

/**
 * The drop-down chooser under a text field: the gui screens' PopWindowUtils.
 */
public class PopWindowUtil extends cn.com.garvozo.gui.utils.PopWindowUtils {
    public PopWindowUtil(Activity activity) {
        super(activity);
    }
}
