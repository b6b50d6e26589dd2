/*
 * Binds the temp layout, whose only bound view is its FrameLayout root, so bind just checks for
 * null and casts. Both inflate overloads load the layout detached, add it to the given parent only
 * on request, and then call bind.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class FragmentTempBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentTempBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTempBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTempBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root itself; the parent is still
        // passed so the root's layout params are built from it.
        View root = inflater.inflate(R.layout.fragment_temp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTempBinding bind(@NonNull View rootView) {
        // No child views have ids to look up, so this null check is the only validation; a null
        // root fails here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the given view is not a FrameLayout.
        return new FragmentTempBinding((FrameLayout) rootView);
    }
}
