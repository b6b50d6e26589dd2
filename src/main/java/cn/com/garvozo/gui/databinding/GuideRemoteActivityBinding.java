/*
 * Binds the five required child views of the guide_remote_activity layout, plus its RelativeLayout
 * root, to final fields. Both inflate methods inflate the layout and pass the result to bind. bind
 * resolves btn_back_previous, btn_confirm, iv_key, ll_default_bottom and tv_welcome_title in that
 * order, then either builds the binding or throws, naming the first ID it could not find.
 */
package cn.com.garvozo.gui.databinding;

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

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;

public final class GuideRemoteActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ScaleLayout btnBackPrevious;

    @NonNull
    public final ScaleLayout btnConfirm;

    @NonNull
    public final ImageView ivKey;

    @NonNull
    public final LinearLayout llDefaultBottom;

    @NonNull
    public final TextView tvWelcomeTitle;

    /**
     * Private, so every instance comes through bind and has passed its null checks.
     */
    private GuideRemoteActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull ScaleLayout btnBackPrevious, @NonNull ScaleLayout btnConfirm,
            @NonNull ImageView ivKey, @NonNull LinearLayout llDefaultBottom,
            @NonNull TextView tvWelcomeTitle) {
        this.rootView = rootView;
        this.btnBackPrevious = btnBackPrevious;
        this.btnConfirm = btnConfirm;
        this.ivKey = ivKey;
        this.llDefaultBottom = llDefaultBottom;
        this.tvWelcomeTitle = tvWelcomeTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideRemoteActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the layout with no parent and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideRemoteActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false keeps the returned view as the inflated root,
        // which bind needs, while letting parent supply layout params.
        View root = inflater.inflate(R.layout.guide_remote_activity, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideRemoteActivityBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first one missing is reported by its ID.
        int id;
        // A break leaves this block with id set to the failing lookup's ID and skips the return,
        // so execution reaches the throw.
        missingId: {
            id = R.id.btn_back_previous;
            ScaleLayout btnBackPrevious = rootView.findViewById(id);
            if (btnBackPrevious == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            ScaleLayout btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.iv_key;
            // A view with this ID but not an ImageView fails with ClassCastException at this
            // assignment rather than with the missing-view message.
            ImageView ivKey = rootView.findViewById(id);
            if (ivKey == null) {
                break missingId;
            }

            id = R.id.ll_default_bottom;
            LinearLayout llDefaultBottom = rootView.findViewById(id);
            if (llDefaultBottom == null) {
                break missingId;
            }

            id = R.id.tv_welcome_title;
            TextView tvWelcomeTitle = rootView.findViewById(id);
            if (tvWelcomeTitle == null) {
                break missingId;
            }

            // The cast runs last, so a missing child is reported before a root of the wrong type
            // would raise ClassCastException.
            return new GuideRemoteActivityBinding((RelativeLayout) rootView, btnBackPrevious,
                    btnConfirm, ivKey, llDefaultBottom, tvWelcomeTitle);
        }
        // Example: if iv_key is absent, the block exits with id equal to R.id.iv_key,
        // ll_default_bottom and tv_welcome_title are never checked, and the message ends with a
        // name of the form package:id/iv_key.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
