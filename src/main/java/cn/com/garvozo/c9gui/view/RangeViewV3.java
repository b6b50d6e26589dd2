/*
 * Same two-field range view as RangeView, but its constructors inflate view_range_layout_v3
 * through the overridden layoutId.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.com.garvozo.c9gui.R;

public class RangeViewV3 extends RangeView {

    public RangeViewV3(Context context) {
        super(context);
    }

    public RangeViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int layoutId() {
        return R.layout.view_range_layout_v3;
    }
}
