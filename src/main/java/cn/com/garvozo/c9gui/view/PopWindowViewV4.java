/*
 * A PopWindowView variant that supplies popwindow_view_layout_v4; when flag is true, the pop_info
 * padding is cleared on all sides. A click builds a PopWindowToolV3 from the list, the current
 * choice text and choice_type, as PopWindowViewV3 does.
 */
package cn.com.garvozo.c9gui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.utils.PopWindowToolV3;

public class PopWindowViewV4 extends PopWindowView {
    public PopWindowViewV4(Context context, Activity activity, boolean flag) {
        super(context, activity);
        if (flag) {
            TextView info = (TextView) findViewById(R.id.pop_info);
            info.setPadding(0, 0, 0, 0);
        }
    }

    public PopWindowViewV4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View view) {
        PopWindowToolV3 tool = new PopWindowToolV3(activity);
        tool.initPopupWindow(list, choice_info.getText().toString(), choice_type);
    }

    @Override
    protected int layoutId() {
        return R.layout.popwindow_view_layout_v4;
    }

}
