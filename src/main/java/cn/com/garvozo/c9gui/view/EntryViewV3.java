/*
 * EntryView variant that inflates view_entry_layout_v3 through its layoutId override and, when
 * built in code, resizes the label and can indent it as a sub-item.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;

public class EntryViewV3 extends EntryView {


    public EntryViewV3(Context context, boolean isSubitem) {
        super(context);

        TextView entry_info = (TextView) findViewById(R.id.entry_info);
        entry_info.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.px26));
        if (isSubitem) {
            // Left padding only; top, right and bottom padding become 0.
            entry_info.setPadding((int) (getContext().getResources().getDimension(R.dimen.px108)), 0, 0, 0);
        }
    }

    public EntryViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected int layoutId() {
        return R.layout.view_entry_layout_v3;
    }
}
