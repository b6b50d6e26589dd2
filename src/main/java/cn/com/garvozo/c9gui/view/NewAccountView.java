/*
 * A compound LinearLayout that pairs a label TextView with an EditText holding a value, and keeps
 * a key and a label string alongside through setK and setL. Callers fill it with setText or
 * setInfo and read it back with getText. The view registers itself as the EditText's TextWatcher
 * in the constructor, so every change to the field calls the registered OnAccountChangeListener.
 * That covers typed input and also setText calls, so a listener set before setText is notified by
 * that call too.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;

public class NewAccountView extends LinearLayout implements TextWatcher {

    private TextView entry_info;
    private EditText entry_number;
    private String number;
    private OnAccountChangeListener listener;
    private String key;
    private String label;
    private View v_line;
    private LinearLayout ll_item;
    private LinearLayout ll_parent;

    public String getK() {
        return key;
    }

    public void setK(String key) {
        this.key = key;
    }

    public String getL() {
        return label;
    }

    public void setL(String label) {
        this.label = label;
    }

    public NewAccountView(Context context) {
        this(context, null);
    }

    public NewAccountView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.new_accountview_layout, this);
        entry_number = (EditText) findViewById(R.id.entry_number);
        entry_info = (TextView) findViewById(R.id.entry_info);
        v_line = findViewById(R.id.v_line);
        ll_item = findViewById(R.id.ll_item);
        ll_parent = findViewById(R.id.ll_parent);
        // Registered once here, so the watcher lasts as long as the view, and onTextChanged below
        // forwards each change.
        entry_number.addTextChangedListener(this);
        // Returning false leaves every key event unconsumed, so the EditText still handles input
        // normally.
        entry_number.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });

    }

    public void setTextColor(int textColor) {
        entry_number.setTextColor(textColor);
        entry_info.setTextColor(textColor);
        v_line.setBackgroundColor(textColor);
    }

    /**
     * visible takes a View visibility constant and is applied to both the divider and the item
     * row, while ll_parent is always forced to VISIBLE whatever is passed.
     */
    public void setBackgroundColor(int backgroundColor,int visible) {
        v_line.setBackgroundColor(backgroundColor);
        v_line.setVisibility(visible);
        ll_item.setVisibility(visible);
        ll_parent.setVisibility(VISIBLE);
    }
    public void getFocus() {
        entry_number.requestFocus();
    }

    public void setFoucus(boolean edit) {
        entry_number.setFocusable(edit);
    }

    public String getText() {
        return entry_number.getText().toString();
    }

    public void setText(String text, String number) {
        this.number = number;
        entry_info.setText(text);
        entry_number.setText(number);
        // Moves the cursor to the end of the new text, so typing appends rather than inserting at
        // the start.
        entry_number.setSelection(entry_number.getText().toString().length());
    }

    public void setText(String number) {
        this.number = number;
        entry_number.setText(number);
        entry_number.setSelection(entry_number.getText().toString().length());
    }

    public void setInfo(String text) {
        entry_info.setText(text);
        entry_number.setSelection(entry_number.getText().toString().length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // listener stays null until setOnTextChangeListener is called, and changes made before
        // that notify no one.
        if (listener != null) {
            listener.onCheckedChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setOnTextChangeListener(OnAccountChangeListener l) {
        listener = l;
    }

    public interface OnAccountChangeListener {
        void onCheckedChanged();
    }
}
