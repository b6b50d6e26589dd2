/*
 * Binds a dialog layout rooted in a LinearLayout to two buttons, an inner LinearLayout, a
 * MarqueeTextView and a TextView. The inflate overloads build the tree and pass it to bind, and
 * bind resolves each child by id before creating the binding. If any required child is absent,
 * bind throws instead of returning a partly filled binding. Once built, callers reach the views
 * through the public final fields and the root through getRoot.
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
import cn.com.garvozo.c9gui.view.MarqueeTextView;

/**
 * A view binding class for the layout file {@code upgrade_dialog.xml}.
 */
public final class UpgradeDialogBinding implements ViewBinding {
    /**
     * Private root; the public fields are children found beneath it during bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final LinearLayout llInterfaceTip;

    /**
     * Typed as MarqueeTextView, so the view with id show_tip in this layout must be of that class
     * for bind to succeed.
     */
    @NonNull
    public final MarqueeTextView showTip;

    @NonNull
    public final TextView tvTitles;

    /**
     * Only bind calls this, after all five lookups have returned non-null views.
     */
    private UpgradeDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnConfirm, @NonNull LinearLayout llInterfaceTip,
            @NonNull MarqueeTextView showTip, @NonNull TextView tvTitles) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.llInterfaceTip = llInterfaceTip;
        this.showTip = showTip;
        this.tvTitles = tvTitles;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout params are applied and the view is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when a parent is given; the parent only informs layout params,
        // and addView below attaches it on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.upgrade_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpgradeDialogBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported.
        int id;
        // Ids are checked in a fixed order: btn_cancel, btn_confirm, ll_interface_tip, show_tip,
        // then tv_titles. The first null result breaks out with id set to that id, so only one
        // missing view is reported per call.
        missingId: {
            id = R.id.btn_cancel;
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

            id = R.id.show_tip;
            // findChildViewById casts the found view to the target type without checking; a view
            // of another class under show_tip fails here with ClassCastException.
            MarqueeTextView showTip = ViewBindings.findChildViewById(rootView, id);
            if (showTip == null) {
                break missingId;
            }

            id = R.id.tv_titles;
            TextView tvTitles = ViewBindings.findChildViewById(rootView, id);
            if (tvTitles == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top element is a LinearLayout.
            return new UpgradeDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm,
                    llInterfaceTip, showTip, tvTitles);
        }
        // Reached only by a break; id holds the id that failed, and its resource name goes into
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
