/*
 * Binds a participant-selection list item to its ImageView, its TextView and a plain View named
 * splitLine, all held under a ConstraintLayout root. inflate reads the layout and defers to bind.
 * bind finds the three children by id in a fixed order and builds the object only when all three
 * exist. A caller that already has an inflated root can skip inflate and call bind directly.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class ListItemSelectParticipantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final View splitLine;

  private ListItemSelectParticipantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView name, @NonNull View splitLine) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSelectParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSelectParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed without attaching so that the inflater can size the item for that
    // parent and still return the item root, which bind needs.
    View root = inflater.inflate(R.layout.list_item_select_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSelectParticipantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.icon;
      // Lookups run icon, name, split_line. When several are missing, only the first one in that
      // order is reported.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.split_line;
      // splitLine is typed as a plain View, so any view class carrying this id passes the check.
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      // This cast fails with ClassCastException, not the NullPointerException below, if the
      // layout's root is not a ConstraintLayout.
      return new ListItemSelectParticipantBinding((ConstraintLayout) rootView, icon, name,
          splitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
