/*
 * A compound view that inflates its layout into itself and shows two labels, info and status,
 * which callers can set and read. key and label are only stored and returned, and nothing here
 * displays them.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;

public class ToggleStatusView extends LinearLayout {

    private TextView togstatus_info;
    private TextView togstatus_status;
    private String key;
    private String label;

    public ToggleStatusView(Context context) {
        this(context,null);
    }


    public ToggleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated children to this view, so the lookups on
        // the returned view find them.
        View view = LayoutInflater.from(context).inflate(R.layout.togglestatusview_layout,this);
        togstatus_info = view.findViewById(R.id.togstatus_info);
        togstatus_status = view.findViewById(R.id.togstatus_status);
    }


    public void setText(String info,String status){
        togstatus_info.setText(info);
        togstatus_status.setText(status);
    }

    public void setInfo(String info){
        togstatus_info.setText(info);
    }


    /**
     * Both this one-argument setText and getText work on the status label only, while the info
     * label is written by setInfo and read by getText2.
     */
    public void setText(String status){
        togstatus_status.setText(status);
    }

    /**
     * One colour for both labels.
     */
    public void setTextColor(int color) {
        togstatus_info.setTextColor(color);
        togstatus_status.setTextColor(color);
    }

    public String getText(){
        return togstatus_status.getText().toString();
    }

    public String  getText2(){
        return  togstatus_info.getText().toString();
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
