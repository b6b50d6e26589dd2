/*
 * Binds the views of the guide_network_activity layout to typed public fields, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes a tree inflated elsewhere straight to bind.
 * bind resolves twelve child IDs in a fixed order, then casts the root to RelativeLayout and hands
 * everything to the private constructor. If any lookup returns null it throws instead, so a
 * returned binding never holds a null view.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;

/**
 * Instances never change: every field is final and is set only by the private constructor, which
 * only bind calls.
 */
public final class GuideNetworkActivityBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather
     * than plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ScaleLayout btnBackPrevious;

    @NonNull
    public final ScaleLayout btnConfirm;

    @NonNull
    public final ScaleLayout btnSkip;

    @NonNull
    public final LinearLayout llEthernet;

    @NonNull
    public final LinearLayout llOptionMenu;

    @NonNull
    public final LinearLayout llSetProxy;

    @NonNull
    public final LinearLayout llWifi;

    @NonNull
    public final TextView tvEthernet;

    @NonNull
    public final TextView tvNetwork;

    @NonNull
    public final TextView tvSetProxy;

    @NonNull
    public final TextView tvWifi;

    @NonNull
    public final ViewPager viewPagerNetwork;

    private GuideNetworkActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull ScaleLayout btnBackPrevious, @NonNull ScaleLayout btnConfirm,
            @NonNull ScaleLayout btnSkip, @NonNull LinearLayout llEthernet,
            @NonNull LinearLayout llOptionMenu, @NonNull LinearLayout llSetProxy,
            @NonNull LinearLayout llWifi, @NonNull TextView tvEthernet, @NonNull TextView tvNetwork,
            @NonNull TextView tvSetProxy, @NonNull TextView tvWifi,
            @NonNull ViewPager viewPagerNetwork) {
        this.rootView = rootView;
        this.btnBackPrevious = btnBackPrevious;
        this.btnConfirm = btnConfirm;
        this.btnSkip = btnSkip;
        this.llEthernet = llEthernet;
        this.llOptionMenu = llOptionMenu;
        this.llSetProxy = llSetProxy;
        this.llWifi = llWifi;
        this.tvEthernet = tvEthernet;
        this.tvNetwork = tvNetwork;
        this.tvSetProxy = tvSetProxy;
        this.tvWifi = tvWifi;
        this.viewPagerNetwork = viewPagerNetwork;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is created detached, with no parent to
     * build layout params from its layout_ attributes.
     */
    @NonNull
    public static GuideNetworkActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideNetworkActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the new root view rather than
        // parent, which bind needs; parent is still passed so the root's layout params are built
        // for it.
        View root = inflater.inflate(R.layout.guide_network_activity, parent, false);
        // Attaching is done by hand; parent must be non-null whenever attachToParent is true,
        // because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideNetworkActivityBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first one missing is reported by its ID.
        int id;
        // The labeled block gives all failures one exit: each break skips the return and lands on
        // the throw below, with id still holding the ID that was looked up last.
        missingId: {
            // The order is fixed, so when several views are absent only the first in this order is
            // reported; if btn_back_previous is missing, nothing after it is checked.
            id = R.id.btn_back_previous;
            // findViewById searches rootView and its descendants and casts the result to the
            // declared type, so a view with this ID but of another class fails with
            // ClassCastException, not the missing-view error.
            ScaleLayout btnBackPrevious = rootView.findViewById(id);
            if (btnBackPrevious == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            ScaleLayout btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btn_skip;
            ScaleLayout btnSkip = rootView.findViewById(id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.ll_ethernet;
            LinearLayout llEthernet = rootView.findViewById(id);
            if (llEthernet == null) {
                break missingId;
            }

            id = R.id.ll_option_menu;
            LinearLayout llOptionMenu = rootView.findViewById(id);
            if (llOptionMenu == null) {
                break missingId;
            }

            id = R.id.ll_set_proxy;
            LinearLayout llSetProxy = rootView.findViewById(id);
            if (llSetProxy == null) {
                break missingId;
            }

            id = R.id.ll_wifi;
            LinearLayout llWifi = rootView.findViewById(id);
            if (llWifi == null) {
                break missingId;
            }

            id = R.id.tv_ethernet;
            TextView tvEthernet = rootView.findViewById(id);
            if (tvEthernet == null) {
                break missingId;
            }

            id = R.id.tv_network;
            TextView tvNetwork = rootView.findViewById(id);
            if (tvNetwork == null) {
                break missingId;
            }

            id = R.id.tv_set_proxy;
            TextView tvSetProxy = rootView.findViewById(id);
            if (tvSetProxy == null) {
                break missingId;
            }

            id = R.id.tv_wifi;
            TextView tvWifi = rootView.findViewById(id);
            if (tvWifi == null) {
                break missingId;
            }

            id = R.id.view_pager_network;
            ViewPager viewPagerNetwork = rootView.findViewById(id);
            if (viewPagerNetwork == null) {
                break missingId;
            }

            // The root cast runs only after all twelve lookups succeed; a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new GuideNetworkActivityBinding((RelativeLayout) rootView, btnBackPrevious,
                    btnConfirm, btnSkip, llEthernet, llOptionMenu, llSetProxy, llWifi, tvEthernet,
                    tvNetwork, tvSetProxy, tvWifi, viewPagerNetwork);
        }
        // Turns the numeric ID into its resource name; for example, a missing tv_wifi is reported
        // with a name of the form package:id/tv_wifi.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
