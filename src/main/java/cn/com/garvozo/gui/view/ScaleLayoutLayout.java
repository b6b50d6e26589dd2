/*
 * Subclass of the c9gui ScaleLayoutLayout that adds no behaviour; the one- and two-argument
 * constructors chain down to the three-argument one with null attributes and a zero default style.
 */
package cn.com.garvozo.gui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ScaleLayoutLayout extends cn.com.garvozo.c9gui.view.ScaleLayoutLayout {


    public ScaleLayoutLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScaleLayoutLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleLayoutLayout(Context context) {
        this(context, null);
    }


}
