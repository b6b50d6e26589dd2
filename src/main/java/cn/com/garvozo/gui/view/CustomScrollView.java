package cn.com.garvozo.gui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The gui screens' name for cn.com.garvozo.c9gui.view.CustomScrollView (call statistics panel).
 */
public class CustomScrollView extends cn.com.garvozo.c9gui.view.CustomScrollView {

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
