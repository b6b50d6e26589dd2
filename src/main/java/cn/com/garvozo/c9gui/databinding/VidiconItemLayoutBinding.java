/*
 * Binds an item layout rooted in a LinearLayout to an inner LinearLayout and a TextView. The
 * inflate overloads build the tree and call bind, which finds ll_parent and then tv_tip, and
 * throws naming the first one missing.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * A view binding class for the layout file {@code vidicon_item_layout.xml}.
 */
public final class VidiconItemLayoutBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; this is the outer view and is distinct from llParent.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Inner container found by id under the root; bind never matches it against the root itself,
     * because findChildViewById skips the root.
     */
    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final TextView tvTip;

    private VidiconItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llParent, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.llParent = llParent;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VidiconItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the item is returned detached with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VidiconItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does it on request, and a null parent then
        // throws.
        View root = inflater.inflate(R.layout.vidicon_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VidiconItemLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported.
        int id;
        // ll_parent is checked first. If both views are missing, the error names ll_parent, and
        // tv_tip is never searched.
        missingId: {
            id = R.id.ll_parent;
            LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
            if (llParent == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout, or this throws
            // ClassCastException.
            return new VidiconItemLayoutBinding((LinearLayout) rootView, llParent, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
