/*
 * Compound view showing two labels, an info line and a status line, inflated from
 * togglestatusviewv2_layout. Callers set either label alone or both at once, colour both together,
 * and read each back as a string. Two extra strings, k and l, are stored for callers and not used
 * by the view.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;

public class ToggleStatusViewV2 extends LinearLayout {
    private TextView togstatus_status,togstatus_info;
    private String k, l;

    public ToggleStatusViewV2(Context context) {
        this(context, null);
    }

    public ToggleStatusViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.togglestatusviewv2_layout, this);
        togstatus_info = (TextView) findViewById(R.id.togstatus_info);
        togstatus_status = (TextView) findViewById(R.id.togstatus_status);
    }

    /**
     * The first argument goes to the info label and the second to the status label, despite the
     * parameter names.
     */
    public void setText(String _text,String _info) {
        this.togstatus_info.setText(_text);
        this.togstatus_status.setText(_info);
    }

    public void setTextColor(int color) {
        this.togstatus_info.setTextColor(color);
        this.togstatus_status.setTextColor(color);
    }

    public void setInfo(String _str) {
        this.togstatus_info.setText(_str);
    }


    /**
     * This one-argument overload sets the status label, while setInfo sets the other label.
     */
    public void setText(String _info) {
        this.togstatus_status.setText(_info);
    }


    /**
     * Returns the status label; getText2 returns the info label.
     */
    public String getText() {
        return togstatus_status.getText().toString();
    }

    public String getText2() {
        return this.togstatus_info.getText().toString();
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
}
