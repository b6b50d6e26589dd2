/*
 * Binds the other home item layout, whose LinearLayout root also serves as ll_root, plus an image
 * view and a title text view. inflate loads the layout and passes the root to bind. bind looks up
 * iv and tv_title by id, reuses the root for llRoot, and throws a NullPointerException naming the
 * first missing id.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * AdapterHomeOtherItemBinding
 */
public final class AdapterHomeOtherItemBinding implements ViewBinding {
    /**
     * Holds the same object as llRoot once bind has run.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * iv
     */
    @NonNull
    public final ImageView iv;

    /**
     * ll_root
     */
    @NonNull
    public final LinearLayout llRoot;

    /**
     * tv_title
     */
    @NonNull
    public final TextView tvTitle;

    private AdapterHomeOtherItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
            @NonNull LinearLayout llRoot, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iv = iv;
        this.llRoot = llRoot;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterHomeOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHomeOtherItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. attachToParent decides whether addView runs, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_home_other_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterHomeOtherItemBinding bind(@NonNull View rootView) {
        // Stop at the first missing required view and report its id.
        int id;
        missingId: {
            // iv is checked first, so if both children are missing the message names iv.
            ImageView iv = ViewBindings.findChildViewById(rootView, R.id.iv);
            if (iv == null) {
                id = R.id.iv;
                break missingId;
            }

            // The ll_root id sits on the root view, so the root is cast and reused rather than
            // searched for. This cast comes after the iv check, so a missing iv is reported before
            // a wrong root type.
            LinearLayout llRoot = (LinearLayout) rootView;

            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                id = R.id.tv_title;
                break missingId;
            }

            // The root is passed twice, filling both rootView and llRoot with the same view.
            return new AdapterHomeOtherItemBinding(llRoot, iv, llRoot, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
