/*
 * Wraps a label and an editable field inflated from accountpassview_layout. It reports every text
 * change to an optional OnAccountChangeListener and sets the isAlert flag through PrefsTool when
 * the field's text departs from the value last set in code. setText stores that value in str
 * before updating the field, so afterTextChanged, which the view receives as the field's own
 * TextWatcher, can tell programmatic updates from edits.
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
import cn.com.garvozo.c9gui.utils.PrefsTool;

public class AccountPassView extends LinearLayout implements TextWatcher {
    private EditText entry_number;
    private TextView entry_info;
    private OnAccountChangeListener listener;
    private String k;
    private String l;
    /**
     * Value last passed to setText, compared against the field in afterTextChanged; it starts
     * null, so before any setText every change sets isAlert.
     */
    private String str;
    private Context mContext;

    public AccountPassView(Context context) {
        this(context, null);
        mContext = context;
    }

    public AccountPassView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.accountpassview_layout, this);
        entry_number = (EditText) findViewById(R.id.entry_number);
        entry_info = (TextView) findViewById(R.id.entry_info);
        // Registered once here, so setText calls as well as typing reach afterTextChanged and the
        // listener.
        entry_number.addTextChangedListener(this);

        entry_number.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
                return false;
            }

        });
    }

    /**
     * Only 1 gives grey; every other value, including 0, gives white.
     */
    public void setColorText(int i) {
        if (i == 1) {
            entry_number.setTextColor(mContext.getResources().getColor(R.color.grey));
        } else {
            entry_number.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    public void setFoucus(boolean foucus) {
        entry_number.setFocusable(foucus);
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
        // Assigned before the field changes so the afterTextChanged triggered by the next line
        // finds equal text and does not set isAlert; the listener is still notified.
        str = num;
        entry_info.setText(info);
        entry_number.setText(num);
        entry_number.setSelection(entry_number.getText().toString().length());
    }
    public void setText(String num) {
        str = num;
        entry_number.setText(num);
        entry_number.setSelection(entry_number.getText().toString().length());
    }
    public void setInfo(String info) {
        entry_info.setText(info);
        entry_number.setSelection(entry_number.getText().toString().length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // s is still the old text here; when all of it is being replaced, the cursor goes to its end.
        if (count == s.length()) {
            entry_number.setSelection(s.length());
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: after setText("label", "1234"), typing "12345" sets isAlert to true; deleting
        // back to "1234" writes nothing, so an earlier true stays.
        if (!s.toString().equals(str)) {
            PrefsTool.put("isAlert", true);
        }
        if (listener != null) {
            listener.onCheckedChanged();
        }

    }

    public interface OnAccountChangeListener {
        public void onCheckedChanged();
    }

}
