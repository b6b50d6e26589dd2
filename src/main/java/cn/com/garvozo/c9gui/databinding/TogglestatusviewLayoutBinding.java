/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes its two TextView children as
 * fields. Both inflate overloads end in bind, which looks each child up by id once and either
 * builds the binding or throws, naming the first id it could not find.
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
 * A view binding class for the layout file {@code togglestatusview_layout.xml}.
 */
public final class TogglestatusviewLayoutBinding implements ViewBinding {
    /**
     * Private root, reachable only through getRoot; both child fields below are views found inside
     * it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView togstatusInfo;

    @NonNull
    public final TextView togstatusStatus;

    private TogglestatusviewLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView togstatusInfo, @NonNull TextView togstatusStatus) {
        this.rootView = rootView;
        this.togstatusInfo = togstatusInfo;
        this.togstatusStatus = togstatusStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TogglestatusviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached
        // for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TogglestatusviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching happens on the next line if
        // asked; parent must be non-null whenever attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.togglestatusview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TogglestatusviewLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding that view's
        // id. For example, if togstatus_status is absent, the error names togstatus_status.
        missingId: {
            id = R.id.togstatus_info;
            TextView togstatusInfo = ViewBindings.findChildViewById(rootView, id);
            if (togstatusInfo == null) {
                break missingId;
            }

            id = R.id.togstatus_status;
            TextView togstatusStatus = ViewBindings.findChildViewById(rootView, id);
            if (togstatusStatus == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type fails
            // here with ClassCastException instead of the missing-view error.
            return new TogglestatusviewLayoutBinding((LinearLayout) rootView, togstatusInfo,
                    togstatusStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
