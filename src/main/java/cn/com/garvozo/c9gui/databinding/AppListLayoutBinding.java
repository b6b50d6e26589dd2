/*
 * Binds the app list item layout: a LinearLayout root with an icon image, a RelativeLayout around
 * it, a second image view tvDel and a name text view. inflate loads the layout and delegates to
 * bind. bind finds the four children by id in declared order and throws a NullPointerException
 * naming the first missing one. On success the binding holds direct references for callers.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * AppListLayoutBinding
 */
public final class AppListLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; it comes from casting the root in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * iv_icon
     */
    @NonNull
    public final ImageView ivIcon;

    /**
     * rl_app_icon
     */
    @NonNull
    public final RelativeLayout rlAppIcon;

    /**
     * tv_del
     */
    @NonNull
    public final ImageView tvDel;

    /**
     * tv_name
     */
    @NonNull
    public final TextView tvName;

    private AppListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull RelativeLayout rlAppIcon, @NonNull ImageView tvDel, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.rlAppIcon = rlAppIcon;
        this.tvDel = tvDel;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller places getRoot in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false, so addView below is the only way the root joins parent. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.app_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppListLayoutBinding bind(@NonNull View rootView) {
        // Stop at the first missing required view and report its id.
        int id;
        // The order iv_icon, rl_app_icon, tv_del, tv_name decides which id is reported; with
        // tv_del and tv_name both absent, the message names tv_del.
        missingId: {
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
            if (ivIcon == null) {
                id = R.id.iv_icon;
                break missingId;
            }

            RelativeLayout rlAppIcon = ViewBindings.findChildViewById(rootView, R.id.rl_app_icon);
            if (rlAppIcon == null) {
                id = R.id.rl_app_icon;
                break missingId;
            }

            // tv_del is typed as an ImageView here, so the layout element with that id must be an
            // ImageView or a subclass, or the assignment throws ClassCastException.
            ImageView tvDel = ViewBindings.findChildViewById(rootView, R.id.tv_del);
            if (tvDel == null) {
                id = R.id.tv_del;
                break missingId;
            }

            TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName == null) {
                id = R.id.tv_name;
                break missingId;
            }

            // The root cast happens only after all four lookups succeed.
            return new AppListLayoutBinding((LinearLayout) rootView, ivIcon, rlAppIcon, tvDel,
                    tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
