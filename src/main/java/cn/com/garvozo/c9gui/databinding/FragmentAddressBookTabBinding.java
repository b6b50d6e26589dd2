/*
 * Inflates R.layout.fragment_address_book_tab and keeps four descendant views, two LinearLayouts
 * and two TextViews, as final fields beside a LinearLayout root. Both inflate overloads feed the
 * unattached root to bind, which checks the four ids in order and either builds the binding or
 * throws NullPointerException with the resource name of the first id not found.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentAddressBookTabBinding implements ViewBinding {

    /**
     * Root UI element.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCompanyContacts;

    @NonNull
    public final LinearLayout llLocalContacts;

    @NonNull
    public final TextView tvCompanyContacts;

    @NonNull
    public final TextView tvLocalContacts;

    /**
     * Reached only through bind, so all four fields are non-null in any instance.
     */
    private FragmentAddressBookTabBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llCompanyContacts, @NonNull LinearLayout llLocalContacts,
            @NonNull TextView tvCompanyContacts, @NonNull TextView tvLocalContacts) {
        this.rootView = rootView;
        this.llCompanyContacts = llCompanyContacts;
        this.llLocalContacts = llLocalContacts;
        this.tvCompanyContacts = tvCompanyContacts;
        this.tvLocalContacts = tvLocalContacts;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddressBookTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddressBookTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root rather than parent, while
        // parent still provides layout params; a true attachToParent then needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.fragment_address_book_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddressBookTabBinding bind(@NonNull View rootView) {
        // Set before every lookup, so a break leaves it on the failing id: with
        // ll_company_contacts present but ll_local_contacts absent, the message names
        // ll_local_contacts and neither TextView is looked up.
        int id;
        missingId: {
            id = R.id.ll_company_contacts;
            LinearLayout llCompanyContacts = ViewBindings.findChildViewById(rootView, id);
            if (llCompanyContacts == null) {
                break missingId;
            }

            id = R.id.ll_local_contacts;
            LinearLayout llLocalContacts = ViewBindings.findChildViewById(rootView, id);
            if (llLocalContacts == null) {
                break missingId;
            }

            id = R.id.tv_company_contacts;
            TextView tvCompanyContacts = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyContacts == null) {
                break missingId;
            }

            id = R.id.tv_local_contacts;
            TextView tvLocalContacts = ViewBindings.findChildViewById(rootView, id);
            if (tvLocalContacts == null) {
                break missingId;
            }

            // Every child has been found by this point, yet the cast still throws
            // ClassCastException if the root is not a LinearLayout.
            return new FragmentAddressBookTabBinding((LinearLayout) rootView, llCompanyContacts,
                    llLocalContacts, tvCompanyContacts, tvLocalContacts);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
