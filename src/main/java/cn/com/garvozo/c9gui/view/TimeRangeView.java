/*
 * Compound view for one time range: a week label and four two-field EditTexts holding power-on and
 * power-off hours and minutes. The constructor inflates the layout and wires the child views,
 * clears a power-on hour that is not a whole number from 0 to 24, and sets the translated labels.
 * Callers fill the fields with one of two setText overloads and read them back through getText as
 * four strings. Two extra strings, k and l, are stored beside the view and only pass through their
 * getters and setters.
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
import cn.com.garvozo.c9gui.vTouchApp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeRangeView extends LinearLayout {

    protected TextView timerange_week;
    protected EditText time_on_hours, time_on_min, time_off_hours, time_off_min;
    /**
     * Held only for callers through getK and setK; nothing in this view reads it.
     */
    private String k;
    /**
     * Held only for callers through getL and setL; nothing in this view reads it.
     */
    private String l;

    public TimeRangeView(Context context) {
        this(context, null);
    }

    public TimeRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's children here, so findView must
        // run after it for the findViewById lookups to succeed.
        LayoutInflater.from(context).inflate(R.layout.view_timerange_layout, this);
        findView();
    }

    private void findView() {
        timerange_week = (TextView) findViewById(R.id.timerange_week);

        time_on_hours = (EditText) findViewById(R.id.time_on_hours);
        time_on_min = (EditText) findViewById(R.id.time_on_min);

        time_off_hours = (EditText) findViewById(R.id.time_off_hours);
        time_off_min = (EditText) findViewById(R.id.time_off_min);

        // Each of the four listeners returns false and so does not consume the key, which leaves
        // normal EditText key handling in place.
        time_on_hours.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });

        time_on_min.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });

        time_off_hours.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });

        time_off_min.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });

        // Matches one digit, 10 to 19, or 20 to 24 as the whole string: "7" and "24" pass, while
        // "25", "07" and "" fail.
        String eL = "^((\\d)|(1\\d)|(2[0-4]))$";

        Pattern pattern = Pattern.compile(eL);
        Matcher matcher = pattern.matcher(time_on_hours.getText().toString());
        boolean rs = matcher.matches();

        // The check runs once, on whatever text the layout gave the power-on hour, and empties the
        // field if it fails; values set later through setText are not checked here.
        time_on_hours.setText(rs ? time_on_hours.getText().toString() : "");


        TextView timerange_poweron = (TextView) findViewById(R.id.timerange_poweron);
        TextView timerange_poweroff = (TextView) findViewById(R.id.timerange_poweroff);
        // Label text comes from the app's translation lookup, not from the layout.
        timerange_poweron.setText(vTouchApp.getTranslation("Power On"));
        timerange_poweroff.setText(vTouchApp.getTranslation("Power Off"));

    }


    /**
     * Changes only the week label and leaves the four time fields as they are.
     */
    public void setInfo(String _str) {
        this.timerange_week.setText(_str);
    }


    /**
     * The fields are filled before the watchers are attached, so these starting values are not
     * passed through MaxLengthWatcher; each watcher gets a limit of 2 and the field's starting
     * value.
     */
    public void setText(String _text, String _Time_on_hours, String _Time_on_min, String _Time_off_hours, String _Time_off_min) {
        this.timerange_week.setText(_text);

        this.time_on_hours.setText(_Time_on_hours);
        this.time_on_min.setText(_Time_on_min);

        this.time_off_hours.setText(_Time_off_hours);
        this.time_off_min.setText(_Time_off_min);

        time_on_hours.addTextChangedListener(new MaxLengthWatcher(2, time_on_hours, getContext(), _Time_on_hours));
        time_on_min.addTextChangedListener(new MaxLengthWatcher(2, time_on_min, getContext(), _Time_on_min));

        time_off_hours.addTextChangedListener(new MaxLengthWatcher(2, time_off_hours, getContext(), _Time_off_hours));
        time_off_min.addTextChangedListener(new MaxLengthWatcher(2, time_off_min, getContext(), _Time_off_min));

    }

    /**
     * Sets the four time fields only, without touching the week label and without adding watchers.
     */
    public void setText(String _Time_on_hours, String _Time_on_min, String _Time_off_hours, String _Time_off_min) {
        this.time_on_hours.setText(_Time_on_hours);
        this.time_on_min.setText(_Time_on_min);

        this.time_off_hours.setText(_Time_off_hours);
        this.time_off_min.setText(_Time_off_min);

    }


    /**
     * The order is on-hours, on-minutes, off-hours, off-minutes, the same order as the setText
     * parameters; the strings are returned as typed, with no parsing.
     */
    public String[] getText() {
        String[] rs = new String[4];
        rs[0] = time_on_hours.getText().toString();
        rs[1] = time_on_min.getText().toString();

        rs[2] = time_off_hours.getText().toString();
        rs[3] = time_off_min.getText().toString();

        return rs;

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
