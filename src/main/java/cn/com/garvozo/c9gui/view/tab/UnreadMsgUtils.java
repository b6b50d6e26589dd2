/*
 * Sets the size and text of a MsgView badge inside a RelativeLayout from an unread count. A count
 * of zero or less gives a small dot, one digit gives a round 18 dp badge, two digits give a padded
 * badge, and larger counts show "99+".
 */
package cn.com.garvozo.c9gui.view.tab;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

public class UnreadMsgUtils {

    /** unified element size */
    public static void setSize(MsgView rtv, int size) {
        if (rtv == null) return;
        // The cast needs the badge's parent to be a RelativeLayout; any other layout params type
        // throws ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rtv.getLayoutParams();
        lp.width = size;
        lp.height = size;
        rtv.setLayoutParams(lp);
    }

    public static void show(MsgView rtv, int num) {
        if (rtv == null) return;

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rtv.getLayoutParams();
        DisplayMetrics dm = rtv.getResources().getDisplayMetrics();

        float density = dm.density;
        rtv.setVisibility(View.VISIBLE);
        // Zero or negative counts give a 5 dp dot with no text or stroke; at density 2.0 that is
        // 10 x 10 px.
        if (num <= 0) {
            rtv.setStrokeWidth(0);
            rtv.setText("");
            lp.width = (int) (5 * density);
            lp.height = (int) (5 * density);
            rtv.setLayoutParams(lp);
        } else {
            lp.height = (int) (18 * density);
            // Height is always 18 dp; one digit keeps the badge square, and two digits wrap their
            // content with 6 dp side padding.
            if (num > 0 && num < 10) {//single digit
                lp.width = (int) (18 * density);
                rtv.setText(num + "");
            } else if (num > 9 && num < 100) {//double digit
                lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                rtv.setPadding((int) (6 * density), 0, (int) (6 * density), 0);
                rtv.setText(num + "");
            } else {//triple digit
                lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                rtv.setPadding((int) (6 * density), 0, (int) (6 * density), 0);
                rtv.setText("99+");
            }
            rtv.setLayoutParams(lp);
        }
    }
}
