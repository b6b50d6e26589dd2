/*
 * Gives typed access to the Wi-Fi screen layout: nine child views, among them a RecyclerView, a
 * progress bar, a RadioGroup, two radio buttons and a ZNTextView, held as final fields next to the
 * LinearLayout root. inflate loads the layout without attaching it, adds it to the parent only
 * when asked, and passes it to bind. bind looks up each view by id in field order and stops at the
 * first lookup that returns null, turning that id into a resource name for the thrown exception.
 * Instances only hold references, so one is made per inflated tree.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.ZNTextView;

public final class FragmentWifiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAdWifi;

    @NonNull
    public final RecyclerView lvWifi;

    @NonNull
    public final ProgressBar pbWifi;

    @NonNull
    public final TextView tvOtherNetwork;

    @NonNull
    public final TextView tvWifiTypeTips;

    @NonNull
    public final RadioButton wifiClose;

    @NonNull
    public final RadioGroup wifiEnable;

    @NonNull
    public final RadioButton wifiOpen;

    @NonNull
    public final ZNTextView wifiStateName;

    private FragmentWifiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdWifi,
            @NonNull RecyclerView lvWifi, @NonNull ProgressBar pbWifi,
            @NonNull TextView tvOtherNetwork, @NonNull TextView tvWifiTypeTips,
            @NonNull RadioButton wifiClose, @NonNull RadioGroup wifiEnable,
            @NonNull RadioButton wifiOpen, @NonNull ZNTextView wifiStateName) {
        this.rootView = rootView;
        this.ivAdWifi = ivAdWifi;
        this.lvWifi = lvWifi;
        this.pbWifi = pbWifi;
        this.tvOtherNetwork = tvOtherNetwork;
        this.tvWifiTypeTips = tvWifiTypeTips;
        this.wifiClose = wifiClose;
        this.wifiEnable = wifiEnable;
        this.wifiOpen = wifiOpen;
        this.wifiStateName = wifiStateName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflate(inflater, null, false): the returned root has no parent and the
        // caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root rather than
        // parent, which bind needs; the parent is still passed so the root's layout params come
        // from it.
        View root = inflater.inflate(R.layout.fragment_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWifiBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // When a lookup fails, id still holds the id of the view being searched. For example, if
        // lv_wifi is absent, id holds R.id.lv_wifi and none of the seven later views are looked
        // up.
        missingId: {
            id = R.id.iv_ad_wifi;
            ImageView ivAdWifi = ViewBindings.findChildViewById(rootView, id);
            if (ivAdWifi == null) {
                break missingId;
            }

            id = R.id.lv_wifi;
            RecyclerView lvWifi = ViewBindings.findChildViewById(rootView, id);
            if (lvWifi == null) {
                break missingId;
            }

            id = R.id.pb_wifi;
            ProgressBar pbWifi = ViewBindings.findChildViewById(rootView, id);
            if (pbWifi == null) {
                break missingId;
            }

            id = R.id.tv_other_network;
            TextView tvOtherNetwork = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherNetwork == null) {
                break missingId;
            }

            id = R.id.tv_wifi_type_tips;
            TextView tvWifiTypeTips = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiTypeTips == null) {
                break missingId;
            }

            id = R.id.wifi_close;
            RadioButton wifiClose = ViewBindings.findChildViewById(rootView, id);
            if (wifiClose == null) {
                break missingId;
            }

            id = R.id.wifi_enable;
            RadioGroup wifiEnable = ViewBindings.findChildViewById(rootView, id);
            if (wifiEnable == null) {
                break missingId;
            }

            id = R.id.wifi_open;
            RadioButton wifiOpen = ViewBindings.findChildViewById(rootView, id);
            if (wifiOpen == null) {
                break missingId;
            }

            id = R.id.wifi_state_name;
            // The lookup is typed only by the variable it is assigned to, so a view with this id
            // of another class shows up as a ClassCastException here, not as the missing-view
            // error.
            ZNTextView wifiStateName = ViewBindings.findChildViewById(rootView, id);
            if (wifiStateName == null) {
                break missingId;
            }

            // Only reached with all nine references non-null, which backs the @NonNull annotations
            // on the fields; the cast assumes a LinearLayout at the top of the layout.
            return new FragmentWifiBinding((LinearLayout) rootView, ivAdWifi, lvWifi, pbWifi,
                    tvOtherNetwork, tvWifiTypeTips, wifiClose, wifiEnable, wifiOpen, wifiStateName);
        }
        // Resolves the id left by the break to its resource name, so the message names, say,
        // tv_other_network when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, so it ends the inflating call unless
        // the caller catches that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
