/*
 * Binds the activity_main_v3 layout, whose root must be a FrameLayout, to 27 typed view references
 * that callers read as public final fields. inflate builds the view tree and passes its root to
 * bind. bind finds every reference with findViewById in a fixed order. It either builds the
 * binding with all of them or throws, naming the first id it could not find, so no binding exists
 * with a field left unset. The fields are assigned once, in the private constructor; a newly
 * inflated tree needs a new bind call.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.MarqueeTextView;
import cn.com.garvozo.c9gui.view.colck.TextClock;

public final class ActivityMainV3Binding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. findViewById also tests the root's own id, so
     * every lookup in bind covers the root as well as its descendants.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each view field has exactly the class that bind assigns from findViewById. A view of a
     * different class at that id therefore fails with a ClassCastException inside bind, not later
     * when the field is used.
     */
    @NonNull
    public final ImageButton btnCall;

    @NonNull
    public final ImageButton btnControl;

    @NonNull
    public final ImageButton btnDiagnosis;

    @NonNull
    public final Button btnHangup;

    @NonNull
    public final ImageView iconBattery;

    @NonNull
    public final ImageView iconBatteryStatus;

    @NonNull
    public final ImageView ivExit;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final ImageView ivSettings;

    @NonNull
    public final ImageView ivTime;

    @NonNull
    public final LinearLayout llBattery;

    @NonNull
    public final LinearLayout llExit;

    /**
     * Declared as FrameLayout, so the view at ll_hang_up must be a FrameLayout or a subclass for
     * bind to succeed.
     */
    @NonNull
    public final FrameLayout llHangUp;

    @NonNull
    public final LinearLayout llMenu;

    @NonNull
    public final LinearLayout llSettings;

    @NonNull
    public final LinearLayout llView1;

    @NonNull
    public final LinearLayout llView2;

    /**
     * Typed as MarqueeTextView, so the layout must place that class or a subclass at mt_h323;
     * mtSip has the same requirement at mt_sip.
     */
    @NonNull
    public final MarqueeTextView mtH323;

    @NonNull
    public final MarqueeTextView mtSip;

    @NonNull
    public final RelativeLayout rlParent;

    @NonNull
    public final TextView tvCall;

    @NonNull
    public final TextClock tvClock;

    @NonNull
    public final TextView tvControl;

    @NonNull
    public final TextView tvDia;

    @NonNull
    public final TextView tvIndicate;

    @NonNull
    public final TextView tvIp;

    private ActivityMainV3Binding(@NonNull FrameLayout rootView, @NonNull ImageButton btnCall,
            @NonNull ImageButton btnControl, @NonNull ImageButton btnDiagnosis, @NonNull Button btnHangup,
            @NonNull ImageView iconBattery, @NonNull ImageView iconBatteryStatus, @NonNull ImageView ivExit,
            @NonNull ImageView ivLogo, @NonNull ImageView ivMenu, @NonNull ImageView ivSettings,
            @NonNull ImageView ivTime, @NonNull LinearLayout llBattery, @NonNull LinearLayout llExit,
            @NonNull FrameLayout llHangUp, @NonNull LinearLayout llMenu, @NonNull LinearLayout llSettings,
            @NonNull LinearLayout llView1, @NonNull LinearLayout llView2, @NonNull MarqueeTextView mtH323,
            @NonNull MarqueeTextView mtSip, @NonNull RelativeLayout rlParent, @NonNull TextView tvCall,
            @NonNull TextClock tvClock, @NonNull TextView tvControl, @NonNull TextView tvDia,
            @NonNull TextView tvIndicate, @NonNull TextView tvIp) {
        this.rootView = rootView;
        this.btnCall = btnCall;
        this.btnControl = btnControl;
        this.btnDiagnosis = btnDiagnosis;
        this.btnHangup = btnHangup;
        this.iconBattery = iconBattery;
        this.iconBatteryStatus = iconBatteryStatus;
        this.ivExit = ivExit;
        this.ivLogo = ivLogo;
        this.ivMenu = ivMenu;
        this.ivSettings = ivSettings;
        this.ivTime = ivTime;
        this.llBattery = llBattery;
        this.llExit = llExit;
        this.llHangUp = llHangUp;
        this.llMenu = llMenu;
        this.llSettings = llSettings;
        this.llView1 = llView1;
        this.llView2 = llView2;
        this.mtH323 = mtH323;
        this.mtSip = mtSip;
        this.rlParent = rlParent;
        this.tvCall = tvCall;
        this.tvClock = tvClock;
        this.tvControl = tvControl;
        this.tvDia = tvDia;
        this.tvIndicate = tvIndicate;
        this.tvIp = tvIp;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainV3Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params derived from a parent and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false even when attaching, so the returned view is the layout's own root rather
        // than parent, and bind receives the right view. A non-null parent still supplies layout
        // params for the root.
        View root = inflater.inflate(R.layout.activity_main_v3, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainV3Binding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out with its id in "id".
        int id;
        missingId:
        {
            // Lookups run in this order. If btn_call and tv_ip are both absent, only btn_call is
            // reported, and tv_ip surfaces on the next run once btn_call exists.
            id = R.id.btn_call;
            // findViewById searches the root and its subtree. If an id appears twice, the first
            // match in traversal order is the one bound.
            ImageButton btnCall = rootView.findViewById(id);
            if (btnCall == null) {
                break missingId;
            }

            id = R.id.btn_control;
            ImageButton btnControl = rootView.findViewById(id);
            if (btnControl == null) {
                break missingId;
            }

            id = R.id.btn_diagnosis;
            ImageButton btnDiagnosis = rootView.findViewById(id);
            if (btnDiagnosis == null) {
                break missingId;
            }

            id = R.id.btn_hangup;
            Button btnHangup = rootView.findViewById(id);
            if (btnHangup == null) {
                break missingId;
            }

            id = R.id.icon_battery;
            ImageView iconBattery = rootView.findViewById(id);
            if (iconBattery == null) {
                break missingId;
            }

            id = R.id.icon_battery_status;
            ImageView iconBatteryStatus = rootView.findViewById(id);
            if (iconBatteryStatus == null) {
                break missingId;
            }

            id = R.id.iv_exit;
            ImageView ivExit = rootView.findViewById(id);
            if (ivExit == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_menu;
            ImageView ivMenu = rootView.findViewById(id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.iv_settings;
            ImageView ivSettings = rootView.findViewById(id);
            if (ivSettings == null) {
                break missingId;
            }

            id = R.id.iv_time;
            ImageView ivTime = rootView.findViewById(id);
            if (ivTime == null) {
                break missingId;
            }

            id = R.id.ll_battery;
            LinearLayout llBattery = rootView.findViewById(id);
            if (llBattery == null) {
                break missingId;
            }

            id = R.id.ll_exit;
            LinearLayout llExit = rootView.findViewById(id);
            if (llExit == null) {
                break missingId;
            }

            id = R.id.ll_hang_up;
            FrameLayout llHangUp = rootView.findViewById(id);
            if (llHangUp == null) {
                break missingId;
            }

            id = R.id.ll_menu;
            LinearLayout llMenu = rootView.findViewById(id);
            if (llMenu == null) {
                break missingId;
            }

            id = R.id.ll_settings;
            LinearLayout llSettings = rootView.findViewById(id);
            if (llSettings == null) {
                break missingId;
            }

            id = R.id.ll_view1;
            LinearLayout llView1 = rootView.findViewById(id);
            if (llView1 == null) {
                break missingId;
            }

            id = R.id.ll_view2;
            LinearLayout llView2 = rootView.findViewById(id);
            if (llView2 == null) {
                break missingId;
            }

            id = R.id.mt_h323;
            MarqueeTextView mtH323 = rootView.findViewById(id);
            if (mtH323 == null) {
                break missingId;
            }

            id = R.id.mt_sip;
            MarqueeTextView mtSip = rootView.findViewById(id);
            if (mtSip == null) {
                break missingId;
            }

            id = R.id.rl_parent;
            RelativeLayout rlParent = rootView.findViewById(id);
            if (rlParent == null) {
                break missingId;
            }

            id = R.id.tv_call;
            TextView tvCall = rootView.findViewById(id);
            if (tvCall == null) {
                break missingId;
            }

            id = R.id.tv_clock;
            // This TextClock is cn.com.garvozo.c9gui.view.colck.TextClock, not
            // android.widget.TextClock, so the layout must use that class at tv_clock.
            TextClock tvClock = rootView.findViewById(id);
            if (tvClock == null) {
                break missingId;
            }

            id = R.id.tv_control;
            TextView tvControl = rootView.findViewById(id);
            if (tvControl == null) {
                break missingId;
            }

            id = R.id.tv_dia;
            TextView tvDia = rootView.findViewById(id);
            if (tvDia == null) {
                break missingId;
            }

            id = R.id.tv_indicate;
            TextView tvIndicate = rootView.findViewById(id);
            if (tvIndicate == null) {
                break missingId;
            }

            id = R.id.tv_ip;
            // tv_ip is the last lookup, so its failure can only appear after all 26 earlier views
            // were found.
            TextView tvIp = rootView.findViewById(id);
            if (tvIp == null) {
                break missingId;
            }

            // Reached only when all 27 lookups succeed. The cast requires the root itself to be a
            // FrameLayout; otherwise a ClassCastException is thrown even though every child was
            // found.
            return new ActivityMainV3Binding((FrameLayout) rootView, btnCall, btnControl, btnDiagnosis, btnHangup,
                    iconBattery, iconBatteryStatus, ivExit, ivLogo, ivMenu, ivSettings, ivTime, llBattery, llExit,
                    llHangUp, llMenu, llSettings, llView1, llView2, mtH323, mtSip, rlParent, tvCall, tvClock, tvControl,
                    tvDia, tvIndicate, tvIp);
        }
        // This is reached only through a break, so id holds the lookup that failed. If tv_ip is
        // absent, the message ends with "cn.com.garvozo.c9gui:id/tv_ip".
        String missingId = rootView.getResources().getResourceName(id);
        // An exception is thrown instead of returning null, so callers of bind and of both inflate
        // overloads get either a complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
