/*
 * Wraps the inflated contact company item layout, whose root is a ConstraintLayout holding one
 * required text view, tv_name. Both inflate overloads load the layout and hand its root to bind.
 * bind looks up tv_name and either builds the binding or throws, after which callers read tvName
 * and getRoot.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class AdapterContactCompanyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id inside the root during bind, so it is never null once a binding exists.
   */
  @NonNull
  public final TextView tvName;

  private AdapterContactCompanyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterContactCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterContactCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets layout params from the
    // parent without being attached. Adding happens below only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.adapter_contact_company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterContactCompanyItemBinding bind(@NonNull View rootView) {
    // Stop at the first missing required view and report its id.
    int id;
    // A missing view breaks out of this block to the throw below, skipping the return. The message
    // carries the full resource name, such as one ending in id/tv_name.
    missingId: {
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      return new AdapterContactCompanyItemBinding((ConstraintLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
