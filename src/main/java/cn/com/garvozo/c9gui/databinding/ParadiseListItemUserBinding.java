/*
 * Binds a user list item to seven children under a ConstraintLayout root: two ImageButtons, an
 * ImageView, two TextViews, an AppCompatCheckBox and a plain View. inflate reads the layout and
 * calls bind. bind finds the children in a fixed order and stops at the first missing one. The
 * constructor is private, so a binding exists only after all seven lookups have succeeded, and
 * each field is then non-null.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class ParadiseListItemUserBinding implements ViewBinding {
  /**
   * Returned by getRoot(). The seven child fields are found beneath it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * delete and edit are both ImageButtons found only by id, so swapping their ids in the layout
   * would bind without error but switch the two fields.
   */
  @NonNull
  public final ImageButton delete;

  @NonNull
  public final ImageButton edit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView name;

  /**
   * Because of the AppCompatCheckBox type, the view under R.id.select must be that class or a
   * subclass. A plain CheckBox under this id throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final AppCompatCheckBox select;

  @NonNull
  public final View splitLine;

  /**
   * Several parameters share a type (two ImageButtons, two TextViews), so reordering arguments in
   * bind would compile and silently mismatch fields.
   */
  private ParadiseListItemUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton delete, @NonNull ImageButton edit, @NonNull ImageView icon,
      @NonNull TextView mobile, @NonNull TextView name, @NonNull AppCompatCheckBox select,
      @NonNull View splitLine) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.icon = icon;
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
  public static ParadiseListItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParadiseListItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The returned view is the item root, and it joins the
    // parent only through the addView below.
    View root = inflater.inflate(R.layout.paradise_list_item_user, parent, false);
    // A null parent with a true attachToParent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParadiseListItemUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run delete, edit, icon, mobile, name, select, split_line. When several are absent,
      // the earliest one in this order is the one reported.
      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.icon;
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
      // The assignment casts to AppCompatCheckBox, so a view of another class under this id throws
      // ClassCastException here rather than breaking out of the block.
      AppCompatCheckBox select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all seven children are found.
      return new ParadiseListItemUserBinding((ConstraintLayout) rootView, delete, edit, icon,
          mobile, name, select, splitLine);
    }
    // For example, if delete, edit and icon are found but mobile is absent, id holds R.id.mobile,
    // and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
