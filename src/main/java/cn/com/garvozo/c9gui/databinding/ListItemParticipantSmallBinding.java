/*
 * Binds one list item layout, rooted in a ConstraintLayout, to its two TextViews so that callers
 * read them as fields instead of searching the view tree again. Both inflate overloads read the
 * layout and pass its root to bind, which finds each child by id. The constructor is private, so
 * every instance comes from bind and all its fields are non-null.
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

public final class ListItemParticipantSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  private ListItemParticipantSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView name, @NonNull TextView number) {
    this.rootView = rootView;
    this.name = name;
    this.number = number;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemParticipantSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemParticipantSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can build layout params for it. With false,
    // the call returns the item root itself, which bind needs, and attaching is left to the next
    // step.
    View root = inflater.inflate(R.layout.list_item_participant_small, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemParticipantSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      return new ListItemParticipantSmallBinding((ConstraintLayout) rootView, name, number);
    }
    // For example, if name is found but number is absent, id still holds R.id.number, so the
    // message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
