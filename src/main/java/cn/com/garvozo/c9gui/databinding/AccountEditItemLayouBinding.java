/*
 * Holds typed references to the views of the account_edit_item_layou layout, so callers reach them
 * through fields instead of repeated lookups. The inflate overloads create the view tree and pass
 * it to bind. bind finds each required child by ID and only then calls the private constructor. A
 * missing child ends in a NullPointerException naming that ID.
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
 * Instances exist only through bind, so every public field refers to a view that was actually
 * found.
 */
public final class AccountEditItemLayouBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cbRegisterStatus;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final Button slDelete;

    @NonNull
    public final Button slEdit;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvAccountType;

    private AccountEditItemLayouBinding(@NonNull LinearLayout rootView, @NonNull TextView cbRegisterStatus,
            @NonNull LinearLayout llItem, @NonNull Button slDelete, @NonNull Button slEdit,
            @NonNull TextView tvAccount, @NonNull TextView tvAccountType) {
        this.rootView = rootView;
        this.cbRegisterStatus = cbRegisterStatus;
        this.llItem = llItem;
        this.slDelete = slDelete;
        this.slEdit = slEdit;
        this.tvAccount = tvAccount;
        this.tvAccountType = tvAccountType;
    }

    /**
     * Returns the view passed to bind, already cast to LinearLayout there.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountEditItemLayouBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it
     * directly.
     */
    @NonNull
    public static AccountEditItemLayouBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root rather than parent,
        // which is the view bind needs; attaching, when requested, happens separately below.
        View root = inflater.inflate(R.layout.account_edit_item_layou, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and stop at the first absent view, so only that one is named in
     * the error and later views are not checked. The root is cast to LinearLayout, so a root of
     * any other type fails with ClassCastException.
     */
    @NonNull
    public static AccountEditItemLayouBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.cb_register_status;
            TextView cbRegisterStatus = ViewBindings.findChildViewById(rootView, id);
            if (cbRegisterStatus == null) {
                break missingId;
            }

            id = R.id.ll_item;
            LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
            if (llItem == null) {
                break missingId;
            }

            id = R.id.sl_delete;
            Button slDelete = ViewBindings.findChildViewById(rootView, id);
            if (slDelete == null) {
                break missingId;
            }

            id = R.id.sl_edit;
            Button slEdit = ViewBindings.findChildViewById(rootView, id);
            if (slEdit == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_account_type;
            TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountType == null) {
                break missingId;
            }

            return new AccountEditItemLayouBinding((LinearLayout) rootView, cbRegisterStatus,
                    llItem, slDelete, slEdit, tvAccount, tvAccountType);
        }
        // Reached only through a break, with id still holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
