package cn.com.garvozo.gui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The gui screens' name for cn.com.garvozo.c9gui.view.CustomEditText.
 */
public class CustomEditText extends cn.com.garvozo.c9gui.view.CustomEditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
