/*
 * Labelled text entry inflated from new_accountpassview_layout that notifies an optional
 * OnAccountChangeListener after every change to its field. The view registers itself as the
 * field's TextWatcher in the constructor, so both typing and setText reach afterTextChanged.
 * Unlike AccountPassView, no isAlert flag is written on change, though setText still stores the
 * given value in str.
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

public class NewAccountPassView extends LinearLayout implements TextWatcher {
    private EditText entry_number;
    private TextView entry_info;
    private OnAccountChangeListener listener;
    private String k;
    private String l;
    private String str;
    private Context mContext;

    public NewAccountPassView(Context context) {
        this(context, null);
        mContext = context;
    }

    public NewAccountPassView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.new_accountpassview_layout, this);
        entry_number = (EditText) findViewById(R.id.entry_number);
        entry_info = (TextView) findViewById(R.id.entry_info);
        // Registered once here, so every setText call, not only typing, ends in a listener
        // callback.
        entry_number.addTextChangedListener(this);

        entry_number.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
                return false;
            }

        });
    }

    public void setFoucus(boolean foucus) {
        // Passing false stops the field from taking focus; its text can still be changed through
        // setText.
        entry_number.setFocusable(foucus);
    }


    public void setTextColor(int type) {
        // Only 1 selects grey; any other value selects white.
        if (type == 1)
            entry_number.setTextColor(mContext.getResources().getColor(R.color.grey));
        else
            entry_number.setTextColor(mContext.getResources().getColor(R.color.white));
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

    public void setOnTextChangeListener(OnAccountChangeListener listener) {
        this.listener = listener;
    }

    public void setText(String info, String num) {
        str = num;
        entry_info.setText(info);
        entry_number.setText(num);
        // Moves the cursor after the last character so further typing appends.
        entry_number.setSelection(entry_number.getText().toString().length());
    }

    public void setText(String num) {
        str = num;
        entry_number.setText(num);
        entry_number.setSelection(entry_number.getText().toString().length());
    }

    public void setInfo(String info) {
        entry_info.setText(info);
        // Only the label changes, but the cursor is still moved to the end of the field text.
        entry_number.setSelection(entry_number.getText().toString().length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // s is the text before the change; when all of it is being replaced, the cursor goes to
        // its end.
        if (count == s.length()) {
            entry_number.setSelection(s.length());
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once the Editable holds its final text, so getText inside the listener returns the
        // new value.
        if (listener != null) {
            listener.onCheckedChanged();
        }

    }

    public interface OnAccountChangeListener {
        public void onCheckedChanged();
    }

}
