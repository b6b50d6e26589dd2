/*
 * Gives typed access to the contact_item_emcu layout: a ConstraintLayout root holding the mobile
 * and name text views, the select check box and the splitLine view. Each inflate overload inflates
 * the layout and then calls bind, which is the only place an instance is made. Once built, the
 * four child references never change.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class ContactItemEmcuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView name;

  @NonNull
  public final CheckBox select;

  /**
   * Typed only as View, so a view of any class under the split_line id satisfies the lookup.
   */
  @NonNull
  public final View splitLine;

  private ContactItemEmcuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mobile,
      @NonNull TextView name, @NonNull CheckBox select, @NonNull View splitLine) {
    this.rootView = rootView;
    this.mobile = mobile;
    this.name = name;
    this.select = select;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemEmcuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-based layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemEmcuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the view returned is the inflated row rather
    // than the parent; attaching, when asked for, happens below.
    View root = inflater.inflate(R.layout.contact_item_emcu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemEmcuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null, so only one missing id is ever
    // reported even when several are absent.
    missingId: {
      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select;
      // The found view is cast to CheckBox on assignment, so a view of another class under this id
      // throws ClassCastException rather than breaking out.
      CheckBox select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      return new ContactItemEmcuBinding((ConstraintLayout) rootView, mobile, name, select,
          splitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
