/*
 * Wraps the record_info_item layout in a typed holder for its root ConstraintLayout and its date,
 * name and size text views. Both inflate overloads end in bind, and bind can also be called on a
 * view that is already inflated. bind looks up each child by id and throws a NullPointerException
 * naming the first id it cannot find. After that, the holder keeps fixed references and never
 * looks the views up again.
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

public final class RecordInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  /**
   * This is the same object as rootView, exposed publicly under the layout's root id; bind fills
   * both from one cast of the view it is given.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView size;

  private RecordInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView name, @NonNull ConstraintLayout root, @NonNull TextView size) {
    this.rootView = rootView;
    this.date = date;
    this.name = name;
    this.root = root;
    this.size = size;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated view rather than the parent, while the
    // parent still supplies layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.record_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordInfoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date;
      // findChildViewById is generic, so the assignment to TextView fixes the expected class; a
      // view of another class under this id fails with ClassCastException, not the null check.
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // If the given view is not a ConstraintLayout, this throws ClassCastException; that happens
      // only after date and name were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      return new RecordInfoItemBinding((ConstraintLayout) rootView, date, name, root, size);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
