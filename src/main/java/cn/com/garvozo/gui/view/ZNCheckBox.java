package cn.com.garvozo.gui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * Plain CheckBox; every constructor goes through the three-argument one, with the platform checkbox
 * style when none is given.
 */
public class ZNCheckBox extends CheckBox {
    public ZNCheckBox(final Context context) {
        this(context, null);
    }

    public ZNCheckBox(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public ZNCheckBox(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }
}
