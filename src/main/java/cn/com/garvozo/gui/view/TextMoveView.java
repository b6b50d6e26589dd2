package cn.com.garvozo.gui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The gui screens' name for cn.com.garvozo.c9gui.view.TextMoveView, the row of picked names.
 */
public class TextMoveView extends cn.com.garvozo.c9gui.view.TextMoveView {

    public TextMoveView(Context context) {
        super(context);
    }

    public TextMoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextMoveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
