/*
 * Binds the views of the hangup_dialog layout, whose root is a LinearLayout, to typed fields.
 * inflate creates the view tree and passes it to bind. bind looks up, in turn, the cancel and
 * confirm ScaleLayouts, the ll_interface_tip container and two TextViews, then either constructs
 * the binding or throws a NullPointerException naming the first missing ID.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;

public final class HangupDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScaleLayout btnCancel;

    @NonNull
    public final ScaleLayout btnConfirm;

    @NonNull
    public final LinearLayout llInterfaceTip;

    @NonNull
    public final TextView tvContent1;

    @NonNull
    public final TextView tvTitles;

    /**
     * Private, so bind is the only way to build an instance, and its null checks always run first.
     */
    private HangupDialogBinding(@NonNull LinearLayout rootView, @NonNull ScaleLayout btnCancel,
            @NonNull ScaleLayout btnConfirm, @NonNull LinearLayout llInterfaceTip,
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
    public static HangupDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HangupDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the dialog's own root; parent, when
        // given, only supplies layout params here.
        View root = inflater.inflate(R.layout.hangup_dialog, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HangupDialogBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first one missing is reported by its ID.
        int id;
        // A break exits this block past the return, leaving id at the ID that was just looked up
        // and found missing.
        missingId: {
            id = R.id.btn_cancel;
            ScaleLayout btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            ScaleLayout btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.ll_interface_tip;
            // A view with this ID that is not a LinearLayout fails with ClassCastException at this
            // assignment.
            LinearLayout llInterfaceTip = rootView.findViewById(id);
            if (llInterfaceTip == null) {
                break missingId;
            }

            id = R.id.tv_content1;
            TextView tvContent1 = rootView.findViewById(id);
            if (tvContent1 == null) {
                break missingId;
            }

            id = R.id.tv_titles;
            TextView tvTitles = rootView.findViewById(id);
            if (tvTitles == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds; a non-LinearLayout root throws
            // ClassCastException here.
            return new HangupDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm,
                    llInterfaceTip, tvContent1, tvTitles);
        }
        // Example: if only tv_titles is missing, the four earlier lookups pass, id ends as
        // R.id.tv_titles, and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
