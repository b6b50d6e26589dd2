/*
 * Inflates a layout holding one TextView and passes clicks on that text to a single listener
 * registered through setOnClickChangeListener, while setInfo and setTextSize write straight to the
 * same TextView.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;

/**
 * 含有点击事件的TextV
 */
public class ClickTextView extends LinearLayout {

    private TextView cb_getname;

    private OnTextClickListener listener;

    public ClickTextView(Context context) {
        this(context, null);
    }

    public ClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.click_textview, this);

        cb_getname = (TextView) findViewById(R.id.click_textview);

        cb_getname.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A click with no listener registered is ignored.
                if (listener != null) {
                    listener.onClickChanged();
                }
            }
        });
    }
    public void setTextSize(float size){
        cb_getname.setTextSize(size);
    }

    public ClickTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setInfo(String s) {
        cb_getname.setText(s);
    }

    public interface OnTextClickListener {
        void onClickChanged();
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one, and passing null stops
     * click reports.
     */
    public void setOnClickChangeListener(OnTextClickListener listener) {
        this.listener = listener;
    }
}
