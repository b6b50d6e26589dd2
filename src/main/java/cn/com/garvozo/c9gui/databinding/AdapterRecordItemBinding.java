/*
 * Binds the record item layout, a ConstraintLayout root carrying the cl_root id plus one text
 * view, tv_name. inflate loads the layout and calls bind. bind reuses the root as clRoot, looks up
 * tv_name, and throws a NullPointerException naming it if absent.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * AdapterRecordItemBinding
 */
public final class AdapterRecordItemBinding implements ViewBinding {
    /**
     * Holds the same object as clRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * cl_root
     */
    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * tv_name
     */
    @NonNull
    public final TextView tvName;

    private AdapterRecordItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterRecordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent; addView runs only when attachToParent is true, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_record_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterRecordItemBinding bind(@NonNull View rootView) {
        // Stop at the first missing required view and report its id.

        ConstraintLayout clRoot = (ConstraintLayout) rootView;

        // The root cast above runs before any lookup, so a root of another type fails with
        // ClassCastException before tv_name is checked.
        int id;
        missingId: {
            TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName == null) {
                id = R.id.tv_name;
                break missingId;
            }

            // Passing clRoot twice fills both rootView and clRoot with the root view.
            return new AdapterRecordItemBinding(clRoot, clRoot, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
