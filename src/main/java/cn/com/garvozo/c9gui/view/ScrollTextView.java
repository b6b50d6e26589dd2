package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that scrolls when it is longer than its place, whether or not it has focus.
 */
public class ScrollTextView extends AppCompatTextView {

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    /** Any speed but 0 keeps the text scrolling (at the marquee's own pace); 0 holds it still. */
    public void setSpeed(int speed) {
        setSelected(speed != 0);
    }
}
