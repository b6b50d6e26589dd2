/*
 * A compound row that inflates accountview_layout and shows an editable number field, a label, and
 * a divider line under them. Callers fill it through setText or setInfo and read the typed value
 * back with getText. They can also attach a key and a label string, which the view only stores for
 * them. Every change to the number text, whether typed or set in code, is passed to the registered
 * OnAccountChangeListener.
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
import cn.com.garvozo.c9gui.utils.MixUtils;

public class AccountView extends LinearLayout implements TextWatcher {
    private EditText entry_number;
    private TextView entry_info;
    private View v_line;
    private LinearLayout ll_item,ll_parent;
    private OnAccountChangeListener listener;
    /**
     * text holds the last value passed to setText and is not updated when the user types; getText
     * reads the live field instead.
     */
    private String text,accountKey,accountLabel;

    public AccountView(Context context) {
        this(context,null);
    }

    public AccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's children directly to this view, so
        // the findViewById calls below must run after it.
        LayoutInflater.from(context).inflate(R.layout.accountview_layout,this);
        entry_number = (EditText) findViewById(R.id.entry_number);
        entry_info = (TextView) findViewById(R.id.entry_info);
        v_line = findViewById(R.id.v_line);
        ll_item = (LinearLayout) findViewById(R.id.ll_item);
        ll_parent = (LinearLayout) findViewById(R.id.ll_parent);
        // Because this watcher is registered here, each setText call below also triggers
        // onTextChanged and, through it, the listener.
        entry_number.addTextChangedListener(this);
        MixUtils.setEdKeyevent(entry_number);
        // Returning false consumes no key, so every key still reaches the EditText's default
        // handling.
        entry_number.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });
    }

    /**
     * 更改字体的颜色
     * @param colorNumber EditTex字体颜色
     */
    public void setTextColor(int colorNumber){
        entry_number.setTextColor(colorNumber);
        entry_info.setTextColor(colorNumber);
        v_line.setBackgroundColor(colorNumber);
    }

    /**
     * Greys the number out (1, while it is filled in for the user) or shows it white (any other
     * value), as AccountPassView does.
     */
    public void setColorText(int i) {
        entry_number.setTextColor(getResources().getColor(i == 1 ? R.color.grey : R.color.white));
    }

    /**
     * 更改分割线背景的颜色 ,控制分割线的显示与隐藏
     * @param color 颜色参数
     */
    public void setBackgroundColor(int color,int visible){
        v_line.setBackgroundColor(color);
        v_line.setVisibility(visible);
        ll_item.setVisibility(visible);
        // The parent container is made visible whatever visible is, so passing View.GONE hides
        // only the line and the item row, not the whole view.
        ll_parent.setVisibility(View.VISIBLE);
    }

    public void getFocus(){
        entry_number.requestFocus();
    }

    public void setFoucus(boolean bool){
        entry_number.setFocusable(bool);
    }
    public String getK() {
        return accountKey;
    }

    public void setK(String accountKey) {
        this.accountKey = accountKey;
    }

    public String getL() {
        return accountLabel;
    }

    public String getText() {
        return entry_number.getText().toString();
    }

    public void setL(String accountLabel) {
        this.accountLabel = accountLabel;
    }

    public void setText(String info ,String number) {
        this.text = number;
        entry_info.setText(info);
        entry_number.setText(number);
        // Moves the caret to the end of what the field now holds; after setting "1234" it sits at
        // index 4.
        entry_number.setSelection(entry_number.getText().toString().length());
    }

    public void setText(String number) {
        this.text = number;
        entry_number.setText(number);
        entry_number.setSelection(entry_number.getText().toString().length());
    }

    public void setInfo(String info) {
        entry_info.setText(info);
        // The number text is left as it is, but the caret is still moved to its end.
        entry_number.setSelection(entry_number.getText().toString().length());
    }

    public void setOnTextChangeListener(OnAccountChangeListener onAccountChangeListentr) {
        listener = onAccountChangeListentr;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires once per edit and carries no details of the change; with no listener set, the
        // event is dropped.
        if (listener != null) {
            listener.onCheckedChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * onCheckedChanged is fired on each change of the number text and takes no arguments.
     */
    public interface OnAccountChangeListener {
        void onCheckedChanged();
    }

}
