/*
 * Holds the typed views of the guide completion layout: two buttons and two text views under a
 * RelativeLayout root. inflate loads the layout detached, attaches it to the parent only on
 * request, and passes it to bind. bind looks up the four children by id in order and either
 * constructs the binding or throws, naming the first id not found.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class GuideCompleActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final TextView tvWelcomeContent;

    @NonNull
    public final TextView tvWelcomeTitle;

    /**
     * Private, so only bind creates instances, and only after all four views are found; the two
     * Button and two TextView parameters could be swapped without a compile error.
     */
    private GuideCompleActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
            @NonNull Button btnConfirm, @NonNull TextView tvWelcomeContent,
            @NonNull TextView tvWelcomeTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnConfirm = btnConfirm;
        this.tvWelcomeContent = tvWelcomeContent;
        this.tvWelcomeTitle = tvWelcomeTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideCompleActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideCompleActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root, which bind needs; the parent
        // only supplies layout params until it is added below.
        View root = inflater.inflate(R.layout.guide_comple_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideCompleActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: with btn_back present and btn_confirm absent, id ends as R.id.btn_confirm and
        // neither text view is looked up.
        missingId: {
            id = R.id.btn_back;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.tv_welcome_content;
            TextView tvWelcomeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvWelcomeContent == null) {
                break missingId;
            }

            id = R.id.tv_welcome_title;
            TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWelcomeTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
            return new GuideCompleActivityBinding((RelativeLayout) rootView, btnBack, btnConfirm,
                    tvWelcomeContent, tvWelcomeTitle);
        }
        // Names the missing view by resource name rather than raw id in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
