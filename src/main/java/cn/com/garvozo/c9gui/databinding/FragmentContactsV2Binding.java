/*
 * Holds typed references to the views of the second contacts layout: a search field, two
 * LinearLayout rows with their labels for company and local contacts, and a ViewPager2. inflate
 * reads the layout resource, optionally adds the result to a parent, and hands the root to bind.
 * bind resolves six child ids in a fixed order and either builds the holder or throws, naming the
 * first absent id.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.ZNEditText;

public final class FragmentContactsV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etSearch uses the project's own ZNEditText class, so the view with the et_search id must
   * inflate as that class or a subclass; the generic lookup result is cast on assignment.
   */
  @NonNull
  public final ZNEditText etSearch;

  @NonNull
  public final LinearLayout llCompanyContacts;

  @NonNull
  public final LinearLayout llLocalContacts;

  @NonNull
  public final TextView tvCompanyContacts;

  @NonNull
  public final TextView tvLocalContacts;

  @NonNull
  public final ViewPager2 vp2;

  private FragmentContactsV2Binding(@NonNull LinearLayout rootView, @NonNull ZNEditText etSearch,
      @NonNull LinearLayout llCompanyContacts, @NonNull LinearLayout llLocalContacts,
      @NonNull TextView tvCompanyContacts, @NonNull TextView tvLocalContacts,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llCompanyContacts = llCompanyContacts;
    this.llLocalContacts = llLocalContacts;
    this.tvCompanyContacts = tvCompanyContacts;
    this.tvLocalContacts = tvLocalContacts;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not turned into LayoutParams until a
    // caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and addView is done below, so bind always receives the layout root.
    // Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contacts_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsV2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_search;
      ZNEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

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

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root of the wrong type shows up
      // as a ClassCastException, not as the missing-view message.
      return new FragmentContactsV2Binding((LinearLayout) rootView, etSearch, llCompanyContacts,
          llLocalContacts, tvCompanyContacts, tvLocalContacts, vp2);
    }
    // For example, if et_search is found but ll_local_contacts is not, the break leaves id at
    // R.id.ll_local_contacts, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
