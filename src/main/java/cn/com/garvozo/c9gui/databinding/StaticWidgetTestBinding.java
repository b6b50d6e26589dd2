/*
 * Wraps the root of the static_widget_test layout, a ConstraintLayout with no child views exposed,
 * so callers reach it only through getRoot. Both inflate overloads end in bind, which only checks
 * for null and casts the view.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

import java.util.Objects;

public final class StaticWidgetTestBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    private StaticWidgetTestBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static StaticWidgetTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StaticWidgetTestBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here, and attachment happens in
        // the separate step below. Passing true for attachToParent therefore requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.static_widget_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StaticWidgetTestBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new StaticWidgetTestBinding((ConstraintLayout) rootView);
    }
}
