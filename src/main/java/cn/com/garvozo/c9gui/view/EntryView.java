/*
 * Labelled text entry inflated from the layout given by layoutId, with optional byte-length limits
 * added through MaxLengthWatcher and an optional change listener. The view registers itself as a
 * TextWatcher only when setOnTextChangeListener is called, so without a listener no change
 * callbacks of its own run. The setText overloads that take a length each add a new
 * MaxLengthWatcher, which installs the limit filter and sets isAlert when the text leaves the
 * given starting value.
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

public class EntryView extends LinearLayout implements TextWatcher {
    private EditText entry_number;
    private TextView entry_info;
    private OnAccountChangeListener listener;
    private String k;
    private String l;

    public EntryView(Context context) {
        this(context, null);
    }

    public EntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls the overridable layoutId, which is how EntryViewV3 swaps in its own layout; that
        // layout must still hold entry_number and entry_info.
        LayoutInflater.from(context).inflate(layoutId(), this, true);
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
        // Added after setText, so the new watcher does not see the initial num, which becomes its
        // starting value for the isAlert check; watchers from earlier calls stay registered, so
        // repeated calls stack them.
        entry_number.addTextChangedListener(new MaxLengthWatcher(length, entry_number, getContext(), num));
        entry_number.setSelection(entry_number.getText().length());
    }

    /**
     * As setText(info, num, length), for an entry whose caller shows the limit as its hint.
     */
    public void setText(String info, String num, int length, boolean limitShown) {
        setText(info, num, length);
    }

    public void setHint(String hint) {
        entry_number.setHint(hint);
    }

    public void setText(String num, int length) {
        entry_number.setText(num);
        // Passes no starting value, so the watcher compares against "" and any later non-empty
        // text sets isAlert.
        entry_number.addTextChangedListener(new MaxLengthWatcher(length, entry_number, getContext()));
        entry_number.setSelection(entry_number.getText().length());
    }

    public void setText(String info, String num) {
        entry_info.setText(info);
        entry_number.setText(num);
        entry_number.setSelection(entry_number.getText().length());
    }

    public void setText(String num) {
        // Unlike the other overloads, leaves the label and the cursor position unchanged.
        entry_number.setText(num);
    }

    public void setInfo(String info) {
        entry_info.setText(info);
    }

    public void setOnTextChangeListener(OnAccountChangeListener listener) {
        this.listener = listener;
        // Removing first keeps a second call from registering this view twice and firing the
        // listener twice per change.
        entry_number.removeTextChangedListener(this);
        entry_number.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // When all of the old text is being replaced, the cursor goes to its end.
        if (count == s.length()) {
            entry_number.setSelection(s.length());
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (listener != null)
            listener.onCheckedChanged();
    }

    protected int layoutId() {
        return R.layout.view_entry_layout;
    }

    public interface OnAccountChangeListener {
        public void onCheckedChanged();
    }

}
