/*
 * Binds the fragment_contacts_company layout, whose root is a LinearLayout, to two RecyclerView
 * fields. The inflate methods feed bind, which looks up both ids in order and creates the binding
 * only when both exist, otherwise throwing with the missing id's name.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentContactsCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held; the list stays empty until a caller gives it an adapter and a
   * layout manager.
   */
  @NonNull
  public final RecyclerView rvCompanys;

  @NonNull
  public final RecyclerView rvList;

  private FragmentContactsCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCompanys, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvCompanys = rvCompanys;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added next, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_contacts_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsCompanyBinding bind(@NonNull View rootView) {
    // After a break this holds the id of the missing view, so rv_list is checked only if
    // rv_companys was found.
    int id;
    missingId: {
      id = R.id.rv_companys;
      RecyclerView rvCompanys = ViewBindings.findChildViewById(rootView, id);
      if (rvCompanys == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new FragmentContactsCompanyBinding((LinearLayout) rootView, rvCompanys, rvList);
    }
    // Reached only through a break; the resource name makes the missing id readable in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
