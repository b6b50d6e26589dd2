/*
 * Inflates R.layout.fragment_call and binds eleven descendant views to final fields over a
 * RelativeLayout root: six LinearLayouts, one ZNEditText, one RecyclerView and three TextViews.
 * btnCall is held as a LinearLayout, so only LinearLayout and View methods are available on it
 * without a cast. Either inflate overload ends in bind, which checks the ids in a fixed order and
 * then builds the binding through the private constructor or throws NullPointerException naming
 * the first id not found. Fields are final and set once, so callers only need to inflate or bind
 * before reading them.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.ZNEditText;

public final class FragmentCallBinding implements ViewBinding {

    /**
     * Root UI element.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout btnCall;

    @NonNull
    public final LinearLayout llCall;

    @NonNull
    public final LinearLayout llCallSet;

    @NonNull
    public final LinearLayout llShowMore;

    @NonNull
    public final ZNEditText menuCallEd;

    @NonNull
    public final RecyclerView menuCallRv;

    @NonNull
    public final LinearLayout sllCallProtocol;

    @NonNull
    public final LinearLayout sllCallSpeed;

    @NonNull
    public final TextView tvCallProtocol;

    @NonNull
    public final TextView tvCallSpeed;

    @NonNull
    public final TextView tvMoreRecords;

    private FragmentCallBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnCall,
            @NonNull LinearLayout llCall, @NonNull LinearLayout llCallSet,
            @NonNull LinearLayout llShowMore, @NonNull ZNEditText menuCallEd,
            @NonNull RecyclerView menuCallRv, @NonNull LinearLayout sllCallProtocol,
            @NonNull LinearLayout sllCallSpeed, @NonNull TextView tvCallProtocol,
            @NonNull TextView tvCallSpeed, @NonNull TextView tvMoreRecords) {
        this.rootView = rootView;
        this.btnCall = btnCall;
        this.llCall = llCall;
        this.llCallSet = llCallSet;
        this.llShowMore = llShowMore;
        this.menuCallEd = menuCallEd;
        this.menuCallRv = menuCallRv;
        this.sllCallProtocol = sllCallProtocol;
        this.sllCallSpeed = sllCallSpeed;
        this.tvCallProtocol = tvCallProtocol;
        this.tvCallSpeed = tvCallSpeed;
        this.tvMoreRecords = tvMoreRecords;
    }

    /**
     * Covariant override that narrows ViewBinding's View return type to RelativeLayout, so callers
     * can use RelativeLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for callers without a container: no parent layout params and no attachment.
     */
    @NonNull
    public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true requires a non-null parent, because addView is called on it.
     */
    @NonNull
    public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the call returns the layout's own root, which bind casts and
        // searches; parent only contributes layout params here.
        View root = inflater.inflate(R.layout.fragment_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCallBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so on a break it identifies the view that was
        // absent.
        int id;
        // Order matters for diagnosis: if both menu_call_ed and tv_more_records are absent, only
        // menu_call_ed is reported, since the block stops at the first null.
        missingId: {
            id = R.id.btn_call;
            LinearLayout btnCall = ViewBindings.findChildViewById(rootView, id);
            if (btnCall == null) {
                break missingId;
            }

            id = R.id.ll_call;
            LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
            if (llCall == null) {
                break missingId;
            }

            id = R.id.ll_call_set;
            LinearLayout llCallSet = ViewBindings.findChildViewById(rootView, id);
            if (llCallSet == null) {
                break missingId;
            }

            id = R.id.ll_show_more;
            LinearLayout llShowMore = ViewBindings.findChildViewById(rootView, id);
            if (llShowMore == null) {
                break missingId;
            }

            id = R.id.menu_call_ed;
            // The found view is converted to the declared local type at this assignment, so a view
            // of another class under menu_call_ed throws ClassCastException instead of taking the
            // break.
            ZNEditText menuCallEd = ViewBindings.findChildViewById(rootView, id);
            if (menuCallEd == null) {
                break missingId;
            }

            id = R.id.menu_call_rv;
            RecyclerView menuCallRv = ViewBindings.findChildViewById(rootView, id);
            if (menuCallRv == null) {
                break missingId;
            }

            id = R.id.sll_call_protocol;
            LinearLayout sllCallProtocol = ViewBindings.findChildViewById(rootView, id);
            if (sllCallProtocol == null) {
                break missingId;
            }

            id = R.id.sll_call_speed;
            LinearLayout sllCallSpeed = ViewBindings.findChildViewById(rootView, id);
            if (sllCallSpeed == null) {
                break missingId;
            }

            id = R.id.tv_call_protocol;
            TextView tvCallProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvCallProtocol == null) {
                break missingId;
            }

            id = R.id.tv_call_speed;
            TextView tvCallSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvCallSpeed == null) {
                break missingId;
            }

            id = R.id.tv_more_records;
            TextView tvMoreRecords = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreRecords == null) {
                break missingId;
            }

            // Runs only after all eleven lookups succeed; a root that is not a RelativeLayout
            // fails here with ClassCastException.
            return new FragmentCallBinding((RelativeLayout) rootView, btnCall, llCall, llCallSet,
                    llShowMore, menuCallEd, menuCallRv, sllCallProtocol, sllCallSpeed,
                    tvCallProtocol, tvCallSpeed, tvMoreRecords);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
