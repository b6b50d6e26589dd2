package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The root of the login screen (activity_login_info): a LinearLayout that the window resizes when
 * the soft keyboard opens.
 */
public class ResizeLinearLayout extends LinearLayout {

    public ResizeLinearLayout(Context context) {
        super(context);
    }

    public ResizeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
