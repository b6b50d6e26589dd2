/*
 * Subclass of SpinView that changes only the layout id it reports, returning
 * view_amount_layout_v3; both constructors pass straight to the parent.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.com.garvozo.c9gui.R;

public class SpinViewV3 extends SpinView {

    public SpinViewV3(Context context) {
        super(context);
    }

    public SpinViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int layoutId() {
        return R.layout.view_amount_layout_v3;
    }
}
