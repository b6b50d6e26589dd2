package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * {@link cn.com.garvozo.gui.view.CustomScrollView} that also says when it has reached its top or
 * its bottom.
 */
public class CustomScrollView extends cn.com.garvozo.gui.view.CustomScrollView {

    private OnScrollChangeListener listener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener == null) {
            return;
        }
        if (t == 0) {
            listener.onScrollToStart();
        } else if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            listener.onScrollToEnd();
        }
    }

    public interface OnScrollChangeListener {
        void onScrollToStart();

        void onScrollToEnd();
    }
}
