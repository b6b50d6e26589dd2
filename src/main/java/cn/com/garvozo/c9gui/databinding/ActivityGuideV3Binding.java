/*
 * Wraps the activity_guide_v3 layout in a ViewBinding that exposes only its root, which must be a
 * LinearLayout. Both inflate overloads hand the inflated tree to bind, so bind is the single place
 * where the root is checked and cast.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class ActivityGuideV3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityGuideV3Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuideV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_guide_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuideV3Binding bind(@NonNull View rootView) {
        // Casting null to LinearLayout would succeed without error, so this check is what stops a
        // binding from holding a null root. A root of any other class fails at the cast below with
        // a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityGuideV3Binding((LinearLayout) rootView);
    }
}
