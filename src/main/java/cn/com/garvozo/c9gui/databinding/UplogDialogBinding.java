/*
 * Binds a dialog layout rooted in a LinearLayout to two buttons, an inner LinearLayout and two
 * TextViews. Either inflate overload builds the tree and passes it to bind, and bind can also wrap
 * a tree inflated elsewhere. bind resolves the five children in a fixed order and throws on the
 * first missing one. On success, the private constructor stores them in final fields that never
 * change afterwards.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * A view binding class for the layout file {@code uplog_dialog.xml}.
 */
public final class UplogDialogBinding implements ViewBinding {
    /**
     * Private root available through getRoot; the public fields are found beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final LinearLayout llInterfaceTip;

    @NonNull
    public final TextView tvContent1;

    @NonNull
    public final TextView tvTitles;

    /**
     * Instances are created only inside bind, after every child lookup has succeeded.
     */
    private UplogDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnConfirm, @NonNull LinearLayout llInterfaceTip,
            @NonNull TextView tvContent1, @NonNull TextView tvTitles) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.llInterfaceTip = llInterfaceTip;
        this.tvContent1 = tvContent1;
        this.tvTitles = tvTitles;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UplogDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the returned root has no container layout params and is not added
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UplogDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching; addView below attaches on request
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.uplog_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UplogDialogBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported.
        int id;
        // Order of checks: btn_cancel, btn_confirm, ll_interface_tip, tv_content1, tv_titles. If
        // btn_cancel is missing, bind stops at once, and the error names btn_cancel even if the
        // other four exist.
        missingId: {
            id = R.id.btn_cancel;
            // findChildViewById searches under the root only, so the root's own id is never
            // matched.
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.ll_interface_tip;
            LinearLayout llInterfaceTip = ViewBindings.findChildViewById(rootView, id);
            if (llInterfaceTip == null) {
                break missingId;
            }

            id = R.id.tv_content1;
            TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent1 == null) {
                break missingId;
            }

            id = R.id.tv_titles;
            TextView tvTitles = ViewBindings.findChildViewById(rootView, id);
            if (tvTitles == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new UplogDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm,
                    llInterfaceTip, tvContent1, tvTitles);
        }
        // Only a break reaches here; id holds the first missing id, and its resource name becomes
        // part of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
