/*
 * Variant of TimeRangeView that restyles the inherited views with darker text colours and an
 * edit-box background on the four time fields.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;

public class TimeRangeViewV3 extends TimeRangeView {

    /**
     * Only this constructor applies the styling. The power labels are looked up again here because
     * the parent keeps them in local variables, not fields.
     */
    public TimeRangeViewV3(Context context) {
        super(context);

        timerange_week.setTextColor(Color.parseColor("#242424"));
        TextView timerange_poweron = (TextView)findViewById(R.id.timerange_poweron);
        TextView timerange_poweroff = (TextView)findViewById(R.id.timerange_poweroff);
        timerange_poweron.setTextColor(Color.parseColor("#242424"));
        timerange_poweroff.setTextColor(Color.parseColor("#242424"));

        time_on_hours.setTextColor( Color.parseColor("#4A4A4B"));
        time_on_hours.setBackgroundResource(R.drawable.background_firewall_edit);

        time_on_min.setTextColor( Color.parseColor("#4A4A4B"));
        time_on_min.setBackgroundResource(R.drawable.background_firewall_edit);

        time_off_hours.setTextColor( Color.parseColor("#4A4A4B"));
        time_off_hours.setBackgroundResource(R.drawable.background_firewall_edit);

        time_off_min.setTextColor( Color.parseColor("#4A4A4B"));
        time_off_min.setBackgroundResource(R.drawable.background_firewall_edit);
    }

    /**
     * This constructor adds no styling, so a view built from XML attributes keeps the parent's
     * look.
     */
    public TimeRangeViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
