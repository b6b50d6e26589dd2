package cn.com.garvozo.gui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame whose height follows its width at 16:9, for video.
 */
public class FrameLayout16pro9 extends FrameLayout {

    public FrameLayout16pro9(Context context) {
        super(context);
    }

    public FrameLayout16pro9(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayout16pro9(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY));
    }
}
