/*
 * Binds the call settings dialog layout: a LinearLayout root that also carries
 * ll_input_info_dialog, with cancel and confirm buttons, three nested LinearLayouts and five text
 * views. inflate loads the layout and passes its root to bind. bind looks up each required child
 * by id in declared order and stops at the first absent one, throwing a NullPointerException whose
 * message holds its resource name. On success every field refers to a view in the inflated tree,
 * so callers read and change those views directly.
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
 * CallConfigDialogBinding 呼叫设置
 */
public final class CallConfigDialogBinding implements ViewBinding {
    /**
     * Holds the same object as llInputInfoDialog after bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * btn_cancel
     */
    @NonNull
    public final Button btnCancel;

    /**
     * btn_confirm
     */
    @NonNull
    public final Button btnConfirm;

    /**
     * ll_input_center
     */
    @NonNull
    public final LinearLayout llInputCenter;

    /**
     * ll_input_info_dialog
     */
    @NonNull
    public final LinearLayout llInputInfoDialog;

    /**
     * ll_prot
     */
    @NonNull
    public final LinearLayout llProt;

    /**
     * ll_speed
     */
    @NonNull
    public final LinearLayout llSpeed;

    /**
     * tv_prot
     */
    @NonNull
    public final TextView tvProt;

    /**
     * tv_prot_title
     */
    @NonNull
    public final TextView tvProtTitle;

    /**
     * tv_speed
     */
    @NonNull
    public final TextView tvSpeed;

    /**
     * tv_speed_title
     */
    @NonNull
    public final TextView tvSpeedTitle;

    /**
     * tv_titles
     */
    @NonNull
    public final TextView tvTitles;

    /**
     * Parameter order must match the call in bind. Many parameters share the types LinearLayout
     * and TextView, so a swapped argument would still compile but bind the wrong view.
     */
    private CallConfigDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnConfirm, @NonNull LinearLayout llInputCenter,
            @NonNull LinearLayout llInputInfoDialog, @NonNull LinearLayout llProt,
            @NonNull LinearLayout llSpeed, @NonNull TextView tvProt, @NonNull TextView tvProtTitle,
            @NonNull TextView tvSpeed, @NonNull TextView tvSpeedTitle,
            @NonNull TextView tvTitles) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.llInputCenter = llInputCenter;
        this.llInputInfoDialog = llInputInfoDialog;
        this.llProt = llProt;
        this.llSpeed = llSpeed;
        this.tvProt = tvProt;
        this.tvProtTitle = tvProtTitle;
        this.tvSpeed = tvSpeed;
        this.tvSpeedTitle = tvSpeedTitle;
        // All fields are final and set once here, so a binding never changes which views it points
        // to.
        this.tvTitles = tvTitles;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallConfigDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller adds getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallConfigDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false, so parent only supplies layout params. addView below runs on request
        // and then needs a non-null parent.
        View root = inflater.inflate(R.layout.call_config_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallConfigDialogBinding bind(@NonNull View rootView) {
        // Stop at the first missing required view and report its id.
        int id;
        // The lookups run in declared order. With both btn_confirm and tv_titles missing, the
        // break at btn_confirm fires first and the message names only it.
        missingId: {
            Button btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
            if (btnCancel == null) {
                id = R.id.btn_cancel;
                break missingId;
            }

            Button btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
            if (btnConfirm == null) {
                id = R.id.btn_confirm;
                break missingId;
            }

            LinearLayout llInputCenter = ViewBindings.findChildViewById(rootView, R.id.ll_input_center);
            if (llInputCenter == null) {
                id = R.id.ll_input_center;
                break missingId;
            }

            // ll_input_info_dialog is on the root itself, so the root is cast here instead of
            // searched for. A non-LinearLayout root fails with ClassCastException before the
            // remaining lookups.
            LinearLayout llInputInfoDialog = (LinearLayout) rootView;

            LinearLayout llProt = ViewBindings.findChildViewById(rootView, R.id.ll_prot);
            if (llProt == null) {
                id = R.id.ll_prot;
                break missingId;
            }

            LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, R.id.ll_speed);
            if (llSpeed == null) {
                id = R.id.ll_speed;
                break missingId;
            }

            TextView tvProt = ViewBindings.findChildViewById(rootView, R.id.tv_prot);
            if (tvProt == null) {
                id = R.id.tv_prot;
                break missingId;
            }

            TextView tvProtTitle = ViewBindings.findChildViewById(rootView, R.id.tv_prot_title);
            if (tvProtTitle == null) {
                id = R.id.tv_prot_title;
                break missingId;
            }

            TextView tvSpeed = ViewBindings.findChildViewById(rootView, R.id.tv_speed);
            if (tvSpeed == null) {
                id = R.id.tv_speed;
                break missingId;
            }

            TextView tvSpeedTitle = ViewBindings.findChildViewById(rootView, R.id.tv_speed_title);
            if (tvSpeedTitle == null) {
                id = R.id.tv_speed_title;
                break missingId;
            }

            TextView tvTitles = ViewBindings.findChildViewById(rootView, R.id.tv_titles);
            if (tvTitles == null) {
                id = R.id.tv_titles;
                break missingId;
            }

            // rootView is cast again here and passed alongside llInputInfoDialog, so both fields
            // hold the same view.
            return new CallConfigDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm,
                    llInputCenter, llInputInfoDialog, llProt, llSpeed, tvProt, tvProtTitle, tvSpeed,
                    tvSpeedTitle, tvTitles);
        }
        // Reached only through a break, so id holds the id that failed, and getResourceName gives
        // its full name, for example one ending in id/ll_prot.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
