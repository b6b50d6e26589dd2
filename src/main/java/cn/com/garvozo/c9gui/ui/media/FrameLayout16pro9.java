package cn.com.garvozo.c9gui.ui.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame for a video picture: as wide as it is given and 16:9 high (from its height when only
 * that is fixed).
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
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = height * 16 / 9;
        } else {
            height = width * 9 / 16;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
