/*
 * Labelled text entry inflated from view_entry2_layout, with the same setText overloads as
 * EntryView but no change listener of its own. Length limits and the isAlert flag come only from
 * the MaxLengthWatcher instances that the length-taking overloads attach to the field.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;

public class EntryView2 extends LinearLayout {
    private EditText entry_number;
    private TextView entry_info;
    private String k;
    private String l;

    public EntryView2(Context context) {
        this(context, null);
    }

    public EntryView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_entry2_layout, this);
        entry_number = (EditText) findViewById(R.id.entry_number);
        entry_info = (TextView) findViewById(R.id.entry_info);
        entry_number.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
                return false;
            }
        });
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public String getL() {
        return l;
    }

    public String getText() {
        return entry_number.getText().toString();
    }

    public void setL(String l) {
        this.l = l;
    }

    public void setText(String info, String num, int length) {
        entry_info.setText(info);
        entry_number.setText(num);
        // Attached after the text is set, with num as its starting value, so later text differing
        // from num sets isAlert; each call adds one more watcher.
        entry_number.addTextChangedListener(new MaxLengthWatcher(length, entry_number, getContext(), num));
        entry_number.setSelection(entry_number.getText().length());
    }

    public void setText(String num, int length) {
        entry_number.setText(num);
        // No starting value is passed, so the watcher compares against "" and any non-empty edit
        // sets isAlert.
        entry_number.addTextChangedListener(new MaxLengthWatcher(length, entry_number, getContext()));
        entry_number.setSelection(entry_number.getText().length());
    }

    public void setText(String info, String num) {
        entry_info.setText(info);
        entry_number.setText(num);
        entry_number.setSelection(entry_number.getText().length());
    }

    public void setText(String num) {
        // Changes only the field text; the label and cursor position stay as they were.
        entry_number.setText(num);
    }

    public void setInfo(String info) {
        entry_info.setText(info);
    }

}
