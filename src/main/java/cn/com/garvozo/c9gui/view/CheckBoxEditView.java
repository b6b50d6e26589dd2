/*
 * Compound view wrapping a single CheckBox whose checked state is read and written as the strings
 * "true" and "false". Which layout it inflates depends on the exact class name of the context. A
 * user click toggles the box, which calls OnCheckedChangeListener first and then
 * OnClickChangeListener; setting the state from code fires only the checked listener.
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

public class CheckBoxEditView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    private CheckBox cb_getname;
    private OnCheckedChangeListener listener;
    private String k, l;
    private OnClickChangeListener clickChangeListener;

    public CheckBoxEditView(Context context) {
        this(context, null);
    }

    public CheckBoxEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Compares the runtime class name exactly, so a subclass or a wrapping context gets the
        // default layout.
        if (context.getClass().getName().equals("cn.com.garvozo.gui.activity.CallConnectActivity")) {
            LayoutInflater.from(context).inflate(R.layout.vidicon_checkbox, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.checkboxedit_layout, this);
        }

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

    /**
     * Inflates nothing and leaves cb_getname null, so the other methods need a view built with one
     * of the first two constructors.
     */
    public CheckBoxEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void setTextSize(float param) {
        cb_getname.setTextSize(param);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        listener = onCheckedChangeListener;
    }

    public void setOnClickChangeListener(OnClickChangeListener clickChangeListener) {
        this.clickChangeListener = clickChangeListener;
    }

    /**
     * 设置信息
     */

    public void setInfo(String text) {
        cb_getname.setText(text);
    }

    public void getCheckFocus() {
        cb_getname.requestFocus();
    }

    /**
     * Only the exact string "true" checks the box; "TRUE", "false" or any other text unchecks it,
     * and null throws.
     */
    public void setText(String text, String ischecked) {
        cb_getname.setText(text);
        if (ischecked.equals("true")) {
            cb_getname.setChecked(true);
        } else {
            cb_getname.setChecked(false);
        }
    }

    /**
     * Same rule as setText, without changing the label.
     */
    public void setisCheck(String ischecked) {
        if (ischecked.equals("true")) {
            cb_getname.setChecked(true);
        } else {
            cb_getname.setChecked(false);
        }
    }

    /**
     * 设置选中状态
     */
    public void setCheck(boolean text) {
        if (text) {
            cb_getname.setChecked(true);
        } else {
            cb_getname.setChecked(false);
        }
    }

    /**
     * 获取选中状态
     */
    public String getText() {
        // Returns the check state, not the label, as the same strings that setText and setisCheck
        // accept.
        if (cb_getname.isChecked()) {
            return "true";
        } else {
            return "false";
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Writes back the current state; setChecked with an unchanged value does nothing, so this
        // cannot recurse. The listener gets no state and must read it through getText.
        if (cb_getname.isChecked()) {
            cb_getname.setChecked(true);
        } else {
            cb_getname.setChecked(false);
        }
        if (listener != null) {
            listener.onCheckedChanged();
        }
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

    public interface OnCheckedChangeListener {

        void onCheckedChanged();
    }

    public interface OnClickChangeListener {

        void onClickChanged();
    }
}
