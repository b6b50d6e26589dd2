/*
 * Binds the accountpassview_layout tree to typed references: its LinearLayout root, one TextView
 * and one EditText. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds each child by ID and builds the instance through the private constructor. getRoot returns
 * that same root, so both fields are descendants of the view it returns.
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

import cn.com.garvozo.c9gui.R;

public final class AccountpassviewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView entryInfo;

    @NonNull
    public final EditText entryNumber;

    private AccountpassviewLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView entryInfo,
            @NonNull EditText entryNumber) {
        this.rootView = rootView;
        this.entryInfo = entryInfo;
        this.entryNumber = entryNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountpassviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountpassviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only to get layout parameters, and attaching is left to the addView
        // below. Because of that, a true attachToParent with a null parent throws a
        // NullPointerException at that call.
        View root = inflater.inflate(R.layout.accountpassview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountpassviewLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this block while id still holds the ID that failed, so
        // the error names that exact view. For example, if entry_info is found and entry_number is
        // not, the message names entry_number.
        missingId: {
            id = R.id.entry_info;
            TextView entryInfo = rootView.findViewById(id);
            if (entryInfo == null) {
                break missingId;
            }

            id = R.id.entry_number;
            // findViewById casts on assignment, so a view of another type under this ID throws
            // ClassCastException instead of taking the missing-view path.
            EditText entryNumber = rootView.findViewById(id);
            if (entryNumber == null) {
                break missingId;
            }

            return new AccountpassviewLayoutBinding((LinearLayout) rootView, entryInfo, entryNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
