package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list of pop_layout under the name its binding and layout give it; the screens that inflate
 * that layout cast it to utils.MyListView, which holds the behaviour.
 */
public class MyListView extends cn.com.garvozo.c9gui.utils.MyListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
