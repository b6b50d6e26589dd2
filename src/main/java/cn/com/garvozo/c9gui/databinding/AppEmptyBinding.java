/*
 * Binds the empty-state layout, whose only bound view is its RelativeLayout root, exposed both
 * through getRoot and as rlRoot. inflate loads the layout, and bind wraps the root without any
 * child lookups.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

/**
 * AppEmptyBinding
 */
public final class AppEmptyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * rl_root
     */
    @NonNull
    public final RelativeLayout rlRoot;

    /**
     * Both arguments are the same object when built by bind.
     */
    private AppEmptyBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot) {
        this.rootView = rootView;
        this.rlRoot = rlRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout params only; a true attachToParent needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.app_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppEmptyBinding bind(@NonNull View rootView) {
        // Casting null would not fail, so this check is what stops a binding from holding a null
        // root; it throws with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The rl_root id is on the root itself, so no search is made. A root that is not a
        // RelativeLayout fails with ClassCastException.
        RelativeLayout rlRoot = (RelativeLayout) rootView;

        return new AppEmptyBinding((RelativeLayout) rootView, rlRoot);
    }
}
