/*
 * Gives field access to the five required child views of the accountview_layout layout plus its
 * LinearLayout root. inflate builds the tree and delegates to bind, which resolves children by ID
 * in a fixed order. It constructs the binding only when all are present; otherwise it throws with
 * the resource name of the first missing ID.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class AccountviewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView entryInfo;

    @NonNull
    public final EditText entryNumber;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final View vLine;

    /**
     * Private so that bind, after checking each view for null, is the only way to build one.
     */
    private AccountviewLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView entryInfo,
            @NonNull EditText entryNumber, @NonNull LinearLayout llItem,
            @NonNull LinearLayout llParent, @NonNull View vLine) {
        this.rootView = rootView;
        this.entryInfo = entryInfo;
        this.entryNumber = entryNumber;
        this.llItem = llItem;
        this.llParent = llParent;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects;
        // attaching is done just below when requested.
        View root = inflater.inflate(R.layout.accountview_layout, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The local type of each lookup fixes the expected class: entryNumber must be an EditText,
     * while vLine accepts any View. A view of the wrong class under one of these IDs raises
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static AccountviewLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be reported by name.
        int id;
        // Each break leaves this block with id holding the lookup that failed.
        missingId: {
            id = R.id.entry_info;
            TextView entryInfo = ViewBindings.findChildViewById(rootView, id);
            if (entryInfo == null) {
                break missingId;
            }

            id = R.id.entry_number;
            EditText entryNumber = ViewBindings.findChildViewById(rootView, id);
            if (entryNumber == null) {
                break missingId;
            }

            id = R.id.ll_item;
            LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
            if (llItem == null) {
                break missingId;
            }

            id = R.id.ll_parent;
            LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
            if (llParent == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The cast succeeds only if the layout's root is a LinearLayout.
            return new AccountviewLayoutBinding((LinearLayout) rootView, entryInfo, entryNumber,
                    llItem, llParent, vLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
