/*
 * Holds typed references to the views of the guide_welcome layout: two ScaleLayout buttons, an
 * ImageView, a LinearLayout and two TextViews under a RelativeLayout root. Callers get an instance
 * either from inflate, which builds the view tree and then delegates to bind, or from bind on an
 * existing tree. bind checks the six IDs in order and throws on the first one absent, so every
 * field of a returned binding is non-null.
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

/**
 * All fields are final and assigned once in the private constructor, so a binding keeps pointing
 * at the same views for its whole life.
 */
public final class GuideWelcomeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ScaleLayout btnBack;

    @NonNull
    public final ScaleLayout btnConfirm;

    @NonNull
    public final ImageView ivTerminal;

    @NonNull
    public final LinearLayout llDetection;

    @NonNull
    public final TextView tvWelcomeContent;

    @NonNull
    public final TextView tvWelcomeTitle;

    private GuideWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull ScaleLayout btnBack,
            @NonNull ScaleLayout btnConfirm, @NonNull ImageView ivTerminal,
            @NonNull LinearLayout llDetection, @NonNull TextView tvWelcomeContent,
            @NonNull TextView tvWelcomeTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnConfirm = btnConfirm;
        this.ivTerminal = ivTerminal;
        this.llDetection = llDetection;
        this.tvWelcomeContent = tvWelcomeContent;
        this.tvWelcomeTitle = tvWelcomeTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the view is created detached and has no
        // parent to take layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so inflate returns the new root rather than parent;
        // attaching happens below, under the caller's flag.
        View root = inflater.inflate(R.layout.guide_welcome, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideWelcomeBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first one missing is reported by its ID.
        int id;
        // Each failed check breaks out of this block, skipping the return; id keeps the ID of the
        // lookup that failed, for the message below.
        missingId: {
            id = R.id.btn_back;
            ScaleLayout btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            ScaleLayout btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.iv_terminal;
            // findViewById casts to the declared type, so a view found under iv_terminal that is
            // not an ImageView throws ClassCastException here.
            ImageView ivTerminal = rootView.findViewById(id);
            if (ivTerminal == null) {
                break missingId;
            }

            id = R.id.ll_detection;
            LinearLayout llDetection = rootView.findViewById(id);
            if (llDetection == null) {
                break missingId;
            }

            id = R.id.tv_welcome_content;
            TextView tvWelcomeContent = rootView.findViewById(id);
            if (tvWelcomeContent == null) {
                break missingId;
            }

            id = R.id.tv_welcome_title;
            TextView tvWelcomeTitle = rootView.findViewById(id);
            if (tvWelcomeTitle == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all six lookups have passed.
            return new GuideWelcomeBinding((RelativeLayout) rootView, btnBack, btnConfirm,
                    ivTerminal, llDetection, tvWelcomeContent, tvWelcomeTitle);
        }
        // Example: if tv_welcome_content is missing, id holds R.id.tv_welcome_content,
        // tv_welcome_title is never checked, and the message names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
