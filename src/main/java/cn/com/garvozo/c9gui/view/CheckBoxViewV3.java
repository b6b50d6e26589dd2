package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.com.garvozo.c9gui.R;

/**
 * The checkbox row of the V3 panel's settings pages.
 */
public class CheckBoxViewV3 extends CheckBoxView {

    public CheckBoxViewV3(Context context) {
        super(context);
    }

    public CheckBoxViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int layoutId() {
        return R.layout.checkbox_layout_v3;
    }
}
