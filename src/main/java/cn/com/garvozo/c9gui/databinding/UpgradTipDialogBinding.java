/*
 * Binds a dialog layout rooted in a LinearLayout to typed fields for two buttons, an inner
 * LinearLayout and two TextViews. Callers either inflate through one of the overloads or pass an
 * already built tree to bind. Every path ends in bind, which resolves the five children in a fixed
 * order and returns a binding or throws. Fields are final and set once in the private constructor,
 * so a binding keeps the views of the tree it was built from.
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
 * A view binding class for the layout file {@code upgrad_tip_dialog.xml}.
 */
public final class UpgradTipDialogBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; every public field below is a descendant of it.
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
     * Private, so instances come only from bind, which has already rejected any null child before
     * calling here.
     */
    private UpgradTipDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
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
    public static UpgradTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root gets no parent layout params and is not added
        // to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradTipDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater; when attachToParent is true, the explicit
        // addView below does it, and a null parent there throws.
        View root = inflater.inflate(R.layout.upgrad_tip_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpgradTipDialogBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported.
        int id;
        // Lookups run in the order btn_cancel, btn_confirm, ll_interface_tip, tv_content1,
        // tv_titles. If tv_content1 is missing, id ends as R.id.tv_content1 and tv_titles is never
        // searched.
        missingId: {
            id = R.id.btn_cancel;
            // findChildViewById searches only the root's descendants, so an id carried by the root
            // itself would not satisfy this lookup.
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

            return new UpgradTipDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm,
                    llInterfaceTip, tvContent1, tvTitles);
        }
        // getResourceName turns the integer id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
