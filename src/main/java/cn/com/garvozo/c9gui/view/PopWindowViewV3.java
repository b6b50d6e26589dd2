/*
 * A PopWindowView variant that supplies popwindow_view_layout_v3 through layoutId, sizes the
 * pop_info text to px26 and indents sub-items by px108. A click creates a PopWindowToolV3 on the
 * activity and passes it the list, the current choice text and choice_type.
 */
package cn.com.garvozo.c9gui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.utils.PopWindowToolV3;

public class PopWindowViewV3 extends PopWindowView {
    public PopWindowViewV3(Context context, Activity activity, boolean isSubitem) {
        super(context, activity);
        TextView info = (TextView) findViewById(R.id.pop_info);
        // COMPLEX_UNIT_PX is needed because getDimension already returns pixels, and the default
        // sp unit would scale the size again.
        info.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.px26));
        if (isSubitem) {
            // isSubitem only adds a left indent; without it the layout's padding stays.
            info.setPadding((int) getContext().getResources().getDimension(R.dimen.px108), 0, 0, 0);
        }
    }

    public PopWindowViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View view) {
        PopWindowToolV3 tool = new PopWindowToolV3(activity);
        tool.initPopupWindow(list, choice_info.getText().toString(), choice_type);

    }

    @Override
    protected int layoutId() {
        return R.layout.popwindow_view_layout_v3;

    }


}
