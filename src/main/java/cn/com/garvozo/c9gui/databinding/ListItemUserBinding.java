/*
 * Binds a user list item to six children under a ConstraintLayout root: an ImageView, two
 * TextViews, two CheckBoxes and a plain View. Either inflate overload inflates the layout and
 * hands the root to bind. bind resolves the children one at a time and stops at the first missing
 * one. The constructor is private, so a returned binding always holds six non-null child
 * references plus the root.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class ListItemUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView name;

  @NonNull
  public final CheckBox select;

  @NonNull
  public final View splitLine;

  @NonNull
  public final CheckBox volte;

  private ListItemUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView mobile, @NonNull TextView name, @NonNull CheckBox select,
      @NonNull View splitLine, @NonNull CheckBox volte) {
    this.rootView = rootView;
    this.icon = icon;
    this.mobile = mobile;
    this.name = name;
    this.select = select;
    this.splitLine = splitLine;
    this.volte = volte;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching later gives the item layout params suited to the parent,
    // yet the call returns the item root that bind expects.
    View root = inflater.inflate(R.layout.list_item_user, parent, false);
    // With no parent, a true attachToParent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.icon;
      // Each lookup result is cast to the declared type at assignment, so a view of a different
      // class under this id throws ClassCastException here.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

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
      // select and volte are both CheckBoxes, and both are found by id only, so swapping their ids
      // in the layout would still bind without error.
      CheckBox select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.volte;
      CheckBox volte = ViewBindings.findChildViewById(rootView, id);
      if (volte == null) {
        break missingId;
      }

      return new ListItemUserBinding((ConstraintLayout) rootView, icon, mobile, name, select,
          splitLine, volte);
    }
    // For example, if icon, mobile and name are found but select is missing, id is R.id.select
    // when the block breaks, and the later checks never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
