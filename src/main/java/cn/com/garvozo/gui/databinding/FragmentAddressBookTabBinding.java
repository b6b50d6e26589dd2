/*
 * Binds the fragment_address_book_tab layout, whose four named children are two containers and two
 * text views, paired as company and local contacts. inflate creates the layout and bind validates
 * it. Each of bind's four lookups must find a view, or the method throws a NullPointerException
 * naming the missing id.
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

public final class FragmentAddressBookTabBinding implements ViewBinding {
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
    // The layout is inflated without attaching, so the returned view is the layout root. When
    // attachToParent is true it is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_address_book_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBookTabBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found, for the error message.
    int id;
    // A root that lacks ll_local_contacts, for example, passes the first lookup and breaks at the
    // second with id set to R.id.ll_local_contacts, so the message names that resource.
    missingId: {
      id = R.id.ll_company_contacts;
      LinearLayout llCompanyContacts = rootView.findViewById(id);
      if (llCompanyContacts == null) {
        break missingId;
      }

      id = R.id.ll_local_contacts;
      LinearLayout llLocalContacts = rootView.findViewById(id);
      if (llLocalContacts == null) {
        break missingId;
      }

      id = R.id.tv_company_contacts;
      TextView tvCompanyContacts = rootView.findViewById(id);
      if (tvCompanyContacts == null) {
        break missingId;
      }

      id = R.id.tv_local_contacts;
      TextView tvLocalContacts = rootView.findViewById(id);
      if (tvLocalContacts == null) {
        break missingId;
      }

      // Reached only after all four views are found; the root must be a LinearLayout for this cast
      // to succeed.
      return new FragmentAddressBookTabBinding((LinearLayout) rootView, llCompanyContacts,
          llLocalContacts, tvCompanyContacts, tvLocalContacts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
