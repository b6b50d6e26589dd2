/*
 * Wraps a single CheckBox inflated from the layout returned by layoutId and exposes its checked
 * state as the strings "true" and "false", so it can be set from and read back into text values.
 * Two listeners are relayed: OnCheckedChangeListener hears every state change, whether from a tap
 * or from setText, setisCheck or setCheck, while OnClickChangeListener hears only clicks on the
 * box.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import cn.com.garvozo.c9gui.R;

public class CheckBoxView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    private OnCheckedChangeListener listener;
    private OnClickChangeListener clickChangeListener;
    private CheckBox cb_getname;
    private String k;
    private String l;

    public CheckBoxView(Context context) {
        this(context, null);
    }

    public CheckBoxView(Context c, AttributeSet attrs) {
        super(c, attrs);

        // layoutId runs during construction, so an overriding subclass must return a layout
        // containing cb_getname and cannot rely on its own fields being set yet.
        LayoutInflater.from(c).inflate(layoutId(), this);
        cb_getname = (CheckBox) findViewById(R.id.cb_getname);
        cb_getname.setOnCheckedChangeListener(this);
        cb_getname.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickChangeListener != null) {
                    clickChangeListener.onClickChanged();
                }
            }
        });
    }

    public void setTextSize(float textSize) {
        cb_getname.setTextSize(textSize);
    }

    public CheckBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setOnClickChangeListener(OnClickChangeListener listener) {
        this.clickChangeListener = listener;
    }


    public void setInfo(String info) {
        cb_getname.setText(info);
    }

    public void getCheckFocus() {
        cb_getname.requestFocus();
    }

    public void setText(String info, String str) {
        cb_getname.setText(info);
        // Only the exact lowercase "true" checks the box; "TRUE" or "1" clears it, and a null str
        // throws NullPointerException; setisCheck follows the same rule.
        if (str.equals("true")) {
            cb_getname.setChecked(true);
        } else
            cb_getname.setChecked(false);
    }

    public void setisCheck(String str) {
        if (str.equals("true")) {
            cb_getname.setChecked(true);
        } else
            cb_getname.setChecked(false);
    }

    public void setCheck(boolean ischeck) {
        if (ischeck) {
            cb_getname.setChecked(true);
        } else
            cb_getname.setChecked(false);
    }

    /**
     * Returns the same strings setisCheck accepts, so getText and setisCheck round-trip.
     */
    public String getText() {
        if (cb_getname.isChecked())
            return "true";
        else
            return "false";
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

    public void setL(String l) {
        this.l = l;
    }

    protected int layoutId() {
        return R.layout.checkbox_layout;
    }

    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
        // Setting the state the box already has fires no further change callback, so this does not
        // recurse before the listener is told of the change.
        if (cb_getname.isChecked()) {
            cb_getname.setChecked(true);
        } else
            cb_getname.setChecked(false);
        if (listener != null)
            listener.onCheckedChanged();
    }


    public interface OnCheckedChangeListener {
        public void onCheckedChanged();
    }

    public interface OnClickChangeListener {
        public void onClickChanged();
    }
}
