/*
 * A compound LinearLayout with a label and two EditTexts that together hold a range. getText reads
 * it back as the two texts joined by a colon, so "1024" and "2048" give "1024:2048". setTextView
 * loads values and also attaches a MaxLengthWatcher to each field, while setText only replaces the
 * text. layoutId picks the layout that is inflated, so a subclass can supply another layout with
 * the same view ids.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;

public class RangeView extends LinearLayout {

    private static final String TAG = "RangeView";
    private TextView range_info;
    private EditText rang_ed1, rang_ed2;

    public String getK() {
        return key;
    }

    public void setK(String key) {
        this.key = key;

        Log.i(TAG, "RangeView: k = " + key);

        // Only the two port-range keys switch both fields to the phone input class, which gives a
        // numeric keypad; any other key keeps the layout's input type.
        if (TextUtils.equals(key, "tcp-port-range") || TextUtils.equals(key, "udp-port-range")) {
            rang_ed1.setInputType(InputType.TYPE_CLASS_PHONE);
            rang_ed2.setInputType(InputType.TYPE_CLASS_PHONE);
        }
    }

    private String key;

    public String getL() {
        return label;
    }

    public void setL(String label) {
        this.label = label;
    }

    private String label;

    public void setInfo(String s) {
        range_info.setText(s);
    }

    public RangeView(Context context) {
        this(context, null);

    }

    public RangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // layoutId is a virtual call made from the constructor, so an override must return a
        // constant and not read its own subclass fields, which are not initialised yet at this
        // point.
        LayoutInflater.from(context).inflate(layoutId(), this, true);
        range_info = (TextView) findViewById(R.id.rangeview_info);
        rang_ed1 = (EditText) findViewById(R.id.rang_ed1);
        rang_ed2 = (EditText) findViewById(R.id.rang_ed2);
        // Returning false leaves keys unconsumed, so both fields keep normal editing.
        rang_ed1.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });
        rang_ed2.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });
    }

    public void setTextView(int MaxLength, String s, String num1, String num2) {
        Log.d("RangeView", s+">>>>>>>>>>>>>"+num1 + ">>>>"+num2);
        range_info.setText(s);
        rang_ed1.setText(num1);
        rang_ed2.setText(num2);
        // The watchers are added after setText, so the initial values do not pass through them.
        rang_ed1.addTextChangedListener(new MaxLengthWatcher(MaxLength, rang_ed1, getContext(),num1));
        rang_ed2.addTextChangedListener(new MaxLengthWatcher(MaxLength, rang_ed2, getContext(),num2));
        rang_ed1.setSelection(rang_ed1.getText().toString().length());
        rang_ed2.setSelection(rang_ed2.getText().toString().length());
    }

    public String getText() {
        return rang_ed1.getText().toString() + ":" + rang_ed2.getText().toString();
    }

    public void setText(String num1, String num2) {
        rang_ed1.setText(num1);
        rang_ed2.setText(num2);
        rang_ed1.setSelection(rang_ed1.getText().toString().length());
        rang_ed2.setSelection(rang_ed2.getText().toString().length());
    }

    public void getEditFocus() {
        rang_ed1.requestFocus();
    }

    protected int layoutId() {
        return R.layout.view_range_layout;
    }

}
